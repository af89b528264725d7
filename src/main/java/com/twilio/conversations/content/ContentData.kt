/*
 * Models content templates and their typed variants for kotlinx.serialization: each serializable
 * variant decodes its own fields from JSON, while rawJson is marked @Transient, left out of the
 * serial form and empty unless the builder of the object passes it. ContentDataRaw and
 * Action.Other carry no @Serializable and hold only raw JSON. Action lists decode through
 * ContentActionSerializer at each use site, and ContentTemplatesResponse.Meta maps next_token for
 * paging.
 */
package com.twilio.conversations.content

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * One variant of a content template, by its type ("twilio/text", "twilio/media", ...). Every
 * variant keeps the JSON it was read from in rawJson.
 */
sealed interface ContentData {
    val rawJson: String

    @Serializable
    data class Text(val body: String, @Transient override val rawJson: String = "") : ContentData

    /**
     * Both fields have defaults, so a media variant such as {"media":["u"]} decodes with body
     * null.
     */
    @Serializable
    data class Media(val body: String? = null, val media: List<String> = emptyList(), @Transient override val rawJson: String = "") : ContentData

    /**
     * latitude and longitude have no defaults, so JSON missing either one fails to decode.
     */
    @Serializable
    data class Location(
        val latitude: Double,
        val longitude: Double,
        val label: String? = null,
        @Transient override val rawJson: String = "",
    ) : ContentData

    /**
     * Same fields as CallToAction; after decoding only the class tells the two apart.
     */
    @Serializable
    data class QuickReply(
        val body: String,
        val actions: List<@Serializable(with = ContentActionSerializer::class) Action> = emptyList(),
        @Transient override val rawJson: String = "",
    ) : ContentData

    @Serializable
    data class CallToAction(
        val body: String,
        val actions: List<@Serializable(with = ContentActionSerializer::class) Action> = emptyList(),
        @Transient override val rawJson: String = "",
    ) : ContentData

    /**
     * body and button are required; items defaults to an empty list.
     */
    @Serializable
    data class ListPicker(
        val body: String,
        val button: String,
        val items: List<ListItem> = emptyList(),
        @Transient override val rawJson: String = "",
    ) : ContentData

    @Serializable
    data class DataCard(
        val title: String,
        val subtitle: String? = null,
        val media: List<String> = emptyList(),
        val actions: List<@Serializable(with = ContentActionSerializer::class) Action> = emptyList(),
        @Transient override val rawJson: String = "",
    ) : ContentData

    /** A variant of a type this client does not know. */
    data class ContentDataRaw(override val rawJson: String) : ContentData

    /**
     * Unlike the variants and actions, a list item keeps no rawJson.
     */
    @Serializable
    data class ListItem(val id: String, val item: String, val description: String? = null)

    /**
     * Not serializable itself; each action list names ContentActionSerializer to decode its
     * entries.
     */
    sealed interface Action {
        val rawJson: String

        @Serializable
        data class Url(val title: String, val url: String, @Transient override val rawJson: String = "") : Action

        @Serializable
        data class Phone(val title: String, val phone: String, @Transient override val rawJson: String = "") : Action

        @Serializable
        data class Reply(val title: String, val id: String? = null, @Transient override val rawJson: String = "") : Action

        data class Other(override val rawJson: String) : Action
    }
}

/**
 * A content template with its variants by type.
 */
data class ContentTemplate(
    val sid: String,
    val friendlyName: String,
    val dateCreated: String,
    val dateUpdated: String,
    val variables: List<Variable>,
    val variants: Map<String, ContentData>,
) {
    data class Variable(val name: String, val value: String)
}

/**
 * One page of templates; meta.nextToken names the next page, null on the last.
 */
data class ContentTemplatesResponse(
    val templates: List<ContentTemplate>,
    val meta: Meta,
) {
    /**
     * A missing next_token decodes to null, which marks the last page.
     */
    @Serializable
    data class Meta(@SerialName("next_token") val nextToken: String? = null)
}
