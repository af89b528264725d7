/*
 * Forwards a chosen media Uri to the optional callback; a null callback does nothing.
 */
package com.norvorio.nutritiontrackersdk.customfood

import android.net.Uri

internal class MediaSelectedHandler(
    private val onMediaSelected: ((Uri) -> Unit)?,
) : (Uri) -> Unit {
    override fun invoke(it: Uri) {
        onMediaSelected?.invoke(it)
    }
}
