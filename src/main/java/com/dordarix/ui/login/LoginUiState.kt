/*
 * Sealed set of login screen states, so a when over it can cover every case: form, loading,
 * success with a theme flag, failure with a message, or error with a nullable throwable.
 */
package com.dordarix.ui.login

sealed interface LoginUiState {

    data class Error(
        val throwable: Throwable?,
    ) : LoginUiState

    data class Failure(
        val errorMessage: String,
    ) : LoginUiState

    data object LoginForm : LoginUiState

    data object Loading : LoginUiState

    data class Success(
        val switchTheme: Boolean,
    ) : LoginUiState


}
