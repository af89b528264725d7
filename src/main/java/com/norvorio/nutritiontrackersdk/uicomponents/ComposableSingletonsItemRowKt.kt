/*
 * Holds composable lambdas as fields of one object, so each block of content is a single shared
 * instance rather than a new lambda on every use. Some fields render an ItemRow from mock food
 * data, others reuse ItemRowLambda values directly, and the rest wrap another field's content in a
 * Material Surface.
 */
package com.norvorio.nutritiontrackersdk.uicomponents

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import com.norvorio.nutritiontrackersdk.data.mock.templateFood1
import com.norvorio.nutritiontrackersdk.util.fmtValue

object ComposableSingletons_ItemRowKt {
    internal val lambda_1: @Composable () -> Unit = ItemRowLambda1
    /**
     * Reads lambda_1 only when composed, so the Surface draws whatever lambda_1 draws on top of
     * the Surface's own background.
     */
    internal val lambda_2: @Composable () -> Unit = { Surface(content = lambda_1) }
    /**
     * Fills one ItemRow from the templateFood1 mock. The subtitle joins the formatted amount and
     * the unit with a space, and the row click does nothing.
     */
    internal val lambda_3: @Composable () -> Unit = { ->
            val food = templateFood1
            ItemRow(
                title = food.name,
                subTitle  = "${fmtValue(food.amount)} ${food.unit}",
                description = food.nutrientServingLabel,
                imgUrl = food.imgUrl,
                onRowClick = {},
            )
        }
    internal val lambda_4: @Composable () -> Unit = { Surface(content = lambda_3) }
    internal val lambda_5: @Composable () -> Unit = ItemRowLambda10
    internal val lambda_6: @Composable () -> Unit = ItemRowLambda11
    internal val lambda_7: @Composable () -> Unit = ItemRowLambda12
    internal val lambda_8: @Composable () -> Unit = ItemRowLambda13
    internal val lambda_9: @Composable () -> Unit = ItemRowLambda14
    internal val lambda_10: @Composable () -> Unit = ItemRowLambda2
    internal val lambda_11: @Composable () -> Unit = ItemRowLambda3
    internal val lambda_12: @Composable () -> Unit = ItemRowLambda4
    internal val lambda_13: @Composable () -> Unit = ItemRowLambda5
    /**
     * Same Surface wrapping as lambda_2, here around lambda_13.
     */
    internal val lambda_14: @Composable () -> Unit = { Surface(content = lambda_13) }
}
