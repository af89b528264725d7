/*
 * Creates a new Compose MutableState<String> on every invoke, holding an empty string at first.
 */
package com.dordarix.ui.login

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

private object LoginCredentialsScreenErrorMessageState : Function0<MutableState<String>> {
  public override fun invoke(): MutableState<String> {
    return mutableStateOf("")
  }
}
