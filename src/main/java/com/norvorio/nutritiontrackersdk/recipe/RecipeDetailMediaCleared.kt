package com.norvorio.nutritiontrackersdk.recipe

import android.net.Uri

/**
 * Closure capturing the media selection callback, invoked with an empty Uri to clear the image.
 */
private class RecipeDetailMediaCleared(private val onMediaSelected: ((Uri) -> Unit)?) : () -> Unit {
    override fun invoke() {
        // Uri.EMPTY is passed through the selection callback to mean the image was removed.
        onMediaSelected?.invoke(Uri.EMPTY)
    }
}
