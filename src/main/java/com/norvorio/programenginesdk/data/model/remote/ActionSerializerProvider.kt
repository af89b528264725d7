/*
 * Builds, on each call, a kotlinx sealed-class serializer for TaskFullResponse.Action that covers
 * five subclasses. It is exposed as a no-argument function, so it can be passed wherever a () ->
 * KSerializer<Any> provider is expected.
 */
package com.norvorio.programenginesdk.data.model.remote

import kotlin.reflect.KClass
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer

/** Builds the polymorphic serializer for the sealed [TaskFullResponse.Action] hierarchy. */
@OptIn(InternalSerializationApi::class)
internal object ActionSerializerProvider : () -> KSerializer<Any> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): KSerializer<Any> {
        // The subclass array and the serializer array are paired by index, so both must keep the
        // same length and order. The unchecked cast erases the Action type to fit the provider
        // signature.
        return SealedClassSerializer(
            "com.norvorio.programenginesdk.data.model.remote.TaskFullResponse.Action",
            TaskFullResponse.Action::class,
            arrayOf<KClass<out TaskFullResponse.Action>>(
                TaskFullResponse.AppointmentAction::class,
                TaskFullResponse.BrowseAction::class,
                TaskFullResponse.NoCtaAction::class,
                TaskFullResponse.NoneAction::class,
                TaskFullResponse.UnregisteredAction::class
            ),
            arrayOf<KSerializer<out TaskFullResponse.Action>>(
                TaskFullResponse.AppointmentAction.serializer(),
                TaskFullResponse.BrowseAction.serializer(),
                TaskFullResponse.NoCtaAction.serializer(),
                TaskFullResponse.NoneAction.serializer(),
                TaskFullResponse.UnregisteredAction.serializer()
            )
        ) as KSerializer<Any>
    }
}
