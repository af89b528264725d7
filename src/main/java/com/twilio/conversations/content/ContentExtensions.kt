/*
 * Turns a content JSON object into the ContentData subtype named by its data type string, keeping
 * the object's JSON text on the result.
 */
package com.twilio.conversations.content

import com.twilio.util.json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.decodeFromJsonElement

internal fun JsonObject.toContentData(dataType: String): ContentData {
    // Each listed type is decoded with the shared json instance and copied with rawJson set. An
    // unlisted type such as "twilio/catalog" is not parsed and becomes ContentDataRaw holding only
    // the JSON text.
    return when(dataType) {
        "twilio/call-to-action" ->
            json.decodeFromJsonElement<ContentData.CallToAction>(this).let { it.copy(rawJson = this.toString()) }
        "twilio/card" ->
            json.decodeFromJsonElement<ContentData.DataCard>(this).let { it.copy(rawJson = this.toString()) }
        "twilio/media" ->
            json.decodeFromJsonElement<ContentData.Media>(this).let { it.copy(rawJson = this.toString()) }
        "twilio/location" ->
            json.decodeFromJsonElement<ContentData.Location>(this).let { it.copy(rawJson = this.toString()) }
        "twilio/quick-reply" ->
            json.decodeFromJsonElement<ContentData.QuickReply>(this).let { it.copy(rawJson = this.toString()) }
        "twilio/list-picker" ->
            json.decodeFromJsonElement<ContentData.ListPicker>(this).let { it.copy(rawJson = this.toString()) }
        "twilio/text" ->
            json.decodeFromJsonElement<ContentData.Text>(this).let { it.copy(rawJson = this.toString()) }
        else ->
            ContentData.ContentDataRaw(this.toString())
    }
}
