/*
 * Backs a workout detail screen by holding the current Workout in LiveData and rewriting it from
 * repository flows when a task workout is loaded, marked complete, favorited, swapped for an
 * alternative, regenerated or previewed. Each network action runs in viewModelScope and is kept in
 * its own Job field, which is cancelled before relaunch so an older request of the same kind
 * cannot overwrite newer state. Flow results share one pattern: Loading posts to isLoadingMutable,
 * Failure sets errorMutable, and Success replaces or merges into _workout. The init block
 * separately collects the summary to expose a training count. setWorkoutData and
 * toggleManuallyCompleted have no effect until _workout already holds a workout.
 */
package com.norvorio.programenginesdk.workoutdetail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.norvorio.programenginesdk.builder.WorkoutCustomizerUiState
import com.norvorio.programenginesdk.config.SdkConfiguration
import com.norvorio.programenginesdk.data.model.local.ExerciseData
import com.norvorio.programenginesdk.data.model.local.TrackingEvent
import com.norvorio.programenginesdk.data.model.local.Workout
import com.norvorio.programenginesdk.data.model.local.WorkoutData
import com.norvorio.programenginesdk.data.model.remote.CreateTaskWorkoutRequest
import com.norvorio.programenginesdk.data.model.remote.TaskWorkoutResponse
import com.norvorio.programenginesdk.data.repository.PlanRepository
import com.norvorio.programenginesdk.data.repository.Response
import com.norvorio.programenginesdk.data.repository.SummaryPublicRepository
import com.norvorio.programenginesdk.data.repository.TaskRepository
import com.norvorio.programenginesdk.viewmodel.BaseViewModel
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * The injected SdkConfiguration's init params decide the smart-workout branches in workoutStart
 * and isDisableSmartWorkouts. SummaryPublicRepository is used only by the init block.
 */
class WorkoutDetailViewModel @Inject internal constructor(private val taskRepository: TaskRepository, private val planRepository: PlanRepository, private val sdkConfiguration: SdkConfiguration,private val summaryRepository: SummaryPublicRepository) : BaseViewModel() {

    /**
     * Each Job field is cancelled and replaced by its method, so at most one request per action is
     * in flight. For example, two quick loadWorkout calls leave only the second getTaskWorkout
     * flow able to reach processWorkout.
     */
    private var loadWorkoutJob: Job? = null

    private var createSmartWorkoutJob: Job? = null

    private var editSmartWorkoutJob: Job? = null

    private var completeWorkoutJob: Job? = null

    private var likeTaskJob: Job? = null

    var referringScreen: String? = null

    /**
     * Becomes true after the first successful processWorkout, so the TaskOpened and WorkoutOpened
     * events fire once per view model even if the workout is reloaded or restarted.
     */
    private var programTaskOpenedSet = false

    private val _workout = MutableLiveData<Workout>()
    val workout: LiveData<Workout> = _workout

    /**
     * Starts at 0 so observers have a value before the summary arrives, and it stays 0 if the
     * summary never succeeds.
     */
    private val _trainingCount = MutableLiveData<Int>(0)
    val trainingCount: LiveData<Int> = _trainingCount

    init {
        // Fetch training count
        viewModelScope.launch {
            // Only Success results are handled, so Loading and Failure from the summary do not
            // touch the shared loading or error state.
            summaryRepository.getSummary().onEach { result ->
                if (result is Response.Success) {
                    // Picks the first metric whose pillar is exactly "Training". If there is no
                    // such metric, or it has no assignedTasks, the count falls back to 0.
                    val trainingMetric = result.data.metrics.firstOrNull { it.pillar == "Training" }
                    _trainingCount.value = trainingMetric?.assignedTasks ?: 0
                }
            }.collect()
        }
    }

    private val _selectedExercise = MutableLiveData<ExerciseData>()
    val selectedExercise: LiveData<ExerciseData> = _selectedExercise

    private val _wasCompleted = MutableLiveData<Boolean>()
    val wasCompleted: LiveData<Boolean> = _wasCompleted

    /**
     * Merges a preview result into the current workout with copy, so task identity fields such as
     * taskId are kept. If _workout is null, the safe call leaves it null. Empty body focus,
     * equipment or a null duration keep the existing values, while a null or empty description
     * becomes null.
     */
    internal fun setWorkoutData(data: WorkoutData) {
        // Read before _workout is reassigned so it copies the old smart settings with only the new
        // intensity. A later repeatWorkout or task creation then sends that intensity.
        val newSS = _workout.value?.smartSettings?.copy(intensity = data.intensity)
        _workout.value = _workout.value?.copy(
            title = data.name,
            description = data.description.takeIf { !it.isNullOrEmpty() },
            bodyFocus = data.bodypartFocus.takeIf { it.isNotEmpty() } ?: _workout.value?.bodyFocus,
            duration = data.durationSeconds?.let { sec -> "${sec / 60} min" } ?: _workout.value?.duration,
            intensity = when (data.intensity) {
                // Levels 1 to 4 map to names, and any other value, including 0 or 6, becomes "Very
                // Hard".
                1 -> "Very Easy"
                2 -> "Easy"
                3 -> "Medium"
                4 -> "Hard"
                else -> "Very Hard"
            },
            equipment = data.equipmentList.takeIf { it.isNotEmpty() } ?: _workout.value?.equipment ?: listOf(),
            buildToken = data.buildToken,
            workoutData = data.exerciseData,
            smartSettings = newSS
        )
    }

