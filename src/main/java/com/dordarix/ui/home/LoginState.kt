/*
 * Login status has three states, with Loading kept separate from NotLoggedIn.
 */
package com.dordarix.ui.home

sealed interface LoginState {
    data object Loading : LoginState
    data object NotLoggedIn : LoginState
    data object LoggedIn : LoginState
}
