/*
 * Pairs a numeric id with the URL string of an image.
 */
package com.norvorio.nutritiontrackersdk.data.model.local

data class ImageAsset(
    val id: Long,
    val url: String
)
