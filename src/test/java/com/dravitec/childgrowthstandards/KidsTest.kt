/*
 * Drives the home list of children and the child form through the real MainKtActivity under
 * Robolectric, with native graphics so that bitmaps and drawables are real. Children and
 * measurements are written straight to the database before the activity starts. The tests then
 * wait for the list's rows to bind and read their views. The rows helper only trusts view holders
 * that already show their own child, which the recycling test relies on. The tall default screen
 * keeps every row of the shorter lists laid out at once.
 */
package com.dravitec.childgrowthstandards

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.WhichButton
import com.dravitec.childgrowthstandards.databinding.ItemKidBinding
import com.dravitec.childgrowthstandards.room.adapters.KidAdapter
import com.dravitec.childgrowthstandards.room.daos.KidsDao
import com.dravitec.childgrowthstandards.room.daos.TraceDao
import com.dravitec.childgrowthstandards.room.entities.Kid
import com.dravitec.childgrowthstandards.room.objects.Gender
import com.dravitec.childgrowthstandards.ui.kidForm.KidFormFragment
import com.dravitec.childgrowthstandards.utils.extenciones.formatDate
import com.github.dhaval2404.imagepicker.ImagePicker
import androidx.navigation.findNavController
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.textfield.TextInputLayout
import java.io.File
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowPopupMenu

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "h1000dp")
class KidsTest {

    /**
     * Maps each child name to the binding of its row on screen. It returns an empty map while the
     * list is absent, and rows with the same name would collapse into one entry.
     */
    private fun MainKtActivity.rows(): Map<String, ItemKidBinding> {
        val list = findViewById<RecyclerView?>(R.id.recycler_kids) ?: return emptyMap()
        val kids = (list.adapter as KidAdapter).currentList
        // Only rows already bound to their child: a reused row shows the old child until then
        return kids.indices.mapNotNull { p -> (list.findViewHolderForAdapterPosition(p) as KidAdapter.ViewHolder?)?.binding
            ?.takeIf { it.txtKidName.text.toString() == kids[p].name } }.associateBy { it.txtKidName.text.toString() }
    }
    /**
     * Waits until the bound rows are exactly the given names, no more and no fewer, then reads
     * them again for the caller.
     */
    private fun MainKtActivity.waitRows(vararg names: String) =
        waitFor("rows ${names.toList()}") { rows().keys == names.toSet() }.let { rows() }
    private fun MainKtActivity.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun kids() = io { inst<KidsDao>().getKids() }
    /**
     * Pairs the resource id the status icon was created from with its colour filter. The expected
     * side is built by filter with the same SRC_ATOP mode, so an assertion needs both the colour
     * and the mode to match.
     */
    private fun ItemKidBinding.status(): Pair<Int, Any?> =
        shadowOf(kidItemStatusIcon.drawable).createdFromResId to kidItemStatusIcon.colorFilter
    private fun filter(colour: Int) = PorterDuffColorFilter(app().getColor(colour), PorterDuff.Mode.SRC_ATOP)

