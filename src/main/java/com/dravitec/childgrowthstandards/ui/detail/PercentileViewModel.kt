/*
 * Loads a child's growth records and percentile reference rows from two Room DAOs on the IO
 * dispatcher, and turns the reference rows into chart line data. The latest and oldest trace
 * getters each wrap one DAO query per measurement kind, and each passes through a null result
 * unchanged. For the chart, getPercentileDataSets calls getPercentileDataSet once for each of six
 * percentile types. Each of those calls queries the reference rows, splits every row into five
 * curves, styles them with colors from the context and wraps them in one LineData. The context is
 * shared state used for string labels and color lookups.
 */
package com.dravitec.childgrowthstandards.ui.detail

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import com.dravitec.childgrowthstandards.R
import com.dravitec.childgrowthstandards.room.daos.PercentileDao
import com.dravitec.childgrowthstandards.room.daos.TraceDao
import com.dravitec.childgrowthstandards.room.entities.GrowthTrace
import com.dravitec.childgrowthstandards.room.entities.Kid
import com.dravitec.childgrowthstandards.room.entities.Percentile
import com.dravitec.childgrowthstandards.room.objects.PercentileType
import com.dravitec.childgrowthstandards.utils.LineDataSets
import com.dravitec.childgrowthstandards.utils.extenciones.setupPercentileStyle
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The Context is held for resource lookups inside getPercentileDataSet, which run on the IO
 * dispatcher.
 */
