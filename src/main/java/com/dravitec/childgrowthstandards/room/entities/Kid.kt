/*
 * Profile of one child as a row of the kids table, which GrowthTrace rows reference by id.
 */
package com.dravitec.childgrowthstandards.room.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.dravitec.childgrowthstandards.room.objects.Gender
import com.google.gson.annotations.SerializedName
import java.util.Date
import java.util.UUID

/**
 * Defaults give a girl with gestationalAge 37 and a birthday at construction time; created is
 * stored in the fecha column.
 */
@Entity(tableName = "kids")
data class Kid(
        @PrimaryKey @SerializedName("id")
        var id: String              = UUID.randomUUID().toString(),
        var name: String            = "",
        var gender: Int             = Gender.GIRL,
        var birthday: Date          = Date(),
        var gestationalAge:Int      = 37,
        var photoUri:String         = "",
        @ColumnInfo(name = "fecha")
        var created: Date           = Date(),
)
