package com.dravitec.childgrowthstandards.room.objects

/**
 * Sex codes stored in Kid.gender and Percentile.gender; they equal the sex column of
 * res/raw/percentiles.
 */
object Gender {
    const val BOY = 1
    const val GIRL = 2
}
