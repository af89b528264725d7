/*
 * Builds a fresh observable boolean state starting false on every call, so callers never share
 * one.
 */
package com.dordarix.ui.profile

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

private object ProfileScreenShowUploadDialogState : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> = mutableStateOf(false)
}
