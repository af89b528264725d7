/*
 * Builds the serializer that kotlinx.serialization uses for the TrackingEvent base type, using the
 * internal SealedClassSerializer and ObjectSerializer that the suppression makes reachable. It
 * pairs each of the 23 subclasses with a serializer: 19 are singleton objects built inline with
 * ObjectSerializer, and LogDateSelected, MeasurementsLogged, ProgressViewSelected and WaterLogged
 * use their own serializer(). The inline ObjectSerializer arguments repeat what the per-event
 * provider objects in this package return; those providers are not called here, so changing an
 * event's serial name means editing both places. A new serializer is built on every invoke() call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.dordarix.data.model.local

import kotlin.reflect.KClass
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.json.JsonClassDiscriminator

// Polymorphic serializer for all tracking events; the concrete event is told apart by "event_name".
internal object TrackingEventSerializerProvider :
    () -> KSerializer<TrackingEvent>
{
    /**
     * The two arrays are matched by position, so a subclass and its serializer must keep the same
     * index, and SealedClassSerializer throws IllegalArgumentException if the array sizes differ.
     * It also rejects two subclasses that share a serial name, because decoding finds the subclass
     * by that name. classAnnotations makes Json write the subclass name under "event_name" rather
     * than its configured discriminator key. Example: CoachOpened encodes as {"event_name":"Coach
     * Opened"}, and decoding that JSON looks up "Coach Opened" and returns the CoachOpened object.
     * An unknown name fails to decode.
     */
    @OptIn(kotlinx.serialization.InternalSerializationApi::class)
    override fun invoke(): KSerializer<TrackingEvent> = SealedClassSerializer(
        serialName = "com.dordarix.data.model.local.TrackingEvent",
        baseClass = TrackingEvent::class,
        subclasses = arrayOf<KClass<out TrackingEvent>>(
            TrackingEvent.AlcoholBeveragesLogged::class,
            TrackingEvent.BowelMovementLogged::class,
            TrackingEvent.CheckInCompleted::class,
            TrackingEvent.CoachConversationOpened::class,
            TrackingEvent.CoachMessageReceived::class,
            TrackingEvent.CoachOpened::class,
            TrackingEvent.CommunityLaunched::class,
            TrackingEvent.CreateCustomMacros::class,
            TrackingEvent.CustomMacrosSaved::class,
            TrackingEvent.DailyReflectionsLogged::class,
            TrackingEvent.EnergyLevelLogged::class,
            TrackingEvent.ExerciseLogged::class,
            TrackingEvent.HeadspaceLogged::class,
            TrackingEvent.HungerLevelLogged::class,
            TrackingEvent.LogDateSelected::class,
            TrackingEvent.MealsOutLogged::class,
            TrackingEvent.MeasurementsLogged::class,
            TrackingEvent.MessageSent::class,
            TrackingEvent.PositiveThingsLogged::class,
            TrackingEvent.ProgressViewSelected::class,
            TrackingEvent.WaterLogged::class,
            TrackingEvent.WelcomeVideoMarkedAsWatched::class,
            TrackingEvent.WelcomeVideoSelected::class
        ),
        subclassSerializers = arrayOf<KSerializer<out TrackingEvent>>(
            ObjectSerializer("Alcohol Beverages Logged", TrackingEvent.AlcoholBeveragesLogged, Array<Annotation>(1) { JsonClassDiscriminator("event_name") }),
            ObjectSerializer("Bowel Movement Logged", TrackingEvent.BowelMovementLogged, Array<Annotation>(1) { JsonClassDiscriminator("event_name") }),
            ObjectSerializer("Check-In Completed", TrackingEvent.CheckInCompleted, Array<Annotation>(1) { JsonClassDiscriminator("event_name") }),
            ObjectSerializer("Coach Conversation Opened", TrackingEvent.CoachConversationOpened, Array<Annotation>(1) { JsonClassDiscriminator("event_name") }),
            ObjectSerializer("Coach Message Received", TrackingEvent.CoachMessageReceived, Array<Annotation>(1) { JsonClassDiscriminator("event_name") }),
            ObjectSerializer("Coach Opened", TrackingEvent.CoachOpened, Array<Annotation>(1) { JsonClassDiscriminator("event_name") }),
            ObjectSerializer("Community Launched", TrackingEvent.CommunityLaunched, Array<Annotation>(1) { JsonClassDiscriminator("event_name") }),
            ObjectSerializer("Create Custom Macros", TrackingEvent.CreateCustomMacros, Array<Annotation>(1) { JsonClassDiscriminator("event_name") }),
            ObjectSerializer("Custom Macros Saved", TrackingEvent.CustomMacrosSaved, Array<Annotation>(1) { JsonClassDiscriminator("event_name") }),
            ObjectSerializer("Daily Reflections Logged", TrackingEvent.DailyReflectionsLogged, Array<Annotation>(1) { JsonClassDiscriminator("event_name") }),
            ObjectSerializer("Energy Level Logged", TrackingEvent.EnergyLevelLogged, Array<Annotation>(1) { JsonClassDiscriminator("event_name") }),
            ObjectSerializer("Exercise Logged", TrackingEvent.ExerciseLogged, Array<Annotation>(1) { JsonClassDiscriminator("event_name") }),
            ObjectSerializer("Headspace Logged", TrackingEvent.HeadspaceLogged, Array<Annotation>(1) { JsonClassDiscriminator("event_name") }),
            ObjectSerializer("Hunger Level Logged", TrackingEvent.HungerLevelLogged, Array<Annotation>(1) { JsonClassDiscriminator("event_name") }),
            TrackingEvent.LogDateSelected.serializer(),
            ObjectSerializer("Meals Out Logged", TrackingEvent.MealsOutLogged, Array<Annotation>(1) { JsonClassDiscriminator("event_name") }),
            TrackingEvent.MeasurementsLogged.serializer(),
            ObjectSerializer("Message Sent", TrackingEvent.MessageSent, Array<Annotation>(1) { JsonClassDiscriminator("event_name") }),
            ObjectSerializer("Positive Things Logged", TrackingEvent.PositiveThingsLogged, Array<Annotation>(1) { JsonClassDiscriminator("event_name") }),
            TrackingEvent.ProgressViewSelected.serializer(),
            TrackingEvent.WaterLogged.serializer(),
            ObjectSerializer("Welcome Video Marked As Watched", TrackingEvent.WelcomeVideoMarkedAsWatched, Array<Annotation>(1) { JsonClassDiscriminator("event_name") }),
            ObjectSerializer("Welcome Video Selected", TrackingEvent.WelcomeVideoSelected, Array<Annotation>(1) { JsonClassDiscriminator("event_name") })
        ),
        classAnnotations = Array<Annotation>(1) { JsonClassDiscriminator("event_name") }
    )
}
