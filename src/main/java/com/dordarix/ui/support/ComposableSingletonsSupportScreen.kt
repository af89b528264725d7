/*
 * Holds three composable lambdas created once as object fields, so each read returns the same
 * instance. They are a row-scoped label for opening support items, a hint caption, and a call that
 * renders the support screen in its initial state with general inquiry off.
 */
package com.dordarix.ui.support

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import com.dordarix.R
import com.dordarix.ui.theme.caption2
import com.dordarix.ui.theme.footnote
import com.dordarix.ui.util.weight

@Suppress("ktlint:standard:class-naming")
internal object ComposableSingletonsSupportScreenKt {
    /**
     * Row-scoped, so it can only be placed inside a Row; text that runs too long is cut off with
     * an ellipsis.
     */
    val lambda_1: @Composable (RowScope.() -> Unit) =
        {
            Text(
                text = stringResource(R.string.open_support_items),
                color = MaterialTheme.colors.onBackground,
                overflow = TextOverflow.Ellipsis,
                style = MaterialTheme.typography.footnote.weight(FontWeight.W500),
            )
        }

    val lambda_2: @Composable (() -> Unit) =
        {
            Text(
                text = stringResource(R.string.support_hint),
                style = MaterialTheme.typography.caption2.weight(FontWeight.W400),
            )
        }

    /**
     * Draws the screen in its Initial state.
     */
    val lambda_3: @Composable (() -> Unit) =
        {
            SupportScreen(
                state = SupportUiState.Initial,
                isGeneralInquiry = false,
            )
        }
}
