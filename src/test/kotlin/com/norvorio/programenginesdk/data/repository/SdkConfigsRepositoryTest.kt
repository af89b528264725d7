/*
 * Drives SdkConfigsRepository through four updateConfigs calls and checks when PE configs are
 * fetched and what ends up stored. The fake DAOs write into the test's own maps, so assertions
 * read those maps directly. The fake service counts getPeConfigs calls and hands out queued
 * replies in order. The steps must run in sequence, because each one depends on the call count and
 * the stored values left by the one before.
 */
package com.norvorio.programenginesdk.data.repository

import com.norvorio.programenginesdk.config.Brands
import com.norvorio.programenginesdk.config.SdkConfiguration
import com.norvorio.programenginesdk.config.SdkInitParams
import com.norvorio.programenginesdk.data.mapper.SdkColorMapper
import com.norvorio.programenginesdk.data.mapper.SdkConfigsMapper
import com.norvorio.programenginesdk.data.model.local.dao.ColorDao
import com.norvorio.programenginesdk.data.model.local.dao.FontDao
import com.norvorio.programenginesdk.data.model.local.dao.StringDao
import com.norvorio.programenginesdk.data.model.local.entity.SdkDarkColor
import com.norvorio.programenginesdk.data.model.local.entity.SdkFonts
import com.norvorio.programenginesdk.data.model.local.entity.SdkLightColor
import com.norvorio.programenginesdk.data.model.local.entity.SdkStrings
import com.norvorio.programenginesdk.data.model.local.colorsSu
import com.norvorio.programenginesdk.data.model.remote.ConfigsColorsResponse
import com.norvorio.programenginesdk.data.model.remote.PeConfigsResponse
import com.norvorio.programenginesdk.data.model.remote.WpConfigsResponse
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SdkConfigsRepositoryTest {

    private val light = mutableMapOf<String, String?>()
    private val strings = mutableMapOf<String, String?>()
    private val fonts = mutableMapOf<String, SdkFonts>()

    /**
     * Only light colours are kept. Dark inserts are dropped and dark reads give empty or null, so
     * the assertions check light values only.
     */
    private val colorDao = object : ColorDao {
        override suspend fun insertLightColors(colors: List<SdkLightColor>) = colors.forEach { light[it.key] = it.value }
        override suspend fun insertDarkColors(colors: List<SdkDarkColor>) {}
        override suspend fun getLightColors() = light.map { SdkLightColor(it.key, it.value) }
        override suspend fun getDarkColors() = emptyList<SdkDarkColor>()
        override fun getLightColor(key: String) = light[key]
        override fun getDarkColor(key: String): String? = null
    }
    private val stringDao = object : StringDao {
        // The qualified name is needed because the parameter strings shadows the field of the same
        // name.
        override suspend fun insertStrings(strings: List<SdkStrings>) = strings.forEach { this@SdkConfigsRepositoryTest.strings[it.key] = it.value }
        // No parameter is in scope here, so strings is the test's map.
        override suspend fun getStrings() = strings.map { SdkStrings(it.key, it.value) }
    }
    private val fontDao = object : FontDao {
        // Keyed by font key, so a repeated key keeps the last font inserted.
        override suspend fun insertFonts(fonts: List<SdkFonts>) = fonts.forEach { this@SdkConfigsRepositoryTest.fonts[it.key] = it }
        override suspend fun getFonts() = fonts.values.toList()
    }

    /**
     * Read after each updateConfigs call to tell whether the repository went to the network.
     */
    private var peCalls = 0
    /**
     * removeFirst throws NoSuchElementException on an empty deque, so any fetch beyond the three
     * queued answers fails the test.
     */
    private val answers = ArrayDeque<Response<PeConfigsResponse>>()
    private val service = object : ConfigsService {
        override suspend fun getPeConfigs(): Response<PeConfigsResponse> { peCalls++; return answers.removeFirst() }
        // Always fails; the test asserts nothing about WP configs.
        override suspend fun getWpConfigs(): Response<WpConfigsResponse> = Response.Failure(Exception("offline"))
    }

    @Test
    fun `config sync - brand defaults first, a failed fetch is retried, a fetched one only when forced`() = runBlocking {
        val config = SdkConfiguration().apply { initParams = SdkInitParams(getJwt = { "t" }, brand = Brands.SU) }
        val repo = SdkConfigsRepository(
            ConfigsDataSource(service), SdkConfigsMapper(SdkColorMapper()), colorDao, stringDao, fontDao, config
        )
        val remote = PeConfigsResponse(
            ConfigsColorsResponse(mapOf("deep_purple" to "#FF000001"), emptyMap()), mapOf("title" to "Remote"), emptyMap()
        )
        // Consumed one per fetch: the first fetch fails, and the second and fourth updateConfigs
        // calls get the remote data.
        answers += listOf(Response.Failure(Exception("offline")), Response.Success(remote), Response.Success(remote))

        repo.updateConfigs()
        // One call, one fetch. It failed, yet the next lines show brand defaults, fonts and
        // strings were all stored.
        assertEquals(1, peCalls)
        assertEquals(colorsSu.lightModeColors["deep_purple"], light["deep_purple"])
        assertEquals(true, fonts.isNotEmpty() && strings.isNotEmpty())

        // After the failed fetch, a plain call fetches again (count 2), and the remote values
        // replace the defaults.
        repo.updateConfigs()
        assertEquals(2, peCalls)
        assertEquals("#FF000001", light["deep_purple"])
        assertEquals("Remote", strings["title"])

        // The last fetch succeeded, so an unforced call makes no request and the count stays at 2.
        repo.updateConfigs()
        assertEquals(2, peCalls)
        // Forcing fetches anyway and uses the third queued answer.
        repo.updateConfigs(force = true)
        assertEquals(3, peCalls)
        // A collector gets each of the four lists, not only the last one sent.
        val lists = withTimeout(5000) { repo.sdkConfigs.take(4).toList() }
        // Each list is reduced to the class name of its first element, and null means that list
        // was empty. The 5000 ms timeout makes missing emissions fail instead of hang.
        assertEquals(listOf("SdkStrings", "SdkLightColor", null, "SdkFonts"),
            lists.map { (it as Response.Success).data!!.firstOrNull()?.javaClass?.simpleName })
    }
}
