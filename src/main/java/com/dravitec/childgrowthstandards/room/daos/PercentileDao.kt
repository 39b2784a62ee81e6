/*
 * Looks up rows of the percentiles table by sex, type and age in months, alongside the inherited
 * writes. getPercentileForAge needs an exact age match and otherwise returns null. The
 * three-argument getPercentiles also returns rows at ageMonths-1 and ageMonths+1.
 */
package com.dravitec.childgrowthstandards.room.daos

import androidx.room.Dao
import androidx.room.Query

import com.dravitec.childgrowthstandards.room.entities.Percentile

@Dao
abstract class PercentileDao: BaseDao<Percentile> {

    @Query("Select * From percentiles")
    abstract fun getPercentiles(): List<Percentile>

    @Query("Select * From percentiles where age_month=:ageMonths and sex_id=:kidGender and type_id=:percentileType ")
    abstract fun getPercentileForAge(ageMonths: Float, percentileType: Int, kidGender: Int): Percentile?

    @Query("Select * From percentiles where sex_id=:gender and type_id=:type and (age_month=:ageMonths-1 or age_month=:ageMonths or age_month=:ageMonths+1)")
    abstract fun getPercentiles(gender: Int, type: Int, ageMonths: Float): List<Percentile>
}
