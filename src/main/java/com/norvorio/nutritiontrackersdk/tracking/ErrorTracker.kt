/*
 * Relays SDK errors as a hot stream: module code publishes through track, and outside callers
 * observe them through getErrors.
 */
package com.norvorio.nutritiontrackersdk.tracking

import com.norvorio.nutritiontrackersdk.data.model.local.SdkError

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

@Singleton
class ErrorTracker @Inject constructor() {

    /**
     * With no replay or buffer, errors emitted while nobody collects are dropped.
     */
    private val _errors = MutableSharedFlow<SdkError>()
    fun getErrors(): SharedFlow<SdkError> = _errors.asSharedFlow()

    internal suspend fun track(error: SdkError) {
        _errors.emit(error)
    }
}
