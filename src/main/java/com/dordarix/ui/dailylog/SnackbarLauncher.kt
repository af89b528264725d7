/*
 * Shows a fixed message in a snackbar when invoked, launching a coroutine in the given scope
 * because showSnackbar suspends.
 */
package com.dordarix.ui.dailylog

import androidx.compose.material.SnackbarHostState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class SnackbarLauncher(
    private val scope: CoroutineScope,
    private val snackBarHostState: SnackbarHostState,
    private val message: String
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            snackBarHostState.showSnackbar(message)
        }
    }
}
