/*
 * A Uri callback that ignores the Uri it receives and does nothing.
 */
package com.dordarix.ui.profile

import android.net.Uri

private object ProfileScreenUriCallback : (Uri) -> Unit {
    override fun invoke(uri: Uri) = Unit
}
