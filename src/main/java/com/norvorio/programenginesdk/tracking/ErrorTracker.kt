/*
 * Relays SDK errors through one shared hot flow: internal code calls track, and observers collect
 * errors.
 */
package com.norvorio.programenginesdk.tracking

import com.norvorio.programenginesdk.data.model.local.SdkError
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

@Singleton
class ErrorTracker @Inject constructor(
) {
    /**
     * With no replay or buffer, errors emitted while nobody collects are dropped.
     */
    private val _errors = MutableSharedFlow<SdkError>()
    val errors = _errors.asSharedFlow()

    internal suspend fun track(error: SdkError) {
        _errors.emit(error)
    }
}
