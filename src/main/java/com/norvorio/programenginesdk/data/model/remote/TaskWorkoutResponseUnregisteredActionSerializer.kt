/*
 * A private function object that returns UnregisteredAction's generated serializer, cast to
 * KSerializer<Any>.
 */
package com.norvorio.programenginesdk.data.model.remote

import kotlinx.serialization.KSerializer

// Supplies the object serializer for TaskWorkoutResponse.UnregisteredAction
private object TaskWorkoutResponseUnregisteredActionSerializer : () -> KSerializer<Any> {
    /**
     * The cast is unchecked because the generated serializer is typed to UnregisteredAction.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): KSerializer<Any> =
        TaskWorkoutResponse.UnregisteredAction.serializer() as KSerializer<Any>
}
