// ObjectSerializer is a published-internal serialization API
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.norvorio.programenginesdk.data.model.remote

import com.norvorio.programenginesdk.data.model.remote.TaskBasicResponse.DailyLogAction
import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ObjectSerializer

/**
 * Factory for the standalone serializer of the DailyLogAction singleton.
 */
internal object DailyLogActionSerializer : kotlin.jvm.functions.Function0<kotlinx.serialization.KSerializer<com.norvorio.programenginesdk.data.model.remote.TaskBasicResponse.DailyLogAction>> {
  /**
   * Each call creates an ObjectSerializer named daily_log, matching ActionCompanionSerializer. A
   * payload carrying that tag decodes to this single shared object, since ObjectSerializer returns
   * the singleton itself.
   */
  public operator override fun invoke(): KSerializer<DailyLogAction> = ObjectSerializer<Any>("daily_log", DailyLogAction) as ObjectSerializer<com.norvorio.programenginesdk.data.model.remote.TaskBasicResponse.DailyLogAction>
}
