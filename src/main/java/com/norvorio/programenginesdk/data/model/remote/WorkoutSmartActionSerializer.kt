// ObjectSerializer is a published-internal serialization API
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.norvorio.programenginesdk.data.model.remote

import com.norvorio.programenginesdk.data.model.remote.TaskBasicResponse.WorkoutSmartAction
import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ObjectSerializer

/**
 * Factory for the standalone serializer of the WorkoutSmartAction singleton.
 */
internal object WorkoutSmartActionSerializer : kotlin.jvm.functions.Function0<kotlinx.serialization.KSerializer<com.norvorio.programenginesdk.data.model.remote.TaskBasicResponse.WorkoutSmartAction>> {
  /**
   * Each call creates an ObjectSerializer named workout_smart, equal to this object's tag in the
   * Action table. Decoding returns the one WorkoutSmartAction instance, and encoding writes no
   * fields.
   */
  public operator override fun invoke(): KSerializer<WorkoutSmartAction> = ObjectSerializer<Any>("workout_smart", WorkoutSmartAction) as ObjectSerializer<com.norvorio.programenginesdk.data.model.remote.TaskBasicResponse.WorkoutSmartAction>
}
