/*
 * Wraps the weekly check-in HTTP endpoints behind WeeklyCheckInService. Each call sends one
 * request through the injected Ktor client and decodes the response body into the declared return
 * type. The image upload first reads a content URI through the application context's content
 * resolver, then posts the bytes as multipart form data; the other calls get or post the given
 * request models.
 */
package com.dordarix.data.service

import com.dordarix.data.di.HttpClientNetwork
import android.content.Context
import android.net.Uri

import com.dordarix.data.model.remote.CheckInHistoryInfoRequest
import com.dordarix.data.model.remote.CheckInHistoryInfoResponse
import com.dordarix.data.model.remote.CheckInInfoResponse
import com.dordarix.data.model.remote.CompleteCheckInRequest
import com.dordarix.data.model.remote.UpdateCheckInRequest
import com.dordarix.data.model.remote.UpdateResponse
import com.dordarix.data.model.remote.UploadImageResponse

import dagger.hilt.android.qualifiers.ApplicationContext

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.forms.formData
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.HttpHeaders
import io.ktor.http.headers

import java.io.InputStream

import javax.inject.Inject

class DefaultWeeklyCheckInService @Inject constructor(
    @HttpClientNetwork var apiClient: HttpClient,
    @ApplicationContext val appContext: Context
) : WeeklyCheckInService {
    override suspend fun getWeeklyCheckInInfo(id: String): CheckInInfoResponse =
        apiClient.get("api/v1/member/checkin-flex-compact/$id").body()


    override suspend fun updateWeeklyCheckInInfo(data: UpdateCheckInRequest): UpdateResponse =
        apiClient.post("api/v1/member/update/checkin") {
            setBody(data)
        }.body()

    /**
     * Posts to the same path as updateWeeklyCheckInInfo, so the two requests differ only in the
     * body object being serialized.
     */
    override suspend fun completeWeeklyCheckInInfo(data: CompleteCheckInRequest): UpdateResponse =
        apiClient.post("api/v1/member/update/checkin") {
            setBody(data)
        }.body()


    override suspend fun uploadImage(imageUri: Uri): UploadImageResponse {
        // openInputStream may return null, in which case the form built below has no parts and an
        // empty multipart body is posted.
        val inputStream: InputStream? =
            appContext.contentResolver.openInputStream(imageUri)

        val multipart = MultiPartFormDataContent(
            formData {
                inputStream?.let {
                    // readBytes copies the whole image into memory while the form is built, so the
                    // stream is fully consumed before the request starts.
                    it.readBytes().also { bytes ->
                        append("check_in_image", bytes, headers {
                            append(HttpHeaders.ContentType, "image/jpeg")
                            // The filename and content type are fixed for every upload, whatever
                            // the URI actually points to.
                            append(HttpHeaders.ContentDisposition, "filename='image.jpg'")
                        })
                    }
                }
            },
        )
        val response = try {
            apiClient.post("api/v1/media/checkin") {
                setBody(multipart)
            }
        } finally {
            // The stream is closed once the request has been sent or has failed, before the body is read
            inputStream?.close()
        }
        // Decoding after the stream is closed works because the bytes were already copied into the
        // form.
        return response.body()
    }

    /**
     * History is fetched with a POST that carries the request model as its body, not with a GET.
     */
    override suspend fun getCheckInHistoryInfo(data: CheckInHistoryInfoRequest): CheckInHistoryInfoResponse =
        apiClient.post("api/v1/member/fetchCheckinHistory") {
            setBody(data)
        }.body()

}
