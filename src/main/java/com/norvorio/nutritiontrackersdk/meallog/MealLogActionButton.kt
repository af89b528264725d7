/*
 * Draws a full-width, 48dp tappable row for a meal-log action, with an icon and label on the left
 * and, under the V2 design only, a chevron on the right. The CardShape argument picks which
 * corners are rounded, so several buttons can be stacked to look like one card. Colors, corner
 * size and text style are read from SdkTheme, which the preview supplies by wrapping the call. A
 * tap anywhere on the row calls onClick.
 */
package com.norvorio.nutritiontrackersdk.meallog

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.norvorio.nutritiontrackersdk.R
import com.norvorio.nutritiontrackersdk.theme.AppDesign
import com.norvorio.nutritiontrackersdk.theme.SdkTheme

@Composable
internal fun MealLogActionButton(
    @DrawableRes iconRes: Int,
    @StringRes stringRes: Int,
    shape: CardShape,
    onClick: () -> Unit
) {
    // Only the outer corners of a stack are rounded: a Top button placed above a Bottom button
    // gives one shape rounded at all four outer corners, and None suits buttons in the middle.
    val buttonShape = when (shape) {
        CardShape.Default -> RoundedCornerShape(SdkTheme.dimens.cornerSize)
        CardShape.Top -> RoundedCornerShape(topStart = SdkTheme.dimens.cornerSize, topEnd = SdkTheme.dimens.cornerSize, bottomEnd = 0.dp, bottomStart = 0.dp)
        CardShape.Bottom -> RoundedCornerShape(topStart = 0.dp, topEnd = 0.dp, bottomEnd = SdkTheme.dimens.cornerSize, bottomStart = SdkTheme.dimens.cornerSize)
        CardShape.None -> RoundedCornerShape(0.dp)
    }

    val mealLogActionBtn = SdkTheme.designStyles.mealLogActionBtn

    // Clip comes before background and clickable, so the fill and the press ripple stay inside the
    // rounded shape. Merging descendants lets screen readers announce the icon and label as one
    // element.
    Row(
        modifier = Modifier
            .clip(shape = buttonShape)
            .background(color = SdkTheme.colors.secondarySurface)
            .fillMaxWidth()
            .height(48.dp)
            .clickable { onClick() }
            .semantics(mergeDescendants = true) {},
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start,
    ) {

        // Under V2 both this row and the chevron have weight 1f, so they split the width evenly,
        // with this half left-aligned. Under V1 this row takes all of the width.
        Row (
            modifier = Modifier.weight(1f).align(Alignment.CenterVertically).wrapContentWidth(Alignment.Start),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start
        ) {

            // The description is null because the label next to it already names the action.
            Icon(
                painter = painterResource(id = iconRes),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .padding(start = 8.dp),
                tint = SdkTheme.elementColors.btnIconTint
            )

            Text(
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .padding(start = 8.dp),
                text = stringResource(id = stringRes),
                style = mealLogActionBtn,
                color = SdkTheme.elementColors.nutritionSummaryText
            )
        }

        // V1 adds nothing here, so the row shows only the icon and label.
        when (SdkTheme.brand.appTheme.design) {
            AppDesign.V1Design -> {
                //no icon
            }
            AppDesign.V2Design -> {
                // The chevron uses the button text color, not the tint used for the leading icon.
                Icon(
                    modifier = Modifier.weight(1f).align(Alignment.CenterVertically).padding(end = 8.dp).wrapContentWidth(Alignment.End),
                    imageVector = Icons.Default.ChevronRight,
                    contentDescription = null,
                    tint = SdkTheme.elementColors.mealLogActionBtnText
                )

            }
        }
    }

}

@Preview
@Composable
fun MealLogActionButtonPreview() {
    // The empty trailing lambda is onClick, so tapping the preview does nothing.
    SdkTheme { MealLogActionButton(
        iconRes = R.drawable.ic_logdefault,
        stringRes = R.string.search_our_food_database,
        shape = CardShape.Default
    ) {

    } }
}
