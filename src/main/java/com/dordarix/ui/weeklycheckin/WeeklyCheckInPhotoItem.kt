/*
 * Renders one weekly check-in photo slot based on its url and mode.
 */
package com.dordarix.ui.weeklycheckin

import android.net.Uri
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun WeeklyCheckInPhotoItem(
    modifier: Modifier = Modifier,
    isEditMode: Boolean = true,
    url: String?,
    buttonCopy: String,
    onMediaSelected: (Uri?) -> Unit,
) {
    // Order matters: a non-null url always shows the photo; without one, edit mode offers an add
    // button, otherwise an empty Spacer takes the modifier.
    when {
        url != null -> PhotoButton(modifier, url, isEditMode, onMediaSelected, buttonCopy)

        isEditMode -> PhotoButtonAdd(modifier, buttonCopy, onMediaSelected)

        else -> Spacer(modifier)
    }
}
