/*
 * Menu click handler that sets the shared menu state to collapsed, then opens a service status web
 * page through a plain view intent.
 */
package com.dordarix.ui.home

import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.compose.runtime.MutableState

private class HomeScreenStatusAction(
    private val context: Context,
    private val menuExpanded: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        menuExpanded.value = false
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://status.app.example/")))
    }
}
