/*
 * Supplies a serializer for the HungerLevelLogged singleton; the suppression lets this file use
 * kotlinx.serialization's internal ObjectSerializer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.dordarix.data.model.local

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.json.JsonClassDiscriminator

internal object HungerLevelLoggedSerializerProvider :
    () -> KSerializer<TrackingEvent.HungerLevelLogged>
{
    /**
     * Returns a fresh instance per call; polymorphic encoding writes {"event_name":"Hunger Level
     * Logged"} for this object.
     */
    override fun invoke(): KSerializer<TrackingEvent.HungerLevelLogged> = ObjectSerializer("Hunger Level Logged", TrackingEvent.HungerLevelLogged, Array<Annotation>(1) { JsonClassDiscriminator("event_name") })
}
