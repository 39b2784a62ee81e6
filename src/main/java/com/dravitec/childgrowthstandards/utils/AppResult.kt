/*
 * Models an outcome as success, a caught exception, or a percentile status.
 */
package com.dravitec.childgrowthstandards.utils

sealed class AppResult {
    object OK : AppResult()
    data class AppException(val exception: Exception) : AppResult()
    /**
     * Warning defaults to false, and both thresholds default to zero.
     */
    data class PercentileStatus(val status: String, val statusColor: Int, val warning: Boolean = false, val upperThreshold: Float = 0f, val lowerThreshold: Float = 0f): AppResult()
}
