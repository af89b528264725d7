/*
 * Reads an image from a content URI through the application's ContentResolver. It packs the image
 * with fixed asset fields, the brand and the Assetable value into a multipart form and posts it
 * with the Ktor client. Any Exception, from opening the stream to decoding the body, becomes
 * Response.Failure.
 */
package com.norvorio.nutritiontrackersdk.data.repository

import android.content.Context
import android.net.Uri

import com.norvorio.nutritiontrackersdk.data.model.remote.AssetResponse

import dagger.hilt.android.qualifiers.ApplicationContext

import io.ktor.client.call.body
import io.ktor.client.request.forms.formData
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.Headers
import io.ktor.http.HttpHeaders

import javax.inject.Inject

class AssetServiceImpl @Inject constructor(
    apiClient: ApiClient,
    @ApplicationContext val appContext: Context,
) : AssetService {
    private val client = apiClient.httpClient

    override suspend fun uploadImage(imageUri: Uri, brand: String, assetable: Assetable): Response<AssetResponse> {
        return try {
            val inputStream = appContext.contentResolver.openInputStream(imageUri)
            val formData = MultiPartFormDataContent(
                formData {
                    append("asset_type", "image")
                    append("slot", "image")
                    append("assetable", assetable.value)
                    append("brand_ident", brand)
                    // If the resolver returns null, the form is sent without a file part; use
                    // closes the stream after all bytes are read into memory.
                    inputStream?.use { it.readBytes() }?.let { imageData ->
                        append(
                            "file", imageData,
                            Headers.build {
                                // The part is always labelled JPEG with a fixed filename, whatever
                                // the source image's real format.
                                append(HttpHeaders.ContentType, "image/jpeg")
                                append(HttpHeaders.ContentDisposition, "filename=image.jpg")
                            }
                        )
                    }
                }
            )
            val response = client.post("/nutrition/assets") {
                setBody(formData)
            }
            Response.Success(response.body<AssetResponse>())
        } catch (e: Exception) {
            Response.Failure(e)
        }
    }
}
