/*
 * Supplies the serializer for the MessageSent event object through a single stateless INSTANCE.
 * Each invoke returns a fresh ObjectSerializer with the serial name "Message Sent", tagged with a
 * JsonClassDiscriminator keyed event_name.
 */
package com.dordarix.data.model.local;

import java.lang.annotation.Annotation;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.ObjectSerializer;

final class TrackingEvent$MessageSent$1 extends Lambda<KSerializer<Object>> implements Function0<KSerializer<Object>> {
    public static final TrackingEvent$MessageSent$1 INSTANCE = new TrackingEvent$MessageSent$1();

    @Override
    public final KSerializer<Object> invoke() {
        // Decoding never builds an object and always yields MessageSent INSTANCE, so identity
        // checks on it hold.
        return new ObjectSerializer<Object>("Message Sent", TrackingEvent.MessageSent.INSTANCE,
                new Annotation[]{new TrackingEvent$ProgressViewSelected$$serializer$annotationImpl$kotlinx_serialization_json_JsonClassDiscriminator$0("event_name")});
    }

    TrackingEvent$MessageSent$1() {
        super(0);
    }
}
