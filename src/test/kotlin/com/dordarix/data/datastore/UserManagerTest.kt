/*
 * Robolectric tests of UserManager's session handling: each test starts from a cleared store,
 * builds JWT-shaped tokens with jwt() and checks both the suspend reads and loginStateFlow. One
 * test covers a session moved over from the SuPreferences shared preferences, the other covers
 * logout.
 */
package com.dordarix.data.datastore

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import java.util.Base64
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UserManagerTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * clear() runs in the initializer, and JUnit makes a new instance per test, so each test
     * starts logged out whatever an earlier one stored.
     */
    private val userManager = UserManager(context).also { runBlocking { it.clear() } }

    /**
     * Builds header.payload.signature in base64url without padding; the header is an empty object
     * and the signature a literal, so only the payload carries test data, with sub.id and
     * sub.role_id taken from id and role.
     */
    private fun jwt(id: String, role: String): String {
        val payload = """{"access_token":"t","exp":2,"iat":1,"iss":"i","jti":"j","sub":{"id":"$id","role_id":"$role"}}"""
        val enc = Base64.getUrlEncoder().withoutPadding()
        return "${enc.encodeToString("{}".toByteArray())}.${enc.encodeToString(payload.toByteArray())}.sig"
    }

    @Test
    fun `a legacy session moves into the store once and logs in, and without one it stays logged out`() = runBlocking {
        assertFalse(userManager.legacyUserLoggedIn())
        assertFalse(userManager.loginStateFlow.first())

        val token = jwt("77", "3")
        // commit() writes synchronously, so the legacy token is in place before
        // legacyUserLoggedIn() runs.
        context.getSharedPreferences("SuPreferences", Context.MODE_PRIVATE).edit().putString("jwt", token).commit()
        // This call does the move; the assertions after it show the id, role and token copied into
        // the store and the legacy jwt key removed.
        assertTrue(userManager.legacyUserLoggedIn())
        assertTrue(userManager.loginStateFlow.first())
        assertEquals("77", userManager.getUserInfoStatic(UserManager.USER_ID_KEY))
        assertEquals("3", userManager.getUserInfoStatic(UserManager.USER_ROLE_KEY))
        assertEquals(token, userManager.getUserInfoStatic(UserManager.USER_JWT_KEY))
        assertNull(context.getSharedPreferences("SuPreferences", Context.MODE_PRIVATE).getString("jwt", null))
    }

    @Test
    fun `logging out clears the session and the flow turns false`() = runBlocking {
        userManager.storeUserInfo("5", jwt("5", "1"), "1")
        assertTrue(userManager.loginStateFlow.first())
        userManager.clear()
        assertFalse(userManager.loginStateFlow.first())
        assertNull(userManager.getUserInfoStatic(UserManager.USER_JWT_KEY))
    }
}
