/*
 * Checks the search cache through SearchDao on an in-memory Room database that each test opens and
 * @After closes. It covers the key built from meal, tab and term, the replacing of a row on a
 * repeated key, lookup by key, and clearDb emptying the table.
 */
package com.norvorio.nutritiontrackersdk.data.room

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SearchDaoTest {

    private val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), NtDatabase::class.java)
        .allowMainThreadQueries().build()
    private val dao = db.searchDao()

    @After
    fun close() = db.close()

    @Test
    fun `search cache - one row per meal, tab and term, a repeat replaces it, hiding a result empties it`() = runBlocking {
        val key = SearchEntity.generateKey("lunch", "all", "egg")
        // The key joins meal, tab and term with underscores, in that order.
        assertEquals("lunch_all_egg", key)
        dao.insert(SearchEntity(key, "old"))
        // Same key again: the later read gives "new", so insert replaces the row.
        dao.insert(SearchEntity(key, "new"))
        dao.insert(SearchEntity(SearchEntity.generateKey("dinner", "all", "egg"), "other"))
        assertEquals("new", dao.getData(key)?.json)
        assertNull(dao.getData(SearchEntity.generateKey("lunch", "recipes", "egg")))
        // Two rows, lunch and dinner; the repeat added none. clearDb returns the count removed.
        assertEquals(2, dao.clearDb())
        assertNull(dao.getData(key))
    }
}
