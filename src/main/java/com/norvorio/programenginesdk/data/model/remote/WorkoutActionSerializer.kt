// ObjectSerializer is a published-internal serialization API
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.norvorio.programenginesdk.data.model.remote

import com.norvorio.programenginesdk.data.model.remote.TaskBasicResponse.WorkoutAction
import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ObjectSerializer

/**
 * Factory for the standalone serializer of the WorkoutAction singleton.
 */
internal object WorkoutActionSerializer : kotlin.jvm.functions.Function0<kotlinx.serialization.KSerializer<com.norvorio.programenginesdk.data.model.remote.TaskBasicResponse.WorkoutAction>> {
  /**
   * Each call creates an ObjectSerializer named workout_af, matching ActionCompanionSerializer.
   * The name must stay distinct from workout_smart, because sealed serializers reject two
   * subclasses sharing one serial name.
   */
  public operator override fun invoke(): KSerializer<WorkoutAction> = ObjectSerializer<Any>("workout_af", WorkoutAction) as ObjectSerializer<com.norvorio.programenginesdk.data.model.remote.TaskBasicResponse.WorkoutAction>
}
