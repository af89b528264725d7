/*
 * Renders a section heading in the finder list as plain text of the section's name, using the SDK
 * theme's title typography and content text color. No padding or click handling is applied here.
 */
package com.norvorio.nutritiontrackersdk.foodfinder

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

import com.norvorio.nutritiontrackersdk.data.model.local.FoodFinderData
import com.norvorio.nutritiontrackersdk.theme.SdkTheme

internal class FinderTabSectionTitleItem(
    private val section: FoodFinderData.Section
)
{
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        Text(
            text = section.name,
            style = SdkTheme.typography.title,
            color = SdkTheme.colors.contentText
        )
    }
}
