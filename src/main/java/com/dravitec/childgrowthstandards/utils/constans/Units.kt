package com.dravitec.childgrowthstandards.utils.constans

/**
 * Unit codes kept as Strings in Prefs (weight_unit, height_unit); the defaults "0" and "2" are
 * the metric ones.
 */
object Units {
    const val KILOGRAM = 0
    const val POUND = 1
    const val CENTIMETER = 2
    const val INCH = 3
}
