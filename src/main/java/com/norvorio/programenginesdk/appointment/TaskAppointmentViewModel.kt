/*
 * Loads one task from the repository and deletes tasks, exposing the loaded task, a removal flag,
 * loading state and errors as LiveData. Each operation launches a coroutine in viewModelScope that
 * collects a repository flow of Loading, Success and Failure responses, cancelling any earlier job
 * of the same kind first. The first successful load also sends two task-opened tracking events.
 * removeTask does nothing until a task has been loaded, so loadTask must run first.
 */
package com.norvorio.programenginesdk.appointment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.norvorio.programenginesdk.data.model.local.Task
import com.norvorio.programenginesdk.data.model.local.TrackingEvent
import com.norvorio.programenginesdk.data.repository.Response
import com.norvorio.programenginesdk.data.repository.TaskRepository
import com.norvorio.programenginesdk.viewmodel.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

class TaskAppointmentViewModel @Inject internal constructor(
    private val repository: TaskRepository
): BaseViewModel() {

    /**
     * Kept so the next call can cancel the previous collection; each holds only the latest
     * launched job.
     */
    private var loadTaskJob: Job? = null
    private var removeTaskJob: Job? = null

    private val _task = MutableLiveData<Task>()
    val task: LiveData<Task> get() = _task

    private val _wasRemoved = MutableLiveData<Boolean>()
    val wasRemoved: LiveData<Boolean> get() = _wasRemoved

    // Set once the "task opened" events have been tracked, so they are sent only once
    var programTaskOpenedSet = false
    var referringScreen : String? = null

    fun loadTask(id: Int) {
        // Cancelling first stops an older load from publishing a stale task after a newer id was
        // requested.
        loadTaskJob?.cancel()
        loadTaskJob = viewModelScope.launch {
            repository.getTask(id).onEach { response ->
                when (response) {
                    is Response.Loading -> isLoadingMutable.postValue(response.isLoading)
                    is Response.Success -> {
                        // Set with value rather than postValue, because viewModelScope runs this
                        // collector on the main dispatcher.
                        _task.value = response.data
                        // Later Success emissions and reloads in this view model still update the
                        // task but skip tracking.
                        if(!programTaskOpenedSet) {
                            trackEvent(
                                TrackingEvent.TaskOpened(
                                    TrackingEvent.TaskOpened.Properties(
                                        taskName = response.data.title,
                                        assignmentId = response.data.assignmentId,
                                        programName = response.data.programName,
                                        programId = response.data.programId,
                                        isCompleted = response.data.complete,
                                        hasVideo = response.data.videoUri != null
                                    )
                                )
                            )
                            // Both events are built from the same response, so they always
                            // describe the same task.
                            trackEvent(
                                TrackingEvent.PlanTaskOpened(
                                    properties = TrackingEvent.PlanTaskOpened.Properties(
                                        taskName = response.data.title,
                                        assignmentId = response.data.assignmentId,
                                        taskContentType = response.data.contentType,
                                        taskPillar = response.data.pillar.name,
                                        programName = response.data.programName,
                                        programId = response.data.programId,
                                        isComplete = response.data.complete
                                    )
                                )
                            )
                            programTaskOpenedSet = true
                        }

                    }
                    is Response.Failure -> errorMutable.value = response.e
                }
            }.collect()
        }
    }

    fun removeTask(id: Int) {
        // Without a loaded task this returns at once; the given id is not compared with the loaded
        // task.
        _task.value ?: return
        removeTaskJob?.cancel()
        removeTaskJob = viewModelScope.launch {
            // The removal flag is only ever set to true and never reset here, so observers keep
            // seeing true after one successful delete.
            repository.deleteTask(id).onEach { response ->
                when (response) {
                    is Response.Loading -> isLoadingMutable.postValue(response.isLoading)
                    is Response.Success -> _wasRemoved.value = true
                    is Response.Failure -> errorMutable.value = response.e
                }
            }.collect()
        }
    }

}
