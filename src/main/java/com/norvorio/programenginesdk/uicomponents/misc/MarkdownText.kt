/*
 * Shows HTML or Markdown text in a classic TextView hosted inside Compose, using the given colour
 * and the TextStyle font size in sp.
 */
package com.norvorio.programenginesdk.uicomponents.misc

import android.text.Html
import android.util.TypedValue
import android.widget.TextView
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.viewinterop.AndroidView
import io.noties.markwon.Markwon
import io.noties.markwon.image.ImagesPlugin

@Composable
fun MarkdownText(
    text: String,
    style: TextStyle,
    textColor: Color
) {
    // The factory creates the TextView once, and the update block runs after creation and again
    // whenever the captured arguments change on recomposition.
    AndroidView(
        factory = { context ->
            TextView(context)
        },
        update = { view ->
            view.apply {
                val spanned = Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY)
                setText(spanned)

                setTextColor(textColor.toArgb())
                val spSize = style.fontSize.value

                setTextSize(TypedValue.COMPLEX_UNIT_SP, spSize)

                // A new Markwon instance with the images plugin is built on each update, and its
                // setMarkdown replaces the HTML text set above.
                val markwon = Markwon.builder(context)
                    .usePlugin(ImagesPlugin.create())
                    .build()

                markwon.setMarkdown(this, text)
            }
        }
    )
}

@Composable
@Preview
fun MarkdownTextPreview() {
    Surface {
    }
}
