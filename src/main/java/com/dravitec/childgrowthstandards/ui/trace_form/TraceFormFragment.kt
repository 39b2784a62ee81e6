/*
 * A form screen for adding or editing one growth measurement (weight, height, head, arm) for the
 * kid selected in the shared HomeViewModel. When the view is created it gets activity-scoped view
 * models, then either loads an existing trace by id in edit mode or starts with the current time
 * as the date. Choosing a date sets measuresDate, which refreshes the date label and the
 * percentile-50 helper texts for the child's corrected age. On save, createOrUpdateTrace reads the
 * fields into tempTrace, the click handler checks the date label and that at least one measure is
 * positive, and then it inserts or updates through the view model and navigates up.
 */
package com.dravitec.childgrowthstandards.ui.trace_form

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.addCallback
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.datetime.datePicker
import com.dravitec.childgrowthstandards.MainKtActivity
import com.dravitec.childgrowthstandards.R
import com.dravitec.childgrowthstandards.ScopeFragment
import com.dravitec.childgrowthstandards.databinding.FragmentTraceFormBinding
import com.dravitec.childgrowthstandards.room.entities.GrowthTrace
import com.dravitec.childgrowthstandards.room.objects.PercentileType
import com.dravitec.childgrowthstandards.ui.detail.PercentileVMFactory
import com.dravitec.childgrowthstandards.ui.detail.PercentileViewModel
import com.dravitec.childgrowthstandards.ui.home.HomeVMFactory
import com.dravitec.childgrowthstandards.ui.home.HomeViewModel
import com.dravitec.childgrowthstandards.utils.constans.Units
import com.dravitec.childgrowthstandards.utils.extenciones.formatDate
import com.dravitec.childgrowthstandards.utils.extenciones.getCorrectedAgeMonths
import com.dravitec.childgrowthstandards.utils.extenciones.hideKeyboard
import com.dravitec.childgrowthstandards.utils.extenciones.setTime
import com.dravitec.childgrowthstandards.utils.extenciones.toUserHeightUnit
import com.dravitec.childgrowthstandards.utils.extenciones.toUserHeightUnitString
import com.dravitec.childgrowthstandards.utils.extenciones.toUserHeightUnitValue
import com.dravitec.childgrowthstandards.utils.extenciones.toUserWeightUnit
import com.dravitec.childgrowthstandards.utils.extenciones.toUserWeightUnitString
import com.dravitec.childgrowthstandards.utils.extenciones.toUserWeightUnitValue
import com.dravitec.childgrowthstandards.utils.helpers.PercentileHelper
import com.google.android.material.snackbar.Snackbar
import com.pixplicity.easyprefs.library.Prefs

import java.util.Calendar

import kotlinx.coroutines.launch

import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.x.closestDI
import org.kodein.di.instance

import kotlin.math.roundToInt

class TraceFormFragment : ScopeFragment(), DIAware {

    override val di: DI by closestDI()
    private val vmFactory: HomeVMFactory by instance()
    private val percentileVmFactory: PercentileVMFactory by instance()
    private lateinit var binding: FragmentTraceFormBinding
    /**
     * Starts at creation time and is moved to the end of that day in initLayout, so the picker
     * cannot go past today.
     */
    private var maximumDate = Calendar.getInstance()
    /**
     * Date the picker opens on; it mirrors measuresDate when one is set, otherwise it is the
     * current time.
     */
    var nowDate: Calendar = Calendar.getInstance()
    private val args: TraceFormFragmentArgs by navArgs()
    /**
     * Compared with Units.CENTIMETER and Units.KILOGRAM in initLayout; any other value checks the
     * inch or pound radio button.
     */
    var lenUnit = Prefs.getString("height_unit", "2").toInt()
    var weiUnit = Prefs.getString("weight_unit", "0").toInt()
    /**
     * Null until a trace is loaded or a date is picked; setDateLabel and setupReferences do
     * nothing while it is null.
     */
    private var measuresDate: Calendar? = null
    private lateinit var homeViewModel: HomeViewModel
    private lateinit var percentileViewModel: PercentileViewModel
    private lateinit var navController: NavController
    /**
     * In edit mode this is the loaded trace, mutated in place; in create mode a fresh GrowthTrace
     * replaces it on every save click.
     */
    var tempTrace: GrowthTrace? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentTraceFormBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = findNavController()
        // Activity scope shares selectedKid and the data calls with the home screen that opened
        // this form.
        homeViewModel = ViewModelProvider(requireActivity(), vmFactory).get(HomeViewModel::class.java)
        percentileViewModel = ViewModelProvider(requireActivity(), percentileVmFactory).get(PercentileViewModel::class.java)

        // Bound to this fragment's lifecycle, so back presses go through navigateUp only while the
        // form is alive.
        requireActivity().onBackPressedDispatcher.addCallback (this) {
            navController.navigateUp()
        }

