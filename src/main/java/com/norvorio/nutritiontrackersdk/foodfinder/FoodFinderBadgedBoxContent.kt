/*
 * Draws the basket badge for a badged box: it takes a fixed item count and renders a themed badge
 * showing that number.
 */
package com.norvorio.nutritiontrackersdk.foodfinder

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material.Badge
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import com.norvorio.nutritiontrackersdk.theme.SdkTheme

private class FoodFinderBadgedBoxContent(private val basketItemCount: Int) : @Composable (BoxScope) -> Unit {
    @Composable
    override fun invoke(boxScope: BoxScope) {
        // A count of zero or below leaves the badge out entirely, so an empty basket shows no
        // badge.
        if (basketItemCount > 0) {
            Badge(
                backgroundColor = SdkTheme.elementColors.basketBadgeBackground,
                content = {
                    Text(
                        text = "$basketItemCount",
                        color = SdkTheme.elementColors.basketBadgeText,
                    )
                },
            )
        }
    }
}
