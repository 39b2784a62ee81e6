/*
 * Robolectric tests of the backup features: JSON export and import through the drawer and the
 * system document picker, and restoring a backup shared to the app by ACTION_SEND. They also cover
 * the drawer's share, rate and email items and the two WorkManager workers for automatic backups
 * and reminders. Each UI test opens a drawer item, answers the started activity through shadowOf,
 * and reads the result from the notice dialog, the DAOs or Prefs. Workers are created by the app's
 * own worker factory and run synchronously, so their effects can be checked right after the call.
 * The reminder test pins Joda's clock and resets it in finally.
 */
package com.dravitec.childgrowthstandards

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.net.Uri
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.afollestad.materialdialogs.WhichButton
import com.dravitec.childgrowthstandards.room.daos.KidsDao
import com.dravitec.childgrowthstandards.room.daos.TraceDao
import com.dravitec.childgrowthstandards.room.objects.Gender
import com.dravitec.childgrowthstandards.utils.AppResult
import com.dravitec.childgrowthstandards.utils.extenciones.backupFormat
import com.dravitec.childgrowthstandards.utils.handlers.JsonBackupHandler
import com.dravitec.childgrowthstandards.utils.workers.BackupWorker
import com.dravitec.childgrowthstandards.utils.workers.ExternalBackupWorker
import com.pixplicity.easyprefs.library.Prefs
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.UUID
import java.util.concurrent.Executor
import kotlin.math.abs
import kotlinx.coroutines.runBlocking
import org.joda.time.DateTimeUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class BackupTest {

    /**
     * A temp .json file, pre-filled only when text is given; an export fills the empty one.
     */
    private fun file(text: String? = null) = File.createTempFile("backup", ".json").apply { text?.let { writeText(it) } }
    /**
     * Writes a backup through JsonBackupHandler directly, without the UI, and requires
     * AppResult.OK.
     */
    private fun backupTo(f: File) = assertEquals(AppResult.OK, runBlocking { JsonBackupHandler.createBackup(inst(), Uri.fromFile(f), app()) })
    /**
     * Returns (kids, traces) as a pair, so checks read as 2 to 1.
     */
    private fun counts() = io { inst<KidsDao>().getKids().size to inst<TraceDao>().getTraces().size }

    private fun MainKtActivity.drawer(id: Int) {
        binding.drawerLayout.openDrawer(GravityCompat.START, false)
        binding.navView.menu.performIdentifierAction(id, 0)
        idle()
    }

    /** Chooses the drawer item and answers the document picker it starts with [f]. */
    private fun MainKtActivity.pick(id: Int, action: String, f: File) {
        drawer(id)
        // The drawer item started the picker for a result; the test checks its action and replies
        // RESULT_OK with the file's Uri as data, as a real picker would.
        val asked = shadowOf(this).nextStartedActivityForResult.intent
        assertEquals(action, asked.action)
        shadowOf(this).receiveResult(asked, Activity.RESULT_OK, Intent().setData(Uri.fromFile(f)))
    }

    /** Runs [action] and returns the message of the notice it opens. */
    private fun notice(action: () -> Unit): String {
        // The dialog already showing is remembered so the wait ends only on one that action opens.
        val old: Dialog? = ShadowDialog.getLatestDialog()
        action()
        waitFor("a notice") { ShadowDialog.getLatestDialog().let { it != null && it !== old } }
        // The message is read from the Material Dialogs message view, md_text_message.
        return dialog().view.findViewById<TextView>(R.id.md_text_message).text.toString()
    }

    /** Builds the worker as WorkManager does, from the app's configuration, and runs it. */
    private inline fun <reified W : CoroutineWorker> work(): ListenableWorker.Result {
        // Runs every task on the calling thread, so nothing is still queued when doWork returns.
        val now = Executor { it.run() }
        // Random id, no input data, no tags, run attempt 0; both executors are the direct one
        // above.
        val params = WorkerParameters(UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0,
            now, WorkManagerTaskExecutor(now), app().workManagerConfiguration.workerFactory, null, null)
        // createWorkerWithDefaultFallback asks the app's factory first and falls back to creating
        // the worker by class name.
        val worker = app().workManagerConfiguration.workerFactory.createWorkerWithDefaultFallback(app(), W::class.java.name, params)
        return runBlocking { (worker as W).doWork() }
    }

    @Test
    fun exportWritesEveryKidAndTraceAndRecordsTheDate() {
        val main = startMain()
        val kid = addKid("Ana", Gender.GIRL, date(2022, 1, 10))
        val trace = addTrace(kid, date(2022, 6, 1), weight = 7.5f, height = 65f)
        val f = file()
        // The export's notice is captured around the picker reply and must be the success text.
        assertEquals(main.getString(R.string.export_succes), notice { main.pick(R.id.nav_export, Intent.ACTION_CREATE_DOCUMENT, f) })
        val json = f.readText()
        assertTrue(json.contains(kid.id) && json.contains(trace.id))
        // last_external_backup is parsed with the same backup_date_format pattern the app writes
        // it in.
        val last = SimpleDateFormat(main.getString(R.string.backup_date_format), Locale.getDefault())
            .parse(Prefs.getString("last_external_backup", ""))!!
        // The stored date must be within 60000 ms, one minute, of now.
        assertTrue(abs(Date().time - last.time) < 60000)
        assertEquals(R.id.nav_home, main.navController().currentDestination!!.id)
    }

    @Test
    fun importAddsOnlyNewIdsAndRefusesOtherFiles() {
        val main = startMain()
        val kid = addKid("Ana", Gender.GIRL, date(2022, 1, 10))
        addTrace(kid, date(2022, 6, 1), weight = 7.5f)
        val luis = addKid("Luis", Gender.BOY, date(2021, 3, 2))
        val f = file().also { backupTo(it) }
        // Stored rows are kept as they are now, not replaced by the backup's
        io { inst<KidsDao>().delete(kid); inst<KidsDao>().update(luis.apply { name = "Luis M." }) }
        assertEquals(1 to 0, counts())
        // Importing twice gives 2 to 1 both times: ids already stored are skipped, so the second
        // import adds nothing and Luis keeps his new name.
        repeat(2) {
            assertEquals(main.getString(R.string.import_succes), notice { main.pick(R.id.nav_import, Intent.ACTION_OPEN_DOCUMENT, f) })
            assertEquals(2 to 1, counts())
        }
        // A comma-separated text file is refused with import_error and leaves the counts
        // unchanged.
        assertEquals(main.getString(R.string.import_error), notice { main.pick(R.id.nav_import, Intent.ACTION_OPEN_DOCUMENT, file("Nombre,Peso\nAna,7.5")) })
        assertEquals(2 to 1, counts())
        assertEquals("Luis M.", io { inst<KidsDao>().getKid(luis.id)!!.name })
    }

    @Test
    fun sharedBackupIsRestoredOnConfirmAndABrokenOneCanBeReported() {
        val kid = addKid("Ana", Gender.GIRL, date(2022, 1, 10))
        addTrace(kid, date(2022, 6, 1), weight = 7.5f)
        val f = file().also { backupTo(it) }
        io { inst<KidsDao>().delete(kid) }
        // Starts the main activity as another app sharing the file would, with the file's Uri as
        // EXTRA_STREAM.
        fun share(f: File) = startMain(Intent(Intent.ACTION_SEND).setType("application/json").putExtra(Intent.EXTRA_STREAM, Uri.fromFile(f)))

        share(f)
        // Nothing is restored until the confirmation dialog's positive button is pressed.
        assertEquals(0 to 0, counts())
        assertEquals(app().getString(R.string.import_succes), notice { dialog().press(WhichButton.POSITIVE) })
        assertEquals(1 to 1, counts())

        // Truncated JSON makes the restore fail; the negative button of the following dialog
        // starts a mailto report whose decoded Uri names JsonBackupHandler.restoreBackup.
        val main = share(file("{\"kids\": ["))
        assertEquals(main.getString(R.string.import_error), notice { dialog().press(WhichButton.POSITIVE) })
        dialog().press(WhichButton.NEGATIVE)
        val mail = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto", mail.data!!.scheme)
        assertTrue(Uri.decode(mail.data.toString()).contains("JsonBackupHandler.restoreBackup"))
    }

    @Test
    fun shareRateAndEmailStartTheirIntentsAndStayOnTheScreen() {
        val main = startMain()
        // Starting on help shows that each of these items leaves the current destination
        // unchanged.
        main.drawer(R.id.nav_help)
        val link = "details?id=" + main.packageName
        for (item in listOf(R.id.nav_share_app, R.id.nav_rate_app, R.id.nav_email)) {
            main.drawer(item)
            val started = shadowOf(main).nextStartedActivity
            when (item) {
                R.id.nav_share_app -> {
                    val inner = started.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
                    assertEquals(Intent.ACTION_SEND, inner.action)
                    assertTrue(inner.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith(link))
                }
                R.id.nav_rate_app -> assertEquals(Uri.parse("market://$link"), started.data)
                else -> assertEquals(Intent.ACTION_SENDTO to "mailto", started.action to started.data!!.scheme)
            }
            assertEquals(R.id.nav_help, main.navController().currentDestination!!.id)
        }
        // popBackStack returns true and lands on home, since help was pushed on top of it.
        assertTrue(main.navController().popBackStack())
        assertEquals(R.id.nav_home, main.navController().currentDestination!!.id)
    }

    @Test
    fun autoBackupWritesAFileAndKeepsTheFiveNewest() {
        // The auto_backup unique work is already enqueued at app start and not finished.
        assertFalse(WorkManager.getInstance(app()).getWorkInfosForUniqueWork("auto_backup").get().single().state.isFinished)
        val kid = addKid("Ana", Gender.GIRL, date(2022, 1, 10))
        val dir = app().getExternalFilesDir("AutoBackups")!!
        // Six old files whose modification times are 1 to 6 days after the epoch, so old1 is the
        // oldest.
        val old = (1..6).map { File(dir, "AUTO_BACKUP_old$it.json").apply { writeText("{}"); setLastModified(it * 86400000L) } }
        // Without the storage permission nothing is written
        assertEquals(ListenableWorker.Result.success(), work<BackupWorker>())
        assertEquals(6, dir.list()!!.size)

        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        assertEquals(ListenableWorker.Result.success(), work<BackupWorker>())
        val files = dir.listFiles()!!.toSet()
        // After one new file only the five newest remain: old3 to old6 (old.drop(2)) plus the new
        // one, so old1 and old2 are deleted.
        assertEquals(old.drop(2).toSet(), files.filter { it in old }.toSet())
        val made = (files - old).single()
        // The new name is AUTO_BACKUP_ followed by an 8-digit date, an underscore and a 6-digit
        // time.
        assertTrue(made.name.matches(Regex("AUTO_BACKUP_\\d{8}_\\d{6}\\.json")))
        assertTrue(made.readText().contains(kid.id))
    }

    @Test
    fun reminderSuggestsRemindsAfterTheChosenDaysAndOpensTheApp() {
        // Scheduled once, however often the app starts
        app().onCreate()
        assertFalse(WorkManager.getInstance(app()).getWorkInfosByTag(ExternalBackupWorker::class.java.name).get().single().state.isFinished)
        val manager = app().getSystemService(NotificationManager::class.java)
        fun remind(): String? {
            manager.cancelAll()
            work<ExternalBackupWorker>()
            // Notification id 100; cancelAll clears the previous one, so null means this run
            // posted nothing.
            return shadowOf(manager).getNotification(100)?.extras?.getCharSequence(Notification.EXTRA_TEXT)?.toString()
        }
        // No external backup yet: a suggestion, whose tap opens the app
        assertEquals(app().getString(R.string.backup_notification_suggestion2), remind())
        // Sending the notification's content intent starts MainKtActivity.
        shadowOf(manager).getNotification(100)!!.contentIntent.send()
        assertEquals(MainKtActivity::class.java.name, shadowOf(app()).nextStartedActivity.component!!.className)
        Prefs.putBoolean("backup_reminder_enabled", false)
        assertNull(remind())

        Prefs.putBoolean("backup_reminder_enabled", true)
        // The last external backup is dated 20 days ago.
        Prefs.putString("last_external_backup", Date(System.currentTimeMillis() - 20 * 86400000L).backupFormat(app()))
        // The worker reads the hour from Joda's clock: reminders go out from 07:00 to 21:59 only
        val at = { hour: Int -> DateTimeUtils.setCurrentMillisFixed(Calendar.getInstance().apply { set(Calendar.HOUR_OF_DAY, hour) }.timeInMillis) }
        val text = app().getString(R.string.backup_notification_suggestion1)
        try {
            at(12)
            Prefs.putString("reminder_after", "30")
            // 20 days is under the 30-day setting, so there is no reminder; with 14 days below, 20
            // days is enough.
            assertNull(remind())
            Prefs.putString("reminder_after", "14")
            // The edge hours 6 and 22 stay silent, while 7 and 21 remind.
            for ((hour, expected) in listOf(6 to null, 7 to text, 21 to text, 22 to null)) {
                at(hour)
                assertEquals(expected, remind())
            }
        } finally {
            // Puts Joda back on the system clock so later tests see real time.
            DateTimeUtils.setCurrentMillisSystem()
        }
    }
}
