/*
 * Supplies a serializer for the CommunityLaunched singleton; the suppression lets this file use
 * kotlinx.serialization's internal ObjectSerializer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.dordarix.data.model.local

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.json.JsonClassDiscriminator

internal object CommunityLaunchedSerializerProvider :
    () -> KSerializer<TrackingEvent.CommunityLaunched>
{
    /**
     * A new serializer on every call; its serial name "Community Launched" is the "event_name"
     * value for this event.
     */
    override fun invoke(): KSerializer<TrackingEvent.CommunityLaunched> = ObjectSerializer("Community Launched", TrackingEvent.CommunityLaunched, Array<Annotation>(1) { JsonClassDiscriminator("event_name") })
}
