package com.norvorio.nutritiontrackersdk.recipe

import android.net.Uri

/**
 * Closure capturing the media selection callback.
 */
private class RecipeDetailMediaSelected(private val onMediaSelected: ((Uri) -> Unit)?) : (Uri) -> Unit {
    override fun invoke(uri: Uri) {
        // With no callback supplied, the selection is silently ignored.
        onMediaSelected?.invoke(uri)
    }
}
