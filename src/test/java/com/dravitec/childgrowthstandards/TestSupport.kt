/*
 * Helpers shared by the Robolectric tests: they launch MainKtActivity, advance the paused main
 * looper, tap views and MaterialDialog controls, and insert kids and measurements into Room. DAOs
 * come from the application's Kodein container through inst(), and each database call goes through
 * io() while the test thread waits. startMain() should run before a test drives any screen, since
 * it returns only once the percentile table holds WHO_ROWS rows.
 */
package com.dravitec.childgrowthstandards

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.list.getListAdapter
import com.afollestad.date.DatePicker
import com.dravitec.childgrowthstandards.room.daos.KidsDao
import com.dravitec.childgrowthstandards.room.daos.PercentileDao
import com.dravitec.childgrowthstandards.room.daos.TraceDao
import com.dravitec.childgrowthstandards.room.entities.GrowthTrace
import com.dravitec.childgrowthstandards.room.entities.Kid
import com.pixplicity.easyprefs.library.Prefs
import java.time.Duration
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.kodein.di.direct
import org.kodein.di.instance
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Rows of res/raw/percentiles. */
const val WHO_ROWS = 2106

/**
 * Runs the tasks that fall due on the paused main looper within the next 20 ms of its clock; every
 * tap helper calls it so posted UI work finishes before the test checks anything.
 */
fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))

/** Runs the main looper until [cond] holds; Room and the IO dispatcher work on real threads. */
fun waitFor(what: String, cond: () -> Boolean) {
    val end = System.currentTimeMillis() + 15000
    while (true) {
        idle()
        if (cond()) return
        // After 15 seconds of polling, check throws IllegalStateException with a message that
        // names what was awaited.
        check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
        Thread.sleep(20)
    }
}

fun app() = RuntimeEnvironment.getApplication() as BaseApplication
inline fun <reified T : Any> inst(): T = app().di.direct.instance()
/** Room refuses the main thread, which is the test's thread. */
fun <T> io(block: () -> T): T = runBlocking(Dispatchers.IO) { block() }

fun startMain(intent: Intent? = null): MainKtActivity {
    // Written before the activity is built, so its startup already reads the flag as true.
    Prefs.putBoolean("intro_shown", true)
    val activity = Robolectric.buildActivity(MainKtActivity::class.java, intent).setup().get()
    // Polls the row count through io() until every WHO_ROWS row is present, so no test runs
    // against a partly filled table.
    waitFor("the WHO table") { io { inst<PercentileDao>().getPercentiles().size } == WHO_ROWS }
    return activity
}

fun MainKtActivity.navController() = findNavController(R.id.nav_host_fragment)
/**
 * The nav host's last child fragment is taken as the screen on show; !! and last() throw if the
 * host is missing or has no children.
 */
fun MainKtActivity.currentFragment(): Fragment =
    supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments.last()
fun MainKtActivity.click(id: Int) { findViewById<View>(id).performClick(); idle() }

fun dialog() = ShadowDialog.getLatestDialog() as MaterialDialog
fun MaterialDialog.press(which: WhichButton) { getActionButton(which).performClick(); idle() }
/** Taps a list item, as the dialog's item views do. */
fun MaterialDialog.pick(index: Int) {
    val adapter = getListAdapter()!!
    // The method is matched by its name prefix and invoked by reflection; first() throws
    // NoSuchElementException if the adapter has no such method.
    adapter.javaClass.methods.first { it.name.startsWith("itemClicked") }.invoke(adapter, index)
    idle()
}
fun MaterialDialog.pickDate(date: Date) {
    view.findViewById<DatePicker>(R.id.datetimeDatePicker).setDate(Calendar.getInstance().apply { time = date }, false)
    press(WhichButton.POSITIVE)
}

/**
 * The month is 1-based and clear() zeroes every other field, so date(y, 3, 5) gives the 5th of
 * March of year y at 12:00 local time.
 */
fun date(y: Int, m: Int, d: Int): Date = Calendar.getInstance().apply { clear(); set(y, m - 1, d, 12, 0) }.time
fun monthsAgo(months: Int): Date = Calendar.getInstance().apply { add(Calendar.MONTH, -months) }.time

fun addKid(name: String, gender: Int, birthday: Date, gestationalAge: Int = 40) =
    Kid(name = name, gender = gender, birthday = birthday, gestationalAge = gestationalAge).also { io { inst<KidsDao>().insert(it) } }
/**
 * BMI is weight over height in metres squared, evaluated left to right: height 90 and weight 12
 * give 90/100*90/100 = 0.81, then 12/0.81 ≈ 14.8; a height of 0 stores 0 instead of dividing.
 */
fun addTrace(kid: Kid, date: Date, weight: Float = 0f, height: Float = 0f, head: Float = 0f, arm: Float = 0f) =
    GrowthTrace(kidID = kid.id, weight = weight, height = height, head = head, arm = arm, measurementsDate = date,
        bmi = if (height > 0) weight / (height / 100 * height / 100) else 0f).also { io { inst<TraceDao>().insert(it) } }