    fun setSelectedExercise(exercise: ExerciseData?) {
        _selectedExercise.value = exercise
    }

    /**
     * Every emission of the task workout flow, including Loading and Failure, goes through
     * processWorkout, which may also fire the one-time opened events.
     */
    fun loadWorkout(id: Int) {
        loadWorkoutJob?.cancel()
        loadWorkoutJob = viewModelScope.launch {
            taskRepository.getTaskWorkout(id)
                .onEach { result ->
                    processWorkout(result)
                }
                .collect()
        }
    }

    /**
     * Flips the completion state. If the workout has no task yet, it creates one already carrying
     * that state. Otherwise it toggles the existing task. Both paths feed
     * processToggleManuallyCompleted.
     */
    fun toggleManuallyCompleted() {
        completeWorkoutJob?.cancel()
        completeWorkoutJob = viewModelScope.launch {
            val workout = _workout.value ?: return@launch
            val completedValue = !workout.isComplete
            if (workout.taskId == null) {
                // Create task
                val brandUserId = workout.brandUserId
                val memberId = workout.memberId
                // Creating a task needs at least one owner id, so the error is reported only when
                // both are missing.
                if(brandUserId == null && memberId == null){
                    errorMutable.value = Throwable("brandUserId and memberId are null")
                    return@launch
                }
                // Without smart settings there is nothing to build the task from, so it returns
                // without reporting an error.
                val smartSettings = workout.smartSettings ?: return@launch
                // The assigned date is today's local date as zero-padded year-month-day.
                val assignedDate = LocalDate.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd"))
                val request = CreateTaskWorkoutRequest(
                    brandUserId,
                    memberId,
                    assignedDate,
                    smartSettings.apply { isCreatingTask = true; isUsingSections = true },
                    isCompleted = completedValue,
                    isManuallyCompleted = completedValue,
                    isStarted = false
                )
                taskRepository.createTaskWorkout(request)
                    .onEach { result ->
                        processToggleManuallyCompleted(result, completedValue)
                    }
                    .collect()
            } else {
                // Task exists
                taskRepository.toggleWorkoutCompleteManually(workout.taskId ?: return@launch, completedValue, workout.assignmentId)
                    .onEach { result ->
                        processToggleManuallyCompleted(result, completedValue)
                    }
                    .collect()
            }
        }
    }

    /**
     * Loading is posted asynchronously, while errors and workout updates are set directly on the
     * main thread.
     */
    private fun processToggleManuallyCompleted(result: Response<Workout>, completedValue: Boolean){
        when (result) {
            is Response.Loading -> isLoadingMutable.postValue(result.isLoading)
            is Response.Failure -> errorMutable.value = result.e
            is Response.Success -> {
                // TaskCompleted is tracked only when marking a workout complete, not when clearing
                // completion.
                if (completedValue) {
                    trackEvent(
                        TrackingEvent.TaskCompleted(
                            TrackingEvent.TaskCompleted.Properties(
                                taskName = result.data.title,
                                assignmentId = result.data.assignmentId,
                                programName = result.data.programName,
                                programId = result.data.programId,
                                hasVideo = result.data.videoUri != null
                            )
                        )
                    )
                }
                _workout.value = result.data

                // trigger check if workout was completed
               _wasCompleted.value = result.data.isComplete
            }
        }
    }

