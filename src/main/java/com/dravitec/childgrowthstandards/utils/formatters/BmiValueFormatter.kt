/*
 * Formats each chart axis value as text with one decimal place through toOneDecimalPlace,
 * whichever axis asks for it.
 */
package com.dravitec.childgrowthstandards.utils.formatters

import com.dravitec.childgrowthstandards.utils.extenciones.toOneDecimalPlace
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.IAxisValueFormatter

class BmiValueFormatter : IAxisValueFormatter {
    override fun getFormattedValue(value: Float, axis: AxisBase): String {
        return value.toOneDecimalPlace()
    }
}
