package com.norvorio.nutritiontrackersdk.uicomponents

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.norvorio.nutritiontrackersdk.R
import com.norvorio.nutritiontrackersdk.theme.brandSolidBluish
import com.norvorio.nutritiontrackersdk.theme.brandSolidSiena

/**
 * Preview of the add-more-food button in the siena brand colour. The Surface supplies a themed
 * background and the click handler does nothing.
 */
@Composable
@Preview(backgroundColor = 0x0e1d2a, showBackground = true)
private fun TextButtonDarkPreview() {
    Surface{
    TextButton(text = stringResource(id = R.string.add_more_food_btn_txt ),
        icon = R.drawable.ic_add_food,
        color = brandSolidSiena,
        onClick = {})
    }
}

/**
 * Same button in its share variant, using the bluish brand colour.
 */
@Composable
@Preview(backgroundColor = 0x0e1d2a, showBackground = true)
private fun TextButtonShareTypeDarkPreview(){
    Surface{
    TextButton(text = stringResource(id = R.string.share_recipe_btn_label ),
        icon = R.drawable.ic_nt_share,
        color = brandSolidBluish,
        onClick = {})
    }

}
