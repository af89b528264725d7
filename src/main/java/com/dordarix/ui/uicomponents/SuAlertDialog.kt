package com.dordarix.ui.uicomponents

import androidx.compose.material.AlertDialog
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import com.dordarix.ui.theme.body
import com.dordarix.ui.theme.callout
import com.dordarix.ui.theme.title3
import com.dordarix.ui.util.weight

/**
 * Alert with a message and one or two buttons. A null or empty title shows no title; with no
 * positive text only the negative button is shown. Back press and outside tap call
 * onDismissAction, like the negative button.
 */
@Composable
fun SuAlertDialog(
    title: String?,
    content: String,
    negativeAnswerButtonText: String,
    positiveAnswerButtonText: String? = null,
    onDismissAction: () -> Unit,
    onConfirmAction: () -> Unit = {},
) {
    AlertDialog(
        onDismissRequest = onDismissAction,
        title = if (title.isNullOrEmpty()) null else {
            { Text(text = title, style = MaterialTheme.typography.title3.weight(FontWeight.W700)) }
        },
        text = { Text(text = content, style = MaterialTheme.typography.body) },
        confirmButton = {
            if (positiveAnswerButtonText != null) {
                TextButton(onClick = onConfirmAction) {
                    Text(
                        text = positiveAnswerButtonText,
                        color = MaterialTheme.colors.primary,
                        style = MaterialTheme.typography.callout.weight(FontWeight.W700)
                    )
                }
            }
        },
        dismissButton = {
            TextButton(onClick = onDismissAction) {
                Text(
                    text = negativeAnswerButtonText,
                    color = MaterialTheme.colors.primary,
                    style = MaterialTheme.typography.callout
                )
            }
        },
        backgroundColor = MaterialTheme.colors.surface,
        contentColor = MaterialTheme.colors.onSurface
    )
}
