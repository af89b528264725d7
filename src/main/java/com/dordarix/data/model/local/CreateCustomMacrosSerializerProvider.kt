/*
 * Supplies a serializer for the CreateCustomMacros singleton; the suppression lets this file use
 * kotlinx.serialization's internal ObjectSerializer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.dordarix.data.model.local

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.json.JsonClassDiscriminator

internal object CreateCustomMacrosSerializerProvider :
    () -> KSerializer<TrackingEvent.CreateCustomMacros>
{
    /**
     * Returns a fresh instance per call; encoded as a TrackingEvent the object becomes
     * {"event_name":"Create Custom Macros"}.
     */
    override fun invoke(): KSerializer<TrackingEvent.CreateCustomMacros> = ObjectSerializer("Create Custom Macros", TrackingEvent.CreateCustomMacros, Array<Annotation>(1) { JsonClassDiscriminator("event_name") })
}
