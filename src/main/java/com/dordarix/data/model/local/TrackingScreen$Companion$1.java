/*
 * Builds the polymorphic serializer for the whole TrackingScreen sealed hierarchy through one
 * shared, stateless provider. invoke lists the eight subclasses as KClass values and, in a
 * parallel array, a serializer for each. CheckIn and DailyLog use their $serializer singletons,
 * and the six object screens get ObjectSerializer instances built the same way as in their own
 * providers. Every object serializer and the base serializer carry a JsonClassDiscriminator with
 * key screen_name, so Json writes a screen's serial name under that key instead of the default
 * type.
 */
package com.dordarix.data.model.local;

import java.lang.annotation.Annotation;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SealedClassSerializer;
import kotlinx.serialization.internal.ObjectSerializer;

final class TrackingScreen$Companion$1 extends Lambda<KSerializer<Object>> implements Function0<KSerializer<Object>> {
    public static final TrackingScreen$Companion$1 INSTANCE = new TrackingScreen$Companion$1();

    @Override
    @SuppressWarnings("unchecked")
    public final KSerializer<Object> invoke() {
        // The base serial name is the fully qualified class name. The KClass array and the
        // serializer array are paired by index, so a new screen must be appended at the same
        // position in both. Lengths that differ are rejected, and a misordered pair would encode
        // one screen with another's serializer. For example, encoding CoachBio writes screen_name
        // with the value Coach Bio, and decoding that value returns CoachBio INSTANCE.
        return new SealedClassSerializer<Object>("com.dordarix.data.model.local.TrackingScreen",
                Reflection.getOrCreateKotlinClass(TrackingScreen.class),
                new KClass[]{Reflection.getOrCreateKotlinClass(TrackingScreen.CheckIn.class),
                Reflection.getOrCreateKotlinClass(TrackingScreen.CheckInHistory.class),
                Reflection.getOrCreateKotlinClass(TrackingScreen.CoachBio.class),
                Reflection.getOrCreateKotlinClass(TrackingScreen.CoachConversation.class),
                Reflection.getOrCreateKotlinClass(TrackingScreen.CoachingHome.class),
                Reflection.getOrCreateKotlinClass(TrackingScreen.CommunityHome.class),
                Reflection.getOrCreateKotlinClass(TrackingScreen.DailyLog.class),
                Reflection.getOrCreateKotlinClass(TrackingScreen.Progress.class)},
                new KSerializer[]{TrackingScreen.CheckIn.$serializer.INSTANCE,
                new ObjectSerializer<Object>("Check-In History", TrackingScreen.CheckInHistory.INSTANCE,
                new Annotation[]{new TrackingScreen$Progress$annotationImpl$kotlinx_serialization_json_JsonClassDiscriminator$0("screen_name")}),
                new ObjectSerializer<Object>("Coach Bio", TrackingScreen.CoachBio.INSTANCE,
                new Annotation[]{new TrackingScreen$Progress$annotationImpl$kotlinx_serialization_json_JsonClassDiscriminator$0("screen_name")}),
                new ObjectSerializer<Object>("Coach Conversation", TrackingScreen.CoachConversation.INSTANCE,
                new Annotation[]{new TrackingScreen$Progress$annotationImpl$kotlinx_serialization_json_JsonClassDiscriminator$0("screen_name")}),
                new ObjectSerializer<Object>("Coaching Home", TrackingScreen.CoachingHome.INSTANCE,
                new Annotation[]{new TrackingScreen$Progress$annotationImpl$kotlinx_serialization_json_JsonClassDiscriminator$0("screen_name")}),
                new ObjectSerializer<Object>("Community Home", TrackingScreen.CommunityHome.INSTANCE,
                new Annotation[]{new TrackingScreen$Progress$annotationImpl$kotlinx_serialization_json_JsonClassDiscriminator$0("screen_name")}),
                TrackingScreen.DailyLog.$serializer.INSTANCE,
                new ObjectSerializer<Object>("Progress", TrackingScreen.Progress.INSTANCE,
                new Annotation[]{new TrackingScreen$Progress$annotationImpl$kotlinx_serialization_json_JsonClassDiscriminator$0("screen_name")})},
                new Annotation[]{new TrackingScreen$Progress$annotationImpl$kotlinx_serialization_json_JsonClassDiscriminator$0("screen_name")});
    }

    TrackingScreen$Companion$1() {
        // Arity zero, matching the no-argument invoke.
        super(0);
    }
}
