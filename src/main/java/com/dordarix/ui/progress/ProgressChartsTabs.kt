/*
 * Draws the row of four timeframe tabs (four weeks, twelve weeks, current year, lifetime) for the
 * progress charts, as a callable that takes the Composer directly. The tab whose position equals
 * tabIndex is shown as selected. Each tab receives a remembered callback that forwards the chosen
 * Timeframe to onTimeframeSelected. When the composer reports that nothing changed, the whole
 * group is skipped and the previous output is kept.
 */
package com.dordarix.ui.progress

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.unit.dp

internal class ProgressChartsTabs(
    private val tabIndex: Int,
    private val onTimeframeSelected: (Timeframe) -> Unit,
    private val dirty: Int
) {
    @Composable
    operator fun invoke(composer: Composer, changed: Int) {
        // The body runs unless the changed flags match the unchanged pattern while the composer is
        // skipping; in that case skipToGroupEnd keeps the earlier output.
        if (changed and 0xb != 0x2 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    278097306,
                    changed,
                    -1,
                    "com.dordarix.ui.progress.ProgressCharts.<anonymous>.<anonymous>.<anonymous> (ProgressScreen.kt:169)"
                )
            }
            // Only the first tab passes 2.dp in its fourth argument and only the last passes 2.dp
            // in its fifth; the middle tabs pass 0.dp for both.
            TimeframeTab(
                Timeframe.FourWeeks,
                tabIndex == 0,
                rememberSelectionCallback(composer),
                2.dp,
                0.dp
            )
            TimeframeTab(
                Timeframe.TwelveWeeks,
                tabIndex == 1,
                rememberSelectionCallback(composer),
                0.dp,
                0.dp
            )
            TimeframeTab(
                Timeframe.CurrentYear,
                tabIndex == 2,
                rememberSelectionCallback(composer),
                0.dp,
                0.dp
            )
            TimeframeTab(
                Timeframe.Lifetime,
                tabIndex == 3,
                rememberSelectionCallback(composer),
                0.dp,
                2.dp
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }

        } else {
            composer.skipToGroupEnd()
        }
    }

    // Remembers a callback forwarding to onTimeframeSelected, recreated only when that function changes
    @Suppress("UNCHECKED_CAST")
    private fun rememberSelectionCallback(composer: Composer): (Timeframe) -> Unit {
        // Each of the four calls opens its own group, so every tab keeps a separate remembered
        // slot, found by its position.
        composer.startReplaceableGroup(1157296644)
        sourceInformation(composer, "CC(remember)P(1):Composables.kt#9igjgp")
        val callbackChanged = composer.changed(onTimeframeSelected)
        var callback = composer.rememberedValue()
        // Composer.Empty means nothing has been stored in this slot yet, as on first composition.
        // A new lambda is also made whenever onTimeframeSelected differs from the last one seen,
        // so a tab never calls a stale function.
        if (callbackChanged || callback === Composer.Empty) {
            callback = { timeframe: Timeframe -> onTimeframeSelected(timeframe) }
            composer.updateRememberedValue(callback)
        }
        composer.endReplaceableGroup()
        return callback as (Timeframe) -> Unit
    }
}
