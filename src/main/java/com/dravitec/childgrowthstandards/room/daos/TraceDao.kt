/*
 * Reads growth traces from the traces table by id, by kid, or as a kid's series ordered by
 * measurement date, alongside the writes inherited from BaseDao. Each measurement has a latest and
 * an oldest query that keep only traces where that value is positive, the same rule TraceAdapter
 * uses for a missing value. Each of these returns the single newest or oldest such trace, or null
 * when the kid has none. The weight-and-height pair requires both values to be positive in the
 * same trace.
 */
package com.dravitec.childgrowthstandards.room.daos

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query

import com.dravitec.childgrowthstandards.room.entities.GrowthTrace

@Dao
abstract class TraceDao: BaseDao<GrowthTrace> {

    /**
     * Returns the traces of every kid, in no stated order.
     */
    @Query("Select * From traces")
    abstract fun getTraces(): List<GrowthTrace>

    /**
     * Returns null when no trace has that id.
     */
    @Query("Select * From traces where id = :traceID")
    abstract fun getTrace(traceID: String): GrowthTrace?

    @Query("Select * From traces where kid_id = :kidId")
    abstract fun getTraces(kidId: String): List<GrowthTrace>

    /**
     * Ordered oldest first, which is the order TraceAdapter relies on when it compares each row
     * with the one above; the LiveData re-emits whenever the traces table changes.
     */
    @Query("Select * From traces where kid_id = :kidID order by measurements_date")
    abstract fun getLiveKidTraces(kidID: String): LiveData<List<GrowthTrace>>

    /**
     * Returns the same ordered series as the LiveData query, but reads it once and synchronously.
     */
    @Query("Select * From traces where kid_id = :kidID order by measurements_date")
    abstract fun getKidTraces(kidID: String): List<GrowthTrace>

    /**
     * Returns null when the kid has no trace yet.
     */
    @Query("Select * From traces where kid_id = :kidID order by measurements_date desc limit 1")
    abstract fun getLastTrace(kidID: String): GrowthTrace?

    @Query("Select * From traces where kid_id = :kidID and weight > 0 order by measurements_date desc limit 1")
    abstract fun getLatestWeightTrace(kidID: String): GrowthTrace?

    @Query("Select * From traces where kid_id = :kidID and weight > 0 order by measurements_date limit 1")
    abstract fun getOldestWeightTrace(kidID: String): GrowthTrace?

    @Query("Select * From traces where kid_id = :kidID and height > 0 order by measurements_date desc limit 1")
    abstract fun getLatestHeightTrace(kidID: String): GrowthTrace?

    @Query("Select * From traces where kid_id = :kidID and height > 0 order by measurements_date limit 1")
    abstract fun getOldestHeightTrace(kidID: String): GrowthTrace?

    @Query("Select * From traces where kid_id = :kidID and height > 0 and weight > 0 order by measurements_date desc limit 1")
    abstract fun getLatestWeightHeightTrace(kidID: String): GrowthTrace?

    @Query("Select * From traces where kid_id = :kidID and height > 0 and weight > 0 order by measurements_date limit 1")
    abstract fun getOldestWeightHeightTrace(kidID: String): GrowthTrace?

    @Query("Select * From traces where kid_id = :kidID and bmi > 0 order by measurements_date desc limit 1")
    abstract fun getLatestBmiTrace(kidID: String): GrowthTrace?

    @Query("Select * From traces where kid_id = :kidID and bmi > 0 order by measurements_date limit 1")
    abstract fun getOldestBmiTrace(kidID: String): GrowthTrace?

    @Query("Select * From traces where kid_id = :kidID and head > 0 order by measurements_date desc limit 1")
    abstract fun getLatestHeadTrace(kidID: String): GrowthTrace?

    @Query("Select * From traces where kid_id = :kidID and head > 0 order by measurements_date limit 1")
    abstract fun getOldestHeadTrace(kidID: String): GrowthTrace?

    @Query("Select * From traces where kid_id = :kidID and arm > 0 order by measurements_date desc limit 1")
    abstract fun getLatestArmTrace(kidID: String): GrowthTrace?

    @Query("Select * From traces where kid_id = :kidID and arm > 0 order by measurements_date limit 1")
    abstract fun getOldestArmTrace(kidID: String): GrowthTrace?


}