        getParameters()
        initLayout()
    }

    private fun getParameters() {
        if (args.editMode) {
            loadTrace()
            // A failed cast or missing toolbar is swallowed, and the title simply stays unchanged.
            try {
                (requireActivity() as MainKtActivity).binding.appBarMain.toolbar.title = getString(
                    R.string.edit
                )
            }catch (ignored: Exception){}
        }else {
            // In create mode measuresDate is still null, so this resets nowDate to the current
            // time.
            setMeasureDate()
        }
    }

    private fun loadTrace() {
        args.traceId?.let {
            // Runs on ScopeFragment's coroutine scope. measuresDate and tempTrace must be set
            // before setDateLabel and preFillData, because both read them.
            launch {
                val trace = homeViewModel.getKidTrace(it)
                nowDate = Calendar.getInstance()
                measuresDate = Calendar.getInstance()
                measuresDate?.timeInMillis = trace.measurementsDate.time
                tempTrace = trace
                setMeasureDate()
                setDateLabel()
                preFillData()
            }
        }
    }

    private fun setMeasureDate() {
        // Copies the millis rather than the Calendar reference, so the picker's current date does
        // not alias measuresDate.
        measuresDate?.let {
            nowDate.timeInMillis = it.timeInMillis
        } ?: run {
            nowDate = Calendar.getInstance()
        }
    }

    private fun initLayout() {
        // Sets the time part to 23:59:59, so any moment of the current day is still within
        // maxDate.
        maximumDate.time = maximumDate.time.setTime(23, 59, 59)


        if (weiUnit == Units.KILOGRAM)
            binding.formTraceRbKg.isChecked = true
        else
            binding.formTraceRbLb.isChecked = true

        if (lenUnit == Units.CENTIMETER)
            binding.formTraceRbCm.isChecked = true
        else
            binding.formTraceRbIn.isChecked = true

        // Helper texts are filled here only if measuresDate already exists; otherwise setDateLabel
        // fills them once a date is set.
        homeViewModel.selectedKid?.let {
            binding.formTraceKidName.text = it.name
            setupReferences()
        }


        binding.formTraceTxtMeasureDate.setOnClickListener {

            // Resyncs nowDate so the dialog opens on the last chosen date instead of an earlier
            // one.
            setMeasureDate()
            MaterialDialog(requireContext()).show {
                datePicker(
                    maxDate = maximumDate,
                    currentDate = nowDate
                ) { dialog, datetime ->
                    measuresDate = Calendar.getInstance()
                    // Each pick gets a new Calendar, copied by millis from the dialog's value.
                    measuresDate?.timeInMillis = datetime.timeInMillis
                    setDateLabel()
                }
                // Only the buttons close the dialog, so a stray tap outside cannot dismiss it.
                cancelOnTouchOutside(false)

                negativeButton {
                    // Cancelling leaves measuresDate as it was and only resyncs nowDate to it.
                    setMeasureDate()
                }
            }
        }


        binding.fabSaveTrace.setOnClickListener {
            // Runs before validation, so tempTrace is filled (and in create mode replaced) even
            // when the save is then rejected.
            createOrUpdateTrace()
            binding.fabSaveTrace.hideKeyboard()
            tempTrace?.let {
                // Validation checks the label text, not measuresDate; the label is only set
                // through setDateLabel, which needs a non-null measuresDate.
                if (binding.formTraceTxtMeasureDate.text.isNullOrEmpty()){
                    binding.formTraceTxtIlayoutMeasureDate.isErrorEnabled = true
                    binding.formTraceTxtIlayoutMeasureDate.error = getString(R.string.sec_new_history_title3)
                    return@setOnClickListener
                }else{
                    binding.formTraceTxtIlayoutMeasureDate.isErrorEnabled = false
                    binding.formTraceTxtIlayoutMeasureDate.error = ""
                }

                // Empty or unparsable fields become 0, so at least one measure must be positive.
                // For example, weight "12.5" with the other fields empty still saves.
                if (it.weight<=0 && it.height<=0 && it.head<=0 && it.arm<=0){
                    Snackbar.make(binding.coordinatorFormTraces,R.string.aviso_guardar_medidas, Snackbar.LENGTH_LONG).show()
                    return@setOnClickListener
                }else{
                    // navigateUp waits until the insert or update call returns.
                    launch {
                        if (args.editMode){
                            homeViewModel.updateTrace(it)
                        }else{
                            homeViewModel.insertTrace(it)
                        }
                        navController.navigateUp()
                    }

                }
            }

        }
    }

    private fun preFillData() {
        if (args.editMode){
            tempTrace?.let {
                // Stored values are converted back to the user's units for display.
                binding.formTraceWeight.setText(it.weight.toUserWeightUnitString())
                binding.formTraceHeight.setText(it.height.toUserHeightUnitString())
                binding.formTraceHead.setText(it.head.toUserHeightUnitString())
                binding.formTraceArm.setText(it.arm.toUserHeightUnitString())
            }
        }
    }

    private fun setupReferences() {
        homeViewModel.selectedKid?.let {
            measuresDate?.let {measures->
                launch {
                    // Corrected age at the measurement date, rounded to whole months; for example,
                    // 7.6 becomes 8.0f.
                    val ageInMonths = it.getCorrectedAgeMonths(measures.time).roundToInt().toFloat()
                    // The four lookups run one after another; each may return null when no
                    // reference exists for that age and gender.
                    val valWeight = percentileViewModel.getPercentileForAge(ageInMonths, PercentileType.WEIGHT_FOR_AGE,it.gender)
                    val valHeight = percentileViewModel.getPercentileForAge(ageInMonths, PercentileType.HEIGHT_FOR_AGE,it.gender)
                    val valHead = percentileViewModel.getPercentileForAge(ageInMonths, PercentileType.HEAD_FOR_AGE,it.gender)
                    val valArm = percentileViewModel.getPercentileForAge(ageInMonths, PercentileType.ARM_FOR_AGE,it.gender)


                    // Shows the 50th percentile as the average for the age in the user's weight
                    // unit, or the no-reference text when the lookup returned null.
                    valWeight?.let { d ->
                        binding.formTraceHelpWeight.helperText = getString(R.string.promedio_para_edad,d.percentile50.toUserWeightUnit(),"")
                    }?: run {
                        binding.formTraceHelpWeight.helperText = getString(R.string.promedio_para_edad,getString(R.string.sin_referencia),"")
                    }

                    valHeight?.let { d ->
                        binding.formTraceHelpHeight.helperText = getString(R.string.promedio_para_edad,d.percentile50.toUserHeightUnit(),"")
                    }?: run {
                        binding.formTraceHelpHeight.helperText = getString(R.string.promedio_para_edad,getString(R.string.sin_referencia),"")
                    }

                    valHead?.let { d ->
                        binding.formTraceHelpHead.helperText = getString(R.string.promedio_para_edad,d.percentile50.toUserHeightUnit(),"")
                    }?: run {
                        binding.formTraceHelpHead.helperText = getString(R.string.promedio_para_edad,getString(R.string.sin_referencia),"")
                    }

                    valArm?.let { d ->
                        binding.formTraceHelpArm.helperText = getString(R.string.promedio_para_edad,d.percentile50.toUserHeightUnit(),"")
                    }?: run {
                        binding.formTraceHelpArm.helperText = getString(R.string.promedio_para_edad,getString(R.string.sin_referencia),"")
                    }


                }
            }
        }
    }

    private fun setDateLabel() {
        measuresDate?.let {
            // Re-runs the percentile lookups, because the corrected age depends on the chosen
            // date.
            setupReferences()
            binding.formTraceTxtIlayoutMeasureDate.error = ""
            binding.formTraceTxtIlayoutMeasureDate.isErrorEnabled = false
            binding.formTraceTxtMeasureDate.setText(it.time.formatDate(requireContext()))
        }
    }


    private fun createOrUpdateTrace() {
        // The radio buttons are read at save time, so the numbers typed are parsed in the units
        // shown on screen, whatever the preferences held.
        lenUnit = if (binding.formTraceRgroupHeightUnit.checkedRadioButtonId == R.id.form_trace_rb_cm)
            Units.CENTIMETER else Units.INCH

        weiUnit = if (binding.formTraceRgroupWeightUnit.checkedRadioButtonId == R.id.form_trace_rb_kg)
            Units.KILOGRAM else Units.POUND

        if (!args.editMode)
            // Create mode builds a new object here; edit mode keeps the loaded trace and its id.
            tempTrace = GrowthTrace()
        tempTrace?.let { growth ->

            /*Get weight*/
            var yWei = 0f
            try {
                // A blank or non-numeric entry (Kotlin's toFloat rejects "12,5") throws and leaves
                // 0. Otherwise the value is converted from the chosen unit for storage.
                yWei = binding.formTraceWeight.text.toString().toFloat().toUserWeightUnitValue(weiUnit)
            } catch (ignored: Exception) { }
            growth.weight = yWei
            /*Get height*/
            var yHei = 0f
            try {
                yHei = binding.formTraceHeight.text.toString().toFloat().toUserHeightUnitValue(lenUnit)
            } catch (ignored: Exception) { }
            growth.height = yHei
            /*Get head*/
            var yHead = 0f
            try {
                yHead = binding.formTraceHead.text.toString().toFloat().toUserHeightUnitValue(lenUnit)
            } catch (ignored: Exception) { }
            growth.head = yHead
            /*Get arm*/
            var yArm = 0f
            try {
                yArm = binding.formTraceArm.text.toString().toFloat().toUserHeightUnitValue(lenUnit)
            } catch (ignored: Exception) { }
            growth.arm = yArm

            // BMI is computed from the converted weight and height, after all four fields have
            // been parsed.
            growth.bmi = PercentileHelper.calculateBmi(growth.weight, growth.height)

            // Without a picked date, the trace keeps whatever measurementsDate it already had.
            measuresDate?.let {
                growth.measurementsDate = it.time
            }
            // Links the trace to the selected kid; if none is selected, kidID is left unchanged.
            homeViewModel.selectedKid?.let {
                growth.kidID = it.id
            }
        }
    }

}
