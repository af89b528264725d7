/*
 * Supplies a serializer for the BowelMovementLogged singleton; the suppression lets this file use
 * kotlinx.serialization's internal ObjectSerializer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.dordarix.data.model.local

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.json.JsonClassDiscriminator

internal object BowelMovementLoggedSerializerProvider :
    () -> KSerializer<TrackingEvent.BowelMovementLogged>
{
    /**
     * Returns a fresh instance per call; its serial name "Bowel Movement Logged" is the value
     * stored under "event_name" when the event is encoded polymorphically.
     */
    override fun invoke(): KSerializer<TrackingEvent.BowelMovementLogged> = ObjectSerializer("Bowel Movement Logged", TrackingEvent.BowelMovementLogged, Array<Annotation>(1) { JsonClassDiscriminator("event_name") })
}
