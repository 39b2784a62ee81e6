/*
 * Decides whether to post a reminder notification about external backups, using the last external
 * backup date and the reminder settings stored in Prefs. Users who never made one get a suggestion
 * at any hour. Others get one only after the configured number of days has passed, and only during
 * daytime hours.
 */
package com.dravitec.childgrowthstandards.utils.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.dravitec.childgrowthstandards.R
import com.dravitec.childgrowthstandards.utils.helpers.AppNotificationHelper
import com.pixplicity.easyprefs.library.Prefs
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.joda.time.Days
import org.joda.time.LocalDate
import org.joda.time.LocalDateTime
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI

class ExternalBackupWorker(private val ctx: Context, params: WorkerParameters): CoroutineWorker(ctx, params), DIAware {
    override val di: DI by closestDI(ctx)

    override suspend fun doWork(): Result {
        return withContext(Dispatchers.IO){
            // An empty string means no external backup has been recorded.
            val lastBackup = Prefs.getString("last_external_backup", "")
            val reminderEnabled = Prefs.getBoolean("backup_reminder_enabled", true)

            //Si ha realizado copias externas y tiene el recordatorio activo
            if(lastBackup.isNotEmpty() && reminderEnabled){
                try {
                    // The stored date must match the backup_date_format resource in the current
                    // locale. A parse failure or a non-numeric reminder_after lands in the empty
                    // catch, and no notification is sent.
                    val sdf = SimpleDateFormat(ctx.getString(R.string.backup_date_format), Locale.getDefault())
                    val date = sdf.parse(lastBackup)
                    val days = Days.daysBetween(LocalDate(date), LocalDate(Date()))
                    val elapsedDays = Prefs.getString("reminder_after", "14").toInt()
                    // Counted in whole calendar days: a backup made 15 days ago, with the default
                    // of 14, triggers the reminder.
                    if(days.days >= elapsedDays){
                        //Comprueba si es un horario visible, en caso contrario no envia recordatorio
                        val hourOfDay = LocalDateTime.now().hourOfDay
                        // The range is inclusive, so reminders go out from 07:00 through 21:59.
                        if(hourOfDay in 7..21){
                            AppNotificationHelper.sendNotification(ctx, 100,
                                    ctx.getString(R.string.reminder),
                                    ctx.getString(R.string.backup_notification_suggestion1))
                        }
                    }
                }catch (e: Exception){}
            }
            //En caso de no haber hecho copias externas realiza sugerencia
            else if(lastBackup.isEmpty() && reminderEnabled){
                AppNotificationHelper.sendNotification(ctx, 100,
                        ctx.getString(R.string.reminder),
                        ctx.getString(R.string.backup_notification_suggestion2))
            }
            return@withContext Result.success()
        }
    }

}
