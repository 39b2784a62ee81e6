/*
 * Robolectric tests of the first start, the navigation drawer, and the preferences and help
 * screens, driven through real activities, clicks and navigation. Robolectric records started
 * activities instead of launching them. So the first-start test builds each next activity from the
 * intent the previous one started: main, then intro, then main again. Preference checks read both
 * the stored Prefs values and the views shown when the preferences screen is opened again.
 */
package com.dravitec.childgrowthstandards

import android.widget.TextView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.core.view.GravityCompat
import com.dravitec.childgrowthstandards.room.daos.PercentileDao
import com.dravitec.childgrowthstandards.ui.help.HelpFragment
import com.dravitec.childgrowthstandards.ui.home.HomeFragment
import com.dravitec.childgrowthstandards.ui.preferences.PreferencesFragment
import com.pixplicity.easyprefs.library.Prefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun firstStartShowsIntroThenHome() {
        val main = Robolectric.buildActivity(MainKtActivity::class.java).setup().get()
        // On a first start the main activity finishes at once and its only started activity is the
        // intro.
        assertTrue(main.isFinishing)
        val introIntent = shadowOf(main).nextStartedActivity
        assertEquals(IntroActivity::class.java.name, introIntent.component!!.className)
        // The test proceeds only once the percentile DAO returns WHO_ROWS rows, so later screens
        // find the table filled.
        waitFor("the WHO table") { io { inst<PercentileDao>().getPercentiles().size } == WHO_ROWS }

        val intro = Robolectric.buildActivity(IntroActivity::class.java, introIntent).setup().get()
        // Four taps on next step through the intro; after the last one intro_shown is stored and
        // the intro finishes.
        repeat(4) { intro.findViewById<TextView>(R.id.intro_next).performClick() }
        assertTrue(Prefs.getBoolean("intro_shown", false))
        assertTrue(intro.isFinishing)
        val next = shadowOf(intro).nextStartedActivity
        assertEquals(MainKtActivity::class.java.name, next.component!!.className)

        // Built from the intent the intro started; with intro_shown now true this start stays open
        // on HomeFragment.
        val home = Robolectric.buildActivity(MainKtActivity::class.java, next).setup().get()
        assertFalse(home.isFinishing)
        assertTrue(home.currentFragment() is HomeFragment)
    }

    @Test
    fun skippingTheIntroAlsoMarksItShown() {
        val intro = Robolectric.buildActivity(IntroActivity::class.java).setup().get()
        intro.findViewById<TextView>(R.id.intro_skip).performClick()
        assertTrue(Prefs.getBoolean("intro_shown", false))
        assertTrue(intro.isFinishing)
    }

    @Test
    fun drawerShowsVersionAndOpensScreens() {
        val main = startMain()
        val header = main.binding.navView.getHeaderView(0)
        // The expected header text is the app_version resource formatted with the version string.
        assertEquals(main.getString(R.string.app_version, "2023.05.2.4.0"), header.findViewById<TextView>(R.id.drawer_veersion).text.toString())

        val drawer = main.findViewById<DrawerLayout>(R.id.drawer_layout)
        // Drawer item ids are their destination ids
        for (item in listOf(R.id.nav_preferences, R.id.nav_help, R.id.nav_evaluate, R.id.nav_home)) {
            // Passing false opens the drawer without animation, so it is open before the menu
            // action runs.
            drawer.openDrawer(GravityCompat.START, false)
            main.binding.navView.menu.performIdentifierAction(item, 0)
            idle()
            assertEquals(item, main.navController().currentDestination!!.id)
        }
        // Below the top-level screens, Up goes back
        main.click(R.id.fab_new_kid)
        assertEquals(R.id.nav_kid_form, main.navController().currentDestination!!.id)
        // onSupportNavigateUp returns true only when it navigated, here from the kid form back to
        // home.
        assertTrue(main.onSupportNavigateUp())
        assertEquals(R.id.nav_home, main.navController().currentDestination!!.id)
    }

    @Test
    fun preferencesAreStoredAndShownAgain() {
        val main = startMain()
        main.navController().navigate(R.id.nav_preferences)
        idle()
        main.click(R.id.container_height_unit)
        // Index 1 of the height list is stored as "3" and index 1 of the weight list as "1", the
        // INCH and POUND codes in Units.
        dialog().pick(1)
        main.click(R.id.container_weight_unit)
        dialog().pick(1)
        main.click(R.id.container_reminder)
        // Reminder entry 3 stores "30" days and also turns backup_reminder_enabled on; entry 0
        // below turns it off again.
        dialog().pick(3)
        // show_marker defaults to true, so one click stores false.
        main.click(R.id.show_marker)
        assertEquals("3", Prefs.getString("height_unit", ""))
        assertEquals("1", Prefs.getString("weight_unit", ""))
        assertEquals("30", Prefs.getString("reminder_after", ""))
        assertTrue(Prefs.getBoolean("backup_reminder_enabled", false))
        assertFalse(Prefs.getBoolean("show_marker", true))

        main.click(R.id.container_reminder)
        dialog().pick(0)
        assertFalse(Prefs.getBoolean("backup_reminder_enabled", true))

        // Reopened, the screen shows the stored choices
        main.navController().navigateUp()
        main.navController().navigate(R.id.nav_preferences)
        idle()
        assertTrue(main.currentFragment() is PreferencesFragment)
        assertEquals(main.resources.getStringArray(R.array.height_units)[1], main.findViewById<TextView>(R.id.pref_height_unit_value).text.toString())
        assertEquals(main.resources.getStringArray(R.array.weight_units)[1], main.findViewById<TextView>(R.id.pref_weight_unit_value).text.toString())
        // Entry 0 was the last reminder choice, so its label is shown.
        assertEquals(main.resources.getStringArray(R.array.reminder_days)[0], main.findViewById<TextView>(R.id.pref_reminder_value).text.toString())
        assertFalse(main.findViewById<androidx.appcompat.widget.SwitchCompat>(R.id.show_marker).isChecked)
    }

    @Test
    fun helpShowsItsText() {
        val main = startMain()
        main.navController().navigate(R.id.nav_help)
        idle()
        val help = main.currentFragment() as HelpFragment
        val texts = mutableListOf<String>()
        // Depth-first walk over the view tree that gathers the text of every TextView.
        fun collect(v: android.view.View) {
            if (v is TextView) texts += v.text.toString()
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i))
        }
        collect(help.requireView())
        // A text over 40 characters shows that the help body is present, not only short labels.
        assertTrue(texts.any { it.length > 40 })
    }
}
