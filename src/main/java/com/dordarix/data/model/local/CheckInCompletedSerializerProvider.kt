/*
 * Supplies a serializer for the CheckInCompleted singleton; the suppression lets this file use
 * kotlinx.serialization's internal ObjectSerializer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.dordarix.data.model.local

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.json.JsonClassDiscriminator

internal object CheckInCompletedSerializerProvider :
    () -> KSerializer<TrackingEvent.CheckInCompleted>
{
    /**
     * A new serializer per call; the hyphenated serial name "Check-In Completed" is the exact
     * "event_name" text that decoding must match.
     */
    override fun invoke(): KSerializer<TrackingEvent.CheckInCompleted> = ObjectSerializer("Check-In Completed", TrackingEvent.CheckInCompleted, Array<Annotation>(1) { JsonClassDiscriminator("event_name") })
}
