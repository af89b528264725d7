/*
 * Supplies a serializer for the ExerciseLogged singleton; the suppression lets this file use
 * kotlinx.serialization's internal ObjectSerializer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.dordarix.data.model.local

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.json.JsonClassDiscriminator

internal object ExerciseLoggedSerializerProvider :
    () -> KSerializer<TrackingEvent.ExerciseLogged>
{
    /**
     * Builds a new serializer on every call; as a TrackingEvent the object encodes as
     * {"event_name":"Exercise Logged"}.
     */
    override fun invoke(): KSerializer<TrackingEvent.ExerciseLogged> = ObjectSerializer("Exercise Logged", TrackingEvent.ExerciseLogged, Array<Annotation>(1) { JsonClassDiscriminator("event_name") })
}
