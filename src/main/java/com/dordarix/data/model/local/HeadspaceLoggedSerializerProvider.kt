/*
 * Supplies a serializer for the HeadspaceLogged singleton; the suppression lets this file use
 * kotlinx.serialization's internal ObjectSerializer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.dordarix.data.model.local

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.json.JsonClassDiscriminator

internal object HeadspaceLoggedSerializerProvider :
    () -> KSerializer<TrackingEvent.HeadspaceLogged>
{
    /**
     * A new serializer per call; "Headspace Logged" is the exact "event_name" text written and
     * expected for this object.
     */
    override fun invoke(): KSerializer<TrackingEvent.HeadspaceLogged> = ObjectSerializer("Headspace Logged", TrackingEvent.HeadspaceLogged, Array<Annotation>(1) { JsonClassDiscriminator("event_name") })
}
