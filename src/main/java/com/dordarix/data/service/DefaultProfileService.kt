/*
 * Implements ProfileService as thin Ktor calls against member, coach, utility and macro endpoints,
 * decoding each response body into the declared response type. Reads are GET requests with the id
 * or name in the path. Updates POST the request object as the body. Image upload is the only
 * method that touches the Android context: it reads a content URI and sends the bytes as multipart
 * form data.
 */
package com.dordarix.data.service

import com.dordarix.data.di.HttpClientNetwork
import android.content.Context
import android.net.Uri

import com.dordarix.data.model.remote.AppVersionUpdateRequest
import com.dordarix.data.model.remote.CoachProfileInfoResponse
import com.dordarix.data.model.remote.CountryListResponse
import com.dordarix.data.model.remote.MfpDataResponse
import com.dordarix.data.model.remote.ProfileInfoResponse
import com.dordarix.data.model.remote.ProfileUpdateRequest
import com.dordarix.data.model.remote.SettingsUpdateRequest
import com.dordarix.data.model.remote.StatusUpdateRequest
import com.dordarix.data.model.remote.UpdateFlagsRequest
import com.dordarix.data.model.remote.UpdateFlagsResponse
import com.dordarix.data.model.remote.UpdateResponse
import com.dordarix.data.model.remote.UploadImageResponse

import dagger.hilt.android.qualifiers.ApplicationContext

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.forms.formData
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.http.Headers
import io.ktor.http.HttpHeaders

import javax.inject.Inject

/**
 * The client is injected under the HttpClientNetwork qualifier, so that binding's base URL and
 * serialization settings apply to every path below; the context is the application one, used only
 * to open content URIs.
 */
class DefaultProfileService @Inject constructor(
    @HttpClientNetwork var apiClient: HttpClient,
    @ApplicationContext val appContext: Context
) : ProfileService {

    override suspend fun getProfileInfo(id: String): ProfileInfoResponse {
        // body() chooses its decoder from the function's return type, so changing the declared
        // type changes how the response is parsed.
        return apiClient.get("api/v1/member/profile/$id").body()
    }

    override suspend fun updateProfile(data: ProfileUpdateRequest): UpdateResponse {
        return apiClient.post("api/v1/member/update/profile") {
            // The request object is passed to setBody as is; its wire format depends on the
            // client's configuration.
            setBody(data)
        }.body()
    }

    override suspend fun uploadImage(imageUri: Uri): UploadImageResponse {
        // openInputStream can return null, in which case the form below has no parts and an empty
        // multipart body is still posted.
        val inputStream = appContext.contentResolver.openInputStream(imageUri)

        // The finally block closes the stream whether the post succeeds, throws or is cancelled.
        try {
            val multipartData = MultiPartFormDataContent(
                formData {
                    // The whole image is read into memory before sending, and the part is always
                    // labelled image/jpeg with a fixed file name.
                    inputStream?.readBytes()?.let { imageBytes ->
                        append(
                            key = "profile_image",
                            value = imageBytes,
                            headers = Headers.build {
                                append(HttpHeaders.ContentType, "image/jpeg")
                                append(HttpHeaders.ContentDisposition, "filename='image.jpg'")
                            }
                        )
                    }
                }
            )

            val response: HttpResponse = apiClient.post("api/v1/media/profile") {
                setBody(multipartData)
            }
            // The type argument is explicit here because the response is held as a plain
            // HttpResponse first.
            return response.body<UploadImageResponse>()
        } finally {
            inputStream?.close()
        }
    }

    override suspend fun updateSettings(data: SettingsUpdateRequest): UpdateResponse {
        return apiClient.post("/api/v1/member/update/settings") {
            setBody(data)
        }.body()
    }

    override suspend fun getCoachInfo(id: String): CoachProfileInfoResponse {
        return apiClient.get("/api/v1/coach/profile/$id").body()
    }

    override suspend fun getCountries(): CountryListResponse {
        return apiClient.get("/api/v1/utils/countryList").body()
    }

    override suspend fun fetchMfpData(userName: String, date: String): MfpDataResponse {
        // The user name and date are placed in the path unchanged, user first.
        return apiClient.get("/api/v1/macro/request/$userName/$date").body()
    }

    override suspend fun updateStatus(data: StatusUpdateRequest): UpdateResponse {
        return apiClient.post("/api/v1/member/update/status") {
            setBody(data)
        }.body()
    }

    override suspend fun updateAppVersion(data: AppVersionUpdateRequest): UpdateResponse {
        return apiClient.post("/api/v1/member/update/app_version") {
            setBody(data)
        }.body()
    }

    /**
     * Unlike the other update calls, this one decodes into UpdateFlagsResponse rather than
     * UpdateResponse.
     */
    override suspend fun updateFlags(data: UpdateFlagsRequest): UpdateFlagsResponse {
        return apiClient.post("/api/v1/member/update/flags") {
            setBody(data)
        }.body()
    }

}
