// ObjectSerializer is a published-internal serialization API
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.norvorio.programenginesdk.data.model.remote

import com.norvorio.programenginesdk.data.model.remote.TaskBasicResponse.NoneAction
import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ObjectSerializer

/**
 * Factory for the standalone serializer of the NoneAction singleton.
 */
internal object NoneActionSerializer : kotlin.jvm.functions.Function0<kotlinx.serialization.KSerializer<com.norvorio.programenginesdk.data.model.remote.TaskBasicResponse.NoneAction>> {
  /**
   * Each call creates an ObjectSerializer named none, matching ActionCompanionSerializer's entry.
   * The result is a new serializer instance per call, but it always decodes to the one NoneAction
   * object.
   */
  public operator override fun invoke(): KSerializer<NoneAction> = ObjectSerializer<Any>("none", NoneAction) as ObjectSerializer<com.norvorio.programenginesdk.data.model.remote.TaskBasicResponse.NoneAction>
}
