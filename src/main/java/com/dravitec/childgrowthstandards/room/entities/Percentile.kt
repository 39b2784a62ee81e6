package com.dravitec.childgrowthstandards.room.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.dravitec.childgrowthstandards.room.objects.Gender
import com.dravitec.childgrowthstandards.room.objects.PercentileType
import com.google.gson.annotations.SerializedName

/**
 * id stays null until insert so Room assigns it. Rows are told apart by xAxis, percentileType and
 * gender. Defaults are weight-for-age and girl.
 */
@Entity(tableName = "percentiles")
data class Percentile(
        @PrimaryKey(autoGenerate = true) @SerializedName("id")
        var id: Int? = null,
        @ColumnInfo(name = "x_axis")
        var xAxis: Float = 0f,
        @ColumnInfo(name = "l")
        var L: Float = 0f,
        @ColumnInfo(name = "m")
        var M: Float = 0f,
        @ColumnInfo(name = "s")
        var S: Float = 0f,
        @ColumnInfo(name = "sd")
        var SD: Float = 0f,
        @ColumnInfo(name = "percentile_3")
        var percentile3: Float = 0f,
        @ColumnInfo(name = "percentile_15")
        var percentile15: Float = 0f,
        @ColumnInfo(name = "percentile_50")
        var percentile50: Float = 0f,
        @ColumnInfo(name = "percentile_85")
        var percentile85: Float = 0f,
        @ColumnInfo(name = "percentile_97")
        var percentile97: Float = 0f,
        @ColumnInfo(name = "percentile_type")
        var percentileType: Int = PercentileType.WEIGHT_FOR_AGE,
        var gender: Int = Gender.GIRL
)