class PercentileViewModel (private val context: Context,
                           private val percentileDao: PercentileDao,
                           private val traceDao: TraceDao) : ViewModel() {

    /**
     * None of the methods in this class read this field, so every query takes its kid ID as a
     * parameter instead.
     */
    var selectedKid: Kid? = null

    /**
     * Each "latest" getter moves its single DAO call onto Dispatchers.IO so callers can invoke it
     * from the main thread, and returns whatever the DAO yields, including null.
     */
    suspend fun getKidLatestWeightTrace(kidID: String): GrowthTrace? = withContext(Dispatchers.IO){
        return@withContext traceDao.getLatestWeightTrace(kidID)
    }

    suspend fun getKidLatestHeightTrace(kidID: String): GrowthTrace? = withContext(Dispatchers.IO){
        return@withContext traceDao.getLatestHeightTrace(kidID)
    }

    suspend fun getKidLatestWeightHeightTrace(kidID: String): GrowthTrace? = withContext(Dispatchers.IO){
        return@withContext traceDao.getLatestWeightHeightTrace(kidID)
    }

    suspend fun getKidLatestBmiTrace(kidID: String): GrowthTrace? = withContext(Dispatchers.IO){
        return@withContext traceDao.getLatestBmiTrace(kidID)
    }

    suspend fun getKidLatestHeadTrace(kidID: String): GrowthTrace? = withContext(Dispatchers.IO){
        return@withContext traceDao.getLatestHeadTrace(kidID)
    }

    suspend fun getKidLatestArmTrace(kidID: String): GrowthTrace? = withContext(Dispatchers.IO){
        return@withContext traceDao.getLatestArmTrace(kidID)
    }


    /**
     * These "oldest" getters mirror the latest ones for the same six measurement kinds, with the
     * same IO switch and null pass-through.
     */
    suspend fun getOldestWeightTrace(kidID: String): GrowthTrace? = withContext(Dispatchers.IO){
        return@withContext traceDao.getOldestWeightTrace(kidID)
    }

    suspend fun getOldestHeightTrace(kidID: String): GrowthTrace? = withContext(Dispatchers.IO){
        return@withContext traceDao.getOldestHeightTrace(kidID)
    }

    suspend fun getOldestWeightHeightTrace(kidID: String): GrowthTrace? = withContext(Dispatchers.IO){
        return@withContext traceDao.getOldestWeightHeightTrace(kidID)
    }

    suspend fun getOldestBmiTrace(kidID: String): GrowthTrace? = withContext(Dispatchers.IO){
        return@withContext traceDao.getOldestBmiTrace(kidID)
    }

    suspend fun getOldestHeadTrace(kidID: String): GrowthTrace? = withContext(Dispatchers.IO){
        return@withContext traceDao.getOldestHeadTrace(kidID)
    }

    suspend fun getOldestArmTrace(kidID: String): GrowthTrace? = withContext(Dispatchers.IO){
        return@withContext traceDao.getOldestArmTrace(kidID)
    }


    /**
     * Returns one reference row matching age, percentile type and gender, or null when the DAO
     * finds none.
     */
    suspend fun getPercentileForAge(ageMonths: Float, percentileType: Int, kidGender: Int): Percentile? = withContext(Dispatchers.IO){
        return@withContext percentileDao.getPercentileForAge(ageMonths, percentileType,kidGender)
    }

    /**
     * The six data sets are built one after another inside a single IO context, so the total time
     * is the sum of six queries.
     */
    suspend fun getPercentileDataSets( kidGender: Int, ageMonths: Float): LineDataSets = withContext(Dispatchers.IO){
        val dataSets = LineDataSets()
        dataSets.weightDs = getPercentileDataSet(kidGender, PercentileType.WEIGHT_FOR_AGE, ageMonths)
        dataSets.heightDs = getPercentileDataSet(kidGender, PercentileType.HEIGHT_FOR_AGE, ageMonths)
        dataSets.bmiDs    = getPercentileDataSet(kidGender, PercentileType.BMI_FOR_AGE, ageMonths)
        dataSets.headDs   = getPercentileDataSet(kidGender, PercentileType.HEAD_FOR_AGE, ageMonths)
        dataSets.armDs    = getPercentileDataSet(kidGender, PercentileType.ARM_FOR_AGE, ageMonths)
        // Weight-for-height ignores ageMonths and passes a fixed 200f, so after the +6 offset its
        // query argument is always 206.
        dataSets.weightHeightDs = getPercentileDataSet(kidGender, PercentileType.WEIGHT_FOR_HEIGHT, 200f)
        return@withContext dataSets
    }

    /**
     * The third query argument is offset by six. For example, an age of 24 months is queried as
     * 30.
     */
    private suspend fun getPercentileDataSet(kidGender: Int, percentileType: Int , months: Float) = withContext(Dispatchers.IO){
        val percentiles = percentileDao.getPercentiles(kidGender, percentileType, months + 6)
        val p3Entries = ArrayList<Entry>()
        val p15Entries = ArrayList<Entry>()
        val p50Entries = ArrayList<Entry>()
        val p85Entries = ArrayList<Entry>()
        val p97Entries = ArrayList<Entry>()
        // Every row adds one point at the same x to each of the five lists. The lists therefore
        // stay equal in length and aligned by index, and an empty query yields five empty data
        // sets.
        percentiles.forEach {
            p3Entries.add(Entry(it.xAxis, it.percentile3))
            p15Entries.add(Entry(it.xAxis, it.percentile15))
            p50Entries.add(Entry(it.xAxis, it.percentile50))
            p85Entries.add(Entry(it.xAxis, it.percentile85))
            p97Entries.add(Entry(it.xAxis, it.percentile97))
        }
        //Percentiles dataSet
        val p3DataSet = LineDataSet(p3Entries, context.getString(R.string.p3))
        val p15DataSet = LineDataSet(p15Entries, context.getString(R.string.p15))
        val p50DataSet = LineDataSet(p50Entries, context.getString(R.string.p50))
        val p85DataSet = LineDataSet(p85Entries, context.getString(R.string.p85))
        val p97DataSet = LineDataSet(p97Entries, context.getString(R.string.p97))

        // The colors are symmetric around the median: p3 and p97 are red, p15 and p85 are orange,
        // and p50 is green.
        p3DataSet.setupPercentileStyle(context, ContextCompat.getColor(context, R.color.md_red_500))
        p15DataSet.setupPercentileStyle(context, ContextCompat.getColor(context, R.color.md_orange_500))
        p50DataSet.setupPercentileStyle(context, ContextCompat.getColor(context, R.color.md_green_500))
        p85DataSet.setupPercentileStyle(context, ContextCompat.getColor(context, R.color.md_orange_500))
        p97DataSet.setupPercentileStyle(context, ContextCompat.getColor(context, R.color.md_red_500))
        // The add order fixes the data set indices in the LineData, from 0 for p3 up to 4 for p97.
        val dataSets = ArrayList<ILineDataSet>()
        dataSets.add(p3DataSet)
        dataSets.add(p15DataSet)
        dataSets.add(p50DataSet)
        dataSets.add(p85DataSet)
        dataSets.add(p97DataSet)
        // As the last expression of the withContext block, this LineData is the method's return
        // value.
        LineData(dataSets)
    }
}
