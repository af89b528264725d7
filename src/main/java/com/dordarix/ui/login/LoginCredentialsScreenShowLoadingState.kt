/*
 * Creates a new Compose MutableState<Boolean> on each invoke, holding false until something
 * assigns it.
 */
package com.dordarix.ui.login

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

private object LoginCredentialsScreenShowLoadingState : Function0<MutableState<Boolean>> {
  public override fun invoke(): MutableState<Boolean> {
    return mutableStateOf(false)
  }
}
