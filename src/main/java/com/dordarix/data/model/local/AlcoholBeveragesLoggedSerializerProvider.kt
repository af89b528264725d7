/*
 * Supplies a serializer for the AlcoholBeveragesLogged singleton; the suppression lets this file
 * use kotlinx.serialization's internal ObjectSerializer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.dordarix.data.model.local

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.json.JsonClassDiscriminator

internal object AlcoholBeveragesLoggedSerializerProvider :
    () -> KSerializer<TrackingEvent.AlcoholBeveragesLogged>
{
    /**
     * Builds a new serializer on every call; encoded as a TrackingEvent, the object is written as
     * {"event_name":"Alcohol Beverages Logged"}.
     */
    override fun invoke(): KSerializer<TrackingEvent.AlcoholBeveragesLogged> = ObjectSerializer("Alcohol Beverages Logged", TrackingEvent.AlcoholBeveragesLogged, Array<Annotation>(1) { JsonClassDiscriminator("event_name") })
}
