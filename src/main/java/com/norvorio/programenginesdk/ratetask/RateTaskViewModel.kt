/*
 * Saves a task rating through the repository and exposes the outcome as LiveData, sending loading
 * flags and errors to the inherited state and a completed save to rateSaved. Each call cancels the
 * previous save job first, so only the latest request keeps reporting.
 */
package com.norvorio.programenginesdk.ratetask

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.norvorio.programenginesdk.data.repository.Response
import com.norvorio.programenginesdk.data.repository.TaskRepository
import com.norvorio.programenginesdk.viewmodel.BaseViewModel

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class RateTaskViewModel @Inject internal constructor(
    private val repository: TaskRepository
) : BaseViewModel() {
    private var saveRateJob: Job? = null
    private val _rateSaved = MutableLiveData<Boolean>()
    val rateSaved: LiveData<Boolean>
        get() = _rateSaved

    fun saveRate(taskId: Int, rating: Int, difficulty: Double) {
        saveRateJob?.cancel()
        saveRateJob = viewModelScope.launch {
            // The flow is collected inside viewModelScope, which ties the request to the view
            // model's lifetime, and each emitted response is handled according to its type.
            repository.rateTask(taskId, rating, difficulty).onEach { response ->
                when (response) {
                    is Response.Loading -> isLoadingMutable.postValue(response.isLoading)
                    is Response.Success -> {
                        _rateSaved.value = true
                    }
                    is Response.Failure -> {
                        errorMutable.value = response.e
                    }
                }
            }.collect()
        }
    }
}