    /**
     * Returns the workout id for starting playback. If a workoutId exists and smart workouts are
     * explicitly enabled, it returns that id at once. If smart workouts are disabled and a taskId
     * is given, it starts the task workout. Otherwise it uses the build token. A null initParams
     * fails both flag checks and takes the build-token path.
     */
    suspend fun workoutStart(taskId: Int?, assignmentId: Int, buildToken: String? = null): Int? {
        // If we havea workout id
        val workoutId = _workout.value?.workoutId
        if(workoutId != null && sdkConfiguration.initParams?.disableSmartWorkouts == false) return _workout.value?.workoutId
        else {
            var playerWorkoutId: Int? = null
            return if (sdkConfiguration.initParams?.disableSmartWorkouts == true && taskId != null) {
                // The call suspends until the flow completes. Each result also goes through
                // processWorkout, so _workout is replaced and the opened events may fire. The id
                // from the last Success is returned, or null if none succeeded.
                taskRepository.workoutStart(taskId, assignmentId)
                    .onEach { result ->
                        processWorkout(result)
                        if (result is Response.Success) playerWorkoutId = result.data.workoutId
                    }
                    .collect()
                playerWorkoutId
            } else {
                // With a null build token no request is made and null is returned. Smart-start
                // results do not update _workout, loading or error state.
                buildToken?.let{
                    taskRepository.workoutSmartStart(it)
                        .collectLatest { result ->
                            if(result is Response.Success){
                                playerWorkoutId = result.data.workoutId
                            }
                        }
                }
                playerWorkoutId
            }
        }
    }

    /**
     * This is the shared handler for loadWorkout and workoutStart. On Success the workout is
     * replaced before any tracking, so observers see it even on later loads when no events fire.
     */
    private fun processWorkout(result: Response<Workout>) {
        when (result) {
            is Response.Loading -> isLoadingMutable.postValue(result.isLoading)
            is Response.Failure -> errorMutable.value = result.e
            is Response.Success -> {
                _workout.value = result.data

                // the opened events are tracked only once per view model
                if(!this.programTaskOpenedSet) {
                        trackEvent(TrackingEvent.TaskOpened(
                            TrackingEvent.TaskOpened.Properties(
                                taskName = result.data.title,
                                assignmentId = result.data.assignmentId,
                                programName = result.data.programName,
                                programId = result.data.programId,
                                isCompleted = result.data.isComplete,
                                hasVideo = result.data.videoUri != null
                            )
                        ))

                    // joinToString uses its default ", " separator, so ["Legs", "Core"] becomes
                    // "Legs, Core".
                    val bodyParts = result.data.workoutBodyParts.joinToString { it }
                    val equipment = result.data.equipment.joinToString { it }
                    val location = result.data.location ?: ""
                    val duration = result.data.duration ?: ""
                    val intensity = result.data.intensity ?: ""
                    val smartStreamId = result.data.smartSettings?.streamId
                    // The source label comes only from isSmartWorkout, and the same rule is
                    // repeated in reverseFavorite.
                    val workoutSource = if(result.data.isSmartWorkout) "Smart Workout" else "Coach Workout"

                    trackEvent(
                        TrackingEvent.WorkoutOpened(
                            TrackingEvent.WorkoutOpened.Properties(
                                workoutName = result.data.title,
                                workoutId = result.data.workoutId,
                                workoutType = result.data.workoutType,
                                workoutBodyPart = bodyParts,
                                workoutEquipment = equipment,
                                workoutLocation = location,
                                workoutDuration = duration,
                                workoutIntensity = intensity,
                                programId = result.data.programId,
                                programName = result.data.programName,
                                isComplete = result.data.isComplete,
                                assignmentId = result.data.assignmentId,
                                hasVideo = result.data.videoUri != null,
                                isStarted = result.data.isStarted,
                                taskId = result.data.taskId,
                                streamId = smartStreamId,
                                workoutSource = workoutSource
                            )
                        )
                    )
                    programTaskOpenedSet = true
                }
            }
        }
    }

    /**
     * Swaps in the alternative whose trainingWorkoutId matches. Its alternatives become the
     * previous current workout first, followed by the other alternatives in their original order.
     * For example, current A with [B, C, D], selecting C, gives C with [A, B, D].
     */
    fun selectAlternativeWorkout(trainingWorkoutId: Int) {
        val newWorkoutSet = mutableListOf<Workout>()
        lateinit var newWorkout: Workout
        _workout.value?.let { workout ->
            val altWorkouts = workout.alternativeWorkouts
            newWorkoutSet.add(workout)
            altWorkouts.forEach {altW ->
                if(altW.trainingWorkoutId == trainingWorkoutId){
                    // The chosen alternative takes over the current taskId, so later completion
                    // and favorite calls act on the same task. This mutates the alternative object
                    // in place.
                    altW.taskId = workout.taskId
                    newWorkout = altW
                } else {
                    newWorkoutSet.add(altW)
                }
            }
        }
        newWorkout.alternativeWorkouts = newWorkoutSet.toList()
        _workout.value = newWorkout
    }

    /**
     * Returns an empty string when init params or the brand are absent.
     */
    fun getBrand(): String {
        return sdkConfiguration.initParams?.brand?.value ?: ""
    }

    fun isDisableSmartWorkouts(): Boolean {
        return sdkConfiguration.initParams?.disableSmartWorkouts ?: false
    }

