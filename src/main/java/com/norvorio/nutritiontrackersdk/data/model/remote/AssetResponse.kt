/*
 * Holds one asset record decoded from JSON by kotlinx.serialization, with the SerialName keys
 * mapped onto camelCase properties.
 */
package com.norvorio.nutritiontrackersdk.data.model.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only id and media have no default, so decoding throws a SerializationException if either key is
 * absent; every other key may be missing and then stays null.
 */
@Serializable
data class AssetResponse(
    @SerialName("asset_type") val assetType: String? = null,
    val assetable: String? = null,
    @SerialName("assetable_id") val assetableId: String? = null,
    @SerialName("base_filename") val baseFilename: String? = null,
    @SerialName("brand_ident") val brandIdent: String? = null,
    @SerialName("class_name") val className: String? = null,
    @SerialName("file_size") val fileSize: Int? = null,
    @SerialName("file_type") val fileType: String? = null,
    val filename: String? = null,
    val id: Long,
    val media: String,
    val name: String? = null,
    val slot: String? = null,
    val uuid: String? = null
)
