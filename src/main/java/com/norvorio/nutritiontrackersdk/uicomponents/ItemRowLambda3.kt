/*
 * Renders an ItemRow for the first mock recipe, with its name, serving label and image URL; both
 * click callbacks are empty.
 */
package com.norvorio.nutritiontrackersdk.uicomponents

import androidx.compose.runtime.Composable
import com.norvorio.nutritiontrackersdk.data.mock.resultRecipe1

internal val ItemRowLambda3: @Composable () -> Unit = {
    ItemRow(
        title = resultRecipe1.name,
        subTitle = resultRecipe1.nutrientServingLabel,
        onAddClick = { },
        imgUrl = resultRecipe1.imgUrl,
        onRowClick = { }
    )
}
