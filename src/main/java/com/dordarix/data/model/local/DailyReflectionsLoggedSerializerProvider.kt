/*
 * Supplies a serializer for the DailyReflectionsLogged singleton; the suppression lets this file
 * use kotlinx.serialization's internal ObjectSerializer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.dordarix.data.model.local

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.json.JsonClassDiscriminator

internal object DailyReflectionsLoggedSerializerProvider :
    () -> KSerializer<TrackingEvent.DailyReflectionsLogged>
{
    /**
     * A new serializer per call; polymorphic encoding writes {"event_name":"Daily Reflections
     * Logged"} for this object and no other fields.
     */
    override fun invoke(): KSerializer<TrackingEvent.DailyReflectionsLogged> = ObjectSerializer("Daily Reflections Logged", TrackingEvent.DailyReflectionsLogged, Array<Annotation>(1) { JsonClassDiscriminator("event_name") })
}
