/*
 * Reads, writes and clears rows of the search table, and an insert whose key already exists
 * replaces the old row.
 */
package com.norvorio.nutritiontrackersdk.data.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy.Companion.REPLACE
import androidx.room.Query

@Dao
interface SearchDao {

    @Query(value = "select * from search where `key` = :key")
    suspend fun getData(key: String): SearchEntity?

    @Insert(onConflict = REPLACE)
    suspend fun insert(data: SearchEntity)

    /**
     * Returns the number of rows deleted.
     */
    @Query(value = "delete from search")
    suspend fun clearDb(): Int

}
