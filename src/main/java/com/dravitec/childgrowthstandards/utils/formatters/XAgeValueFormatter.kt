/*
 * Labels chart axis values by passing each value, together with the Context stored at
 * construction, to getAgeFromMonths and returning its text.
 */
package com.dravitec.childgrowthstandards.utils.formatters

import android.content.Context
import com.dravitec.childgrowthstandards.utils.extenciones.getAgeFromMonths
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.IAxisValueFormatter

class XAgeValueFormatter(private val ctx: Context): IAxisValueFormatter {
    override fun getFormattedValue(value: Float, axis: AxisBase): String {
        return value.getAgeFromMonths(ctx)
    }
}
