/*
 * Room access to font style rows: a bulk insert that overwrites rows whose key already exists, and
 * a read of every stored row.
 */
package com.norvorio.programenginesdk.data.model.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.norvorio.programenginesdk.data.model.local.entity.SdkFonts

@Dao
interface FontDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertFonts(fonts: List<SdkFonts>)

    @Query("SELECT * FROM SdkFonts")
    suspend fun getFonts(): List<SdkFonts>
}
