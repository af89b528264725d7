/*
 * Room access to string rows: inserting a list replaces any row whose key conflicts, and
 * getStrings returns the whole table, or an empty list when nothing is stored.
 */
package com.norvorio.programenginesdk.data.model.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.norvorio.programenginesdk.data.model.local.entity.SdkStrings

@Dao
interface StringDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertStrings(strings: List<SdkStrings>)

    @Query("SELECT * FROM SdkStrings")
    suspend fun getStrings(): List<SdkStrings>
}
