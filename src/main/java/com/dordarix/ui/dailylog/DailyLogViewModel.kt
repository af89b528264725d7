package com.dordarix.ui.dailylog

import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norvorio.nutritiontrackersdk.config.SdkConfiguration
import com.norvorio.nutritiontrackersdk.tracking.EventTracker
import com.norvorio.nutritiontrackersdk.util.dateTimeFormatter
import com.dordarix.data.datastore.UserManager
import com.dordarix.data.healthconnect.HealthConnectData
import com.dordarix.data.healthconnect.HealthConnectManager
import com.dordarix.data.healthconnect.HealthConnectState
import com.dordarix.data.model.local.DailyLogData
import com.dordarix.data.model.local.TrackingEvent
import com.dordarix.data.model.local.TrackingScreen
import com.dordarix.data.model.remote.EnterLogRequest
import com.dordarix.data.model.remote.UpdateMacrosRequest
import com.dordarix.data.repository.DailyLogRepository
import com.dordarix.data.repository.GoalRepository
import com.dordarix.data.repository.ProfileRepository
import com.dordarix.data.tracking.GymPassTracker
import com.dordarix.data.tracking.SegmentTracker
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.LocalDateTime
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Top-level and public, so every file in this package reads the same value.
 */
const val DEBOUNCE_TIME = 2500L

