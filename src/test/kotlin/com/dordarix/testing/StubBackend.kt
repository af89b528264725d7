package com.dordarix.testing

import java.io.File
import java.util.concurrent.TimeUnit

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
