package com.dravitec.childgrowthstandards.room.objects

/**
 * Measurement codes stored in Percentile.percentileType; they equal the type column of
 * res/raw/percentiles. Only WEIGHT_FOR_HEIGHT has a length in cm as x, the others an age in months.
 */
object PercentileType {
    const val WEIGHT_FOR_AGE = 1
    const val HEIGHT_FOR_AGE = 2
    const val BMI_FOR_AGE = 3
    const val HEAD_FOR_AGE = 4
    const val ARM_FOR_AGE = 5
    const val WEIGHT_FOR_HEIGHT = 6
}
