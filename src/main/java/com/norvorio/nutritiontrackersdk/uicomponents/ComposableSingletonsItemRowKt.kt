package com.norvorio.nutritiontrackersdk.uicomponents

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import com.norvorio.nutritiontrackersdk.data.mock.templateFood1
import com.norvorio.nutritiontrackersdk.util.fmtValue

/**
 * Each lambda is stored once in this object, so every composition reuses the same instance.
 */
object `ComposableSingletons$ItemRowKt` {
    internal val lambda_1: @Composable () -> Unit = ComposableSingletonsItemRowKt1
    /**
     * lambda_1 is read when this property initialises, so it must stay declared above it.
     */
    internal val lambda_2: @Composable () -> Unit = { Surface(content = lambda_1) }
    /**
     * The click handler does nothing, and the subtitle is the formatted amount and the unit joined
     * by one space.
     */
    internal val lambda_3: @Composable () -> Unit = { ->
            val food = templateFood1
            ItemRow(
                title = food.name,
                subtitle  = "${fmtValue(food.amount)} ${food.unit}",
                servingsLabel = food.nutrientServingLabel,
                imgUrl = food.imgUrl,
                onItemClick = {},
            )
        }
    internal val lambda_4: @Composable () -> Unit = { Surface(content = lambda_3) }
    internal val lambda_5: @Composable () -> Unit = ComposableSingletonsItemRowKt10
    internal val lambda_6: @Composable () -> Unit = ComposableSingletonsItemRowKt11
    internal val lambda_7: @Composable () -> Unit = ComposableSingletonsItemRowKt12
    internal val lambda_8: @Composable () -> Unit = ComposableSingletonsItemRowKt13
    internal val lambda_9: @Composable () -> Unit = ComposableSingletonsItemRowKt14
    internal val lambda_10: @Composable () -> Unit = ComposableSingletonsItemRowKt2
    internal val lambda_11: @Composable () -> Unit = ComposableSingletonsItemRowKt3
    internal val lambda_12: @Composable () -> Unit = ComposableSingletonsItemRowKt4
    internal val lambda_13: @Composable () -> Unit = ComposableSingletonsItemRowKt5
    internal val lambda_14: @Composable () -> Unit = { Surface(content = lambda_13) }
}
