/*
 * A function object that, on each call, builds a sealed-class serializer for
 * TaskWorkoutResponse.Action covering three subclasses, and returns it as KSerializer<Any>.
 */
package com.norvorio.programenginesdk.data.model.remote

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer

// Builds the sealed serializer for TaskWorkoutResponse.Action over its known subclasses
@OptIn(InternalSerializationApi::class)
private object TaskWorkoutResponseActionCompanionSerializer : () -> KSerializer<Any> {
    /**
     * The class array and the serializer array must stay in the same order, so each subclass at a
     * position is matched with the serializer at that same position.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): KSerializer<Any> = SealedClassSerializer(
        "com.norvorio.programenginesdk.data.model.remote.TaskWorkoutResponse.Action",
        TaskWorkoutResponse.Action::class,
        arrayOf(
            TaskWorkoutResponse.UnregisteredAction::class,
            TaskWorkoutResponse.WorkoutAf::class,
            TaskWorkoutResponse.WorkoutSmartAction::class
        ),
        arrayOf(
            TaskWorkoutResponse.UnregisteredAction.serializer(),
            TaskWorkoutResponse.WorkoutAf.serializer(),
            TaskWorkoutResponse.WorkoutSmartAction.serializer()
        )
    ) as KSerializer<Any>
}
