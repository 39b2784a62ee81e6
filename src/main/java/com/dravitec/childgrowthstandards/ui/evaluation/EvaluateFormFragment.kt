/*
 * Collects a quick child growth evaluation from a form, stores it in an EvaluationViewModel scoped
 * to the activity, and then navigates to the percentile screen, which works from that same view
 * model. onViewCreated gets the view model, routes back presses to navigateUp and calls
 * initLayout, which fills the spinners, sets default dates and units, and attaches every listener.
 * The date pickers write birthDate or measureDate, and the matching set*Date method copies that
 * value into nowBirthDate or nowDate, the picker's starting date, and redraws the label. The
 * show-percentiles button first runs getFormValues, which fills the view model with measurements,
 * BMI, gender and age in months, and only then navigates.
 */
package com.dravitec.childgrowthstandards.ui.evaluation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.activity.addCallback
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.datetime.datePicker
import com.dravitec.childgrowthstandards.R
import com.dravitec.childgrowthstandards.ScopeFragment
import com.dravitec.childgrowthstandards.databinding.FragmentQuickEvaluationBinding
import com.dravitec.childgrowthstandards.room.objects.Gender
import com.dravitec.childgrowthstandards.utils.constans.Units
import com.dravitec.childgrowthstandards.utils.extenciones.formatDate
import com.dravitec.childgrowthstandards.utils.extenciones.getMonthsFloat
import com.dravitec.childgrowthstandards.utils.extenciones.setTime
import com.dravitec.childgrowthstandards.utils.extenciones.toUserHeightUnitValue
import com.dravitec.childgrowthstandards.utils.extenciones.toUserWeightUnitValue
import com.dravitec.childgrowthstandards.utils.helpers.PercentileHelper
import com.pixplicity.easyprefs.library.Prefs
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.x.closestDI
import org.kodein.di.instance
import java.util.ArrayList
import java.util.Calendar

class EvaluateFormFragment : ScopeFragment(), DIAware {

