/*
 * Supplies a serializer for the CoachMessageReceived singleton; the suppression lets this file use
 * kotlinx.serialization's internal ObjectSerializer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.dordarix.data.model.local

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.json.JsonClassDiscriminator

internal object CoachMessageReceivedSerializerProvider :
    () -> KSerializer<TrackingEvent.CoachMessageReceived>
{
    /**
     * Returns a fresh instance per call; "Coach Message Received" is the "event_name" value
     * written and expected for this object.
     */
    override fun invoke(): KSerializer<TrackingEvent.CoachMessageReceived> = ObjectSerializer("Coach Message Received", TrackingEvent.CoachMessageReceived, Array<Annotation>(1) { JsonClassDiscriminator("event_name") })
}
