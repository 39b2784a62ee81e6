/*
 * Holds six LineData objects, each created empty, that callers can fill or replace independently.
 */
package com.dravitec.childgrowthstandards.utils

import com.github.mikephil.charting.data.LineData

class LineDataSets {
    var weightDs = LineData()
    var heightDs = LineData()
    var bmiDs = LineData()
    var weightHeightDs = LineData()
    var headDs = LineData()
    var armDs = LineData()
}
