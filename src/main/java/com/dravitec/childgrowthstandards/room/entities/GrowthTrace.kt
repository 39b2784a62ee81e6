package com.dravitec.childgrowthstandards.room.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import java.util.Date
import java.util.UUID

/**
 * Deleting a Kid also deletes its traces through the cascade. kidID defaults to empty, so set it
 * to an existing Kid id before insert. created is stored in column fecha.
 */
@Entity(foreignKeys = [ForeignKey(entity = Kid::class,
                                parentColumns = ["id"],
                                childColumns = ["kidID"],
                                onDelete = ForeignKey.CASCADE)])
data class GrowthTrace(
        @PrimaryKey @SerializedName("id")
        var id: String                      = UUID.randomUUID().toString(),
        var kidID: String                   = "",
        var weight: Float                   = 0f,
        var height: Float                   = 0f,
        var bmi: Float                      = 0f,
        var head: Float                     = 0f,
        var arm: Float                      = 0f,
        var measurementsDate: Date          = Date(),
        var comments: String                = "",
        @ColumnInfo(name = "fecha")
        var created: Date                   = Date()
)
