/*
 * Menu click handler that collapses the menu, runs an optional caller hook, then opens a
 * university web page with a view intent.
 */
package com.dordarix.ui.home

import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.compose.runtime.MutableState

internal class HomeScreenUniversityAction(
    private val onUniversityClick: (() -> Unit)?,
    private val context: Context,
    private val menuExpanded: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        menuExpanded.value = false
        // When no hook is supplied, the call is skipped and the page still opens.
        onUniversityClick?.invoke()
        context.startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://university.app.example/home")
            )
        )
    }
}
