/*
 * Lets the user set the marker switch, height unit, weight unit and backup reminder, all stored in
 * Prefs. Each choice row opens a single-choice dialog through choose. choose saves the picked
 * index mapped to a value and then refreshes the three labels through showChoices. The index
 * helpers read stored values back and find their positions. Those positions serve both as the
 * dialog's initial selection and as the index into the label arrays.
 */
package com.dravitec.childgrowthstandards.ui.preferences

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.listItemsSingleChoice
import com.dravitec.childgrowthstandards.R
import com.dravitec.childgrowthstandards.databinding.FragmentPreferencesBinding
import com.dravitec.childgrowthstandards.utils.constans.Units
import com.pixplicity.easyprefs.library.Prefs

/**
 * Units, backup reminder and chart marker. Units and days are stored as Strings, as their readers
 * parse them with toInt().
 */
class PreferencesFragment : Fragment() {
    private lateinit var binding: FragmentPreferencesBinding
    /**
     * Entries must be in the same order as R.array.height_units, because the label and the saved
     * value share one index.
     */
    private val heightUnits = listOf(Units.CENTIMETER, Units.INCH)
    private val weightUnits = listOf(Units.KILOGRAM, Units.POUND)
    // The first choice, 0 days, turns the reminder off
    private val reminderDays = listOf(0, 7, 14, 30)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentPreferencesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The switch defaults to checked when the key was never written.
        binding.showMarker.isChecked = Prefs.getBoolean("show_marker", true)
        binding.showMarker.setOnCheckedChangeListener { _, isChecked -> Prefs.putBoolean("show_marker", isChecked) }
        binding.containerHeightUnit.setOnClickListener {
            choose(R.array.height_units, heightIndex()) { Prefs.putString("height_unit", heightUnits[it].toString()) }
        }
        binding.containerWeightUnit.setOnClickListener {
            choose(R.array.weight_units, weightIndex()) { Prefs.putString("weight_unit", weightUnits[it].toString()) }
        }
        binding.containerReminder.setOnClickListener {
            choose(R.array.reminder_days, reminderIndex()) {
                // For example, index 2 stores enabled true and "14". Index 0 only turns the
                // reminder off and leaves reminder_after as it was.
                Prefs.putBoolean("backup_reminder_enabled", it > 0)
                if (it > 0) Prefs.putString("reminder_after", reminderDays[it].toString())
            }
        }
        showChoices()
    }

    /**
     * Parses the unit code stored as a String, using "2" when none was saved, and returns its
     * position in heightUnits.
     */
    private fun heightIndex() = heightUnits.indexOf(Prefs.getString("height_unit", "2").toInt())

    private fun weightIndex() = weightUnits.indexOf(Prefs.getString("weight_unit", "0").toInt())

    private fun reminderIndex() =
        if (Prefs.getBoolean("backup_reminder_enabled", true)) reminderDays.indexOf(Prefs.getString("reminder_after", "14").toInt()) else 0

    private fun choose(items: Int, current: Int, save: (Int) -> Unit) {
        MaterialDialog(requireContext()).show {
            // With waitForPositiveButton false, the callback runs as soon as an item is tapped, so
            // the choice is saved without a confirm button.
            listItemsSingleChoice(items, initialSelection = current, waitForPositiveButton = false) { _, index, _ ->
                save(index)
                showChoices()
            }
        }
    }

    private fun showChoices() {
        // Runs once at start and after each dialog choice. Each label is the array entry at the
        // index of the currently stored value.
        binding.root.findViewById<TextView>(R.id.pref_height_unit_value).text = resources.getStringArray(R.array.height_units)[heightIndex()]
        binding.root.findViewById<TextView>(R.id.pref_weight_unit_value).text = resources.getStringArray(R.array.weight_units)[weightIndex()]
        binding.root.findViewById<TextView>(R.id.pref_reminder_value).text = resources.getStringArray(R.array.reminder_days)[reminderIndex()]
    }
}
