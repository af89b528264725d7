/*
 * A remembered flag links the button to the selector dialog. A click sets the flag, and the dialog
 * is composed only while it is set. A dismissal clears it, and so does a pick, which clears it
 * before handing its possibly null Uri to the caller.
 */
package com.dordarix.ui.weeklycheckin

import android.net.Uri
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.dordarix.ui.theme.caption2
import com.dordarix.ui.uicomponents.MediaSelectorDialog
import com.dordarix.ui.util.weight

/**
 * Empty photo slot: a "+" button that opens the camera/gallery selector and reports the picked Uri.
 */
@Composable
fun PhotoButtonAdd(
    modifier: Modifier,
    buttonCopy: String,
    onMediaSelected: (Uri?) -> Unit,
) {
    // Kept across recompositions but not across activity recreation, since it uses remember rather
    // than rememberSaveable, so a rotation closes an open selector.
    var showSelector by remember { mutableStateOf(false) }
    Button(
        modifier = modifier.fillMaxSize(),
        onClick = { showSelector = true },
        shape = RoundedCornerShape(45.dp),
        colors = ButtonDefaults.buttonColors(backgroundColor = MaterialTheme.colors.surface),
    ) {
        // The label is the caller's text after a plus sign, e.g. "Photo" shows as "+ Photo".
        Text(
            text = "+ $buttonCopy",
            color = MaterialTheme.colors.onSurface,
            style = MaterialTheme.typography.caption2.weight(FontWeight.W600),
        )
    }
    if (showSelector) {
        MediaSelectorDialog(
            onDismiss = { showSelector = false },
            onMediaSelected = {
                showSelector = false
                onMediaSelected(it)
            }
        )
    }
}
