// ObjectSerializer is a published-internal serialization API
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.norvorio.programenginesdk.data.model.remote

import com.norvorio.programenginesdk.data.model.remote.TaskBasicResponse.BrowseAction
import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ObjectSerializer

/**
 * Factory for the standalone serializer of the BrowseAction singleton.
 */
internal object BrowseActionSerializer : kotlin.jvm.functions.Function0<kotlinx.serialization.KSerializer<com.norvorio.programenginesdk.data.model.remote.TaskBasicResponse.BrowseAction>> {
  /**
   * Each call creates an ObjectSerializer named browser_internal, the same tag used in the Action
   * table. Changing one without the other would give this object two different names depending on
   * how it is encoded.
   */
  public operator override fun invoke(): KSerializer<BrowseAction> = ObjectSerializer<Any>("browser_internal", BrowseAction) as ObjectSerializer<com.norvorio.programenginesdk.data.model.remote.TaskBasicResponse.BrowseAction>
}
