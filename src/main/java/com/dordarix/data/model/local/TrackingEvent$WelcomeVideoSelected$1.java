/*
 * Hands out the serializer for the WelcomeVideoSelected event object via a single stateless
 * provider. Every invoke builds a fresh ObjectSerializer named "Welcome Video Selected", carrying
 * a JsonClassDiscriminator whose key is event_name.
 */
package com.dordarix.data.model.local;

import java.lang.annotation.Annotation;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.ObjectSerializer;

final class TrackingEvent$WelcomeVideoSelected$1 extends Lambda<KSerializer<Object>> implements Function0<KSerializer<Object>> {
    public static final TrackingEvent$WelcomeVideoSelected$1 INSTANCE = new TrackingEvent$WelcomeVideoSelected$1();

    @Override
    public final KSerializer<Object> invoke() {
        // Decoding never creates a new object; it always yields WelcomeVideoSelected INSTANCE.
        return new ObjectSerializer<Object>("Welcome Video Selected",
                TrackingEvent.WelcomeVideoSelected.INSTANCE,
                new Annotation[]{new TrackingEvent$ProgressViewSelected$$serializer$annotationImpl$kotlinx_serialization_json_JsonClassDiscriminator$0("event_name")});
    }

    TrackingEvent$WelcomeVideoSelected$1() {
        // Arity zero, matching the no-argument invoke.
        super(0);
    }
}
