/*
 * Extension functions that style MPAndroidChart charts: the base look of a line chart, its axes
 * and marker, a caption, a dashed limit line on the left axis, and two looks for data sets (plain
 * percentile curves and a dotted measured trace). setupLineChartStyle resets both axis minimums to
 * 0, so setAxisMinimums only takes effect if called after it. Font loading falls back to
 * Typeface.DEFAULT when the font resource cannot be loaded.
 */
package com.dravitec.childgrowthstandards.utils.extenciones

import android.content.Context
import android.graphics.Typeface

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import com.dravitec.childgrowthstandards.R
import com.dravitec.childgrowthstandards.utils.formatters.WeightValueFormatter
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.Chart
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.LineDataSet
import com.pixplicity.easyprefs.library.Prefs

/**
 * Overrides the zero minimums set by setupLineChartStyle, so call it after that function.
 */
fun LineChart.setAxisMinimums(minY: Float, minX: Float) {
    xAxis.axisMinimum = minX
    axisLeft.axisMinimum = minY
}

fun LineChart.setupLineChartStyle(markerView: MarkerView) {
    val dimGrey75 = ContextCompat.getColor(context, R.color.md_black_1000_75)
    val whiteBg = ContextCompat.getColor(context, R.color.md_grey_100)
    // ResourcesCompat.getFont throws when the font cannot be retrieved, so the catch keeps styling
    // going with the default typeface.
    val typeChart = try {
        ResourcesCompat.getFont(context,R.font.source_sans_pro_semibold)
    } catch (exc: Exception) {
        Typeface.DEFAULT
    }
    // The marker is attached unless the "show_marker" preference is false; a missing preference
    // counts as true.
    val withMarker = Prefs.getBoolean("show_marker", true)

    setNoDataText(context.getString(R.string.main_emty_title))
    setNoDataTextColor(dimGrey75)
    description.isEnabled = true
    setNoDataTextTypeface(typeChart)

    // The offsets are left 5, top 15, right 5 and bottom 10, which leaves room above for the
    // description and limit label.
    setExtraOffsets(5f, 15f, 5f, 10f)
    setBackgroundColor(whiteBg)
    setDrawBorders(false)
    isTouchEnabled = true
    if (withMarker)
        marker  = markerView
    // The X animation runs for 500 ms and the Y animation for 200 ms.
    animateXY(500, 200)
    setDrawGridBackground(false)

    "Eje horizontal".run{

        this@setupLineChartStyle.xAxis.run {
        position = XAxis.XAxisPosition.BOTTOM
        setDrawGridLines(false)
        setDrawLabels(true)
        textColor = dimGrey75
        axisLineColor = dimGrey75
        // A granularity of 1 stops the X labels from being placed closer than one unit apart.
        granularity = 1f
        typeface = typeChart
        axisMinimum = 0f
        }
    }

    "Eje vertical".run{
        axisLeft.run {
            setDrawGridLines(false)
            axisMinimum = 0f
            valueFormatter = WeightValueFormatter()
        }
        "Eje derecho".run{
            // With the right axis off, only the left axis, with its weight formatter, shows
            // values.
            axisRight.isEnabled = false
        }

    }

    axisLeft.typeface = typeChart
    axisLeft.textSize = 8f
}

fun Chart<*>.drawLimit(limitValue: Float){
    val chart = if(this is BarChart) this else this as LineChart
    var fontLimitLabel = ResourcesCompat.getFont(context,R.font.source_sans_pro)
    val line = LimitLine(limitValue, chart.context.getString(R.string.no_measured))
    line.lineWidth = 1.1f
    line.typeface = fontLimitLabel
    line.textColor = ContextCompat.getColor(chart.context, R.color.md_black_1000_75)
    // Dashes and gaps are 15 units each, with phase 0.
    line.enableDashedLine(15f,15f,0f)
    line.labelPosition = LimitLine.LimitLabelPosition.LEFT_TOP
    line.textSize = 9f
    line.lineColor = ContextCompat.getColor(chart.context, R.color.md_deep_purple_500)
    // Earlier limit lines are cleared first, so repeated calls leave exactly one line.
    chart.axisLeft.removeAllLimitLines()
    chart.axisLeft.addLimitLine(line)

}

fun LineChart.setupDescription(desc: String){
    val descr = Description()
    var fontDescription = try {
        ResourcesCompat.getFont(context,R.font.source_sans_pro)
    } catch (exc: Exception) {
        Typeface.DEFAULT
    }
    descr.run {
        textSize = 10f
        yOffset = 16f
        xOffset = 16f
        typeface = fontDescription
        text = desc
    }
    // This replaces the chart's whole Description object instead of editing the existing one.
    description = descr
}

fun LineDataSet.setupPercentileStyle(context: Context, lineColor: Int){
    this.run {
        setDrawValues(false)
        color = lineColor
        setDrawCircleHole(false)
        setDrawCircles(false)
        lineWidth = 1.2f
        fillColor = lineColor
        // Taps do not highlight points on these reference curves.
        isHighlightEnabled = false
        mode = LineDataSet.Mode.LINEAR
    }
}

fun LineDataSet.setupTraceStyle(context: Context){
    this.run {
        setDrawValues(false)
        color = ContextCompat.getColor(context, R.color.primary_dark)
        setDrawCircleHole(false)
        // Unlike the percentile sets, the trace draws a solid circle at each measured point.
        setDrawCircles(true)
        lineWidth = 1.3f
        fillColor = ContextCompat.getColor(context, R.color.primary_dark)
        setCircleColor(ContextCompat.getColor(context, R.color.primary_dark))
        highLightColor = ContextCompat.getColor(context, R.color.md_pink_700)
        mode = LineDataSet.Mode.LINEAR
    }
}
