/*
 * Renders a timeframe tab's label as a single line of centered, medium-weight footnote text in the
 * given color. It is a callable that takes the Composer and change flags directly. It skips
 * redrawing when the flags report no change and the composer is skipping.
 */
package com.dordarix.ui.progress

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.dordarix.ui.theme.footnote
import com.dordarix.ui.util.weight

internal class TimeframeTabLabel(
    private val label: String,
    private val textColor: Color
) {
    @Composable
    operator fun invoke(scope: BoxWithConstraintsScope, composer: Composer, changed: Int) {
        // Same skip check as the tabs row, with this method's own flag pattern: unless the flags
        // match while the composer is skipping, the text is emitted again.
        if (changed and 0x51 != 0x10 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -250441258,
                    changed,
                    -1,
                    "com.dordarix.ui.progress.TimeframeTab.<anonymous>.<anonymous> (ProgressScreen.kt:261)"
                )
            }
            Text(
                text = label,
                modifier = Modifier.wrapContentWidth(unbounded = true),
                color = textColor,
                fontSize = 13.sp,
                textAlign = TextAlign.Center,
                softWrap = false,
                style = MaterialTheme.typography.footnote.weight(FontWeight.W500)
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }

        } else {
            composer.skipToGroupEnd()
        }
    }
}
