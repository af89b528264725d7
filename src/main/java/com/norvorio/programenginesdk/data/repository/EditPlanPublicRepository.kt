/*
 * Wraps an edit-plan fetch with refresh = true in loading states. It emits Loading(true), then for
 * each upstream result either Failure carrying its exception or Success(true), skips upstream
 * Loading values, and ends with Loading(false).
 */
package com.norvorio.programenginesdk.data.repository

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach

/**
 * Refreshes the edit plan and reports whether the refresh succeeded,
 * wrapped in loading states.
 */
class EditPlanPublicRepository @Inject constructor(
    private val repository: EditPlanRepository
) {
    suspend fun preferenceDidChange(): Flow<Response<Boolean>> = flow {
        emit(Response.Loading(true))
        // Collecting inside the builder re-emits each mapped result from this flow's coroutine, so
        // Loading(false) comes after all of them.
        repository.getEditPlan(refresh = true).onEach { response ->
            when (response) {
                is Response.Failure -> {
                    emit(Response.Failure(e = response.e))
                }
                is Response.Loading -> {}
                is Response.Success -> {
                    emit(Response.Success(data = true))
                }
            }
        }.collect()
        emit(Response.Loading(false))
    }
}
