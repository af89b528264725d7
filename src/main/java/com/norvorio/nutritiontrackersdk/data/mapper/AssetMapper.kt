/*
 * Converts a remote asset response into a local image asset, keeping its id and using the media
 * field as the image URL.
 */
package com.norvorio.nutritiontrackersdk.data.mapper

import com.norvorio.nutritiontrackersdk.data.model.local.ImageAsset
import com.norvorio.nutritiontrackersdk.data.model.remote.AssetResponse
import javax.inject.Inject

/**
 * Mapper to transform from AssetResponse to ImageAsset
 */
internal class AssetMapper @Inject constructor() : Mapper<AssetResponse, ImageAsset> {
    override fun map(input: AssetResponse) = ImageAsset(
        id = input.id,
        url = input.media,
    )
}
