/*
 * Shows a one-button modal message: a Dialog window holds a centered Column with the text above a
 * pill-shaped button, colored from the MaterialTheme surface and primary palettes.
 */
package com.dordarix.ui.uicomponents

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.dordarix.ui.theme.callout
import com.dordarix.ui.theme.footnote
import com.dordarix.ui.util.weight

/**
 * Modal message with a single button. Back press, outside tap and the button all call
 * onConfirmAction, so the caller must clear its own visibility state there or the dialog stays on
 * screen.
 */
@Composable
fun AppDialog(content: String, positiveAnswerButtonText: String, onConfirmAction: () -> Unit) {
    Dialog(onDismissRequest = onConfirmAction) {
        // The rounded surface background comes before padding in the chain, so the 16dp inset lies
        // inside the colored card rather than around it.
        Column(
            verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier
                .background(MaterialTheme.colors.surface, RoundedCornerShape(10.dp))
                .padding(16.dp)
        ) {
            // The message is centered and set in the app's callout style on the surface color.
            Text(content, color = MaterialTheme.colors.onSurface, textAlign = TextAlign.Center, style = MaterialTheme.typography.callout)
            // defaultMinSize(1.dp, 1.dp) lowers the Material button's built-in minimum size, so
            // the 12dp by 4dp content padding sets its size; the 45dp corner radius rounds short
            // button heights into pill ends.
            Button(
                contentPadding = PaddingValues(horizontal = 12.dp, vertical = 4.dp),
                modifier = Modifier.defaultMinSize(1.dp, 1.dp), onClick = onConfirmAction, shape = RoundedCornerShape(45.dp),
                colors = ButtonDefaults.buttonColors(backgroundColor = MaterialTheme.colors.primary),
            ) {
                // The label uses onPrimary so it contrasts with the primary-colored button, and
                // the footnote style is raised to weight 700.
                Text(positiveAnswerButtonText, color = MaterialTheme.colors.onPrimary, style = MaterialTheme.typography.footnote.weight(FontWeight.W700))
            }
        }
    }
}
