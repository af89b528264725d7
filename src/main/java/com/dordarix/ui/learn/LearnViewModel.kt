/*
 * Prepares the learning screen: it makes sure the shared SDK configuration has init params, then
 * picks the card to show from navigation arguments. peSdkState starts as Loading and settles on
 * Done with a card id or on NotFound. A positive cardId takes precedence; otherwise a positive
 * assignmentId is resolved through the task repository.
 */
package com.dordarix.ui.learn

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norvorio.programenginesdk.config.Brands
import com.norvorio.programenginesdk.config.Environments
import com.norvorio.programenginesdk.config.SdkConfiguration
import com.norvorio.programenginesdk.config.SdkInitParams
import com.norvorio.programenginesdk.data.repository.Response
import com.norvorio.programenginesdk.data.repository.TaskPublicRepository
import com.dordarix.data.datastore.UserManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

@HiltViewModel
class LearnViewModel @Inject constructor(
    private val userManager: UserManager,
    private val peSdkConfig: SdkConfiguration,
    private val peEnvironment: Environments,
    private val taskRepository: TaskPublicRepository,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    private val _peSdkState: MutableStateFlow<PedSdkState> = MutableStateFlow(PedSdkState.Loading)
    val peSdkState: StateFlow<PedSdkState> = _peSdkState

    init {
        viewModelScope.launch {
            // Init params are set only when absent, so a configuration already initialised
            // elsewhere keeps its values.
            if (peSdkConfig.initParams == null) {
                peSdkConfig.initParams = SdkInitParams(
                    getJwt = {
                        runBlocking {
                            // getJwt blocks its caller until the stored JWT is read, substituting
                            // an empty string when none is stored.
                            userManager.getUserInfoStatic(UserManager.USER_JWT_KEY) ?: ""
                        }
                    },
                    environments = peEnvironment,
                    brand = Brands.SU
                )
            }

            val cardId = savedStateHandle.get<Int>("cardId")
            val assignmentId = savedStateHandle.get<Int>("assignmentId")
            // For example, cardId 5 with assignmentId 7 gives Done(5); cardId 0 with assignmentId
            // 7 starts a lookup; with neither positive the state becomes Done(0).
            when {
                (cardId != null && cardId > 0) -> _peSdkState.value = PedSdkState.Done(cardId)
                (assignmentId != null && assignmentId > 0) -> getAssignedTask(assignmentId)
                else -> _peSdkState.value = PedSdkState.Done(0)
            }
        }
    }

    private fun getAssignedTask(assignmentId: Int) {
        viewModelScope.launch {
            // Each emission is handled as it arrives: Loading keeps the current state, and Failure
            // or Success with null data yields NotFound.
            taskRepository
                .getTaskByAssignmentId(assignmentId)
                .collect { response ->
                    when (response) {
                        is Response.Failure -> _peSdkState.value = PedSdkState.NotFound
                        is Response.Loading -> {}
                        is Response.Success -> _peSdkState.value = response.data?.let { PedSdkState.Done(it) } ?: PedSdkState.NotFound
                    }
                }
        }
    }
}
