/*
 * Decodes a content action JSON object into a typed action, picking the subtype from its "type"
 * field and keeping the original JSON text on the result.
 */
package com.twilio.conversations.content

import com.twilio.util.json
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.decodeFromJsonElement
import kotlinx.serialization.json.jsonPrimitive

@OptIn(ExperimentalSerializationApi::class)
object ContentActionSerializer: KSerializer<ContentData.Action> {
    /**
     * The value is described as a plain JSON object, because the subtype is known only after the
     * "type" field is read.
     */
    override val descriptor: SerialDescriptor = JsonObject.serializer().descriptor

    /**
     * Encoding is not supported, and calling this throws IllegalStateException.
     */
    override fun serialize(encoder: Encoder, value: ContentData.Action) {
        error("Never used")
    }

    override fun deserialize(decoder: Decoder): ContentData.Action {
        val jsonObject = decoder.decodeSerializableValue(JsonObject.serializer())
        // Listed types are decoded with the shared json instance and then copied with rawJson set.
        // A missing type, or an unlisted one such as "FLOW", yields Other holding only the raw
        // JSON string.
        return when (jsonObject["type"]?.jsonPrimitive?.content) {
            "URL" -> json.decodeFromJsonElement<ContentData.Action.Url>(jsonObject).copy(rawJson = jsonObject.toString())
            "PHONE_NUMBER" -> json.decodeFromJsonElement<ContentData.Action.Phone>(jsonObject).copy(rawJson = jsonObject.toString())
            "QUICK_REPLY" -> json.decodeFromJsonElement<ContentData.Action.Reply>(jsonObject).copy(rawJson = jsonObject.toString())
            else -> ContentData.Action.Other(jsonObject.toString())
        }
    }
}
