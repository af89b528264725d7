// ObjectSerializer is a published-internal serialization API
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.norvorio.programenginesdk.data.model.remote

import com.norvorio.programenginesdk.data.model.remote.TaskBasicResponse.AddSmartWorkout
import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ObjectSerializer

/**
 * Factory for the standalone serializer of the AddSmartWorkout singleton.
 */
internal object AddSmartWorkoutSerializer : kotlin.jvm.functions.Function0<kotlinx.serialization.KSerializer<com.norvorio.programenginesdk.data.model.remote.TaskBasicResponse.AddSmartWorkout>> {
  /**
   * Each call builds a new ObjectSerializer named add_smart_workout, the same tag
   * ActionCompanionSerializer pairs with this object, so the object is named alike whether encoded
   * alone or as an Action.
   */
  public operator override fun invoke(): KSerializer<AddSmartWorkout> = ObjectSerializer<Any>("add_smart_workout", AddSmartWorkout) as ObjectSerializer<com.norvorio.programenginesdk.data.model.remote.TaskBasicResponse.AddSmartWorkout>
}
