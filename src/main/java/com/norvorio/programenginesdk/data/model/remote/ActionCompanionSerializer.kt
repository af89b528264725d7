// SealedClassSerializer's annotation constructor and ObjectSerializer are published-internal serialization APIs
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package com.norvorio.programenginesdk.data.model.remote

import com.norvorio.programenginesdk.data.model.remote.TaskBasicResponse.Action
import com.norvorio.programenginesdk.data.model.remote.TaskBasicResponse.AddSmartWorkout
import com.norvorio.programenginesdk.data.model.remote.TaskBasicResponse.AppointmentAction
import com.norvorio.programenginesdk.data.model.remote.TaskBasicResponse.BrowseAction
import com.norvorio.programenginesdk.data.model.remote.TaskBasicResponse.DailyLogAction
import com.norvorio.programenginesdk.data.model.remote.TaskBasicResponse.NoCtaAction
import com.norvorio.programenginesdk.data.model.remote.TaskBasicResponse.NoneAction
import com.norvorio.programenginesdk.data.model.remote.TaskBasicResponse.UnregisteredAction
import com.norvorio.programenginesdk.data.model.remote.TaskBasicResponse.WeeklyCheckInAction
import com.norvorio.programenginesdk.data.model.remote.TaskBasicResponse.WorkoutAction
import com.norvorio.programenginesdk.data.model.remote.TaskBasicResponse.WorkoutSmartAction
import kotlin.reflect.KClass
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.internal.ObjectSerializer

/**
 * Supplies the polymorphic serializer for the sealed Action type. Because it is a Function0,
 * callers obtain the serializer by invoking it like a zero-argument function, and each call
 * returns a fresh instance.
 */
internal object ActionCompanionSerializer : kotlin.jvm.functions.Function0<kotlinx.serialization.KSerializer<com.norvorio.programenginesdk.data.model.remote.TaskBasicResponse.Action>> {
  /**
   * Builds a new SealedClassSerializer on every call from two parallel arrays. The first holds the
   * ten subclass KClasses, and the second holds, at the same index, the ObjectSerializer for that
   * singleton, so reordering one array without the other pairs a class with the wrong serial name.
   * The library constructor rejects arrays of different lengths. Each serial name is the
   * discriminator value written and read for that subclass: encoding NoCtaAction writes no_cta,
   * and a payload tagged daily_log decodes to the DailyLogAction object. UnregisteredAction alone
   * uses its fully qualified class name rather than a short tag. A tag outside these ten names has
   * no entry here. The KClass<Any> casts only satisfy the constructor's generic type. The empty
   * annotation array leaves the descriptor without class annotations. These names must stay equal
   * to those in the per-object serializers of this package.
   */
  public operator override fun invoke(): KSerializer<Action> = SealedClassSerializer<Any>("com.norvorio.programenginesdk.data.model.remote.TaskBasicResponse.Action", Action::class as KClass<Any>, arrayOf(
    AddSmartWorkout::class as KClass<Any>,
    AppointmentAction::class as KClass<Any>,
    BrowseAction::class as KClass<Any>,
    DailyLogAction::class as KClass<Any>,
    NoCtaAction::class as KClass<Any>,
    NoneAction::class as KClass<Any>,
    UnregisteredAction::class as KClass<Any>,
    WeeklyCheckInAction::class as KClass<Any>,
    WorkoutAction::class as KClass<Any>,
    WorkoutSmartAction::class as KClass<Any>), arrayOf(
    ObjectSerializer<com.norvorio.programenginesdk.data.model.remote.TaskBasicResponse.AddSmartWorkout>("add_smart_workout", AddSmartWorkout),
    ObjectSerializer<com.norvorio.programenginesdk.data.model.remote.TaskBasicResponse.AppointmentAction>("appointment_af", AppointmentAction),
    ObjectSerializer<com.norvorio.programenginesdk.data.model.remote.TaskBasicResponse.BrowseAction>("browser_internal", BrowseAction),
    ObjectSerializer<com.norvorio.programenginesdk.data.model.remote.TaskBasicResponse.DailyLogAction>("daily_log", DailyLogAction),
    ObjectSerializer<com.norvorio.programenginesdk.data.model.remote.TaskBasicResponse.NoCtaAction>("no_cta", NoCtaAction),
    ObjectSerializer<com.norvorio.programenginesdk.data.model.remote.TaskBasicResponse.NoneAction>("none", NoneAction),
    ObjectSerializer<com.norvorio.programenginesdk.data.model.remote.TaskBasicResponse.UnregisteredAction>("com.norvorio.programenginesdk.data.model.remote.TaskBasicResponse.UnregisteredAction", UnregisteredAction),
    ObjectSerializer<com.norvorio.programenginesdk.data.model.remote.TaskBasicResponse.WeeklyCheckInAction>("weekly_check_in", WeeklyCheckInAction),
    ObjectSerializer<com.norvorio.programenginesdk.data.model.remote.TaskBasicResponse.WorkoutAction>("workout_af", WorkoutAction),
    ObjectSerializer<com.norvorio.programenginesdk.data.model.remote.TaskBasicResponse.WorkoutSmartAction>("workout_smart", WorkoutSmartAction)), arrayOf<Annotation>()) as KSerializer<Action>
}