@HiltViewModel
class DailyLogViewModel @Inject constructor(
    val ntSdkConfig: SdkConfiguration,
    internal val repo: DailyLogRepository,
    internal val profileRepo: ProfileRepository,
    internal val goalRepo: GoalRepository,
    internal val userManager: UserManager,
    internal val gymPassTracker: GymPassTracker,
    internal val ntEventTracker: EventTracker,
    private val segmentTracker: SegmentTracker,
    internal val healthConnectManager: HealthConnectManager,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    internal val _uiState = MutableStateFlow<DailyLogUiState>(DailyLogUiState.Loading)
    val uiState: StateFlow<DailyLogUiState> = _uiState
    internal val _manualUpdateState = MutableStateFlow<ManualUpdateState>(ManualUpdateState.None)
    val manualUpdateState: StateFlow<ManualUpdateState> = _manualUpdateState
    internal val _saveState = MutableStateFlow<SaveState>(SaveState.None)
    val saveState: StateFlow<SaveState> = _saveState
    internal val _macroSetState = MutableStateFlow<MacroSetState>(MacroSetState.None)
    val macroSetState: StateFlow<MacroSetState> = _macroSetState
    internal val _sharedRecipeState = MutableStateFlow<SharedRecipeState>(SharedRecipeState.None)
    val sharedRecipeState: StateFlow<SharedRecipeState> = _sharedRecipeState
    internal val _healthConnectSyncState: MutableStateFlow<HealthConnectSyncState> = MutableStateFlow(HealthConnectSyncState.Waiting)
    val healthConnectSyncState: StateFlow<HealthConnectSyncState> = _healthConnectSyncState
    internal val _healthConnectFailure = MutableStateFlow(HealthConnectFailure())
    val healthConnectFailure: StateFlow<HealthConnectFailure> = _healthConnectFailure
    internal val _updatingLog = MutableStateFlow(false)
    val updatingLog: StateFlow<Boolean> = _updatingLog
    internal val _shouldNavigateToSettings: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val shouldNavigateToSettings: StateFlow<Boolean> = _shouldNavigateToSettings
    /**
     * The default is today, formatted with the SDK's formatter so it matches the format of dates
     * passed to setDate.
     */
    internal val _date = MutableStateFlow(LocalDateTime.now().format(dateTimeFormatter))

    // Set while the user edits the corresponding data; the matching reload function clears them.
    var isEditingSettings = false
    var isEditingWorkout = false
    var isEditingCustomMacros = false
    var isAcceptingGoal = false

    private var trackScreenPending = false
    private var trackingDailyLogProperties: TrackingScreen.DailyLog.DailyLogProperties? = null
    private var trackingMealsProperties: TrackingScreen.DailyLog.MealsProperties? = null

    var newCustomMacroGoalId: String? = null

    internal val _selectedMacroGoalSetId = MutableStateFlow<Int?>(null)
    val selectedMacroGoalSetId: StateFlow<Int?> = _selectedMacroGoalSetId

    private var saveJob: Job? = null
    private var updateJob: Job? = null
    private var loadJob: Job? = null

    val date: StateFlow<String>
        get() = _date

    internal var dailyLogId: String = ""

    // Serializes updates of the screen tracking properties.
    private val trackingMutex = Mutex()
    private var trackingEvents = mutableSetOf<TrackingEvent>()

    /**
     * The observer only reacts when loading turns false, launching onLoadingChanged once per
     * finished SDK load. It is registered with observeForever, which has no lifecycle owner, so
     * onCleared has to remove it or the ViewModel stays reachable from the SDK.
     */
    private val ntLoadingObserver = Observer<Boolean> { loading ->
        if (!loading) viewModelScope.launch { onLoadingChanged(savedStateHandle, this@DailyLogViewModel) }
    }

    init {
        ntSdkConfig.isLoading.observeForever(ntLoadingObserver)
    }

    override fun onCleared() {
        super.onCleared()
        ntSdkConfig.isLoading.removeObserver(ntLoadingObserver)
    }

    fun load(newDate: String?) {
        // The SDK date is set before loading, so both sides use the same day. A null date keeps
        // the current one.
        newDate?.let {
            _date.value = it
            ntSdkConfig.date = date.value
        }

        // Loading is shown only when load is called from outside; internal reloads keep the
        // current content.
        _uiState.value = DailyLogUiState.Loading

        load()
    }

    internal fun load(isReload: Boolean = false, isReloadForGoals: Boolean = false, isReloadForMacros: Boolean = false) {
        // A new load replaces the running one, which would otherwise keep rerunning with its old log.
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            // Clear the properties to set them fresh when they are received so that it is clear
            // that they are not set yet.
            trackScreenPending = true
            // Both property sets are nulled and trackScreenPending is raised, so trackScreen waits
            // for fresh values from this load and then fires exactly once.
            trackingDailyLogProperties = null
            trackingMealsProperties = null

            // A missing user id is passed on as an empty member id.
            val memberId = userManager.getUserInfoStatic(UserManager.USER_ID_KEY) ?: ""
            // A full load clears dailyLogId until the new log arrives. Saves and macro updates made in
            // the meantime stop early: saveDailyLog reports an error, updateMacrosManually reports
            // Failed and updateMacroGoalSet returns silently. A reload keeps the same day's log id.
            if (!isReload) dailyLogId = ""

            // Hide the updating log indicator when reloading for goals, otherwise show it.
            _updatingLog.value = !isReloadForGoals

            if (!isReload) {
                // A full load resets the Health Connect sync state to Waiting, while a reload
                // keeps the current one.
                _healthConnectSyncState.value = HealthConnectSyncState.Waiting
            }

            // Every emission of the preferences flow reruns onDailyLogPreferences with the member
            // id captured at the start of this load, replacing the run for the older preferences.
            userManager.dailyLogPreferencesFlow.collectLatest {
                onDailyLogPreferences(
                    viewModel = this@DailyLogViewModel,
                    memberId = memberId,
                    isReload = isReload,
                    isReloadForMacros = isReloadForMacros,
                    dailyLogPreferences = it
                )
            }
        }
    }

    fun saveDailyLog(data: EnterLogRequest) {
        // Cancels the update if it hasn't yet fired, debouncing multiple quick edits and
        // sending only the latest before the request is fired.
        saveJob?.cancel()

        saveJob = viewModelScope.launch {
            // The check happens before the delay, so an early save fails at once rather than after
            // the wait.
            if (dailyLogId.isEmpty()) {
                _uiState.value = DailyLogUiState.Error(Exception("Daily log id is empty"))
                return@launch
            }
            // The request is built before the delay, so it carries the date, log id and goal set
            // id as they were when the edit was made. A load that changes them during the wait
            // does not affect it.
            val request = generateEnterLogRequest(data, userManager.getUserInfoStatic(UserManager.USER_ID_KEY) ?: "")

            // Wait before sending so that a newer edit can cancel this job first.
            delay(2500)

            // Send the queued tracking events
            if (trackingEvents.isNotEmpty()) {
                for (event in trackingEvents) {
                    trackEvent(event)
                }
                trackingEvents.clear()
            }

            repo.enterDailyLog(data = request)
                .catch {
                    onSaveDailyLogError(
                        viewModel = this@DailyLogViewModel,
                        throwable = it
                    )
                }
                .collect {
                    onSaveDailyLogResult(
                        viewModel = this@DailyLogViewModel,
                        result = it
                    )
                }
        }
    }

    fun updateMacrosManually(data: UpdateMacrosRequest, debounce: Boolean = false) {
        // Cancels the call if it hasn't yet fired, debouncing multiple quick edits and
        // sending only the latest before the request is fired.
        updateJob?.cancel()

        updateJob = viewModelScope.launch {
            if (dailyLogId.isEmpty()) {
                _manualUpdateState.value = ManualUpdateState.Failed(Exception("Daily log id is empty"))
                return@launch
            }

            // The log id is taken before the debounce, matching the log that was shown when the
            // edit was made.
            val finalizedRequest = data.copy(logId = dailyLogId)

            // Wait before sending so that a newer edit can cancel this job first.
            if (debounce) {
                delay(2500)
            }

            // Saving is set only after the optional debounce, so a job cancelled by a newer edit
            // never shows it.
            _manualUpdateState.value = ManualUpdateState.Saving
            repo.updateMacros(data = finalizedRequest)
                .catch {
                    onUpdateMacrosError(
                        viewModel = this@DailyLogViewModel,
                        throwable = it
                    )
                }
                .collect {
                    onUpdateMacrosResult(
                        viewModel = this@DailyLogViewModel,
                        result = it
                    )
                }
        }
    }

    /* Health Connect Functions of DailyLogViewModel */

    /**
     * Fetches information from Health Connect for the given sync date in the background.
     */
    internal fun fetchHealthConnectInfo(
        saveMacros: Boolean,
        saveMeasurements: Boolean,
        healthConnectSyncDate: String?,
        dailyLogData: DailyLogData
    ) {
        viewModelScope.launch {
            fetchHealthConnectInfoBody(
                healthConnectSyncDate = healthConnectSyncDate,
                viewModel = this@DailyLogViewModel,
                saveMeasurements = saveMeasurements,
                saveMacros = saveMacros,
                dailyLogData = dailyLogData
            )
        }
    }

    /**
     * Updates the daily log with macro info retrieved from Health Connect.
     */
    internal suspend fun saveHealthConnectMacros(updateMacrosRequest: UpdateMacrosRequest) {
        _healthConnectSyncState.value = HealthConnectSyncState.Updating

        // The request gets the log id current at the time of the call, replacing any id already in
        // the Health Connect request.
        val request = updateMacrosRequest.copy(logId = dailyLogId)

        repo.updateMacros(data = request)
            .catch {
                onSaveHealthConnectMacrosError(
                    viewModel = this@DailyLogViewModel,
                    throwable = it
                )
            }
            .collect {
                onSaveHealthConnectMacrosResult(
                    viewModel = this@DailyLogViewModel,
                    result = it
                )
            }
    }

    /*
     * Updates the daily log with weight, steps, and sleep from Health Connect, falling back to
     * the logged values where Health Connect has none.
     */
    internal suspend fun saveHealthConnectMeasurements(healthConnectData: HealthConnectData, dailyLogData: DailyLogData) {
        // A Health Connect value replaces the logged one only when it is positive. For example,
        // weight 0f keeps the logged weight, while steps 8500 sends 8500. Non-numeric alcohol or
        // meal-out text is sent as 0.
        val enterLogRequest = EnterLogRequest(
            additionalComments = dailyLogData.dailyReflections,
            alcoholicDrinks = dailyLogData.alcoholIntake?.toIntOrNull() ?: 0,
            bowelMovement = dailyLogData.bowelMovement?.toBoolean(),
            currentWeight = if (healthConnectData.weight > 0f) healthConnectData.weight.toString() else dailyLogData.weight,
            eatOutQty = dailyLogData.mealOut?.toIntOrNull() ?: 0,
            energy = dailyLogData.energyLevel?.id,
            hunger = dailyLogData.hungerLevel?.id,
            positiveTakeaways = dailyLogData.positivesToday,
            sas = dailyLogData.feelingToday?.id,
            sleep = if (healthConnectData.hoursSleep > 0f) healthConnectData.hoursSleep.toString() else dailyLogData.sleep,
            steps = if (healthConnectData.steps > 0) healthConnectData.steps.toInt() else dailyLogData.steps?.toIntOrNull(),
            waist = dailyLogData.waist,
            workout = dailyLogData.exerciseToday?.toBoolean()
        )

        val request = generateEnterLogRequest(enterLogRequest, userManager.getUserInfoStatic(UserManager.USER_ID_KEY) ?: "")

        repo.enterDailyLog(data = request)
            .catch {
                onSaveHealthConnectMeasurementsError(
                    viewModel = this@DailyLogViewModel,
                    throwable = it
                )
            }
            .collect {
                onSaveHealthConnectMeasurementsResult(
                    viewModel = this@DailyLogViewModel,
                    result = it
                )
            }
    }

    fun updateMacroGoalSet(data: EnterLogRequest) {
        viewModelScope.launch {
            // Without a log id or a chosen goal set nothing is sent and macroSetState stays
            // unchanged.
            if (dailyLogId.isEmpty()) return@launch
            if (selectedMacroGoalSetId.value == null) {
                return@launch
            }
            // A same-day reload still running would bring back the old set; the save reloads anyway.
            loadJob?.cancel()
            _macroSetState.value = MacroSetState.Updating

            val finalizedRequest = generateEnterLogRequest(data, userManager.getUserInfoStatic(UserManager.USER_ID_KEY) ?: "")
            repo.enterDailyLog(data = finalizedRequest)
                .catch {
                    onUpdateMacroGoalSetError(
                        viewModel = this@DailyLogViewModel,
                        throwable = it
                    )
                }
                .collect {
                    onUpdateMacroGoalSetResult(
                        viewModel = this@DailyLogViewModel,
                        result = it
                    )
                }
        }
    }

    // Reloads the log after a goal change without showing the updating indicator.
    fun reloadForGoals() {
        isAcceptingGoal = false
        // This is not a reload, so the Health Connect sync state returns to Waiting.
        load(isReloadForGoals = true)
    }

    fun reloadForWorkouts() {
        isEditingWorkout = false
        load()
    }
    fun reloadForMacros() {
        isEditingCustomMacros = false
        // isReload keeps the Health Connect sync state.
        load(isReload = true, isReloadForMacros = true)
    }

    // Reloads the log after the settings have been edited.
    fun reloadForSettings() {
        viewModelScope.launch {
            // first() reads only the current settings value and does not keep collecting.
            val settings = userManager.settingsFlow.first()
            // Back from settings with Health Connect still not ready: the log shows without a sync
            // (a reload skips the check) instead of sending the user to settings again and again.
            val notReady = settings.isUsingHealthConnect() && healthConnectManager.getState() != HealthConnectState.Ready
            _shouldNavigateToSettings.value = false
            isEditingSettings = false
            load(isReload = notReady)
        }
    }

    fun updatedSelectedMacroGoalSetId(id: Int) {
        _selectedMacroGoalSetId.value = id
    }

    // Called after a custom macro set was saved: reloads the log and the macro goal sets.
    fun refresh() {
        reloadForMacros()
    }

    fun saveStateShown() {
        _saveState.update { SaveState.None }
    }

    fun macroSetStateShown() {
        _macroSetState.update { MacroSetState.None }
    }

    fun manualUpdateStateShown() {
        _manualUpdateState.update { ManualUpdateState.None }
    }

    fun errorShown() {
        // The UI stays in the Error state with no exception, so the message is not shown again.
        _uiState.update { DailyLogUiState.Error(null) }
    }

    fun recipeShown() {
        _sharedRecipeState.update { SharedRecipeState.None }
    }

    fun clearHealthConnectFailure(type: HealthConnectFailureType) {
        when (type) {
            HealthConnectFailureType.GENERAL -> {
                // Only the given failure kind is cleared; the other two are kept.
                _healthConnectFailure.update { _healthConnectFailure.value.copy(generalError = null) }
            }
            HealthConnectFailureType.MACROS -> {
                _healthConnectFailure.update { _healthConnectFailure.value.copy(macroSyncFailure = null) }
            }
            HealthConnectFailureType.MEASUREMENTS -> {
                _healthConnectFailure.update { _healthConnectFailure.value.copy(measurementsSyncFailure = null) }
            }
        }
    }

    /**
     * Every outgoing log request has its date, log id, member id and goal set id overwritten with
     * the current values, and its unit forced to "imperial", whatever the caller set.
     */
    private fun generateEnterLogRequest(request: EnterLogRequest, memberId: String): EnterLogRequest {
        return request.copy(
            currentDate = _date.value,
            id = dailyLogId,
            memberId = memberId,
            setId = selectedMacroGoalSetId.value,
            unitOfMeasurement = "imperial"
        )
    }

    fun addTrackingEvent(event: TrackingEvent) {
        // A set holds the queue, so an equal event added twice before a save is sent once.
        trackingEvents.add(event)
    }

    fun trackEvent(event: TrackingEvent) {
        viewModelScope.launch {
            // Each event is sent in its own coroutine, so the caller does not wait for it.
            segmentTracker.track(event)
        }
    }

    // Updates information about what log entries exist and then fires off the trackScreen call if
    // appropriate.
    fun updateAndTrackScreen(
        hasBreakfast: Boolean,
        hasLunch: Boolean,
        hasSnacks: Boolean,
        hasDinner: Boolean,
        hasWater: Boolean
    ) {
        viewModelScope.launch {
            // The mutex covers both updateAndTrackScreen overloads, so writing one set of
            // properties and checking both in trackScreen run as one step. Without it, the two
            // could race and send the screen event twice or not at all.
            trackingMutex.withLock {
                trackingMealsProperties = TrackingScreen.DailyLog.MealsProperties(
                    waterLogged = hasWater,
                    breakfastMealAdded = hasBreakfast,
                    lunchMealAdded = hasLunch,
                    dinnerMealAdded = hasDinner,
                    snackAdded = hasSnacks
                )
                trackScreen()
            }
        }
    }

    // Updates information about what log entries exist and then fires off the trackScreen call if
    // appropriate.
    internal fun updateAndTrackScreen(dailyLogData: DailyLogData) {
        viewModelScope.launch {
            trackingMutex.withLock {
                trackingDailyLogProperties = TrackingScreen.DailyLog.DailyLogProperties(
                    logDate = dailyLogData.date ?: "",
                    alcoholicBeveragesLogged = dailyLogData.alcoholIntake != null && dailyLogData.alcoholIntake != "0",
                    mealsOutLogged = dailyLogData.mealOut != null && dailyLogData.mealOut != "0",
                    waistMeasurementLogged = dailyLogData.waist != null,
                    weightMeasurementLogged = dailyLogData.weight != null,
                    sleepMeasurementLogged = dailyLogData.sleep != null,
                    stepsMeasurementLogged = dailyLogData.steps != null && dailyLogData.steps != "0",
                    energyLevelLogged = dailyLogData.energyLevel != null,
                    hungerLevelLogged = dailyLogData.hungerLevel != null,
                    bowelMovementLogged = dailyLogData.bowelMovement != null,
                    exerciseLogged = dailyLogData.exerciseToday != null,
                    headspaceLogged = dailyLogData.feelingToday != null,
                    positivesLogged = dailyLogData.positivesToday != null,
                    dailyReflectionsLogged = dailyLogData.dailyReflections != null
                )
                trackScreen()
            }
        }
    }

    // Only track DailyLog when all properties have been received.
    private suspend fun trackScreen() {
        // Screen tracking happens at most once per load, and only after both property sets have
        // arrived.
        if (!trackScreenPending) return

        val dailyLog = trackingDailyLogProperties
        val meals = trackingMealsProperties

        if (dailyLog == null || meals == null) return

        // The pending flag is cleared before sending, so later property updates within the same
        // load do not send the screen again.
        trackScreenPending = false

        val properties = TrackingScreen.DailyLog.Properties(
            logDate = dailyLog.logDate,
            waterLogged = meals.waterLogged,
            breakfastMealAdded = meals.breakfastMealAdded,
            lunchMealAdded = meals.lunchMealAdded,
            dinnerMealAdded = meals.dinnerMealAdded,
            snackAdded = meals.snackAdded,
            alcoholicBeveragesLogged = dailyLog.alcoholicBeveragesLogged,
            mealsOutLogged = dailyLog.mealsOutLogged,
            waistMeasurementLogged = dailyLog.waistMeasurementLogged,
            weightMeasurementLogged = dailyLog.weightMeasurementLogged,
            sleepMeasurementLogged = dailyLog.sleepMeasurementLogged,
            stepsMeasurementLogged = dailyLog.stepsMeasurementLogged,
            energyLevelLogged = dailyLog.energyLevelLogged,
            hungerLevelLogged = dailyLog.hungerLevelLogged,
            bowelMovementLogged = dailyLog.bowelMovementLogged,
            exerciseLogged = dailyLog.exerciseLogged,
            headspaceLogged = dailyLog.headspaceLogged,
            positivesLogged = dailyLog.positivesLogged,
            dailyReflectionsLogged = dailyLog.dailyReflectionsLogged
        )

        segmentTracker.track(TrackingScreen.DailyLog(properties))
    }
}
