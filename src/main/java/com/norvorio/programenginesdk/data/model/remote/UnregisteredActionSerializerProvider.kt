/*
 * Returns the UnregisteredAction serializer, cast to KSerializer<Any> so it fits where a () ->
 * KSerializer<Any> provider is expected.
 */
package com.norvorio.programenginesdk.data.model.remote

import kotlinx.serialization.KSerializer

/** Supplies the object serializer for [TaskFullResponse.UnregisteredAction]. */
internal object UnregisteredActionSerializerProvider : () -> KSerializer<Any> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): KSerializer<Any> {
        return TaskFullResponse.UnregisteredAction.serializer() as KSerializer<Any>
    }
}
