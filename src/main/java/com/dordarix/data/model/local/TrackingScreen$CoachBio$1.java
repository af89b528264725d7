/*
 * Provides the serializer for the CoachBio screen object via a single stateless provider. Each
 * invoke returns a fresh ObjectSerializer named "Coach Bio", tagged with a screen_name
 * JsonClassDiscriminator.
 */
package com.dordarix.data.model.local;

import java.lang.annotation.Annotation;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.ObjectSerializer;

final class TrackingScreen$CoachBio$1 extends Lambda<KSerializer<Object>> implements Function0<KSerializer<Object>> {
    public static final TrackingScreen$CoachBio$1 INSTANCE = new TrackingScreen$CoachBio$1();

    @Override
    public final KSerializer<Object> invoke() {
        // The object carries no state, so decoding yields CoachBio INSTANCE itself.
        return new ObjectSerializer<Object>("Coach Bio", TrackingScreen.CoachBio.INSTANCE,
                new Annotation[]{new TrackingScreen$Progress$annotationImpl$kotlinx_serialization_json_JsonClassDiscriminator$0("screen_name")});
    }

    TrackingScreen$CoachBio$1() {
        // Arity zero, matching the no-argument invoke.
        super(0);
    }
}
