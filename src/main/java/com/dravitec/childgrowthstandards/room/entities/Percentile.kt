package com.dravitec.childgrowthstandards.room.entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.dravitec.childgrowthstandards.room.objects.Gender
import com.dravitec.childgrowthstandards.room.objects.PercentileType
import com.google.gson.annotations.SerializedName

/**
 * id stays null until insert so Room assigns it. Rows are told apart by XAxis, percentileType and
 * gender. Defaults are weight-for-age and girl.
 */
@Entity
data class Percentile(
        @PrimaryKey(autoGenerate = true) @SerializedName("id")
        var id: Int? = null,
        var XAxis: Float = 0f,
        var L: Float = 0f,
        var M: Float = 0f,
        var S: Float = 0f,
        var SD: Float = 0f,
        var percentile3: Float = 0f,
        var percentile15: Float = 0f,
        var percentile50: Float = 0f,
        var percentile85: Float = 0f,
        var percentile97: Float = 0f,
        var percentileType: Int = PercentileType.WEIGHT_FOR_AGE,
        var gender: Int = Gender.GIRL
)
