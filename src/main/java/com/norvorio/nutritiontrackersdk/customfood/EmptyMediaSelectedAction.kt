/*
 * Reports Uri.EMPTY to the optional media callback, or does nothing without one.
 */
package com.norvorio.nutritiontrackersdk.customfood

import android.net.Uri

internal class EmptyMediaSelectedAction(
    private val onMediaSelected: ((Uri) -> Unit)?,
) : () -> Unit {
    override fun invoke() {
        onMediaSelected?.invoke(Uri.EMPTY)
    }
}
