/*
 * Rates a measurement against a reference Percentile row by turning it into a z-score. It then
 * picks a message string, a color and a flag from z-score bands. The result is an
 * AppResult.PercentileStatus, which also carries two limits: measurement values computed back from
 * fixed z-scores. Each public status method follows the same path: calculateZScore, color lookups,
 * two calculateLimitFromZScore calls, then an if-else chain over the bands. The two private
 * helpers invert each other, so the limits come out in the measurement's own units.
 */
package com.dravitec.childgrowthstandards.utils.helpers

import android.content.Context
import androidx.core.content.ContextCompat
import com.dravitec.childgrowthstandards.R
import com.dravitec.childgrowthstandards.room.entities.Percentile
import com.dravitec.childgrowthstandards.utils.AppResult

object PercentileHelper {
    /**
     * Bands run from top to bottom. Above 1 is orange, from -3 up to but not including -2 is
     * orange, and below -3 is red. Anything else, including exactly 1 and exactly -2, is ok with
     * the flag set to false. A z-score of exactly -3 lands in the milder orange band.
     */
    fun getWeightStatus(weight: Float, percentile: Percentile, context: Context): AppResult {
        val result: AppResult
        val zscore = calculateZScore(weight, percentile)
        val orange = ContextCompat.getColor(context, R.color.md_orange_800)
        val red = ContextCompat.getColor(context, R.color.md_red_800)
        val green = ContextCompat.getColor(context, R.color.md_green_800)
        // Both limits are computed on every call, whatever branch is taken later. They sit at z =
        // +1 and z = -2, which match this method's upper and lower band edges.
        val orangeLim = calculateLimitFromZScore(1f, percentile)
        val redLim = calculateLimitFromZScore(-2f, percentile)

        if(zscore> 1){
            result = AppResult.PercentileStatus(context.getString(R.string.aviso_alto_peso), orange, true, orangeLim, redLim)
        }else if (zscore <-2 && zscore >=-3) {
            result = AppResult.PercentileStatus(context.getString(R.string.underweight), orange, true, orangeLim, redLim)
        }else if (zscore < -3) {
            result = AppResult.PercentileStatus(context.getString(R.string.servery_underweigth), red, true, orangeLim, redLim)
        }else {
            result = AppResult.PercentileStatus(context.getString(R.string.ok), green, false, orangeLim, redLim)
        }
        return result
    }

    /**
     * The upper edge here is z = 3 rather than 1, and above it the status is red, not orange.
     * orangeLim is taken at z = 3 to match that edge. The lower bands and the -3 tie rule are the
     * same as in getWeightStatus.
     */
    fun getHeightStatus(height: Float, percentile: Percentile, context: Context): AppResult {
        val result: AppResult
        val zscore =calculateZScore(height, percentile)
        val orange = ContextCompat.getColor(context, R.color.md_orange_800)
        val red = ContextCompat.getColor(context, R.color.md_red_800)
        val green = ContextCompat.getColor(context, R.color.md_green_800)
        val orangeLim = calculateLimitFromZScore(3f, percentile)
        val redLim = calculateLimitFromZScore(-2f, percentile)
        if(zscore> 3){
            result = AppResult.PercentileStatus(context.getString(R.string.aviso_bastante_alto), red, true, orangeLim , redLim)
        }else if (zscore <-2 && zscore >=-3) {
            result = AppResult.PercentileStatus(context.getString(R.string.stuned), orange, true, orangeLim , redLim)
        }else if (zscore < -3) {
            result = AppResult.PercentileStatus(context.getString(R.string.servery_stuned), red, true, orangeLim , redLim)
        }else {
            result = AppResult.PercentileStatus(context.getString(R.string.ok), green, false, orangeLim , redLim)
        }
        return result
    }

    /**
     * There are three upper bands: above 3 is red, above 2 up to 3 is red, and above 1 up to 2 is
     * orange. orangeLim stays at z = 1, so it marks the start of the orange band, not the red
     * ones.
     */
    fun getBmiStatus(bmi: Float, percentile: Percentile, context: Context): AppResult {
        val result: AppResult
        val zscore =calculateZScore(bmi, percentile)
        val orange = ContextCompat.getColor(context, R.color.md_orange_800)
        val red = ContextCompat.getColor(context, R.color.md_red_800)
        val green = ContextCompat.getColor(context, R.color.md_green_800)
        val orangeLim = calculateLimitFromZScore(1f, percentile)
        val redLim = calculateLimitFromZScore(-2f, percentile)
        if(zscore> 3){
                 result = AppResult.PercentileStatus(context.getString(R.string.obese), red, true, orangeLim , redLim)
         }else if (zscore > 2 && zscore <=3) {
                 result = AppResult.PercentileStatus(context.getString(R.string.aviso_sobrepeso), red, true, orangeLim , redLim)
         }else if (zscore > 1 && zscore <=2) {
                 result = AppResult.PercentileStatus(context.getString(R.string.aviso_riesgo_sobre_peso), orange, true, orangeLim , redLim)
        }else if (zscore <-2 && zscore >=-3) {
                 result = AppResult.PercentileStatus(context.getString(R.string.underweight), orange, true, orangeLim , redLim)
         }else if (zscore < -3) {
                 result = AppResult.PercentileStatus(context.getString(R.string.servery_underweigth), red, true, orangeLim , redLim)
         }else {
                 result = AppResult.PercentileStatus(context.getString(R.string.ok), green, false, orangeLim , redLim)
         }
        return result
    }

