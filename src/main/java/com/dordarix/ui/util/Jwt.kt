package com.dordarix.ui.util

import com.dordarix.data.model.local.JwtUserInfo
import kotlinx.serialization.json.Json
import java.util.Base64

private val jwtJson = Json {
    ignoreUnknownKeys = true
    isLenient = true
}

/**
 * Reads the claims (payload, the middle part) of a JWT; the signature is not checked here.
 * Throws IllegalArgumentException when the token has no payload or it is not valid JSON.
 */
fun String.parseJwt(): JwtUserInfo {
    val parts = split(".")
    require(parts.size >= 2) { "Not a JWT" }
    val payload = String(Base64.getUrlDecoder().decode(parts[1].trimEnd('=')), Charsets.UTF_8)
    return jwtJson.decodeFromString(JwtUserInfo.serializer(), payload)
}

@JvmName("parseJwtOf")
fun parseJwt(jwt: String): JwtUserInfo = jwt.parseJwt()
