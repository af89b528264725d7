package com.dordarix.ui.profile

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle

/**
 * Binds the view model to the overload that takes plain state and callbacks, so that overload
 * never touches the view model.
 */
@Composable
fun ProfileScreen(
    modifier: Modifier = Modifier,
    viewModel: ProfileViewModel,
    onEulaClick: (() -> Unit)? = null,
    onBackAction: (() -> Unit)? = null
) {
    // Collection pauses while the lifecycle is below STARTED; on resume each state shows its
    // latest value.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val saveState by viewModel.saveState.collectAsStateWithLifecycle()
    val uploadState by viewModel.uploadState.collectAsStateWithLifecycle()

    ProfileScreen(
        modifier = modifier,
        uiState = uiState,
        saveState = saveState,
        uploadState = uploadState,
        countries = viewModel.countries,
        dialCodes = viewModel.dialCodes,
        timezones = viewModel.timezones,
        usStates = viewModel.usStates,
        genders = viewModel.genders,
        onSaveClick = viewModel::updateProfile,
        onEulaClick = onEulaClick,
        onErrorShown = viewModel::errorShown,
        onSaveStateShown = viewModel::saveStateShown,
        onUploadStateShown = viewModel::uploadStateShown,
        onBackAction = onBackAction,
        onImageSelected = viewModel::uploadImage
    )
}
