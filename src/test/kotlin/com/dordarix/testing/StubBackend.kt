package com.dordarix.testing

import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.TimeUnit
import org.json.JSONObject

/**
 * Starts the replacement backend of stubs/server once per test JVM. The JVM already points the
 * code's host names at it and trusts its certificate (pom.xml's surefire argLine names the files
 * that start.sh writes into target/stub-server).
 */
object StubBackend {
    private val dir = File(System.getProperty("jdk.net.hosts.file") ?: "target/stub-server/hosts").parentFile

    private val started: Boolean by lazy {
        val process = ProcessBuilder("sh", "stubs/server/start.sh", dir.path)
            .redirectErrorStream(true)
            .start()
        val output = process.inputStream.bufferedReader().readText()
        check(process.waitFor(60, TimeUnit.SECONDS) && process.exitValue() == 0) { "stub server: $output" }
        Runtime.getRuntime().addShutdownHook(Thread {
            ProcessBuilder("sh", "stubs/server/stop.sh", dir.path).start().waitFor(10, TimeUnit.SECONDS)
        })
        true
    }

    fun start() {
        check(started)
    }
}

/** Calls the app's backend at [path] as the seeded member [email] (GET, or [method] with [payload]). */
fun appServer(email: String, path: String, method: String = "GET", payload: String? = null): String =
    asMember(email, "https://dna.fitcoach.example$path", method, payload)

/** Calls the nutrition backend at [path] as the seeded member [email] (GET, or [method] with [payload]). */
fun nutritionServer(email: String, path: String, method: String = "GET", payload: String? = null): String =
    asMember(email, "https://nutrition.vendor.example$path", method, payload)

/** Calls the program backend at [path] as the seeded member [email] (GET, or [method] with [payload]). */
fun programServer(email: String, path: String, method: String = "GET", payload: String? = null): String =
    asMember(email, "https://pe.host-one.example$path", method, payload)

/** Logs [email] in to the app's backend and calls [url] with the token it gives. */
private fun asMember(email: String, url: String, method: String, payload: String?): String {
    val login = JSONObject().put("username", email).put("password", "<PASSWORD>").toString()
    val jwt = JSONObject(call("https://dna.fitcoach.example/api/v1/attempt_login", "POST", login, null)).getString("message")
    return call(url, method, payload, jwt)
}

/** One JSON request; the body of an error status is returned too. */
private fun call(url: String, method: String, body: String?, token: String?): String {
    val c = URL(url).openConnection() as HttpURLConnection
    c.requestMethod = method
    c.connectTimeout = 30_000
    c.readTimeout = 30_000
    c.setRequestProperty("Content-Type", "application/json")
    token?.let { c.setRequestProperty("Authorization", "Bearer $it") }
    body?.let { c.doOutput = true; c.outputStream.use { o -> o.write(it.toByteArray()) } }
    return (if (c.responseCode < 300) c.inputStream else c.errorStream)?.bufferedReader()?.readText().orEmpty()
}