    @Test
    fun homeShowsEmptyMessageThenOneRowPerChildWithStatus() {
        // With no children stored, the empty message is visible.
        assertEquals(View.VISIBLE, startMain().findViewById<View>(R.id.message_body).visibility)

        val ana = addKid("Ana", Gender.GIRL, monthsAgo(12))
        addTrace(ana, Date(), weight = 9f, height = 75f)
        // BMI-for-age alone warns: 74.25 cm has no weight-for-height row
        addTrace(addKid("Beto", Gender.BOY, monthsAgo(12)), Date(), weight = 12f, height = 74.25f)
        // Weight-for-height alone warns: past 60 months there is no BMI-for-age row
        addTrace(addKid("Carla", Gender.GIRL, monthsAgo(66)), Date(), weight = 25f, height = 110f)
        addKid("Dani", Gender.BOY, monthsAgo(30))
        // A new activity is started after the data is written, so the list loads all four
        // children.
        val main = startMain()
        val rows = main.waitRows("Ana", "Beto", "Carla", "Dani")
        assertEquals(View.GONE, main.findViewById<View>(R.id.message_body).visibility)
        // Dani has no measurement, so only three of the four rows get a status icon.
        waitFor("status icons") { rows.values.count { it.kidItemStatusIcon.drawable != null } == 3 }

        with(rows["Ana"]!!) {
            assertEquals(Date().formatDate(main), txtKidItemMeasureDate.text.toString())
            assertEquals("75 CM", txtKidItemHeight.text.toString())
            assertEquals("9 KG", txtKidItemWeight.text.toString())
            // Born twelve months ago, Ana's age text begins with one year and zero months, and her
            // life cycle reads as baby. Dani, at thirty months, reads as infancy.
            assertTrue(txtKidAge.text.startsWith("1 año 0 meses"))
            assertEquals(main.getString(R.string.baby), txtKidItemLifeCycle.text.toString())
            // With both lookups available and in range, Ana gets the calm bell tinted green. A
            // warning from either lookup alone turns Beto's and Carla's bell into the active one
            // in orange.
            assertEquals(R.drawable.ic_baseline_notifications to filter(R.color.md_green_700), status())
        }
        val orange = R.drawable.ic_baseline_notifications_active to filter(R.color.md_orange_700)
        assertEquals(orange, rows["Beto"]!!.status())
        assertEquals(orange, rows["Carla"]!!.status())
        assertEquals(main.getString(R.string.infancy), rows["Dani"]!!.txtKidItemLifeCycle.text.toString())
    }

    @Test
    fun searchLeavesMatchingChildrenAndClearingShowsAll() {
        for (n in listOf("Ana", "Juana", "Pedro")) addKid(n, Gender.GIRL, monthsAgo(10))
        val main = startMain()
        main.waitRows("Ana", "Juana", "Pedro")
        // The search field is the toolbar's action view. Setting the query without submitting
        // still filters the list.
        val search = main.binding.appBarMain.toolbar.menu.findItem(R.id.ac_search).actionView as SearchView
        // "an" matches Ana and Juana regardless of case, but not Pedro.
        search.setQuery("an", false)
        main.waitRows("Ana", "Juana")
        search.setQuery("ped", false)
        main.waitRows("Pedro")
        search.setQuery("", false)
        main.waitRows("Ana", "Juana", "Pedro")
    }

    /**
     * The short screen fits only some of the eight rows, so scrolling makes the list recycle its
     * holders.
     */
    @Test @Config(qualifiers = "h470dp")
    fun rowsReusedWhileScrollingShowOnlyTheirOwnChild() {
        // K0 to K3 get a measurement; K4 to K7 get none.
        for (i in 0 until 8) addKid("K$i", Gender.GIRL, monthsAgo(10)).let { if (i < 4) addTrace(it, Date(), weight = 9f, height = 75f) }
        val main = startMain()
        waitFor("the first rows") { "K0" in main.rows() }
        // Eight scrolls of 150 pixels, with the main looper idled after each, bring K6 and K7 on
        // screen.
        repeat(8) { main.findViewById<RecyclerView>(R.id.recycler_kids).scrollBy(0, 150); idle() }
        waitFor("the last rows") { main.rows().keys.containsAll(listOf("K6", "K7")) }
        // Single-digit names sort as strings, so name < "K4" selects the measured children. Each
        // of them must show 75 CM and an icon; the others show "--" and no icon.
        main.rows().forEach { (name, row) ->
            assertEquals(name, if (name < "K4") "75 CM" to true else "--" to false, row.txtKidItemHeight.text.toString() to (row.kidItemStatusIcon.drawable != null))
        }
        // Rebound before its first child's lookup returns, a row shows only the child bound last
        val list = main.findViewById<RecyclerView>(R.id.recycler_kids)
        val adapter = list.adapter as KidAdapter
        val row = main.rows().getValue("K7")
        val holder = list.findContainingViewHolder(row.root) as KidAdapter.ViewHolder
        // Binding K0 and then K6 straight away starts K0's lookup before the row moves on to K6.
        adapter.onBindViewHolder(holder, adapter.currentList.indexOfFirst { it.name == "K0" })
        adapter.onBindViewHolder(holder, adapter.currentList.indexOfFirst { it.name == "K6" })
        waitFor("K6") { row.txtKidName.text.toString() == "K6" }
        // Twenty-five rounds of 20 ms give K0's lookup time to finish. Its height and icon must
        // not land in the row now showing K6.
        repeat(25) { Thread.sleep(20); idle() }
        assertEquals("K6" to "--", row.txtKidName.text.toString() to row.txtKidItemHeight.text.toString())
        assertNull(row.kidItemStatusIcon.drawable)
    }

