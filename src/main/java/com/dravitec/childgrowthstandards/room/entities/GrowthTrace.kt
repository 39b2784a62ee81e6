/*
 * One dated set of a child's measurements, stored as a traces row linked to its child through
 * kid_id.
 */
package com.dravitec.childgrowthstandards.room.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import java.util.Date
import java.util.UUID

/**
 * Deleting a kids row deletes its traces; inserting a trace whose kidID matches no kids id fails,
 * so set kidID first.
 */
@Entity(tableName = "traces", foreignKeys = [ForeignKey(entity = Kid::class,
                                parentColumns = ["id"],
                                childColumns = ["kid_id"],
                                onDelete = ForeignKey.CASCADE)])
/**
 * Each new instance gets a random UUID key, but copy() keeps it; created is stored as fecha.
 */
data class GrowthTrace(
        @PrimaryKey @SerializedName("id")
        var id: String                      = UUID.randomUUID().toString(),
        @ColumnInfo(name = "kid_id")
        var kidID: String                   = "",
        var weight: Float                   = 0f,
        var height: Float                   = 0f,
        var bmi: Float                      = 0f,
        var head: Float                     = 0f,
        var arm: Float                      = 0f,
        @ColumnInfo(name = "measurements_date")
        var measurementsDate: Date          = Date(),
        var comments: String                = "",
        @ColumnInfo(name = "fecha")
        var created: Date                   = Date()
)
