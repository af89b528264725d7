/*
 * Supplies a serializer for the CoachConversationOpened singleton; the suppression lets this file
 * use kotlinx.serialization's internal ObjectSerializer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.dordarix.data.model.local

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.json.JsonClassDiscriminator

internal object CoachConversationOpenedSerializerProvider :
    () -> KSerializer<TrackingEvent.CoachConversationOpened>
{
    /**
     * Builds a new serializer on each call; as a TrackingEvent the object encodes as
     * {"event_name":"Coach Conversation Opened"}.
     */
    override fun invoke(): KSerializer<TrackingEvent.CoachConversationOpened> = ObjectSerializer("Coach Conversation Opened", TrackingEvent.CoachConversationOpened, Array<Annotation>(1) { JsonClassDiscriminator("event_name") })
}
