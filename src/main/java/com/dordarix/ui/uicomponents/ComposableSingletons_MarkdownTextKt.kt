/*
 * Holds one composable lambda that renders the mock markdown string through MarkdownText.
 */
package com.dordarix.ui.uicomponents

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import com.dordarix.data.mock.markdownMock
import com.dordarix.ui.theme.body
import com.dordarix.ui.util.weight

object ComposableSingletons_MarkdownTextKt {
    /**
     * The theme's body text style is set to weight W500, and the text is colored with the theme's
     * onBackground color.
     */
    internal val lambda_1: @Composable () -> Unit = {
        MarkdownText(
            text = markdownMock,
            style = MaterialTheme.typography.body.weight(FontWeight.W500),
            textColor = MaterialTheme.colors.onBackground
        )
    }
}
