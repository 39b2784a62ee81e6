/*
 * Fills the percentile table from bundled CSV data the first time it is found empty. Each CSV row
 * becomes one Percentile entity, and the whole batch is inserted in one call.
 */
package com.dravitec.childgrowthstandards.utils.helpers

import android.content.Context

import com.dravitec.childgrowthstandards.room.daos.PercentileDao
import com.dravitec.childgrowthstandards.room.entities.Percentile
import com.dravitec.childgrowthstandards.utils.handlers.CsvHandler

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DataInitializationHelper(val context: Context, private val dao: PercentileDao) {

    /**
     * An empty table is the only sign that seeding has not happened yet, so a partially filled
     * table is never topped up.
     */
    private fun percentilesNotInitialized() = dao.getPercentiles().isEmpty()

    // Returns the number of inserted rows, or -1 when the table is already filled
    suspend fun initializePercentiles(): Int = withContext(Dispatchers.IO) {
        if(percentilesNotInitialized()) {
            processPercentiles(CsvHandler.getFromCsvPercentiles(context))
        } else {
            return@withContext -1
        }
    }

    private suspend fun processPercentiles(values: List<List<Float>>): Int = withContext(Dispatchers.IO) {
        val percentiles = mutableListOf<Percentile>()
        // Columns are read by fixed index, so every row needs at least 22 values. Gender and type
        // arrive as floats and are truncated by toInt, for example 1.0 becomes 1.
        values.forEach { item ->
            percentiles.add(Percentile(xAxis = item[0], L = item[1], M = item[2], S = item[3], SD = item[4],
                    percentile3 = item[7], percentile15 = item[10], percentile50 = item[12], percentile85 = item[14], percentile97 = item[17], gender = item[21].toInt(), percentileType =  item[20].toInt()))
        }
        // The count returned is the size of the list that insert hands back.
        return@withContext dao.insert(percentiles).size
    }
}
