/*
 * Room queries over the kids table that add reads to the inherited writes. The LiveData variant
 * re-emits the whole list whenever the table changes, the plain queries run synchronously on the
 * calling thread, and search matches the keyword anywhere in the name.
 */
package com.dravitec.childgrowthstandards.room.daos

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query

import com.dravitec.childgrowthstandards.room.entities.Kid

@Dao
abstract class KidsDao: BaseDao<Kid> {

    @Query("Select * From kids")
    abstract fun getLiveDataKids(): LiveData<List<Kid>>

    @Query("Select * From kids")
    abstract fun getKids(): List<Kid>

    @Query("Select * From kids where id = :kidId")
    abstract fun getKid(kidId: String): Kid?

    @Query("Select * From kids where name like '%' || :keyword || '%' or name like '%' || :keyword || '%' ")
    abstract fun searchKid(keyword: String): List<Kid>

    @Query("Select * From kids where name like '%' || :keyword || '%' or name like '%' || :keyword || '%' ")
    abstract fun searchKids(keyword: String): List<Kid>
}
