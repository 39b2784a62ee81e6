/*
 * Labels chart axis values by converting each one with toUserHeightUnit and returning its string
 * form, the same conversion HeightValueFormatter applies, while holding a Context.
 */
package com.dravitec.childgrowthstandards.utils.formatters

import android.content.Context
import com.dravitec.childgrowthstandards.utils.extenciones.toUserHeightUnit
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.IAxisValueFormatter

class XHeightValueFormatter(private val ctx: Context): IAxisValueFormatter {
    override fun getFormattedValue(value: Float, axis: AxisBase): String {
        return value.toUserHeightUnit().toString()
    }
}
