/*
 * Shows a string inside Compose through a hosted TextView, styled with the given colour and sp
 * size. The text is first set as legacy-mode HTML, then Markwon with its image plugin renders it
 * as markdown into the same view, replacing that HTML result. The preview wraps one sample call in
 * a Surface.
 */
package com.dordarix.ui.uicomponents

import android.text.Html
import android.util.TypedValue
import android.widget.TextView
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import io.noties.markwon.Markwon
import io.noties.markwon.image.ImagesPlugin

/**
 * Only fontSize is read from style, so its weight has no effect; a new Markwon is built on every
 * update.
 */
@Composable
fun MarkdownText(text: String, style: TextStyle, textColor: Color) {
    // The factory only creates the view; update applies text, colour and size, on creation and
    // again on recomposition.
    AndroidView(factory = { context ->
        TextView(context)
    }, update = { textView ->
        textView.text = Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY)
        textView.setTextColor(textColor.toArgb())
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, style.fontSize.value)

        val markwon = Markwon.builder(textView.context)
            .usePlugin(ImagesPlugin.create())
            .build()
        markwon.setMarkdown(textView, text)
    })
}

@Composable
@Preview(
    showSystemUi = true,
    showBackground = true
)
fun MarkdownTextPreview() {
    Surface {
        // The sample sentence has no markdown syntax, so it shows unchanged in grey at 14 sp.
        MarkdownText(
            text = "It’s a hybrid of the push press, Arnold press, and straight press, providing a new stimulus to grow.",
            style = TextStyle(
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal
            ),
            textColor = Color.Gray
        )
    }

}