    /**
     * Uses exactly the same bands, colors and limits as getBmiStatus, with the weight passed in as
     * the measured value.
     */
    fun getWeightHeightStatus(weight: Float, percentile: Percentile, context: Context): AppResult {
        val result: AppResult
        val zscore =calculateZScore(weight, percentile)
        val orange = ContextCompat.getColor(context, R.color.md_orange_800)
        val red = ContextCompat.getColor(context, R.color.md_red_800)
        val green = ContextCompat.getColor(context, R.color.md_green_800)
        val orangeLim = calculateLimitFromZScore(1f, percentile)
        val redLim = calculateLimitFromZScore(-2f, percentile)

        if(zscore> 3){
            result = AppResult.PercentileStatus(context.getString(R.string.obese), red, true, orangeLim , redLim)
        }else if (zscore > 2 && zscore <=3) {
            result = AppResult.PercentileStatus(context.getString(R.string.aviso_sobrepeso), red, true, orangeLim, redLim)
        }else if (zscore > 1 && zscore <=2) {
            result = AppResult.PercentileStatus(context.getString(R.string.aviso_riesgo_sobre_peso), orange, true, orangeLim, redLim)
        }else if (zscore <-2 && zscore >=-3) {
            result = AppResult.PercentileStatus(context.getString(R.string.underweight), orange, true, orangeLim, redLim)
        }else if (zscore < -3) {
            result = AppResult.PercentileStatus(context.getString(R.string.servery_underweigth), red, true, orangeLim, redLim)
        }else {
            result = AppResult.PercentileStatus(context.getString(R.string.ok), green, false, orangeLim, redLim)
        }
        return result
    }

    /**
     * This check is two-sided: only a z-score between -2 and 2 inclusive is ok. Anything outside
     * that range gets the same message and the flag. The variable named orange holds the
     * md_cyan_700 color here.
     */
    fun getHeadOrArmStatus(value: Float, percentile: Percentile, context: Context): AppResult {
        val result: AppResult
        val zscore =calculateZScore(value, percentile)
        val orange = ContextCompat.getColor(context, R.color.md_cyan_700)
        val green = ContextCompat.getColor(context, R.color.md_green_800)
        val orangeLim = calculateLimitFromZScore(2f, percentile)
        val redLim = calculateLimitFromZScore(-2f, percentile)

        if (zscore <=2 && zscore >=-2) {
            result = AppResult.PercentileStatus(context.getString(R.string.ok), green, false, orangeLim, redLim)
        }else{
            result = AppResult.PercentileStatus(context.getString(R.string.aviso_consultar_medico), orange, true, orangeLim, redLim)

        }
        return result
    }
    /**
     * The formula is chosen by whether SD is 0. Example for the SD == 0 path: M = 10, L = 1, S =
     * 0.1 and a value of 11 give ((11 / 10)^1 - 1) / (1 * 0.1) = 1. Example for the other path: M
     * = 10, SD = 2 and a value of 14 give (14 - 10) / 2 = 2.
     */
    private fun calculateZScore(measuredValue: Float, percentile: Percentile): Float{
        return if (percentile.SD == 0f) {
            ((Math.pow((measuredValue / percentile.M).toDouble(), percentile.L.toDouble())-1)/ (percentile.L*percentile.S )).toFloat()
        }else{
            (measuredValue - percentile.M) / percentile.SD
        }
    }

    /**
     * This is the inverse of calculateZScore on the same SD test. With L = 1, S = 0.1, M = 10, z =
     * 1 gives (0.1 * 1 + 1)^1 * 10 = 11, which recovers the value from the example above. With SD
     * = 2, M = 10, z = -2 gives 6.
     */
    private fun calculateLimitFromZScore(zscore: Float, percentile: Percentile): Float{
        return if (percentile.SD == 0f) {
            (Math.pow(((percentile.L*percentile.S) *zscore ) + 1.0, 1.0/percentile.L)*percentile.M).toFloat()
        }else{
            (percentile.SD * zscore) + percentile.M
        }
    }

    /**
     * Height is divided by 100 before squaring. For example, 20 and 110 give 20 / 1.21 ≈ 16.53. If
     * either input is zero or negative, the result is 0 instead of a division.
     */
    fun calculateBmi(weight: Float, height: Float): Float{
        if(weight>0 && height>0){
            return (weight/(Math.pow((height/100).toDouble(), 2.0).toFloat()))
        }else{
            return 0f
        }
    }
}
