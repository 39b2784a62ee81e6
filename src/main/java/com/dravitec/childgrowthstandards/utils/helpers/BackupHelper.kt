/*
 * Reads all kids and growth traces for export and inserts imported lists of them. Records whose id
 * already has a stored row are skipped on import. Every public method switches to Dispatchers.IO,
 * so callers can run them from the main thread.
 */
package com.dravitec.childgrowthstandards.utils.helpers

import com.dravitec.childgrowthstandards.room.daos.KidsDao
import com.dravitec.childgrowthstandards.room.daos.TraceDao
import com.dravitec.childgrowthstandards.room.entities.GrowthTrace
import com.dravitec.childgrowthstandards.room.entities.Kid
import com.dravitec.childgrowthstandards.utils.AppResult

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BackupHelper(private val kidsDao: KidsDao,
                   private val traceDao: TraceDao
                   ) {

    /**
     * True when the DAO finds no row for the id, so a record counts as new exactly when this
     * returns true.
     */
    private suspend fun kidNotExist(code: String) = kidsDao.getKid(code)==null

    private suspend fun traceNotExist(code: String) = traceDao.getTrace(code)==null

    suspend fun getKids() = withContext(Dispatchers.IO) {
        kidsDao.getKids()
    }

    suspend fun getTraces() = withContext(Dispatchers.IO) {
        traceDao.getTraces()
    }

    suspend fun migrate(): AppResult {
        return  withContext(Dispatchers.IO) {
            try {
                AppResult.OK
            } catch (e: Exception) {
                AppResult.AppException(e)
            }
        }
    }

    // Only items whose id is not stored yet get inserted
    suspend fun saveKids(kids: List<Kid>) = withContext(Dispatchers.IO) {
        // Removing from a copy while walking the original avoids changing the list being iterated.
        // For example, with kids [A, B] where only B is stored, [A] is inserted.
        val newItems = kids.toMutableList()
        kids.forEach {
            if(!kidNotExist(it.id)) newItems.remove(it)
        }
        kidsDao.insert(newItems)
    }

    suspend fun saveTraces(traces: List<GrowthTrace>) = withContext(Dispatchers.IO) {
        // Same filtering as saveKids, with one getTrace lookup per trace before the single batch
        // insert.
        val newItems = traces.toMutableList()
        traces.forEach {
            if(!traceNotExist(it.id)) newItems.remove(it)
        }
        traceDao.insert(newItems)
    }

}
