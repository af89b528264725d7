// ObjectSerializer is a published-internal serialization API
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.norvorio.programenginesdk.data.model.remote

import com.norvorio.programenginesdk.data.model.remote.TaskBasicResponse.WeeklyCheckInAction
import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ObjectSerializer

/**
 * Factory for the standalone serializer of the WeeklyCheckInAction singleton.
 */
internal object WeeklyCheckInActionSerializer : kotlin.jvm.functions.Function0<kotlinx.serialization.KSerializer<com.norvorio.programenginesdk.data.model.remote.TaskBasicResponse.WeeklyCheckInAction>> {
  /**
   * Each call creates an ObjectSerializer named weekly_check_in, the tag paired with this object
   * in the Action table. Decoding that tag yields the existing WeeklyCheckInAction singleton
   * rather than a new instance.
   */
  public operator override fun invoke(): KSerializer<WeeklyCheckInAction> = ObjectSerializer<Any>("weekly_check_in", WeeklyCheckInAction) as ObjectSerializer<com.norvorio.programenginesdk.data.model.remote.TaskBasicResponse.WeeklyCheckInAction>
}
