/*
 * Extension functions that set up an MPAndroidChart LineChart and load it with reference curves
 * plus a measurement series. initializeLineChart applies one-time appearance settings.
 * addPuntuacionZDataSets and addPercentilesDataSets each reset the viewport, wrap new entry lists
 * in labelled reference sets and style them through configureStyle or configureDashStyle. They
 * then append the caller's medidas set last, replace the chart data, and zoom onto the final entry
 * of medidas.
 */
package com.dravitec.childgrowthstandards.utils.extenciones

import android.content.Context
import androidx.core.content.ContextCompat
import com.dravitec.childgrowthstandards.R
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet

fun LineChart.initializeLineChart(context: Context) {
    description.isEnabled = false
    setNoDataTextColor(ContextCompat.getColor(context, R.color.md_pink_500))
    xAxis.setDrawGridLines(false)
    xAxis.position = XAxis.XAxisPosition.TOP
    setExtraOffsets(8f, 8f, 8f, 8f)
    // Animates both axes, 300 ms along X and 110 ms along Y.
    animateXY(300, 110)
    setDrawBorders(true)

}

/**
 * Builds seven curves labelled D3 down to D-3, coloured symmetrically around D0: green at 0,
 * orange at ±1, red at ±2, dashed black at ±3.
 */
fun LineChart.addPuntuacionZDataSets(context: Context, data: List<Any>, medidas: LineDataSet, tipoDatos: Int){
    // Resets any earlier zoom so the 4x zoom below scales from the full view instead of
    // compounding on a previous call.
    fitScreen()
    val entries3 = ArrayList<Entry>()
    val entries2 = ArrayList<Entry>()
    val entries1 = ArrayList<Entry>()
    val entries0 = ArrayList<Entry>()
    val entries_1 = ArrayList<Entry>()
    val entries_2 = ArrayList<Entry>()
    val entries_3 = ArrayList<Entry>()

    // The newest point of medidas is the zoom focus; the index entryCount-1 assumes the set is not
    // empty.
    val lastEntry = medidas.getEntryForIndex(medidas.entryCount-1)

    //Construccion de los dataSet de puntuaciones Z
    val dataSet3 = LineDataSet(entries3, "D3")
    val dataSet2 = LineDataSet(entries2, "D2")
    val dataSet1 = LineDataSet(entries1, "D1")
    val dataSet0 = LineDataSet(entries0, "D0")
    val dataSet_1 = LineDataSet(entries_1, "D-1")
    val dataSet_2 = LineDataSet(entries_2, "D-2")
    val dataSet_3 = LineDataSet(entries_3, "D-3")

    val dataSets = ArrayList<LineDataSet>()

    dataSets.add(dataSet3.configureDashStyle(ContextCompat.getColor(context, R.color.md_black_1000)))
    dataSets.add(dataSet2.configureStyle(ContextCompat.getColor(context, R.color.md_red_500)))
    dataSets.add(dataSet1.configureStyle(ContextCompat.getColor(context, R.color.md_orange_500)))
    dataSets.add(dataSet0.configureStyle(ContextCompat.getColor(context, R.color.md_green_500)))
    dataSets.add(dataSet_1.configureStyle(ContextCompat.getColor(context, R.color.md_orange_500)))
    dataSets.add(dataSet_2.configureStyle(ContextCompat.getColor(context, R.color.md_red_500)))
    dataSets.add(dataSet_3.configureDashStyle(ContextCompat.getColor(context, R.color.md_black_1000)))
    // Added last so the measurements are drawn over the reference curves.
    dataSets.add(medidas)
    setData(LineData(dataSets))

    // Zooms 4x on both axes around the last measurement, then pans so that point sits mid-view,
    // measured against the left axis.
    zoom(4f, 4f, lastEntry.x, lastEntry.y)
    centerViewTo(lastEntry.x, lastEntry.y, axisLeft.axisDependency)
}

/**
 * Same flow as addPuntuacionZDataSets with five solid percentile curves: P50 green, P15 and P85
 * orange, P3 and P97 red.
 */
fun LineChart.addPercentilesDataSets(context: Context, data: List<Any>, medidas: LineDataSet, tipoDatos: Int) {
    fitScreen()
    val p3Entries = ArrayList<Entry>()
    val p15Entries = ArrayList<Entry>()
    val p50Entries = ArrayList<Entry>()
    val p85Entries = ArrayList<Entry>()
    val p97Entries = ArrayList<Entry>()

    val lastEntry = medidas.getEntryForIndex(medidas.entryCount-1)
    //Construccion de los dataSet pecentiles
    val p3DataSet = LineDataSet(p3Entries, "P3")
    val p15DataSet = LineDataSet(p15Entries, "P15")
    val p50DataSet = LineDataSet(p50Entries, "P50")
    val p85DataSet = LineDataSet(p85Entries, "P85")
    val p97DataSet = LineDataSet(p97Entries, "P97")

    val dataSets = ArrayList<LineDataSet>()
    dataSets.add(p3DataSet.configureStyle(ContextCompat.getColor(context, R.color.md_red_500)))
    dataSets.add(p15DataSet.configureStyle(ContextCompat.getColor(context, R.color.md_orange_500)))
    dataSets.add(p50DataSet.configureStyle(ContextCompat.getColor(context, R.color.md_green_500)))
    dataSets.add(p85DataSet.configureStyle(ContextCompat.getColor(context, R.color.md_orange_500)))
    dataSets.add(p97DataSet.configureStyle(ContextCompat.getColor(context, R.color.md_red_500)))
    dataSets.add(medidas)

    setData(LineData(dataSets))

    zoom(4f, 4f, lastEntry.x, lastEntry.y)
    centerViewTo(lastEntry.x, lastEntry.y, axisLeft.axisDependency)
}
/**
 * Thin line without point circles; returns the same set so the call feeds straight into
 * dataSets.add.
 */
fun LineDataSet.configureStyle(lineColor: Int): LineDataSet {
    setDrawCircles(false)
    lineWidth = 1.2f
    setColors(lineColor)
    return this
}

/**
 * Like configureStyle but dashed: 10-unit dashes with 12-unit gaps, starting at phase 0.
 */
fun LineDataSet.configureDashStyle(lineColor: Int): LineDataSet {
    setDrawCircles(false)
    enableDashedLine(10f, 12f, 0f)
    lineWidth = 1.2f
    setColors(lineColor)
    return this
}
