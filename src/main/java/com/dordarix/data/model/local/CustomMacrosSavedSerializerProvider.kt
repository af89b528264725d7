/*
 * Supplies a serializer for the CustomMacrosSaved singleton; the suppression lets this file use
 * kotlinx.serialization's internal ObjectSerializer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.dordarix.data.model.local

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.json.JsonClassDiscriminator

internal object CustomMacrosSavedSerializerProvider :
    () -> KSerializer<TrackingEvent.CustomMacrosSaved>
{
    /**
     * Builds a new serializer on each call; "Custom Macros Saved" is the "event_name" text this
     * object is written and read with.
     */
    override fun invoke(): KSerializer<TrackingEvent.CustomMacrosSaved> = ObjectSerializer("Custom Macros Saved", TrackingEvent.CustomMacrosSaved, Array<Annotation>(1) { JsonClassDiscriminator("event_name") })
}
