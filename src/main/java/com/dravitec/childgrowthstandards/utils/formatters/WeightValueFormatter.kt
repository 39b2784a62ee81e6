/*
 * Labels chart axis values by converting each one with toUserWeightUnit and returning the string
 * form of the result.
 */
package com.dravitec.childgrowthstandards.utils.formatters

import com.dravitec.childgrowthstandards.utils.extenciones.toUserWeightUnit
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.IAxisValueFormatter

class WeightValueFormatter : IAxisValueFormatter {
    override fun getFormattedValue(value: Float, axis: AxisBase): String {
        return value.toUserWeightUnit().toString()
    }
}
