/*
 * Robolectric tests of the percentile charts for a stored kid and for the quick evaluation screen.
 * Helpers open the charts, switch chart type through the bottom sheet opened by menu_chart_type,
 * and read points from the LineChart's data. In that data, set 5 holds the child's points, and
 * with no point only five sets remain. The tests check descriptions, axis ranges, points after
 * unit and corrected-age conversion, zoom, the marker and sharing the chart as a PNG.
 * sheetBeforeTheData checks that the sheet does not open while the chart data is still loading.
 */
package com.dravitec.childgrowthstandards

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.dravitec.childgrowthstandards.room.objects.Gender
import com.dravitec.childgrowthstandards.utils.markers.AppMarkerView
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.highlight.Highlight
import com.pixplicity.easyprefs.library.Prefs
import java.io.File
import java.util.Calendar
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ChartsTest {

    /**
     * A date the given number of calendar days before now.
     */
    private fun daysAgo(days: Int): Date = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -days) }.time
    private fun MainKtActivity.chart() = findViewById<LineChart>(R.id.percentile_charts)
    private fun MainKtActivity.data() = chart().data as LineData
    /** (x, y) of every entry of data set [i] of the chart shown. */
    private fun MainKtActivity.points(i: Int) = data().getDataSetByIndex(i).let { s -> (0 until s.entryCount).map { s.getEntryForIndex(it).x to s.getEntryForIndex(it).y } }
    private fun MainKtActivity.sheet(item: Int) {
        click(R.id.menu_chart_type)
        // The sheet is found by its fragment tag, and the item is clicked inside the sheet's
        // dialog.
        val dlg = supportFragmentManager.findFragmentByTag("CustomBottomSheetDialogFragment") as DialogFragment
        dlg.requireDialog().findViewById<View>(item).performClick()
        idle()
    }
    private fun MainKtActivity.openKidCharts(wait: Boolean = true) {
        val rows = findViewById<RecyclerView>(R.id.recycler_kids)
        // Rows are bound asynchronously, so the first holder may not exist yet.
        waitFor("the kid row") { rows.findViewHolderForAdapterPosition(0) != null }
        rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.btnKidDetail).performClick()
        idle()
        findViewById<View>(R.id.nav_percentiles).performClick()
        // Runs the nested detail host's pending transactions so the percentiles fragment and its
        // chart exist before they are read.
        currentFragment().childFragmentManager.findFragmentById(R.id.nav_host_fragment_detail)!!.childFragmentManager.executePendingTransactions()
        // With wait false the caller can probe the sheet before any data arrives.
        if (wait) waitFor("the weight chart") { chart()?.data != null }
    }
    /** Taps the chart type at once: the main thread has not yet taken back the loaded data. */
    private fun MainKtActivity.sheetBeforeTheData(): Any? {
        findViewById<View>(R.id.menu_chart_type).performClick()
        // Pending transactions run first, so a sheet that had opened would be found by its tag;
        // null means the tap opened nothing.
        supportFragmentManager.executePendingTransactions()
        return supportFragmentManager.findFragmentByTag("CustomBottomSheetDialogFragment")
    }
    private fun MainKtActivity.evaluate() {
        findViewById<View>(R.id.eval_btn_show_percentiles).performClick()
        supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.executePendingTransactions()
        assertNull(sheetBeforeTheData())
        assertEquals(R.id.nav_evaluate_percentile, navController().currentDestination!!.id)
        waitFor("the weight chart") { chart()?.data != null }
    }
    private fun MainKtActivity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)
    private fun MainKtActivity.spin(id: Int, index: Int) = findViewById<Spinner>(id).setSelection(index)

    @Test
    fun kidChartsShowCurvesAndPointsAndShare() {
        val kid = addKid("Ana", Gender.GIRL, daysAgo(300))
        addTrace(kid, daysAgo(200), weight = 7f, height = 66f, head = 42f, arm = 14f)
        addTrace(kid, daysAgo(20), weight = 8.5f, height = 72f, head = 44f, arm = 15f)
        val main = startMain()
        main.openKidCharts()

        // Weight first: five curves up to age (9.9 months) + 6, then the child's points
        assertEquals(main.getString(R.string.weightForage), main.chart().description.text)
        // Five curves plus the child's point set.
        assertEquals(6, main.data().dataSetCount)
        // 300 days is about 9.9 months (300 / 30.43); the curves run to 9.9 + 6 = 15.9, and curve
        // 0 ends at x 15.
        assertEquals(15f, main.points(0).last().first)
        assertEquals(listOf(7f, 8.5f), main.points(5).map { it.second }.sorted())
        assertTrue(main.chart().marker is AppMarkerView)
        // A tapped point's marker is laid out around its text and lifted over the point
        val marker = main.chart().marker as AppMarkerView
        // refreshContent lays the marker out for entry (3, 6); its offset then lifts it by its own
        // height plus 20.
        marker.refreshContent(Entry(3f, 6f), Highlight(3f, 6f, 0))
        assertTrue(marker.width > 0)
        assertEquals(-marker.height - 20f, marker.getOffset().y)

        // Each chart type from the sheet, its description and the child's values; weight again keeps one point set
        for ((item, title, ys) in listOf(
                Triple(R.id.sheet_height_menu, R.string.len_for_age, listOf(66f, 72f)),
                Triple(R.id.sheet_bmi_menu, R.string.imc_for_age, listOf(7f / 0.66f / 0.66f, 8.5f / 0.72f / 0.72f)),
                Triple(R.id.sheet_head_menu, R.string.cefalic_perimeter_for_age, listOf(42f, 44f)),
                Triple(R.id.sheet_arm_menu, R.string.arm_circumference_for_age, listOf(14f, 15f)),
                Triple(R.id.sheet_weight_menu, R.string.weightForage, listOf(7f, 8.5f)))) {
            main.sheet(item)
            assertEquals(main.getString(title), main.chart().description.text)
            assertEquals(6, main.data().dataSetCount)
            // BMI points are weight over height in metres squared, e.g. 7 / 0.66² ≈ 16.07.
            val got = main.points(5).map { it.second }.sorted()
            for (i in ys.indices) assertEquals(ys[i], got[i], 0.01f)
        }
        main.sheet(R.id.sheet_weight_height_menu)
        assertEquals(main.getString(R.string.weightForlen), main.chart().description.text)
        // Weight-for-length curves start at 45 cm, and the child's points are (height, weight)
        // pairs.
        assertEquals(45f, main.points(0).first().first, 0.01f)
        assertEquals(listOf(66f to 7f, 72f to 8.5f), main.points(5).sortedBy { it.first })

        // Zoom in, out and fit
        main.click(R.id.menu_img_zoom_in)
        // Zoom in scales x by 1.4 and zoom out returns to 1; after two zooms in (1.96), expand
        // fits back to 1.
        assertEquals(1.4f, main.chart().scaleX, 0.001f)
        main.click(R.id.menu_img_zoom_out)
        assertEquals(1f, main.chart().scaleX, 0.001f)
        main.click(R.id.menu_img_zoom_in)
        main.click(R.id.menu_img_zoom_in)
        main.click(R.id.menu_img_expand)
        assertEquals(1f, main.chart().scaleX, 0.001f)

        // Share: a PNG in the external cache, offered through a chooser as a content:// Uri
        main.click(R.id.menu_share_image)
        // The chart image is written to the external cache as chart_screenshot.png.
        val png = File(main.externalCacheDir, "chart_screenshot.png")
        assertTrue(png.length() > 0)
        val chooser = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        val uri = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("content", uri.scheme)
        assertEquals("com.dravitec.childgrowthstandards.provider", uri.authority)
        assertEquals("image/png", send.type)
    }

    @Test
    fun pretermKidWithoutMarkerPreference() {
        // Born at 28 weeks and weighed the day after birth: the corrected age is negative, so
        // both axes start below their defaults; the marker preference is off
        Prefs.putBoolean("show_marker", false)
        val kid = addKid("Leo", Gender.BOY, daysAgo(61), gestationalAge = 28)
        addTrace(kid, daysAgo(60), weight = 0.9f)
        val main = startMain()
        main.openKidCharts(wait = false)
        assertNull(main.sheetBeforeTheData())
        waitFor("the weight chart") { main.chart()?.data != null }
        assertNull(main.chart().marker)
        // With one 0.9 kg weight the left axis starts at 0.4 instead of 0.
        assertEquals(0.4f, main.chart().axisLeft.axisMinimum, 0.001f)
        // The corrected age is 1 day / 30.43 ≈ 0.03 months minus 12 weeks / 4.3452 ≈ 2.76 months,
        // or about -2.73; the axis starts 0.5 below that, at about -3.23.
        assertEquals(1f / 30.43f - 12 / 4.3452f - 0.5f, main.chart().xAxis.axisMinimum, 0.04f)
        // No height was measured: the weight-for-height chart shows only the curves
        main.sheet(R.id.sheet_weight_height_menu)
        // Only the five curves remain, because there is no height to place the point.
        assertEquals(5, main.data().dataSetCount)
    }

    @Test
    fun quickEvaluationShowsTheEnteredPointOnEachChart() {
        val main = startMain()
        main.findViewById<DrawerLayout>(R.id.drawer_layout).openDrawer(GravityCompat.START, false)
        main.binding.navView.menu.performIdentifierAction(R.id.nav_evaluate, 0)
        idle()
        main.click(R.id.eval_rb_girl)
        main.click(R.id.eval_rb_manual)
        // Index 1 of years and index 2 of months give 14 months, the x of every point below.
        main.spin(R.id.eval_years, 1)
        main.spin(R.id.eval_months, 2)
        main.type(R.id.eval_weight, "9.0")
        main.type(R.id.eval_height, "75")
        main.type(R.id.eval_head, "45")
        main.type(R.id.eval_arm, "15")
        main.evaluate()
        assertEquals(main.getString(R.string.weightForage), main.chart().description.text)
        assertEquals(6, main.data().dataSetCount)
        // The curves run to 14 + 6 = 20 months.
        assertEquals(20f, main.points(0).last().first)
        assertEquals(listOf(14f to 9f), main.points(5))

        // BMI is 9 / 0.75² = 16; weight-for-height puts the point at (75 cm, 9 kg). Height comes
        // last again to check that the switch back still shows the point.
        for ((item, point) in listOf(R.id.sheet_height_menu to (14f to 75f), R.id.sheet_bmi_menu to (14f to 9f / 0.75f / 0.75f),
                R.id.sheet_weight_height_menu to (75f to 9f), R.id.sheet_head_menu to (14f to 45f),
                R.id.sheet_arm_menu to (14f to 15f), R.id.sheet_weight_menu to (14f to 9f), R.id.sheet_height_menu to (14f to 75f))) {
            main.sheet(item)
            assertEquals(6, main.data().dataSetCount)
            assertEquals(point.first, main.points(5).single().first, 0.01f)
            assertEquals(point.second, main.points(5).single().second, 0.01f)
        }
    }

    @Test
    fun quickEvaluationAgeCorrectionAndUnits() {
        val main = startMain()
        main.navController().navigate(R.id.nav_evaluate)
        idle()
        // By dates: 181 days old, born at 32 weeks (corrected by 8 weeks), 15 lb and 25 in
        main.click(R.id.eval_birthday)
        dialog().pickDate(date(2023, 1, 1))
        main.click(R.id.eval_txt_measure_date)
        dialog().pickDate(date(2023, 7, 1))
        // Gestational-age index 7 is 32 weeks, 8 short of the 40 used for correction.
        main.spin(R.id.eval_gestational_age, 7)
        main.click(R.id.eval_rb_lb)
        main.click(R.id.eval_rb_in)
        main.type(R.id.eval_weight, "15")
        main.type(R.id.eval_height, "25")
        main.evaluate()
        // 181 days / 30.43 ≈ 5.95 months minus 8 weeks / 4.3452 ≈ 1.84 gives about 4.11 months.
        assertEquals(181 / 30.43f - 8 / 4.3452f, main.points(5).single().first, 0.04f)
        // 15 lb at 2.2 lb per kg is about 6.82 kg.
        assertEquals(15 / 2.2f, main.points(5).single().second, 0.01f)
        main.sheet(R.id.sheet_height_menu)
        // 25 in × 2.54 = 63.5 cm.
        assertEquals(63.5f, main.points(5).single().second, 0.01f)

        // Over 24 months the gestational age no longer corrects
        main.navController().navigateUp()
        idle()
        main.click(R.id.eval_rb_manual)
        main.spin(R.id.eval_years, 2)
        main.spin(R.id.eval_months, 1)
        main.spin(R.id.eval_gestational_age, 7)
        main.click(R.id.eval_rb_kg)
        main.type(R.id.eval_weight, "12")
        main.type(R.id.eval_height, "")
        main.evaluate()
        // 2 years 1 month is 25 months; over 24 months the 32 weeks no longer shift x, so the
        // point stays at 25.
        assertEquals(listOf(25f to 12f), main.points(5))
        // Without a height the weight-for-height chart has no point
        main.sheet(R.id.sheet_weight_height_menu)
        assertEquals(5, main.data().dataSetCount)
    }
}
