/*
 * Loads the weekly plan from the repository and exposes it to the UI as LiveData holding the
 * week's task cards, today's tasks and the week title. Each loadSchedule call cancels any earlier
 * collection and starts a new one in viewModelScope, so only the latest request writes state.
 * Loading and failure results go to BaseViewModel's loading and error LiveData. A success is
 * mapped twice: through the schedule mapper for the calendar and title, and through the task
 * mapper for the week cards.
 */
package com.norvorio.programenginesdk.todayataglance

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.norvorio.programenginesdk.config.SdkConfiguration
import com.norvorio.programenginesdk.data.mapper.Mapper
import com.norvorio.programenginesdk.data.mapper.NullableInputListMapper
import com.norvorio.programenginesdk.data.model.local.Schedule
import com.norvorio.programenginesdk.data.model.local.Task
import com.norvorio.programenginesdk.data.model.remote.PlanResponse
import com.norvorio.programenginesdk.data.model.remote.TaskBasicResponse
import com.norvorio.programenginesdk.data.repository.PlanRepository
import com.norvorio.programenginesdk.data.repository.Response
import com.norvorio.programenginesdk.viewmodel.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

internal class TodayAtAGlanceViewModel @Inject constructor(
    private val repository: PlanRepository,
    private val taskMapper: NullableInputListMapper<TaskBasicResponse, Task>,
    private val scheduleMapper: Mapper<PlanResponse, Schedule>,
    private val sdkConfiguration: SdkConfiguration
) : BaseViewModel() {

    private val _weekWorkoutList = MutableLiveData<List<Task>>()
    val workoutList: LiveData<List<Task>> = _weekWorkoutList

    private val _todayTaskList = MutableLiveData<List<Task>>()
    val todayTaskList: LiveData<List<Task>> = _todayTaskList

    /**
     * Running collection from the last loadSchedule call, kept so a repeat call can cancel it;
     * null until the first call.
     */
    private var loadScheduleJob: Job? = null

    private val _weekTitle = MutableLiveData<String>()
    val weekTitle: LiveData<String> = _weekTitle

    val isHistoryEnabled: LiveData<Boolean> = sdkConfiguration.enableActivityHistoryUpdated

    fun loadSchedule() {
        // Cancelling first keeps two collectors from writing interleaved results into the same
        // LiveData.
        loadScheduleJob?.cancel()
        loadScheduleJob = viewModelScope.launch {
            repository.getSchedule().onEach {
                when (it) {
                    is Response.Loading -> isLoadingMutable.postValue(it.isLoading)
                    is Response.Success -> {
                        val response = it.data
                        val schedule = scheduleMapper.map(response)
                        val calendarList = schedule.scheduleList
                        val workoutList = mutableListOf<Task>().apply {
                            addAll(taskMapper.map(response.schedule?.weekTasks))
                            // Trailing card that lets the user add a smart workout
                            if (sdkConfiguration.initParams?.disableSmartWorkouts == false)
                                // The card is added only when initParams is non-null and the flag
                                // is exactly false; a null initParams or a null flag skips it.
                                add(
                                    Task(
                                        0,
                                        title = "",
                                        orderText = "",
                                        description = "",
                                        action = TaskBasicResponse.AddSmartWorkout,
                                        isToday = false,
                                        taskDate = "",
                                        duration = ""
                                    )
                                )
                        }
                        // setValue is used because viewModelScope collects on the main dispatcher.
                        _weekWorkoutList.value = workoutList
                        // Takes the first calendar entry marked as today and sorts its tasks by
                        // cardId ascending, so ids 3, 1, 2 become 1, 2, 3. If no entry is today,
                        // the list is empty.
                        _todayTaskList.value = calendarList.find { item ->
                            item.isToday
                        }?.tasks.orEmpty().sortedBy { item -> item.cardId }
                        _weekTitle.value = schedule.weekTitle
                    }
                    is Response.Failure -> errorMutable.value = it.e
                }
            }.collect()
        }
    }
}
