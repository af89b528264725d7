/*
 * Wraps Material's TextButton so that a tinted icon and bold footnote-style text sit side by side,
 * both drawn in the one color the caller passes in. A single color argument therefore sets the
 * accent for the whole button. The preview functions render it with sample strings and drawables,
 * some inside a plain Surface and some inside SdkTheme.
 */
package com.norvorio.nutritiontrackersdk.uicomponents

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.norvorio.nutritiontrackersdk.R
import com.norvorio.nutritiontrackersdk.theme.brandSolidBluish
import com.norvorio.nutritiontrackersdk.theme.brandSolidSiena
import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.norvorio.nutritiontrackersdk.theme.SdkTheme

@Composable
@Preview(backgroundColor = 0x0e1d2a, showBackground = true)
private fun TextButtonDarkPreview() {
    Surface{
    TextButton(text = stringResource(id = R.string.add_more_food_btn_txt ),
        imageResource = R.drawable.ic_add_food,
        color = brandSolidSiena,
        onClick = {})
    }
}

@Composable
@Preview(backgroundColor = 0x0e1d2a, showBackground = true)
private fun TextButtonShareTypeDarkPreview(){
    Surface{
    TextButton(text = stringResource(id = R.string.share_recipe_btn_label ),
        imageResource = R.drawable.ic_nt_share,
        color = brandSolidBluish,
        onClick = {})
    }

}

@Composable
fun TextButton(
    modifier: Modifier = Modifier,
    text: String,
    @DrawableRes imageResource: Int,
    color: Color,
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    // The Material TextButton supplies the click handling and the enabled state. The Row-like
    // content lambda places the icon box and the label one after the other.
    TextButton(
        onClick = onClick,
        modifier = modifier.semantics(mergeDescendants = true) { },
        enabled = enabled,
    ) {
        // The fixed 24dp box centers the icon, so drawables of different intrinsic sizes take the
        // same space and the text starts at the same offset.
        Box(modifier = Modifier.size(24.dp)) {
            Icon(
                painter = painterResource(imageResource),
                contentDescription = null,
                modifier = Modifier.align(Alignment.Center),
                tint = color,
            )
        }
        // The style copies footnoteRegular and overrides only the weight with W700, so other theme
        // attributes such as size are kept.
        Text(
            text,
            modifier = Modifier.padding(start = 4.dp),
            color = color,
            style = SdkTheme.typography.footnoteRegular.copy(fontWeight = FontWeight.W700),
        )
    }
}

@Preview
@Composable
fun TextButtonPreview() {
    SdkTheme {
        TextButton(
            text = "Add Meal",
            imageResource = R.drawable.ic_plus_circle,
            color = SdkTheme.colors.primaryColor,
        ) {}
    }
}

@Preview
@Composable
fun TextButtonSharePreview() {
    SdkTheme {
        TextButton(
            text = "Add Meal",
            imageResource = R.drawable.ic_share,
            color = SdkTheme.colors.primaryColor,
        ) {}
    }
}
