/*
 * Supplies a serializer for the EnergyLevelLogged singleton; the suppression lets this file use
 * kotlinx.serialization's internal ObjectSerializer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.dordarix.data.model.local

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.json.JsonClassDiscriminator

internal object EnergyLevelLoggedSerializerProvider :
    () -> KSerializer<TrackingEvent.EnergyLevelLogged>
{
    /**
     * Returns a fresh instance per call; its serial name "Energy Level Logged" is the "event_name"
     * value decoding matches.
     */
    override fun invoke(): KSerializer<TrackingEvent.EnergyLevelLogged> = ObjectSerializer("Energy Level Logged", TrackingEvent.EnergyLevelLogged, Array<Annotation>(1) { JsonClassDiscriminator("event_name") })
}
