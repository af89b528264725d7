package com.norvorio.nutritiontrackersdk.viewmodel

import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norvorio.nutritiontrackersdk.data.model.local.SdkError
import com.norvorio.nutritiontrackersdk.data.model.local.TrackingEvent
import com.norvorio.nutritiontrackersdk.data.model.local.TrackingScreen
import com.norvorio.nutritiontrackersdk.data.repository.ErrorLogRepository
import com.norvorio.nutritiontrackersdk.data.repository.Response
import com.norvorio.nutritiontrackersdk.tracking.ErrorTracker
import com.norvorio.nutritiontrackersdk.tracking.EventTracker
import io.ktor.client.plugins.ResponseException
import io.ktor.http.HttpStatusCode
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

abstract class BaseViewModel : ViewModel() {

    @Inject
    lateinit var eventTracker: EventTracker

    @Inject
    lateinit var errorTracker: ErrorTracker

    @Inject
    lateinit var errorLogRepository: ErrorLogRepository

    // simple map that collects the loading states for a given action identified by a key (usually function name).
    // state flow takes care of emitting changes to the ui (any loading state for the viewmodel true/false)
    private val loadingStatesMap = mutableStateMapOf<String, Boolean>()

    // true while any of the tracked actions is loading (recalculated when the loading states map changes)
    val loadingState: StateFlow<Boolean> = snapshotFlow { loadingStatesMap.values.any { it } }
        .mapLatest { it }
        .stateIn(viewModelScope, SharingStarted.Lazily, false)

    protected val errorMutable = MutableLiveData<Throwable>()
    val error: LiveData<Throwable> = errorMutable
    private val errorObserver = Observer<Throwable?> {
        // clearError's null also reaches this observer: it is no error to log.
        it?.let { e -> trackError(SdkError(e.message ?: "", javaClass.simpleName)) }
    }

    init {
        // observeForever needs no lifecycle owner, so every error value is tracked even with no UI
        // observing; onCleared removes it.
        error.observeForever(errorObserver)
    }

    override fun onCleared() {
        super.onCleared()
        error.removeObserver(errorObserver)
    }

    fun clearError() {
        errorMutable.value = null
    }

    fun <T> processResponse(
        response: Response<T>,
        methodName: String?,
        onLoading: ((Response.Loading<T>) -> Unit)? = null,
        onFailure: ((Response.Failure<T>) -> Unit)? = null,
        onNotFound: (() -> Unit)? = null,
        onSuccess: ((Response.Success<T>) -> Unit)? = null
    ) {
        when (response) {
            is Response.Loading -> {
                // Invoking a callback yields Unit, which is never null, so the map is only updated
                // when no loading callback is given; a null methodName also skips tracking.
                onLoading?.invoke(response) ?: methodName?.let {
                    // Keys set to false stay in the map; loadingState only checks whether any
                    // value is true.
                    loadingStatesMap[it] = response.isLoading
                }
            }
            // A 404 goes to onNotFound when one is given, e.g. a barcode that matches no food.
            is Response.Failure -> if (onNotFound != null && (response.e as? ResponseException)?.response?.status == HttpStatusCode.NotFound) onNotFound() else onFailure?.invoke(response) ?: run {
                errorMutable.value = response.e
            }
            is Response.Success -> onSuccess?.invoke(response)
        }
    }

    fun trackEvent(event: TrackingEvent) {
        viewModelScope.launch {
            eventTracker.track(event)
        }
    }

    fun trackScreen(screen: TrackingScreen) {
        viewModelScope.launch {
            eventTracker.track(screen)
        }
    }

    fun trackError(error: SdkError) {
        viewModelScope.launch {
            // postError runs before errorTracker.track in the same coroutine, so a throw from
            // postError skips the tracker.
            errorLogRepository.postError(error)
            errorTracker.track(error)
        }
    }

}
