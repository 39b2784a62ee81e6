/*
 * Holds six separate lists of line data sets, each starting empty; every property is var, so a
 * list can be replaced whole.
 */
package com.dravitec.childgrowthstandards.utils

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet

class KidDataSets {
    var weightDs: MutableList<ILineDataSet> = ArrayList()
    var heightDs: MutableList<ILineDataSet> = ArrayList()
    var bmiDs: MutableList<ILineDataSet> = ArrayList()
    var weightHeightDs: MutableList<ILineDataSet> = ArrayList()
    var headDs: MutableList<ILineDataSet> = ArrayList()
    var armDs: MutableList<ILineDataSet> = ArrayList()
}
