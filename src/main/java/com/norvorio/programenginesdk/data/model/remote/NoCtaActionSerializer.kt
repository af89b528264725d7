// ObjectSerializer is a published-internal serialization API
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.norvorio.programenginesdk.data.model.remote

import com.norvorio.programenginesdk.data.model.remote.TaskBasicResponse.NoCtaAction
import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ObjectSerializer

/**
 * Factory for the standalone serializer of the NoCtaAction singleton.
 */
internal object NoCtaActionSerializer : kotlin.jvm.functions.Function0<kotlinx.serialization.KSerializer<com.norvorio.programenginesdk.data.model.remote.TaskBasicResponse.NoCtaAction>> {
  /**
   * Each call creates an ObjectSerializer named no_cta, equal to its entry in the Action table.
   * The object has no properties, so it is encoded as an empty structure.
   */
  public operator override fun invoke(): KSerializer<NoCtaAction> = ObjectSerializer<Any>("no_cta", NoCtaAction) as ObjectSerializer<com.norvorio.programenginesdk.data.model.remote.TaskBasicResponse.NoCtaAction>
}
