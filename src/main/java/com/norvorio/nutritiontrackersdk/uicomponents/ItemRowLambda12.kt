/*
 * Renders an ItemRow for the first mock food, with its name, serving label and image URL; both
 * click callbacks are empty.
 */
package com.norvorio.nutritiontrackersdk.uicomponents

import androidx.compose.runtime.Composable
import com.norvorio.nutritiontrackersdk.data.mock.resultFood1

internal val ItemRowLambda12: @Composable () -> Unit = {
    ItemRow(
        title = resultFood1.name,
        subTitle = resultFood1.nutrientServingLabel,
        onAddClick = { },
        imgUrl = resultFood1.imgUrl,
        onRowClick = { }
    )
}
