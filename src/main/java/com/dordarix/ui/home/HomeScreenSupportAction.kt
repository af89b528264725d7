/*
 * Click handler that collapses the menu and picks a support route from the loaded home data, based
 * on the profile flag below.
 */
package com.dordarix.ui.home

import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.compose.runtime.MutableState

internal class HomeScreenSupportAction(
    private val state: HomeUiState,
    private val context: Context,
    private val onNavigateToSupport: () -> Unit,
    private val menuExpanded: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        menuExpanded.value = false
        // The unchecked cast throws unless the state is Success, so this handler may only run once
        // data has loaded.
        val data = (state as HomeUiState.Success).data
        // AF users are sent to an external support form instead of the in-app support screen
        if (data.userProfile?.isAfUser == true) {
            context.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://share.hsforms.com/YOUR_FORM_ID")
                )
            )
        } else {
            onNavigateToSupport()
        }
    }
}
