/*
 * Turns plain text into an annotated string and renders it with ClickableText. Each web address
 * that is found gets an underline style and a URL annotation over the same character range. A tap
 * reads the annotation at the tapped offset and opens its address through the platform URI
 * handler.
 */
package com.norvorio.nutritiontrackersdk.uicomponents

import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration

private const val URL_TAG = "URL"
private val urlRegex = Regex("""(https?://|www\.)[^\s]+""", RegexOption.IGNORE_CASE)

/**
 * Text whose web addresses are underlined and open in the browser when tapped; the rest is plain
 * text in [textColor].
 */
@Composable
fun LinkifyText(
    text: String,
    modifier: Modifier = Modifier,
    style: TextStyle = TextStyle.Default,
    textColor: Color = Color.Unspecified
) {
    val uriHandler = LocalUriHandler.current
    val annotated = remember(text) {
        buildAnnotatedString {
            append(text)
            urlRegex.findAll(text).forEach { match ->
                val url = match.value.trimEnd('.', ',', ')', ';', '!', '?')
                // The end is exclusive. A 17-character match at offset 4 that ends in a full stop
                // keeps 16 characters, so end is 20 and offsets 4 to 19 get the style and the
                // annotation.
                val end = match.range.first + url.length
                val target = if (url.startsWith("www.", ignoreCase = true)) "https://$url" else url
                addStyle(SpanStyle(textDecoration = TextDecoration.Underline), match.range.first, end)
                addStringAnnotation(URL_TAG, target, match.range.first, end)
            }
        }
    }
    ClickableText(
        text = annotated,
        modifier = modifier,
        style = style.copy(color = if (textColor != Color.Unspecified) textColor else style.color),
        onClick = { offset ->
            annotated.getStringAnnotations(URL_TAG, offset, offset).firstOrNull()?.let {
                uriHandler.openUri(it.item)
            }
        }
    )
}
