/*
 * Holds one composable lambda that renders TextQuestion with localized title and hint strings.
 */
package com.dordarix.ui.uicomponents

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.dordarix.R

object ComposableSingletons_TextQuestionKt {
    /**
     * An empty string is passed as the current value.
     */
    internal val lambda_1: @Composable () -> Unit = {
        TextQuestion(
            title = stringResource(R.string.positives_today_label),
            hint = stringResource(R.string.positives_today_hint),
            value = ""
        )
    }
}
