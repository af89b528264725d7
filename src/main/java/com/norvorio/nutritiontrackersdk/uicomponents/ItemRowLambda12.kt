package com.norvorio.nutritiontrackersdk.uicomponents

import androidx.compose.runtime.Composable
import com.norvorio.nutritiontrackersdk.data.mock.resultFood1

/**
 * Food result row from mock data with image and add button; item clicks do nothing.
 */
internal val ItemRowLambda12: @Composable () -> Unit = {
    ItemRow(
        title = resultFood1.name,
        nutrientLabelText = resultFood1.nutrientServingLabel,
        showAddBtn = true,
        imgUrl = resultFood1.imgUrl,
        onClickItem = { }
    )
}
