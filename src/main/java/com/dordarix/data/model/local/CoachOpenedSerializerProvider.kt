/*
 * Supplies a serializer for the CoachOpened singleton; the suppression lets this file use
 * kotlinx.serialization's internal ObjectSerializer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.dordarix.data.model.local

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.json.JsonClassDiscriminator

internal object CoachOpenedSerializerProvider :
    () -> KSerializer<TrackingEvent.CoachOpened>
{
    /**
     * Builds a new serializer per call; polymorphic encoding writes {"event_name":"Coach Opened"}
     * and decodes that back to the same object.
     */
    override fun invoke(): KSerializer<TrackingEvent.CoachOpened> = ObjectSerializer("Coach Opened", TrackingEvent.CoachOpened, Array<Annotation>(1) { JsonClassDiscriminator("event_name") })
}