    override val di: DI by closestDI()
    private val evaluationVmFactory: EvaluationVMFactory by instance()
    private lateinit var binding: FragmentQuickEvaluationBinding
    /**
     * initLayout passes this through setTime(23, 59, 59), and it then serves as maxDate for both
     * date pickers.
     */
    private var maximumDate: Calendar = Calendar.getInstance()
    private lateinit var navController: NavController
    /**
     * Starting dates for the two pickers, kept in step with measureDate and birthDate by
     * setMeasureDate and setBirthDate.
     */
    var nowDate: Calendar = Calendar.getInstance()
    var nowBirthDate: Calendar = Calendar.getInstance()
    /**
     * Null means no date has been chosen, but initLayout sets both to now before any listener can
     * run.
     */
    internal var measureDate: Calendar ? = null
    internal var birthDate: Calendar ? = null
    /**
     * The stored preference strings are parsed with toInt, and the defaults "2" and "0" apply when
     * a key is absent. getFormValues overwrites both from the radio buttons.
     */
    var lenUnit = Prefs.getString("height_unit", "2").toInt()
    var weiUnit = Prefs.getString("weight_unit", "0").toInt()
    private lateinit var evalVm: EvaluationViewModel
    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = FragmentQuickEvaluationBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = findNavController()
        // The provider is keyed to the activity, so the percentile fragment reached by navigation
        // gets this same instance and reads the values getFormValues stored.
        evalVm = ViewModelProvider(requireActivity(), evaluationVmFactory)[EvaluationViewModel::class.java]
        // Passing the fragment as lifecycle owner limits the callback to this fragment's lifetime.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            navController.navigateUp()
        }
        initLayout()
    }

    /**
     * Copies birthDate into nowBirthDate, which is the picker's initial date. A null birthDate
     * falls back to now. Called before opening the picker and again on cancel to redraw the label.
     */
    internal fun setBirthDate() {
        if (birthDate!=null) {
            nowBirthDate.timeInMillis = birthDate!!.timeInMillis
        } else {
            nowBirthDate = Calendar.getInstance()
        }
        setBirthdayLabel()
    }

    /**
     * Does the same work as setBirthDate, but for the measurement date and its label.
     */
    internal fun setMeasureDate() {
        if (measureDate!=null) {
            nowDate.timeInMillis = measureDate!!.timeInMillis
        } else {
            nowDate = Calendar.getInstance()
        }
        setMeasureLabel()
    }

    private fun initLayout(){
        measureDate = Calendar.getInstance()
        birthDate = Calendar.getInstance()
        setMeasureDate()
        setBirthDate()
        // Any stored unit other than KILOGRAM checks pounds, and any length unit other than
        // CENTIMETER checks inches.
        if (weiUnit == Units.KILOGRAM) binding.evalRbKg.isChecked = true
        else binding.evalRbLb.isChecked = true
        if (lenUnit == Units.CENTIMETER) binding.evalRbCm.isChecked = true
        else binding.evalRbIn.isChecked = true

        maximumDate.time = maximumDate.time.setTime(23, 59, 59)
        // gestationalWeeks
        val gestationalWeeks: ArrayList<String> = arrayListOf()
        (25 until 37).forEach { gestationalWeeks.add(it.toString()) }
        // Builds entries "25" to "36" plus "37+", 13 in all. "37+" cannot be parsed as a number,
        // and getFormValues relies on that to keep its default of 37.
        gestationalWeeks.add("37+")
        // years
        val years: ArrayList<String> = arrayListOf()
        (0 until 20).forEach { years.add(it.toString()) }
        // months
        val months: ArrayList<String> = arrayListOf()
        (0 until 12).forEach { months.add(it.toString()) }
        // weeks
        val weeks: ArrayList<String> = arrayListOf()
        (0 until 4).forEach { weeks.add(it.toString()) }

        val gestationalWeeksAdapter: ArrayAdapter<String> = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, gestationalWeeks)
        val yearsAdapter: ArrayAdapter<String> = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, years)
        val monthsAdapter: ArrayAdapter<String> = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, months)
        val weeksAdapter: ArrayAdapter<String> = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, weeks)
        binding.evalGestationalAge.adapter = gestationalWeeksAdapter
        binding.evalYears.adapter = yearsAdapter
        binding.evalMonths.adapter = monthsAdapter
        binding.evalWeeks.adapter = weeksAdapter
        // Preselects "37+", so by default no preterm correction is applied.
        binding.evalGestationalAge.setSelection(gestationalWeeks.size-1)
        binding.evalYears.setSelection(0)
        binding.evalMonths.setSelection(0)
        binding.evalWeeks.setSelection(0)

        // Stores a new Calendar holding a copy of the picked millis, not the picker's own object,
        // then syncs nowBirthDate and the label through setBirthDate.
        val dateListener: (MaterialDialog, Calendar) -> Unit = { dialog, date ->
            birthDate = Calendar.getInstance()
            birthDate?.timeInMillis = date.timeInMillis
            setBirthDate()
        }

        val measureListener: (MaterialDialog, Calendar) -> Unit = { dialog, date ->
            measureDate= Calendar.getInstance()
            measureDate?.timeInMillis = date.timeInMillis
            setMeasureDate()
        }

        binding.evalBirthday.setOnClickListener{
            // Syncing first makes the picker open on the last chosen birth date, or on now if none
            // was chosen.
            setBirthDate()
            MaterialDialog(requireContext()).datePicker(maxDate = maximumDate, currentDate = nowBirthDate, dateCallback = dateListener)
                .cancelOnTouchOutside(false)
                .negativeButton(){ setBirthDate() }
                .show()
        }

        binding.evalTxtMeasureDate.setOnClickListener {
            setMeasureDate()
            // Uses the same maxDate as the birth picker, so neither date can fall after today.
            MaterialDialog(requireContext()).datePicker(maxDate = maximumDate, currentDate = nowDate, dateCallback = measureListener)
                .cancelOnTouchOutside(false)
                .negativeButton(){ setMeasureDate() }
                .show()
        }


        // Only switches which container is visible. getFormValues reads the same radio group to
        // decide how to compute the age.
        binding.evalRgroupAgeMethod.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.eval_rb_birthday -> {
                    binding.evalBirthdayContainer.visibility = View.VISIBLE
                    binding.evalManualContainer.visibility = View.GONE
                }
                R.id.eval_rb_manual -> {
                    binding.evalBirthdayContainer.visibility = View.GONE
                    binding.evalManualContainer.visibility = View.VISIBLE
                }
            }
        }


        binding.evalHelpBtn.setOnClickListener {
                MaterialDialog(requireContext()).show {
                    icon(R.drawable.ic_help)
                    title(R.string.edad_gestacional)
                    cornerRadius(12f)
                    message(R.string.descripcion_edad_gestacional)
                    positiveButton(text = "OK") {

                    }
                }
            }
        binding.evalBtnShowPercentiles.setOnClickListener {
            // Must run before navigate so that the view model already holds the new values when
            // the percentile screen reads them.
            getFormValues()
            navController.navigate(EvaluateFormFragmentDirections.actionNavEvaluateToNavEvaluatePercentile())
        }
    }

    private fun getFormValues(){
        // Empty or non-numeric input becomes 0 and is converted using the unit checked now. The
        // BMI below is computed from these values even when they are 0.
        weiUnit = if (binding.evalRbKg.isChecked) Units.KILOGRAM else Units.POUND
        lenUnit = if (binding.evalRbCm.isChecked) Units.CENTIMETER else Units.INCH
        // A parse failure falls into the catch and stores 0f, and the same holds for height, head
        // and arm below.
        evalVm.weight = try {
            binding.evalWeight.text.toString().toFloat().toUserWeightUnitValue(weiUnit)
        }catch (e: Exception){ 0f }

        evalVm.height = try {
            binding.evalHeight.text.toString().toFloat().toUserHeightUnitValue(lenUnit)
        }catch (e: Exception){ 0f }

        evalVm.head = try {
            binding.evalHead.text.toString().toFloat().toUserHeightUnitValue(lenUnit)
        }catch (e: Exception){ 0f }

        evalVm.arm = try {
            binding.evalArm.text.toString().toFloat().toUserHeightUnitValue(lenUnit)
        }catch (e: Exception){ 0f }

        evalVm.bmi = PercentileHelper.calculateBmi(evalVm.weight, evalVm.height)
        // Any checked id other than eval_rb_boy gives GIRL, and so does having no selection at
        // all.
        evalVm.gender = if (binding.evalRgroupGender.checkedRadioButtonId==R.id.eval_rb_boy) Gender.BOY else Gender.GIRL
        var months = 0f

        if (binding.evalRgroupAgeMethod.checkedRadioButtonId==R.id.eval_rb_birthday){
            if (measureDate!=null && birthDate!=null) {
                // Age in months comes from the time between birthDate and measureDate, computed by
                // getMonthsFloat.
                months = measureDate!!.time.getMonthsFloat(birthDate!!.time)
            }
        } else {
            // Each spinner holds digit strings, so these parses succeed. For example, 1 year, 2
            // months and 3 weeks give 2 + 12 + 3 / 4.3452 ≈ 14.69 months.
            val years = binding.evalYears.selectedItem.toString().toFloat()
            val selectedMonths = binding.evalMonths.selectedItem.toString().toFloat()
            val weeks = binding.evalWeeks.selectedItem.toString().toFloat()
            // weeks per month
            months = selectedMonths + (12 * years) + (weeks / 4.3452f)
        }


        evalVm.ageMonths = months
        var gestationalWeeks: Float = 37f
        // Selecting "37+" makes toFloat throw, so the value stays 37 and the correction below is
        // skipped.
        try { gestationalWeeks =  binding.evalGestationalAge.selectedItem.toString().toFloat() } catch (e: java.lang.Exception) {  }
        // corrected age for preterm children up to 24 months
        if (gestationalWeeks < 37) {
            // The check uses the uncorrected age, so a child at exactly 24 months is still
            // corrected.
            if (evalVm.ageMonths <= 24  ) {
                // Subtracts the weeks short of 40 as months. For example, 32 weeks at 10 months
                // gives 10 − 8 / 4.3452 ≈ 8.16 months.
                evalVm.ageMonths -= (40 - gestationalWeeks) / 4.3452f
            }
        }
    }

    /**
     * A null measureDate leaves the label text unchanged.
     */
    private fun setMeasureLabel(){
        measureDate?.let {
            binding.evalTxtMeasureDate.setText(it.time.formatDate(requireContext()))
        }
    }
    /**
     * Writes the formatted birth date into the evalBirthday field, and leaves the text unchanged
     * when birthDate is null.
     */
    private fun setBirthdayLabel(){
        birthDate?.let {
            binding.evalBirthday.setText(it.time.formatDate(requireContext()))
        }
    }
}
