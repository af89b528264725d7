// ObjectSerializer is a published-internal serialization API
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.norvorio.programenginesdk.data.model.remote

import com.norvorio.programenginesdk.data.model.remote.TaskBasicResponse.UnregisteredAction
import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ObjectSerializer

/**
 * Factory for the standalone serializer of the UnregisteredAction singleton.
 */
internal object UnregisteredActionSerializer : kotlin.jvm.functions.Function0<kotlinx.serialization.KSerializer<com.norvorio.programenginesdk.data.model.remote.TaskBasicResponse.UnregisteredAction>> {
  /**
   * Unlike its siblings, this serializer's name is the fully qualified class name string rather
   * than a short snake_case tag. The same string appears in ActionCompanionSerializer, so the two
   * must change together to keep one name for this object.
   */
  public operator override fun invoke(): KSerializer<UnregisteredAction> = ObjectSerializer<Any>("com.norvorio.programenginesdk.data.model.remote.TaskBasicResponse.UnregisteredAction", UnregisteredAction) as ObjectSerializer<com.norvorio.programenginesdk.data.model.remote.TaskBasicResponse.UnregisteredAction>
}
