/*
 * Generic Room write operations for the DAOs that extend it: inserts replace a row on key conflict
 * and return row ids, and update and delete return affected row counts.
 */
package com.dravitec.childgrowthstandards.room.daos

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Update

@Dao
interface BaseDao<T> {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(obj: T): Long
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(obj: List<T>): List<Long>
    @Update
    fun update(obj: T): Int
    @Delete
    fun delete(obj: T): Int
}
