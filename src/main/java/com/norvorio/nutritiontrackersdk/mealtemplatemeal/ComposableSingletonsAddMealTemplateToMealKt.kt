/*
 * Keeps four composable lambdas as shared, reassignable object properties, so the same UI pieces
 * can be reused without being rebuilt. They are a nutrition-summary header, a label for adding all
 * foods, and a mock-data preview of AddMealTemplateToMeal wrapped in a Surface. The texts come
 * from string resources, and their colors and typography come from the theme objects.
 */
package com.norvorio.nutritiontrackersdk.mealtemplatemeal

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norvorio.nutritiontrackersdk.R
import com.norvorio.nutritiontrackersdk.data.mock.macroGoalValuesMock
import com.norvorio.nutritiontrackersdk.data.mock.resultMealTemplate1
import com.norvorio.nutritiontrackersdk.data.model.local.MealTemplateDetailData
import com.norvorio.nutritiontrackersdk.theme.SdkTheme

internal object ComposableSingletonsAddMealTemplateToMealKt {
    /**
     * Header text with 8.dp vertical padding, colored and styled from SdkTheme.
     */
    internal var lambda_1: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.serving_nutrition_summary_header),
            modifier = Modifier.padding(vertical = 8.dp),
            color = SdkTheme.colors.contentText,
            style = SdkTheme.typography.foodDetail,
        )
    }

    /**
     * The RowScope receiver lets this fill a Row-based slot, such as a button's content. Its color
     * comes from MaterialTheme's onPrimary instead of SdkTheme.
     */
    internal var lambda_2: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.add_all_foods_btn_txt),
            color = MaterialTheme.colors.onPrimary,
            style = SdkTheme.typography.calloutSemibold,
        )
    }

    // Preview content built from mock data.
    internal var lambda_3: @Composable () -> Unit = {
        AddMealTemplateToMeal(
            data = MealTemplateDetailData(resultMealTemplate1, macroGoalValuesMock),
        )
    }

    /**
     * Reads lambda_3 each time it runs, so reassigning that var changes what this Surface shows.
     */
    internal var lambda_4: @Composable () -> Unit = {
        Surface(content = lambda_3)
    }
}
