/*
 * Holds the weekly plan screen state. loadSchedule fetches the schedule for currWeek, maps it, and
 * publishes the current, previous and next weeks' days, the week's tasks, the selected day's tasks
 * and the week title through LiveData. moveWeek shows the neighbouring week's days straight away
 * and then reloads, so the calendar changes while the request runs. currWeek, nextWeek and
 * prevWeek are shared state that only a successful load refreshes. The brand helpers choose
 * calendar styling from the configured brand.
 */
package com.norvorio.programenginesdk.fullplan

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.norvorio.programenginesdk.R
import com.norvorio.programenginesdk.config.Brands
import com.norvorio.programenginesdk.config.SdkConfiguration
import com.norvorio.programenginesdk.data.mapper.Mapper
import com.norvorio.programenginesdk.data.mapper.NullableInputListMapper
import com.norvorio.programenginesdk.data.model.local.CalendarDay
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

class FullPlanViewModel @Inject constructor(
    private val repository: PlanRepository,
    internal val scheduleMapper: Mapper<PlanResponse, Schedule>,
    internal val taskMapper: NullableInputListMapper<TaskBasicResponse, Task>,
    internal val sdkConfiguration: SdkConfiguration
) : BaseViewModel() {

    /**
     * Kept so that each new load cancels the one before it; otherwise a slower, older response
     * could arrive last and overwrite the newer week's state.
     */
    private var loadScheduleJob: Job? = null

    /**
     * Week key passed to the repository. Null means no week has been chosen yet, and the success
     * branch treats that as the first load.
     */
    internal var currWeek: String? = null
    internal var nextWeek: String? = null
    internal var prevWeek: String? = null

    private val _selectedDay = MutableLiveData<String?>()
    val selectedDay: LiveData<String?>
        get() = _selectedDay

    private val _daysList = MutableLiveData<List<CalendarDay>>()
    val daysList: LiveData<List<CalendarDay>>
        get() = _daysList

    private val _prevDaysList = MutableLiveData<List<CalendarDay>>()
    val prevDaysList: LiveData<List<CalendarDay>>
        get() = _prevDaysList

    private val _nextDaysList = MutableLiveData<List<CalendarDay>>()
    val nextDaysList: LiveData<List<CalendarDay>>
        get() = _nextDaysList

    private val _weekWorkoutList = MutableLiveData<List<Task>>()
    val weekWorkoutList: LiveData<List<Task>>
        get() = _weekWorkoutList

    private val _todayTaskList = MutableLiveData<List<Task>?>()
    val todayTaskList: LiveData<List<Task>?>
        get() = _todayTaskList

    private val _weekTitle = MutableLiveData<String?>()
    val weekTitle: LiveData<String?>
        get() = _weekTitle

    /**
     * Finds the day by ident in the current daysList. If the list is unset or no day matches, the
     * task list becomes empty rather than null.
     */
    fun changeSelectedDay(day: String) {
        _selectedDay.value = day
        val task = daysList.value?.find { it.ident == selectedDay.value }?.tasks
        _todayTaskList.value = task ?: emptyList()
    }

    /**
     * If no load has succeeded yet, nextWeek and prevWeek are still null, so currWeek becomes null
     * and the reload behaves like a first load that selects today.
     */
    fun moveWeek(isFuture: Boolean) {
        if (isFuture) {
            _daysList.value = nextDaysList.value
            currWeek = nextWeek
        } else {
            _daysList.value = prevDaysList.value
            currWeek = prevWeek
        }
        // The selected day becomes the week key itself, or "" when it is null. Later lookups find
        // tasks only if some day's ident equals that value.
        _selectedDay.value = currWeek ?: ""
        loadSchedule()
    }

    fun loadSchedule() {
        loadScheduleJob?.cancel()

        loadScheduleJob = viewModelScope.launch {
            val mResponse = repository.getSchedule(currWeek)
            mResponse.onEach { response ->
                when (response) {
                    is Response.Loading -> {
                        isLoadingMutable.postValue(response.isLoading)
                    }
                    is Response.Success -> {
                        val data = response.data
                        val mSchedule = scheduleMapper.map(data)
                        _prevDaysList.value = mSchedule.prevDays
                        _nextDaysList.value = mSchedule.nextDays
                        _daysList.value = mSchedule.scheduleList
                        // Only on the first load: select the day flagged isToday and adopt the
                        // schedule's startDate as the week key. Later loads keep the user's
                        // selection.
                        if (currWeek == null) {
                            _selectedDay.value = daysList.value?.find { it.isToday }?.ident
                            currWeek = mSchedule.startDate
                        }
                        // Copied to a mutable list so the add entry can be appended after the
                        // mapped tasks.
                        val mWeekTasks = taskMapper.map(data.schedule?.weekTasks).toMutableList()
                        // No add entry is appended when initParams is null.
                        sdkConfiguration.initParams?.let {
                            // Trailing entry that lets the user add a smart workout
                            if (!it.disableSmartWorkouts)
                                mWeekTasks.add(
                                    Task(
                                        cardId = 0,
                                        taskDate = "",
                                        title = "",
                                        description = "",
                                        action = TaskBasicResponse.AddSmartWorkout,
                                        graphicUrl = null,
                                        isToday = false,
                                        orderText = ""
                                    )
                                )
                        }
                        _weekWorkoutList.value = mWeekTasks

                        // Recomputed after daysList is replaced, because the selected day's tasks
                        // must come from the new list.
                        val mTodayTaskList =
                            daysList.value?.find { it.ident == selectedDay.value }?.tasks
                        _todayTaskList.value = mTodayTaskList ?: emptyList()

                        _weekTitle.value = mSchedule.weekTitle
                        // Set only on success, so after a failed load moveWeek still uses the keys
                        // from the last good response.
                        nextWeek = mSchedule.nextWeek
                        prevWeek = mSchedule.prevWeek
                    }
                    is Response.Failure -> {
                        // A failure only reports the error; the lists shown before stay in place.
                        errorMutable.value = response.e
                    }
                }
            }.collect()
        }
    }

    /**
     * A missing configuration falls back to AF. For example, with null initParams the brand is AF,
     * so day pillars and the today highlight are shown and the AF background is used.
     */
    private fun sdkBrand() = sdkConfiguration.initParams?.brand ?: Brands.AF

    fun showCalendarBackground() = sdkBrand() == Brands.SU

    fun paintToday() = sdkBrand() != Brands.SU

    fun showDayPillars() = sdkBrand() == Brands.AF

    fun sdkCalendarBackground(): Int {
        return when (sdkBrand()) {
            is Brands.AF -> R.drawable.af_background
            is Brands.SU -> R.drawable.su_background
        }
    }

}
