/*
 * Holds the child's measurements for an evaluation and builds chart data from the growth-standard
 * percentile tables. DAO queries run on the IO dispatcher. getPercentileDataSets collects one
 * LineData per measurement kind into a LineDataSets holder, and each LineData carries five styled
 * curves: P3, P15, P50, P85 and P97. createDataSet builds a single-point series for plotting the
 * child's own value over those curves. No method here reads the mutable measurement fields, so
 * callers set and read them.
 */
package com.dravitec.childgrowthstandards.ui.evaluation

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import com.dravitec.childgrowthstandards.R
import com.dravitec.childgrowthstandards.room.daos.PercentileDao
import com.dravitec.childgrowthstandards.room.entities.Percentile
import com.dravitec.childgrowthstandards.room.objects.Gender
import com.dravitec.childgrowthstandards.room.objects.PercentileType
import com.dravitec.childgrowthstandards.utils.LineDataSets
import com.dravitec.childgrowthstandards.utils.extenciones.setupPercentileStyle
import com.dravitec.childgrowthstandards.utils.extenciones.setupTraceStyle
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class EvaluationViewModel(private val context:Context, private val percentileDao: PercentileDao):ViewModel() {

    /**
     * Until a caller assigns them, these describe a boy of zero months with every measurement at
     * zero.
     */
    var gender = Gender.BOY
    var ageMonths = 0f
    var weight = 0f
    var height = 0f
    var bmi = 0f
    var head = 0f
    var arm = 0f


    /**
     * Returns the row the DAO finds for this age, type and gender, or null when none matches. The
     * query is moved to the IO dispatcher, so a main-thread coroutine can await it.
     */
    suspend fun getPercentileForAge(ageMonths:Float, percentileType:Int, kidGender:Int) : Percentile? {
        return withContext(Dispatchers.IO) {
            percentileDao.getPercentileForAge(ageMonths, percentileType, kidGender)
        }
    }

    /**
     * Builds the six chart datasets one after another on the IO dispatcher. The five age-based
     * curves are cut relative to ageMonths.
     */
    suspend fun getPercentileDataSets(kidGender:Int, ageMonths:Float) : LineDataSets {
        return withContext(Dispatchers.IO) {
            val dataSets = LineDataSets()
            dataSets.apply {
                weightDs = getPercentileDataSet(
                    kidGender,
                    PercentileType.WEIGHT_FOR_AGE,
                    ageMonths
                )
                heightDs = getPercentileDataSet(
                    kidGender,
                    PercentileType.HEIGHT_FOR_AGE,
                    ageMonths
                )
                bmiDs = getPercentileDataSet(kidGender, PercentileType.BMI_FOR_AGE, ageMonths)
                headDs = getPercentileDataSet(kidGender, PercentileType.HEAD_FOR_AGE, ageMonths)
                armDs = getPercentileDataSet(kidGender, PercentileType.ARM_FOR_AGE, ageMonths)
                // Weight-for-height passes a fixed 200 instead of ageMonths, so this curve's range
                // never depends on the child's age.
                weightHeightDs = getPercentileDataSet(
                    kidGender,
                    PercentileType.WEIGHT_FOR_HEIGHT,
                    200f
                )
            }
            dataSets
        }
    }

    /**
     * Turns DAO rows into five datasets, one per percentile column, sharing each row's xAxis
     * value. Points keep the order of the list the DAO returns.
     */
    private suspend fun getPercentileDataSet(kidGender:Int, percentileType:Int, months:Float) : LineData {
        return withContext(Dispatchers.IO) {
            // Load the curves six months beyond the given x value
            val percentileList =
                percentileDao.getPercentiles(kidGender, percentileType, months + 6)
            val p3EntryList = mutableListOf<Entry>()
            val p15EntryList = mutableListOf<Entry>()
            val p50EntryList = mutableListOf<Entry>()
            val p85EntryList = mutableListOf<Entry>()
            val p97EntryList = mutableListOf<Entry>()
            // Each row adds one point to every curve, so all five lists stay the same length and
            // aligned on x. An empty result gives five empty curves.
            percentileList.forEach {
                p3EntryList.add(Entry(it.xAxis, it.percentile3))
                p15EntryList.add(Entry(it.xAxis, it.percentile15))
                p50EntryList.add(Entry(it.xAxis, it.percentile50))
                p85EntryList.add(Entry(it.xAxis, it.percentile85))
                p97EntryList.add(Entry(it.xAxis, it.percentile97))
            }
            val p3DataSet = LineDataSet(p3EntryList, context.getString(R.string.p3))
            val p15DataSet = LineDataSet(p15EntryList, context.getString(R.string.p15))
            val p50DataSet = LineDataSet(p50EntryList, context.getString(R.string.p50))
            val p85DataSet = LineDataSet(p85EntryList, context.getString(R.string.p85))
            val p97DataSet = LineDataSet(p97EntryList, context.getString(R.string.p97))
            // P3 and P97 share red and P15 and P85 share orange, so the symmetric bands match,
            // with the median in green.
            p3DataSet.setupPercentileStyle(
                context,
                ContextCompat.getColor(context, R.color.md_red_500)
            )
            p15DataSet.setupPercentileStyle(
                context,
                ContextCompat.getColor(context, R.color.md_orange_500)
            )
            p50DataSet.setupPercentileStyle(
                context,
                ContextCompat.getColor(context, R.color.md_green_500)
            )
            p85DataSet.setupPercentileStyle(
                context,
                ContextCompat.getColor(context, R.color.md_orange_500)
            )
            p97DataSet.setupPercentileStyle(
                context,
                ContextCompat.getColor(context, R.color.md_red_500)
            )
            // The insertion order sets dataset indexes inside LineData, from P3 at index 0 to P97
            // at index 4.
            val dataSet: ArrayList<ILineDataSet> = ArrayList()
            dataSet.add(p3DataSet)
            dataSet.add(p15DataSet)
            dataSet.add(p50DataSet)
            dataSet.add(p85DataSet)
            dataSet.add(p97DataSet)
            LineData(dataSet)
        }
    }



    /**
     * Builds a one-entry series at (x, y) with the given legend, styled as a trace for overlaying
     * on a percentile chart. It runs on the calling thread and does not touch the DAO.
     */
    fun createDataSet(x:Float, y:Float, legend:String) : ILineDataSet {
        val traceDataSetList = mutableListOf<Entry>()
        traceDataSetList.add(Entry(x, y))
        val traceDataSet = LineDataSet(traceDataSetList, legend)
        traceDataSet.setupTraceStyle(context)
        return traceDataSet
    }

}
