/*
 * Fills a chart marker with the highlighted entry's two coordinates, labelled and formatted for
 * the growth chart it belongs to, and places it above the touched point. The chart library calls
 * refreshContent with the selected entry, where both text views are rewritten and then measured by
 * the superclass. It then asks getOffset where to draw the view relative to that point.
 */
package com.dravitec.childgrowthstandards.utils.markers

import android.content.Context
import android.widget.TextView
import com.dravitec.childgrowthstandards.R
import com.dravitec.childgrowthstandards.room.objects.PercentileType
import com.dravitec.childgrowthstandards.utils.extenciones.toBmiUnit
import com.dravitec.childgrowthstandards.utils.extenciones.toSuperScrip
import com.dravitec.childgrowthstandards.utils.extenciones.toTwoDecimalPlace
import com.dravitec.childgrowthstandards.utils.extenciones.toUserHeightUnit
import com.dravitec.childgrowthstandards.utils.extenciones.toUserWeightUnit
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF

/**
 * chartType is compared against PercentileType constants, and the inflated layout must contain
 * views with ids marker_x_value and marker_y_value.
 */
class AppMarkerView(private val ctxt: Context, layoutResource: Int, private val chartType: Int) :
    MarkerView(ctxt, layoutResource) {

    /**
     * Built lazily in getOffset and then kept for the life of the view.
     */
    private var mOffset: MPPointF? = null

    override fun refreshContent(e: Entry, highlight: Highlight) {
        val xValue = findViewById<TextView>(R.id.marker_x_value)
        val yValue = findViewById<TextView>(R.id.marker_y_value)

        // Five age-based charts use months on x and only change the y label and its unit
        // conversion. A chartType matching none of the branches leaves both labels holding their
        // previous text.
        if(chartType==PercentileType.WEIGHT_FOR_AGE){
            xValue.text = ctxt.getString(R.string.months) + ": " + e.x.toTwoDecimalPlace()
            yValue.text = (ctxt.getString(R.string.weight) + ": " + e.y.toUserWeightUnit()).toSuperScrip(0.8f)
        }
        else if(chartType==PercentileType.HEIGHT_FOR_AGE){
            xValue.text = ctxt.getString(R.string.months) + ": " + e.x.toTwoDecimalPlace()
            yValue.text = (ctxt.getString(R.string.height) + ": " + e.y.toUserHeightUnit()).toSuperScrip(0.8f)
        }
        else if(chartType==PercentileType.BMI_FOR_AGE){
            xValue.text = ctxt.getString(R.string.months) + ": " + e.x.toTwoDecimalPlace()
            // BMI is the one y value shown without the toSuperScrip styling.
            yValue.text = ctxt.getString(R.string.imc) + ": " + e.y.toBmiUnit()
        }
        else if(chartType==PercentileType.HEAD_FOR_AGE){
            xValue.text = ctxt.getString(R.string.months) + ": " + e.x.toTwoDecimalPlace()
            yValue.text = (ctxt.getString(R.string.cefalic_perimeter) + ": " + e.y.toUserHeightUnit()).toSuperScrip(0.8f)
        }
        else if(chartType==PercentileType.ARM_FOR_AGE){
            xValue.text = ctxt.getString(R.string.months) + ": " + e.x.toTwoDecimalPlace()
            yValue.text = (ctxt.getString(R.string.arm_circumference) + ": " + e.y.toUserHeightUnit()).toSuperScrip(0.8f)
        }
        else if(chartType==PercentileType.WEIGHT_FOR_HEIGHT) {
            // Weight-for-height is the only chart whose x axis is not age, so x is converted as a
            // height.
            xValue.text = (ctxt.getString(R.string.height) + ": " + e.x.toUserHeightUnit()).toSuperScrip(0.8f)
            yValue.text = (ctxt.getString(R.string.weight) + ": " + e.y.toUserWeightUnit()).toSuperScrip(0.8f)
        }
        // Measures and lays out the marker around the new text.
        super.refreshContent(e, highlight)
    }

    override fun getOffset(): MPPointF {
        if(mOffset == null) {
            // Centres the marker horizontally on the point and lifts its bottom 20 px above it, so
            // a 100 x 60 marker gives (-50, -80). The offset is computed from the size at the
            // first call only.
            mOffset = MPPointF(-(width / 2).toFloat(), -height.toFloat() -20)
        }
        return mOffset!!
    }
}
