/*
 * Applies one shared look to MPAndroidChart charts and Realm-backed line data sets, reading colors
 * and strings from app resources. setup styles any chart's description, x axis, legend and
 * animation, then adds axis, border, drag and zoom settings only when the chart is a LineChart.
 * Both methods change the object passed in and return that same object, so calls can be chained.
 */
package com.dravitec.childgrowthstandards.utils

import android.content.Context
import com.dravitec.childgrowthstandards.R
import com.github.mikephil.charting.charts.Chart
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.realm.implementation.RealmLineDataSet

object ChartStyler {

    /**
     * The title becomes a new Description drawn at a 12 text size, offset 16 units on each axis.
     */
    fun setup(chart: Chart<*>, context: Context, title: String) : Chart<*> {
        chart.description.isEnabled = true
        val description = Description()
        description.textSize = 12f
        description.yOffset = 16f
        description.xOffset = 16f
        description.text = title
        chart.description = description
        chart.noDataText = context.getString(R.string.graph_empty)
        chart.isTouchEnabled = true
        chart.xAxis.setDrawGridLines(false)
        chart.xAxis.position = XAxis.XAxisPosition.TOP
        chart.xAxis.textColor = context.resources.getColor(R.color.md_deep_purple_900)
        chart.xAxis.setDrawLabels(true)
        chart.xAxis.setAxisLineColor(context.resources.getColor(R.color.md_deep_purple_900))
        chart.legend.textColor = context.resources.getColor(R.color.textDarkSecondary)
        chart.legend.isWordWrapEnabled = true
        chart.xAxis.setDrawLabels(true)
        chart.setExtraOffsets(5f,15f,0f,0f)
        chart.xAxis.setAxisLineColor(context.resources.getColor(R.color.md_deep_purple_900))
        // Animates along x over 500 ms; the zero y duration leaves the y direction unanimated.
        chart.animateXY(500,0)
        // Only line charts get the settings below, and other chart types keep just the common
        // styling above.
        if (chart is LineChart) {
            chart.setAutoScaleMinMaxEnabled(true)
            // Both minimums of 1F are reassigned to 0f further down, so those later lines decide
            // the final floor.
            chart.axisRight.axisMinimum = 1F
            chart.axisLeft.axisMinimum = 1F
            chart.axisLeft.textColor = context.resources.getColor(R.color.md_deep_purple_900)
            chart.axisRight.textColor = context.resources.getColor(R.color.md_deep_purple_900)
            chart.setDrawBorders(true)
            chart.setBorderColor(context.resources.getColor(R.color.md_deep_purple_900))
            chart.axisLeft.setAxisLineColor(context.resources.getColor(R.color.md_green_800))
            chart.axisRight.setAxisLineColor(context.resources.getColor(R.color.md_green_800))
            chart.axisRight.setDrawLabels(true)
            chart.axisRight.setDrawAxisLine(true)
            chart.setDrawGridBackground(false)

            chart.setDragEnabled(true)
            chart.setScaleEnabled(true)
            // With pinch zoom off and scaling on, x and y can be scaled separately.
            chart.setPinchZoom(false)
            chart.axisRight.isEnabled = true
            val leftAxis = chart.axisLeft
            // Runs after the 1F assignment above, so the right axis ends with a floor of zero.
            chart.axisRight.axisMinimum = 0f
            leftAxis.gridColor = context.resources.getColor(R.color.md_deep_purple_100)
            leftAxis.setDrawZeroLine(false)
            leftAxis.setDrawLimitLinesBehindData(true)
            leftAxis.axisMinimum = 0f
            leftAxis.setDrawGridLines(false)
        }
        return chart
    }

    /**
     * The label is always R.string.weightForage, whatever data the set holds.
     */
    fun lineDataSet (lineDataSet: RealmLineDataSet<*>, context: Context) : RealmLineDataSet<*> {
        lineDataSet.label = context.resources.getString(R.string.weightForage)
        lineDataSet.isDrawFilled = true
        lineDataSet.setDrawCircleHole(false)
        lineDataSet.lineWidth = 1.2f
        lineDataSet.valueTextSize = 8f
        lineDataSet.circleColor = context.resources.getColor(R.color.accent)
        lineDataSet.valueTextColor = context.resources.getColor(R.color.accent)
        // The line itself is grey, while circles, values and fill use the accent color.
        lineDataSet.setColor(context.resources.getColor(R.color.md_grey_100))
        lineDataSet.fillColor = context.resources.getColor(R.color.accent)
        return lineDataSet
    }
}
