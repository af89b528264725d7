/*
 * Backs a task article screen by turning repository response flows into LiveData that the screen
 * observes. loadTask collects the flow for one task and publishes the task, its completion flag,
 * loading state and errors. toggleCompleted sends the flipped completion flag and, on success,
 * mirrors it into the same LiveData. The tracking methods read whatever task _task currently
 * holds, so they send nothing until a load has succeeded. Opening and video events are guarded by
 * boolean flags so each fires at most once per view model instance, while document and link events
 * fire on every call.
 */
package com.norvorio.programenginesdk.taskarticle

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.norvorio.programenginesdk.data.model.local.Task
import com.norvorio.programenginesdk.data.model.local.TrackingEvent
import com.norvorio.programenginesdk.data.model.remote.TaskUpdateRequest
import com.norvorio.programenginesdk.data.repository.Response
import com.norvorio.programenginesdk.data.repository.TaskRepository
import com.norvorio.programenginesdk.viewmodel.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class TaskArticleViewModel @Inject internal constructor(
    private val repository: TaskRepository
) : BaseViewModel() {

    /**
     * Held so that a repeated loadTask call cancels the previous collection instead of leaving two
     * flows writing to _task.
     */
    private var loadTaskJob: Job? = null

    // Properties
    private val _task: MutableLiveData<Task> = MutableLiveData()
    val task: LiveData<Task> = _task

    private val _complete: MutableLiveData<Boolean> = MutableLiveData()
    val complete: LiveData<Boolean> = _complete

    private var programTaskOpenedSet: Boolean = false
    var referringScreen: String? = null
    private var videoPlayedSet: Boolean = false

    // Completion state last set by toggleCompleted
    private val _wasCompleted: MutableLiveData<Boolean> = MutableLiveData()
    val wasCompleted: LiveData<Boolean> = _wasCompleted


    fun loadTask(id: Int) {
        // Cancelling first means only the latest id's responses reach the LiveData: loadTask(3)
        // followed by loadTask(5) leaves only task 5 displayed.
        loadTaskJob?.cancel()
        loadTaskJob = viewModelScope.launch {
            repository.getTask(id)
                .onEach {
                    // The flow can emit Success more than once, and each time task and complete
                    // are overwritten, but the tracking block below runs only for the first.
                    when (it) {
                        is Response.Success -> {
                            _task.value = it.data
                            _complete.value = it.data.complete

                            if (!programTaskOpenedSet) {
                                // The opening events are tracked only once per view model
                                val eventProps = TrackingEvent.TaskOpened.Properties(
                                    taskName = it.data.title,
                                    assignmentId = it.data.assignmentId,
                                    programName = it.data.programName,
                                    programId = it.data.programId,
                                    isCompleted = it.data.complete,
                                    hasVideo = it.data.videoUri != null
                                )
                                this@TaskArticleViewModel.trackEvent(TrackingEvent.TaskOpened(eventProps))

                                val eventProps2 = TrackingEvent.PlanTaskOpened.Properties(
                                    taskName = it.data.title,
                                    assignmentId = it.data.assignmentId,
                                    taskContentType = it.data.contentType,
                                    taskPillar = it.data.pillar.name,
                                    programId = it.data.programId,
                                    programName = it.data.programName,
                                    isComplete = it.data.complete
                                )
                                this@TaskArticleViewModel.trackEvent(TrackingEvent.PlanTaskOpened(eventProps2))
                                // Set only after both events are sent, so a later Success
                                // emission, or a reload with another id, skips them; a second task
                                // loaded into the same view model is never tracked as opened.
                                programTaskOpenedSet = true
                            }

                        }
                        is Response.Failure -> errorMutable.value = it.e
                        is Response.Loading -> isLoadingMutable.postValue(it.isLoading)
                    }
                }.collect()
        }
    }

    fun toggleCompleted(id: Int) {
        // If no task has loaded yet, _task.value is null and the call does nothing, not even a
        // request.
        _task.value?.let { displayedTask ->

            val setCompleteTo = !displayedTask.complete
            // The target is taken from the displayed task before launching: a task shown with
            // complete = false sends TaskUpdateRequest(true) for the given id.
            viewModelScope.launch {
                val request = TaskUpdateRequest(setCompleteTo)
                repository.toggleTaskComplete(id, request)
                    .onEach {
                        when (it) {
                            is Response.Success -> {
                                // Only marking a task complete is tracked, using the displayedTask
                                // captured at call time; unmarking sends no event.
                                if (setCompleteTo) {
                                    val eventProps = TrackingEvent.TaskCompleted.Properties(
                                        taskName = displayedTask.title,
                                        assignmentId = displayedTask.assignmentId,
                                        programName = displayedTask.programName,
                                        programId = displayedTask.programId,
                                        hasVideo = displayedTask.videoUri != null
                                    )
                                    this@TaskArticleViewModel.trackEvent(TrackingEvent.TaskCompleted(eventProps))
                                }

                                // Setting complete on a copy leaves the captured displayedTask
                                // unchanged and hands observers a new Task object.
                                _task.value = _task.value?.copy()?.apply { complete = setCompleteTo }
                                _complete.value = setCompleteTo
                                // Carries the same value as complete but is set only here, never
                                // by loadTask, so observers can tell a toggle result apart from a
                                // load.
                                _wasCompleted.value = setCompleteTo
                            }
                            is Response.Failure -> {
                                // On failure, task, complete and wasCompleted keep their previous
                                // values.
                                errorMutable.value = it.e
                            }
                            is Response.Loading -> isLoadingMutable.postValue(it.isLoading)
                        }
                    }.collect()
            }

        }
    }

    fun trackVideoPlayed() {
        if (!videoPlayedSet) {
            // The flag is set before the task check, so a call made before any task has loaded
            // uses up the single event and no VideoPlayed event follows later.
            videoPlayedSet = true

            _task.value?.let { displayedTask ->
                TrackingEvent.VideoPlayed.Properties(
                    taskName = displayedTask.title,
                    assignmentId = displayedTask.assignmentId,
                    programName = displayedTask.programName,
                    programId = displayedTask.programId
                ).also {
                    this@TaskArticleViewModel.trackEvent(TrackingEvent.VideoPlayed(it))
                }
            }
        }
    }

    fun trackDocumentOpened() {
        // No flag guards this: each call sends a DocumentOpened event with hasDocument fixed to
        // true, provided a task is loaded.
        _task.value?.let { displayedTask ->
            TrackingEvent.DocumentOpened.Properties(
                taskName = displayedTask.title,
                assignmentId = displayedTask.assignmentId,
                programName = displayedTask.programName,
                programId = displayedTask.programId,
                hasDocument = true
            ).also { properties ->
                this@TaskArticleViewModel.trackEvent(TrackingEvent.DocumentOpened(properties))
            }
        }
    }

    fun trackLinkOpened() {
        // Works like trackDocumentOpened, sending a LinkOpened event with hasLink fixed to true on
        // every call once a task is loaded.
        _task.value?.let { displayedTask ->
            TrackingEvent.LinkOpened.Properties(
                taskName = displayedTask.title,
                assignmentId = displayedTask.assignmentId,
                programName = displayedTask.programName,
                programId = displayedTask.programId,
                hasLink = true
            ).also { properties ->
                this@TaskArticleViewModel.trackEvent(TrackingEvent.LinkOpened(properties))
            }
        }
    }
}
