/*
 * Holds two fixed composable lambdas, each created once: an info icon and a DailyGraphHeader
 * filled with fixed sample values.
 */
package com.dordarix.ui.progress

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.dordarix.R
import com.dordarix.data.model.local.UnitOfMeasurement
import com.dordarix.ui.theme.SuApplicationTheme

/**
 * Lambda object composable singleton implementations for the [SuChartKt] file
 */
internal object ComposableSingletonsSuChartKt {
    /**
     * The info icon is tinted with the theme's gray5 and given a localized content description for
     * accessibility.
     */
    val lambda1: @Composable () -> Unit =
        {
            Icon(
                painter = painterResource(R.drawable.ic_info),
                contentDescription = stringResource(R.string.more_info),
                tint = SuApplicationTheme.colors.gray5,
            )
        }

    /**
     * Passes a negative total and percent, imperial units and a click handler that does nothing.
     */
    val lambda2: @Composable () -> Unit =
        {
            DailyGraphHeader(
                total = -3f,
                percent = -5f,
                unit = UnitOfMeasurement.Imperial,
                onInfoClick = {}
            )
        }
}