    @Test
    fun addChildRefusesMissingBirthdayOrNameThenSaves() {
        val main = startMain()
        main.click(R.id.fab_new_kid)
        val form = main.currentFragment() as KidFormFragment
        // The first save of an empty form stops at the birthday, before the name is checked.
        main.click(R.id.fab_save_kid)
        val birthdayLayout = main.findViewById<TextInputLayout>(R.id.form_kid_ilayout_birthday)
        assertEquals(main.getString(R.string.sec_new_history_title3), birthdayLayout.error)

        val birthday = monthsAgo(14)
        main.click(R.id.form_kid_birthday)
        dialog().pickDate(birthday)
        // The picked date appears in the field in the app's date format.
        assertEquals(birthday.formatDate(main), main.text(R.id.form_kid_birthday))
        main.click(R.id.fab_save_kid)
        // With a birthday but no name, the name field gets the error. After idling, still nothing
        // is stored.
        assertEquals(main.getString(R.string.aviso_guardar_medidas), main.findViewById<TextView>(R.id.form_kid_name).error)
        idle()
        assertTrue(kids().isEmpty())

        main.findViewById<TextView>(R.id.form_kid_name).text = "Lucía"
        main.click(R.id.form_kid_rb_girl)
        // Spinner position 5 is stored as a gestational age of 30, as the assertion below checks.
        main.findViewById<Spinner>(R.id.form_kid_gestational_age).setSelection(5)
        // The gallery choice asks the host for an image; the picked file comes back as the result
        main.click(R.id.form_kid_menu_image)
        ShadowPopupMenu.getLatestPopupMenu().menu.performIdentifierAction(R.id.ac_image_gallery, 0)
        assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(main).nextStartedActivityForResult.intent.action)
        val photo = File(main.cacheDir, "photo.png")
        photo.outputStream().use { Bitmap.createBitmap(3, 3, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The picker result is fed straight to the fragment under ImagePicker's request code, and
        // the form then shows the 3 by 3 image.
        form.onActivityResult(ImagePicker.REQUEST_CODE, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        assertEquals(3, (main.findViewById<ImageView>(R.id.form_kid_image).drawable as BitmapDrawable).bitmap.width)

        main.click(R.id.fab_save_kid)
        waitFor("the new child") { kids().size == 1 }
        val kid = kids()[0]
        // The photo is stored as the file URI string. The birthday is compared through formatDate,
        // so the time of day is ignored.
        assertEquals(listOf("Lucía", Gender.GIRL, 30, Uri.fromFile(photo).toString(), birthday.formatDate(main)),
            listOf(kid.name, kid.gender, kid.gestationalAge, kid.photoUri, kid.birthday.formatDate(main)))
        // After saving, the app returns home, where the new child is listed.
        waitFor("home") { main.navController().currentDestination!!.id == R.id.nav_home }
        main.waitRows("Lucía")
    }

    @Test
    fun editOpensTheFilledFormAndSavesChanges() {
        addKid("Ana", Gender.GIRL, monthsAgo(10))
        val bruno = addKid("Bruno", Gender.BOY, date(2022, 3, 4), gestationalAge = 32)
        val main = startMain()
        // Tapping a row's card opens a choice dialog: item 0 edits the child and item 1 deletes
        // it.
        main.waitRows("Ana", "Bruno")["Bruno"]!!.kidItemCard.performClick()
        idle()
        dialog().pick(0)
        assertEquals(R.id.nav_kid_form, main.navController().currentDestination!!.id)
        waitFor("the filled form") { main.text(R.id.form_kid_name) == "Bruno" }
        assertEquals(main.getString(R.string.edit), main.binding.appBarMain.toolbar.title.toString())
        assertTrue(main.findViewById<RadioButton>(R.id.form_kid_rb_boy).isChecked)
        // date(2022, 3, 4) shows as 04-03-2022, with the day first.
        assertEquals("04-03-2022", main.text(R.id.form_kid_birthday))
        assertEquals("32", main.findViewById<Spinner>(R.id.form_kid_gestational_age).selectedItem)

        main.findViewById<TextView>(R.id.form_kid_name).text = "Bruno Luis"
        main.click(R.id.form_kid_rb_girl)
        main.click(R.id.fab_save_kid)
        main.waitRows("Ana", "Bruno Luis")
        val saved = io { inst<KidsDao>().getKid(bruno.id) }!!
        // Only the name and gender change. The id, birthday and gestational age are kept, and no
        // second child is added.
        assertEquals(bruno.copy(name = "Bruno Luis", gender = Gender.GIRL), saved)
        assertEquals(2, kids().size)
    }

    @Test
    fun deleteRemovesTheChildAndItsMeasurements() {
        val ana = addKid("Ana", Gender.GIRL, monthsAgo(10))
        val bruno = addKid("Bruno", Gender.BOY, monthsAgo(20))
        for (k in listOf(ana, bruno)) addTrace(k, monthsAgo(1), weight = 9f, height = 75f)
        val main = startMain()
        main.waitRows("Ana", "Bruno")["Ana"]!!.kidItemCard.performClick()
        idle()
        dialog().pick(1)
        // Delete asks for confirmation, and the positive button carries it out.
        dialog().press(WhichButton.POSITIVE)
        main.waitRows("Bruno")
        assertEquals(listOf(bruno.id), kids().map(Kid::id))
        val traces = inst<TraceDao>()
        // Ana's measurements are removed with her, while Bruno's single measurement remains.
        assertEquals(0 to 1, io { traces.getKidTraces(ana.id).size to traces.getKidTraces(bruno.id).size })
    }

    @Test
    fun detailAndNewMeasureOpenOnTheTappedChild() {
        val ana = addKid("Ana", Gender.GIRL, monthsAgo(10))
        addKid("Bruno", Gender.BOY, monthsAgo(20))
        val main = startMain()
        main.waitRows("Ana", "Bruno")["Bruno"]!!.btnKidDetail.performClick()
        idle()
        assertEquals(R.id.nav_detail_kid, main.navController().currentDestination!!.id)
        waitFor("the resume of Bruno") { main.text(R.id.txtResumeKidName) == "Bruno" }
        val bar = main.findViewById<BottomNavigationView>(R.id.bottom_nav_details)
        // Each bottom bar item switches the nested detail host to its own destination.
        for (item in listOf(R.id.nav_traces, R.id.nav_percentiles, R.id.nav_resume)) {
            bar.selectedItemId = item
            idle()
            assertEquals(item, main.findNavController(R.id.nav_host_fragment_detail).currentDestination!!.id)
        }

        // Navigating up returns home. There, the new measure button of Ana's row opens the
        // measurement form on Ana.
        main.onSupportNavigateUp()
        idle()
        main.waitRows("Ana", "Bruno")["Ana"]!!.btnKidNewMeasure.performClick()
        idle()
        assertEquals(R.id.nav_trace_form, main.navController().currentDestination!!.id)
        assertEquals("Ana", main.text(R.id.form_trace_kid_name))
        // The form receives the child as a String kid_id argument.
        assertEquals(ana.id, main.navController().currentBackStackEntry!!.arguments!!.getString("kid_id"))
    }
}
