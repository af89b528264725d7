/*
 * Builds a picture Media item from a coach gallery entry by joining the entry's image path to the
 * environment host over HTTPS.
 */
package com.dordarix.data.mapper

import com.dordarix.config.Environment
import com.dordarix.data.model.local.Media
import com.dordarix.data.model.remote.CoachProfileInfoResponse
import io.ktor.http.URLProtocol
import java.net.URL
import javax.inject.Inject

class MediaMapper @Inject constructor(
    private val environment: Environment
) : Mapper<CoachProfileInfoResponse.PhotoGallery, Media> {

    override fun map(input: CoachProfileInfoResponse.PhotoGallery): Media {
        val imagePath = input.imagePath
        val url = URL(URLProtocol.HTTPS.name, environment.host, imagePath)

        return Media(
            url = url.toString(),
            type = Media.MediaType.Picture
        )
    }
}