    /**
     * Updates the like state optimistically before the request and returns early if either
     * argument is null. The local flip uses the workout's own isLiked, with null treated as false.
     * The request and the rollback use currentIsLiked.
     */
    fun reverseFavorite(taskId: Int?, currentIsLiked: Boolean?){
        if(taskId == null || currentIsLiked == null) return
        // copy gives observers a new instance instead of mutating the object they already hold.
        _workout.value = _workout.value?.copy()?.apply { isLiked = !(isLiked ?: false) }

        val isFavoriting = !currentIsLiked

        _workout.value?.let {
            if (isFavoriting) {
                trackEvent(
                    TrackingEvent.WorkoutFavorited(
                        TrackingEvent.WorkoutFavorited.Properties(
                            workoutName = it.title,
                            workoutId = it.workoutId ?: 0,
                            workoutType = it.workoutType,
                            workoutBodyPart = it.workoutBodyParts.joinToString { it },
                            workoutEquipment = it.equipment.joinToString { it },
                            workoutLocation = it.location ?: "",
                            workoutDuration = it.duration ?: "",
                            workoutIntensity = it.intensity ?: "",
                            programId = it.programId,
                            programName = it.programName,
                            isComplete = it.isComplete,
                            streamId = it.smartSettings?.streamId,
                            workoutSource = if(it.isSmartWorkout) "Smart Workout" else "Coach Workout"
                        )
                    )
                )
            }
        }

        likeTaskJob?.cancel()
        likeTaskJob = viewModelScope.launch {
            taskRepository.reverseFavorite(taskId, isFavoriting)
                .collectLatest { result ->
                    if(result is Response.Failure){
                        // Only a Failure rolls back, restoring the caller's original like state.
                        // Success and Loading leave the optimistic value.
                        _workout.value = _workout.value?.copy()?.apply { isLiked = currentIsLiked }
                    }
                }
        }
    }

    /**
     * Regenerates from the current smart settings and does nothing if the workout has none.
     */
    fun repeatWorkout(){
        _workout.value?.smartSettings?.let { workoutSettings ->
            createSmartWorkout(workoutSettings)
        }
    }

    /**
     * Fetches the member profile first and waits for that flow to finish, keeping the ids from its
     * last Success. Only then does it create the workout, so a failed profile fetch ends in the
     * null check instead of a create call.
     */
    fun createSmartWorkout(workoutSettings: TaskWorkoutResponse.WorkoutSettings){
        createSmartWorkoutJob?.cancel()
        createSmartWorkoutJob = viewModelScope.launch {

            // Grab member Id
            var memberId: Int? = null
           var regionIdent: String? = null
            planRepository.getMe().onEach { meResponse ->
                when (meResponse) {
                    is Response.Loading -> isLoadingMutable.postValue(meResponse.isLoading)
                    is Response.Failure -> errorMutable.value = meResponse.e
                    is Response.Success -> {
                        memberId = meResponse.data.memberId
                        regionIdent = meResponse.data.regionIdent
                    }
                }
            }.collect()

            if(memberId == null || regionIdent == null) {
                // Reports the Throwable carried by the customizer's Error state through
                // errorMutable.
                errorMutable.value = WorkoutCustomizerUiState.Error(Throwable("MemberId or regionIdent is null")).error
                return@launch
            }

            // Mutates the passed settings object. When called from repeatWorkout, this is the
            // instance held by the current workout.
            workoutSettings.memberId = memberId!!
            workoutSettings.regionIdent = regionIdent!!
            workoutSettings.isCreatingTask = true
            workoutSettings.isUsingSections = true

            taskRepository.createWorkout(workoutSettings).onEach { workoutResponse ->
                when (workoutResponse) {
                    is Response.Loading -> isLoadingMutable.postValue(workoutResponse.isLoading)
                    is Response.Failure -> errorMutable.value = workoutResponse.e
                    is Response.Success -> {
                        // A successful creation replaces the whole workout, including its task
                        // fields, unlike editSmartWorkout.
                        _workout.value = workoutResponse.data
                    }
                }
            }.collect()
        }
    }

    /**
     * Requests a preview for the edited settings and merges it with setWorkoutData. The existing
     * task, ids and tracking state are kept rather than replaced.
     */
    fun editSmartWorkout(workoutSettings: TaskWorkoutResponse.WorkoutSettings){
        editSmartWorkoutJob?.cancel()
        editSmartWorkoutJob = viewModelScope.launch {
            taskRepository.getWorkoutPreview(workoutSettings).onEach { workoutResponse ->
                when (workoutResponse) {
                    is Response.Loading -> isLoadingMutable.postValue(workoutResponse.isLoading)
                    is Response.Failure -> errorMutable.value = workoutResponse.e
                    is Response.Success -> {
                        setWorkoutData(workoutResponse.data)
                    }
                }
            }.collect()
        }
    }

}
