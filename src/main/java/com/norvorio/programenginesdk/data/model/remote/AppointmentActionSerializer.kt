// ObjectSerializer is a published-internal serialization API
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.norvorio.programenginesdk.data.model.remote

import com.norvorio.programenginesdk.data.model.remote.TaskBasicResponse.AppointmentAction
import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ObjectSerializer

/**
 * Factory for the standalone serializer of the AppointmentAction singleton.
 */
internal object AppointmentActionSerializer : kotlin.jvm.functions.Function0<kotlinx.serialization.KSerializer<com.norvorio.programenginesdk.data.model.remote.TaskBasicResponse.AppointmentAction>> {
  /**
   * Each call builds an ObjectSerializer named appointment_af, matching the tag used for this
   * object in ActionCompanionSerializer. Decoding returns the existing singleton instead of
   * constructing one, and the encoded form has no fields.
   */
  public operator override fun invoke(): KSerializer<AppointmentAction> = ObjectSerializer<Any>("appointment_af", AppointmentAction) as ObjectSerializer<com.norvorio.programenginesdk.data.model.remote.TaskBasicResponse.AppointmentAction>
}
