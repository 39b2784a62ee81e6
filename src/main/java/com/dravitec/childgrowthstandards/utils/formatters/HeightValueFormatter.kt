/*
 * Labels chart axis values by converting each one with toUserHeightUnit and returning the string
 * form of the result.
 */
package com.dravitec.childgrowthstandards.utils.formatters

import com.dravitec.childgrowthstandards.utils.extenciones.toUserHeightUnit
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.IAxisValueFormatter

class HeightValueFormatter : IAxisValueFormatter {
    override fun getFormattedValue(value: Float, axis: AxisBase): String {
        return value.toUserHeightUnit().toString()
    }
}
