/*
 * Click handler that collapses the shared dropdown menu, then opens an account web page through a
 * plain view intent.
 */
package com.dordarix.ui.home

import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.compose.runtime.MutableState

private class HomeScreenAccountAction(
    private val context: Context,
    private val menuExpanded: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // The menu state is reset before launching, so the menu stays closed when the user comes
        // back.
        menuExpanded.value = false
        context.startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://shop.app.example/my-account/")
            )
        )
    }
}
