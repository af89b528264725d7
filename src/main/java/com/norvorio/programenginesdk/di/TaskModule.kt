/*
 * Binds the task service and the mappers for task responses, workout previews and their nested
 * body parts, equipment, pillars and workouts. Body parts, equipment and alternate workouts each
 * get a single-item Mapper plus a NullableInputListMapper of the same type pair, bound through the
 * generic NullableInputListMapperImpl. Several pairs share a target type, so bindings differ only
 * by input: TaskBasicResponse and TaskFullResponse both map to Task, and
 * TaskWorkoutAlternateResponse and TaskWorkoutResponse both map to Workout. Dagger keys include
 * the type arguments, so each pair may appear only once per component.
 */
package com.norvorio.programenginesdk.di

import com.norvorio.programenginesdk.data.mapper.BodyPartMapper
import com.norvorio.programenginesdk.data.mapper.EquipmentMapper
import com.norvorio.programenginesdk.data.mapper.Mapper
import com.norvorio.programenginesdk.data.mapper.NullableInputListMapper
import com.norvorio.programenginesdk.data.mapper.NullableInputListMapperImpl
import com.norvorio.programenginesdk.data.mapper.PillarMapper
import com.norvorio.programenginesdk.data.mapper.TaskBasicResponseMapper
import com.norvorio.programenginesdk.data.mapper.TaskFullResponseMapper
import com.norvorio.programenginesdk.data.mapper.TaskQueryMapper
import com.norvorio.programenginesdk.data.mapper.TaskWorkoutAlternateMapper
import com.norvorio.programenginesdk.data.mapper.TaskWorkoutMapper
import com.norvorio.programenginesdk.data.mapper.WorkoutPreviewExerciseMapper
import com.norvorio.programenginesdk.data.mapper.WorkoutsPreviewMapper
import com.norvorio.programenginesdk.data.model.local.ExerciseData
import com.norvorio.programenginesdk.data.model.local.Pillar
import com.norvorio.programenginesdk.data.model.local.Task
import com.norvorio.programenginesdk.data.model.local.Workout
import com.norvorio.programenginesdk.data.model.local.WorkoutData
import com.norvorio.programenginesdk.data.model.remote.BodyPart
import com.norvorio.programenginesdk.data.model.remote.Equipment
import com.norvorio.programenginesdk.data.model.remote.ExercisePreview
import com.norvorio.programenginesdk.data.model.remote.PillarRemote
import com.norvorio.programenginesdk.data.model.remote.TaskBasicResponse
import com.norvorio.programenginesdk.data.model.remote.TaskFullResponse
import com.norvorio.programenginesdk.data.model.remote.TaskQueryResponse
import com.norvorio.programenginesdk.data.model.remote.TaskWorkoutAlternateResponse
import com.norvorio.programenginesdk.data.model.remote.TaskWorkoutResponse
import com.norvorio.programenginesdk.data.model.remote.WorkoutsPreviewResponse
import com.norvorio.programenginesdk.data.repository.TaskService
import com.norvorio.programenginesdk.data.repository.TaskServiceImpl

import dagger.Binds
import dagger.Module

@Module
internal abstract class TaskModule {

    @Binds
    internal abstract fun bindTaskService(service: TaskServiceImpl): TaskService

    @Binds
    internal abstract fun bindWorkoutsPreviewMapper(mapper: WorkoutsPreviewMapper): Mapper<WorkoutsPreviewResponse, WorkoutData>


    /**
     * BodyPart and Equipment both reduce to String, so only their input types keep them separate
     * keys.
     */
    @Binds
    internal abstract fun bindBodyPartMapper(mapper: BodyPartMapper): Mapper<BodyPart, String>

    @Binds
    internal abstract fun bindBodyPartListMapper(mapper: NullableInputListMapperImpl<BodyPart, String>): NullableInputListMapper<BodyPart, String>

    @Binds
    internal abstract fun bindEquipmentMapper(mapper: EquipmentMapper): Mapper<Equipment, String>

    @Binds
    internal abstract fun bindEquipmentListMapper(mapper: NullableInputListMapperImpl<Equipment, String>): NullableInputListMapper<Equipment, String>

    @Binds
    internal abstract fun bindTaskWorkoutAlternateMapper(mapper: TaskWorkoutAlternateMapper): Mapper<TaskWorkoutAlternateResponse, Workout>

    /**
     * The list binding covers only alternate workouts; TaskWorkoutResponse has a single-item
     * mapper but no list mapper bound in this module.
     */
    @Binds
    internal abstract fun bindAlternativeWorkoutListMapper(mapper: NullableInputListMapperImpl<TaskWorkoutAlternateResponse, Workout>): NullableInputListMapper<TaskWorkoutAlternateResponse, Workout>

    @Binds
    internal abstract fun bindTaskWorkoutMapper(mapper: TaskWorkoutMapper): Mapper<TaskWorkoutResponse, Workout>

    /**
     * Maps PillarRemote to Pillar, unlike PlanModule's Mapper<PillarRemote, String>; the differing
     * output type lets both bindings coexist.
     */
    @Binds
    internal abstract fun bindPillarMapper(mapper: PillarMapper): Mapper<PillarRemote, Pillar>

    @Binds
    internal abstract fun bindTaskBasicResponseMapper(mapper: TaskBasicResponseMapper): Mapper<TaskBasicResponse, Task>

    /**
     * Full and basic task responses share the Task output, so a consumer picks one by declaring
     * the exact input type.
     */
    @Binds
    internal abstract fun bindTaskFullResponseMapper(mapper: TaskFullResponseMapper): Mapper<TaskFullResponse, Task>

    /**
     * Unlike the other mappers here, the output is a plain Int rather than a local model.
     */
    @Binds
    internal abstract fun bindTaskQueryMapper(mapper: TaskQueryMapper): Mapper<TaskQueryResponse, Int>
}
