/*
 * Shared base for view models that exposes loading and error state as LiveData and reports errors
 * and analytics. Subclasses call errorOccurred, and an observer registered at construction turns
 * each non-null error into an SdkError that is logged and tracked in viewModelScope. Field
 * injection must finish before any error is posted, because the tracking coroutine reads the
 * lateinit dependencies.
 */
package com.norvorio.programenginesdk.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norvorio.programenginesdk.data.model.local.SdkError
import com.norvorio.programenginesdk.data.model.local.TrackingEvent
import com.norvorio.programenginesdk.data.model.local.TrackingScreen
import com.norvorio.programenginesdk.data.repository.ErrorLogRepository
import com.norvorio.programenginesdk.tracking.ErrorTracker
import com.norvorio.programenginesdk.tracking.EventTracker
import javax.inject.Inject
import kotlinx.coroutines.launch

abstract class BaseViewModel : ViewModel() {

    @Inject
    lateinit var errorLogRepository: ErrorLogRepository

    @Inject
    lateinit var errorTracker: ErrorTracker

    @Inject
    lateinit var eventTracker: EventTracker

    val isLoadingMutable = MutableLiveData(false)
    val isLoading: LiveData<Boolean> = isLoadingMutable

    val errorMutable = MutableLiveData<Throwable?>()
    val error: LiveData<Throwable?> = errorMutable

    // Every posted error is reported with the concrete view model's name
    private val errorObserver: Observer<Throwable?> = Observer {
        // clearError posts null, so a reset is not reported as an error.
        if (it == null) return@Observer
        val error = SdkError(
            it?.message ?: "",
            this::class.java.simpleName
        )
        trackError(error)
    }

    init {
        // There is no lifecycle owner here, so the observer stays registered until onCleared
        // removes it.
        error.observeForever(errorObserver)
    }

    private fun trackError(error: SdkError) {
        viewModelScope.launch {
            // Within one coroutine the error is stored first and tracked only after postError
            // returns.
            errorLogRepository.postError(error)
            errorTracker.track(error)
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

    override fun onCleared() {
        super.onCleared()
        error.removeObserver(errorObserver)
    }

    fun clearError() {
        // setValue applies the reset at once, so this must run on the main thread.
        errorMutable.value = null
    }

    fun errorOccurred(it: Throwable) {
        // postValue may be called from any thread, but if several errors are posted before the
        // main thread runs, only the last one reaches the observer.
        errorMutable.postValue(it)
    }
}
