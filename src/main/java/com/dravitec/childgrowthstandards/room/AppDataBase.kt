package com.dravitec.childgrowthstandards.room

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverter
import androidx.room.TypeConverters
import com.dravitec.childgrowthstandards.room.daos.KidsDao
import com.dravitec.childgrowthstandards.room.daos.PercentileDao
import com.dravitec.childgrowthstandards.room.daos.PercentileDao_Impl
import com.dravitec.childgrowthstandards.room.daos.TraceDao
import com.dravitec.childgrowthstandards.room.entities.GrowthTrace
import com.dravitec.childgrowthstandards.room.entities.Kid
import com.dravitec.childgrowthstandards.room.entities.Percentile
import java.util.Date

/**
 * Dates are stored as epoch milliseconds, so ordering by a date column orders by time.
 */
class DateConverter {
    @TypeConverter
    fun toDate(time: Long?): Date? = time?.let { Date(it) }

    @TypeConverter
    fun fromDate(date: Date?): Long? = date?.time
}

@Database(entities = [Kid::class, GrowthTrace::class, Percentile::class], version = 1, exportSchema = false)
@TypeConverters(DateConverter::class)
abstract class AppDataBase : RoomDatabase() {
    abstract fun kidsDao(): KidsDao
    abstract fun traceDao(): TraceDao

    // PercentileDao_Impl is kept as written, so Room is not asked to generate another one
    fun percentileDao(): PercentileDao = PercentileDao_Impl(this)

    companion object {
        /**
         * Each call opens a new database object; BaseApplication binds it as a singleton, so the
         * app holds one per process.
         */
        operator fun invoke(context: Context): AppDataBase =
            Room.databaseBuilder(context.applicationContext, AppDataBase::class.java, "child_growth_standards.db").build()
    }
}
