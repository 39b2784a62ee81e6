/*
 * Exercises the measurement screens end to end: the measurement form opened from a home row or
 * from the detail's fab, the detail's list of measurements, CSV export, and the summary tab. Unit
 * preferences set through Prefs before the activity starts decide how stored kilograms and
 * centimetres are shown and how typed values are converted. The figures in the assertions work out
 * at 2.2 pounds to the kilogram and 2.54 cm to the inch. Each test stores one child, opens it with
 * tapRow, reaches a detail tab with tab, and reads that tab's rows with rows.
 */
package com.dravitec.childgrowthstandards

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.WhichButton
import com.dravitec.childgrowthstandards.room.daos.TraceDao
import com.dravitec.childgrowthstandards.room.entities.Kid
import com.dravitec.childgrowthstandards.room.objects.Gender
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.textfield.TextInputLayout
import com.jaygoo.widget.RangeSeekBar
import com.pixplicity.easyprefs.library.Prefs
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MeasurementsTest {

    private fun traces(kid: Kid) = io { inst<TraceDao>().getKidTraces(kid.id) }
    /**
     * Dates are compared by day only, so the time of day can never make an assertion fail.
     */
    private fun day(d: Date) = SimpleDateFormat("dd-MM-yyyy").format(d)
    /**
     * True when this view or any view below it is a TextView showing exactly the given text.
     */
    private fun View.shows(s: String): Boolean =
        this is TextView && text.toString() == s || this is ViewGroup && (0 until childCount).any { getChildAt(it).shows(s) }
    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun View.color(id: Int) = findViewById<TextView>(id).currentTextColor
    private fun MainKtActivity.type(id: Int, value: String) = findViewById<EditText>(id).setText(value)
    private fun MainKtActivity.helper(id: Int) = findViewById<TextInputLayout>(id).helperText?.toString()

    /** Taps a button of the kid's home row once the row is bound. */
    private fun MainKtActivity.tapRow(kid: Kid, button: Int) {
        val list = findViewById<RecyclerView>(R.id.recycler_kids)
        // Only position 0 is read, so the child must be the first row. The wait lasts until that
        // row is bound to the child.
        waitFor("the kid row") { list.findViewHolderForAdapterPosition(0)?.itemView?.text(R.id.txtKidName) == kid.name }
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(button).performClick()
        idle()
    }

    /** Chooses a tab of the detail's bottom bar and returns the tab's view. */
    private fun MainKtActivity.tab(item: Int): View {
        findViewById<BottomNavigationView>(R.id.bottom_nav_details).selectedItemId = item
        idle()
        // The detail fragment holds its own nested navigation host, and that host's last child
        // fragment is the tab just selected.
        val host: Fragment = currentFragment().childFragmentManager.findFragmentById(R.id.nav_host_fragment_detail)!!
        return host.childFragmentManager.fragments.last().requireView()
    }

    private fun View.rows(n: Int): List<View> {
        val list = findViewById<RecyclerView>(R.id.recycler_traces)
        // Waits for both the item count and a holder at the last position, so every returned row
        // is already laid out.
        waitFor("$n rows") { list.adapter!!.itemCount == n && list.findViewHolderForAdapterPosition(n - 1) != null }
        return (0 until n).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
    }

    @Test
    fun addFromHomeRowRefusesIncompleteFormsAndConvertsUnits() {
        // Weight unit "1" makes the form start with pounds checked, while height still starts in
        // centimetres.
        Prefs.putString("weight_unit", "1")
        val kid = addKid("Ana", Gender.BOY, monthsAgo(12))
        addTrace(kid, monthsAgo(1), weight = 9f)
        val main = startMain()
        main.tapRow(kid, R.id.btnKidNewMeasure)
        assertEquals(R.id.nav_trace_form, main.navController().currentDestination!!.id)
        assertTrue(main.findViewById<RadioButton>(R.id.form_trace_rb_lb).isChecked)
        assertTrue(main.findViewById<RadioButton>(R.id.form_trace_rb_cm).isChecked)

        // No date: the date error
        main.type(R.id.form_trace_weight, "22")
        // Without a date the save is refused, and the date field shows the error.
        main.click(R.id.fab_save_trace)
        assertEquals(main.getString(R.string.sec_new_history_title3), main.findViewById<TextInputLayout>(R.id.form_trace_txt_ilayout_measure_date).error)

        // A date brings the P50 hints for 12 months, in the user's units
        main.click(R.id.form_trace_txt_measure_date)
        dialog().pickDate(Date())
        waitFor("the hints") { main.helper(R.id.form_trace_help_arm) != null }
        // The boy median at 12 months is 9.6479 kg, and 9.6479 × 2.2 gives 21.23 LB. Height stays
        // in centimetres.
        assertEquals(main.getString(R.string.promedio_para_edad, "21.23 LB", ""), main.helper(R.id.form_trace_help_weight))
        assertEquals(main.getString(R.string.promedio_para_edad, "75.75 CM", ""), main.helper(R.id.form_trace_help_height))

        // No measure: the snackbar
        main.type(R.id.form_trace_weight, "")
        main.click(R.id.fab_save_trace)
        // The warning appears in a snackbar, found anywhere under the decor view. The one seeded
        // trace is still the only one stored.
        assertTrue(main.window.decorView.shows(main.getString(R.string.aviso_guardar_medidas)))
        assertEquals(1, traces(kid).size)

        // Typed values follow the checked unit, not the preference
        main.click(R.id.form_trace_rb_in)
        main.type(R.id.form_trace_weight, "22")
        main.type(R.id.form_trace_height, "30")
        main.click(R.id.fab_save_trace)
        waitFor("the save") { traces(kid).size == 2 }
        val saved = traces(kid).last()
        // 22 LB / 2.2 = 10 kg and 30 IN × 2.54 = 76.2 cm, so the BMI is 10 / 0.762² = 17.22.
        assertEquals(10f, saved.weight, 0.01f)
        assertEquals(76.2f, saved.height, 0.01f)
        assertEquals(17.22f, saved.bmi, 0.01f)
        assertEquals(day(Date()), day(saved.measurementsDate))
        waitFor("home") { main.navController().currentDestination!!.id == R.id.nav_home }
    }

    @Test
    fun emptyListThenAddFromTheFab() {
        val kid = addKid("Luz", Gender.GIRL, monthsAgo(6))
        val main = startMain()
        main.tapRow(kid, R.id.btnKidDetail)
        // The traces tab shows the empty message while the child has no measurement.
        val empty = main.tab(R.id.nav_traces)
        waitFor("the empty message") { empty.findViewById<View>(R.id.message_body).visibility == View.VISIBLE }

        main.click(R.id.fab_new_trace)
        main.click(R.id.form_trace_txt_measure_date)
        dialog().pickDate(Date())
        main.type(R.id.form_trace_weight, "7.5")
        main.click(R.id.fab_save_trace)
        // When the form was started from the detail's fab, saving returns to the detail, not to
        // home.
        waitFor("the detail") { main.navController().currentDestination!!.id == R.id.nav_detail_kid }
        assertEquals(7.5f, traces(kid).single().weight)
        val list = main.tab(R.id.nav_traces)
        // Weights in the list show two decimals followed by the unit.
        assertEquals("7.50 KG", list.rows(1)[0].text(R.id.item_trace_weight))
        assertEquals(View.GONE, list.findViewById<View>(R.id.message_body).visibility)
    }

    @Test
    fun listShowsDifferencesToThePreviousMeasurement() {
        val kid = addKid("Leo", Gender.BOY, monthsAgo(12))
        addTrace(kid, monthsAgo(1), weight = 9.6f, height = 73.5f)
        addTrace(kid, monthsAgo(2), weight = 9f, height = 74f)
        val main = startMain()
        main.tapRow(kid, R.id.btnKidDetail)
        // Rows come oldest first, although the newer trace was stored first.
        val (older, newer) = main.tab(R.id.nav_traces).rows(2)
        assertEquals(day(monthsAgo(2)), older.text(R.id.item_trace_date))
        // The oldest row has nothing to compare with, so it shows no difference.
        assertEquals(View.GONE, older.findViewById<View>(R.id.item_trace_weight_diff).visibility)
        // 9.6 - 9 = 0.60 kg, a gain shown in green. 73.5 - 74 = -0.50 cm, a loss shown in red.
        assertEquals("0.60 KG", newer.text(R.id.item_trace_weight_diff))
        assertEquals(ContextCompat.getColor(main, R.color.md_green_700), newer.color(R.id.item_trace_weight_diff))
        assertEquals("-0.50 CM", newer.text(R.id.item_trace_height_diff))
        assertEquals(ContextCompat.getColor(main, R.color.md_red_700), newer.color(R.id.item_trace_height_diff))
        // Not measured in either: no difference
        assertEquals(View.GONE, newer.findViewById<View>(R.id.item_trace_head_diff).visibility)
    }

    @Test
    fun editShowsStoredValuesInUserUnitsAndDeleteRemovesTheRow() {
        Prefs.putString("weight_unit", "1")
        val kid = addKid("Eva", Gender.GIRL, monthsAgo(12))
        val old = addTrace(kid, monthsAgo(2), weight = 8.8f, height = 72f)
        val last = addTrace(kid, monthsAgo(1), weight = 9.6f, height = 74f)
        val main = startMain()
        main.tapRow(kid, R.id.btnKidDetail)
        // Row 1 is the newer trace, with 9.6 kg and 74 cm.
        main.tab(R.id.nav_traces).rows(2)[1].performClick()
        idle()
        dialog().pick(0)
        // The stored 9.6 kg is shown as 9.6 × 2.2 = 21.12 LB, and the height of 74 is shown
        // unchanged in centimetres.
        waitFor("the stored values") { main.findViewById<EditText>(R.id.form_trace_weight).text.toString() == "21.12" }
        assertEquals("74", main.findViewById<EditText>(R.id.form_trace_height).text.toString())
        main.type(R.id.form_trace_weight, "22")
        main.click(R.id.fab_save_trace)
        // Editing keeps the trace's id and leaves the older trace at 8.8 kg. 22 LB becomes 10 kg,
        // and the BMI is recomputed as 10 / 0.74² = 18.26.
        waitFor("the update") { traces(kid).map { it.id to it.weight } == listOf(old.id to 8.8f, last.id to 10f) }
        assertEquals(18.26f, traces(kid).last().bmi, 0.01f)
        waitFor("the detail") { main.navController().currentDestination!!.id == R.id.nav_detail_kid }

        val tab = main.tab(R.id.nav_traces)
        tab.rows(2)[0].performClick()
        idle()
        // Deletes the older row once the deletion is confirmed.
        dialog().pick(1)
        dialog().press(WhichButton.POSITIVE)
        waitFor("the delete") { traces(kid).map { it.id } == listOf(last.id) }
        // The row left has no earlier measurement to compare with
        waitFor("the difference to go") { tab.rows(1)[0].findViewById<View>(R.id.item_trace_weight_diff).visibility == View.GONE }
    }

    @Test
    fun exportsCsvOldestFirstInUserUnits() {
        // Height unit "3" makes the CSV give heights in inches.
        Prefs.putString("height_unit", "3")
        val kid = addKid("Teo", Gender.BOY, monthsAgo(12))
        addTrace(kid, date(2024, 3, 5), weight = 9.6f, height = 76.2f)
        addTrace(kid, date(2024, 1, 5), weight = 9f, height = 74.93f)
        val main = startMain()
        main.tapRow(kid, R.id.btnKidDetail)
        main.tab(R.id.nav_traces).rows(2)
        // The export asks the system to create a CSV document whose title is Medidas_ followed by
        // an eight-digit and a six-digit group.
        main.binding.appBarMain.toolbar.menu.performIdentifierAction(R.id.ac_create_csv, 0)
        idle()
        val intent = shadowOf(main).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, intent.action)
        assertEquals("text/csv", intent.type)
        assertTrue(intent.getStringExtra(Intent.EXTRA_TITLE)!!.matches(Regex("Medidas_\\d{8}_\\d{6}")))

        val file = File.createTempFile("medidas", ".csv")
        // Returning a file URI as the result makes the app write the export into that file.
        shadowOf(main).receiveResult(intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        idle()
        val header = listOf(R.string.measure_date, R.string.weight, R.string.height, R.string.imc,
            R.string.cefalic_perimeter, R.string.arm_circumference).joinToString(",") { "\"${main.getString(it)}\"" }
        // Rows come oldest first. 74.93 / 2.54 = 29.50 and 76.2 / 2.54 = 30. The BMI values are 9
        // / 0.7493² = 16.03 and 9.6 / 0.762² = 16.53. Whole numbers drop their decimals, and the
        // unmeasured head and arm print 0.
        assertEquals(listOf(header,
            "\"05-01-2024\",\"9\",\"29.50\",\"16.03 kg/m2\",\"0\",\"0\"",
            "\"05-03-2024\",\"9.60\",\"30\",\"16.53 kg/m2\",\"0\",\"0\""), file.readLines())
        // A dialog confirms the export.
        assertTrue(dialog().view.shows(main.getString(R.string.export_succes)))
    }

    @Test
    fun resumeShowsLatestMeasuresWithWhoStatus() {
        val kid = addKid("Hugo", Gender.BOY, monthsAgo(12))
        addTrace(kid, monthsAgo(1), weight = 9f, height = 74f)
        val last = addTrace(kid, Date(), weight = 7f, height = 75.7f, head = 46.1f, arm = 14.6f)
        val main = startMain()
        main.tapRow(kid, R.id.btnKidDetail)
        // The summary reads the newest trace (7 kg, 75.7 cm, with head and arm), not the older 9
        // kg one.
        var resume = main.tab(R.id.nav_resume)
        // Weight-for-height is filled last
        waitFor("the statuses") { resume.text(R.id.txtResumeWeightHeightStatus).isNotEmpty() }
        assertEquals("Hugo", resume.text(R.id.txtResumeKidName))
        assertEquals(day(kid.birthday), resume.text(R.id.txtResumeKidBirthday))
        assertEquals(main.getString(R.string.baby), resume.text(R.id.txtKidLifeCycle))
        // The age slider sits at about 12 months.
        assertEquals(12f, resume.findViewById<RangeSeekBar>(R.id.rangeSeekBarAge).leftValue, 0.2f)

        // 12 months, 7.0 kg: z between -3 and -2
        assertEquals("7 KG", resume.text(R.id.txtResumeWeight))
        assertEquals(day(Date()), resume.text(R.id.txtResumeWeightDate))
        assertEquals(main.getString(R.string.underweight), resume.text(R.id.txtResumeWeightStatus))
        assertEquals(ContextCompat.getColor(main, R.color.md_orange_800), resume.color(R.id.txtResumeWeightStatus))
        // 7 kg lies under the lower bound of the range shown.
        assertEquals("(7.74 KG - 10.76 KG)", resume.text(R.id.txtResumeWeightLimits))
        for (id in listOf(R.id.txtResumeHeightStatus, R.id.txtResumeHeadStatus, R.id.txtResumeArmStatus))
            assertEquals(main.getString(R.string.ok), resume.text(id))
        // Both BMI-for-age and weight-for-height rate 7 kg at 75.7 cm as severely underweight,
        // while height, head and arm are rated fine.
        assertEquals(main.getString(R.string.servery_underweigth), resume.text(R.id.txtResumeBmiStatus))
        assertEquals(main.getString(R.string.servery_underweigth), resume.text(R.id.txtResumeWeightHeightStatus))

        // 9.6 kg is the median: normal
        io { inst<TraceDao>().update(last.copy(weight = 9.6f, bmi = 9.6f / (0.757f * 0.757f))) }
        // Visiting another tab and coming back rebuilds the summary with the new weight.
        main.tab(R.id.nav_traces)
        resume = main.tab(R.id.nav_resume)
        waitFor("the statuses") { resume.text(R.id.txtResumeWeightHeightStatus).isNotEmpty() }
        assertEquals("9.60 KG", resume.text(R.id.txtResumeWeight))
        // At the median weight the status reads ok, in green.
        assertEquals(main.getString(R.string.ok), resume.text(R.id.txtResumeWeightStatus))
        assertEquals(ContextCompat.getColor(main, R.color.md_green_800), resume.color(R.id.txtResumeWeightStatus))
    }
}
