/*
 * Shows a child's measurements against percentile curves on one line chart, switching among
 * weight, height, BMI, head and arm for age and weight for height. Setup runs as a chain:
 * onViewCreated takes the activity-scoped EvaluationViewModel, a coroutine fetches the
 * LineDataSets for the child's gender and age, a second coroutine lowers each chart's axis
 * minimums to fit the child's values, and setupChart styles the chart and draws the weight chart
 * first. After that, the chart-type sheet built in initMenu calls one create*Chart method at a
 * time, and each one redraws the same chart view from its own data set and its own pair of minimum
 * fields. The menu also zooms or resets the chart and shares a PNG snapshot of it through a
 * FileProvider URI.
 */
package com.dravitec.childgrowthstandards.ui.evaluation

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.addCallback
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.dravitec.childgrowthstandards.PercentileBottomSheetDialog
import com.dravitec.childgrowthstandards.R
import com.dravitec.childgrowthstandards.ScopeFragment
import com.dravitec.childgrowthstandards.databinding.FragmentPercentilesChartsBinding
import com.dravitec.childgrowthstandards.room.objects.PercentileType
import com.dravitec.childgrowthstandards.utils.LineDataSets
import com.dravitec.childgrowthstandards.utils.extenciones.setAxisMinimums
import com.dravitec.childgrowthstandards.utils.extenciones.setupDescription
import com.dravitec.childgrowthstandards.utils.extenciones.setupLineChartStyle
import com.dravitec.childgrowthstandards.utils.formatters.BmiValueFormatter
import com.dravitec.childgrowthstandards.utils.formatters.HeightValueFormatter
import com.dravitec.childgrowthstandards.utils.formatters.WeightValueFormatter
import com.dravitec.childgrowthstandards.utils.formatters.XAgeValueFormatter
import com.dravitec.childgrowthstandards.utils.formatters.XHeightValueFormatter
import com.dravitec.childgrowthstandards.utils.markers.AppMarkerView
import com.pixplicity.easyprefs.library.Prefs
import github.nisrulz.screenshott.ScreenShott
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.launch
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.x.closestDI
import org.kodein.di.instance

/**
 * launch is called on the fragment itself, which the ScopeFragment base makes a coroutine scope,
 * and closestDI supplies the container that the factory below is resolved from.
 */
class PercentileEvaluationFragment: ScopeFragment(), DIAware {
    override val di: DI by closestDI()

    /**
     * Resolved lazily from the DI container on first access, which happens in onViewCreated.
     */
    private val evaluationVmFactory: EvaluationVMFactory by instance()
    /**
     * Set in onViewCreated, and every other method reads the child's gender, age and measurements
     * from it, so none may run before that.
     */
    private lateinit var evaluationVm: EvaluationViewModel
    /**
     * When false, the create*Chart methods do not assign a marker.
     */
    private var showMarker = true
    private lateinit var navController: NavController
    /**
     * Assigned only when the first coroutine finishes. The create*Chart methods expect each of its
     * six data sets to hold five curves and add the child's point as a sixth.
     */
    private lateinit var percentilesDs: LineDataSets

    /**
     * Axis lower bounds, one X and one Y per chart. X is age except for weight for height, where
     * it is a height. setupChartMinimums can only lower these defaults, never raise them.
     */
    private var wXMin = 0f
    private var wYMin = 1f
    private var hXMin = 0f
    private var hYMin = 45f
    private var bmiXMin = 0f
    private var bmiYMin = 11f
    private var headXMin = 0f
    private var headYMin = 31f
    private var armXMin = 3f
    private var armYMin = 11f
    private var whXMin = 45f
    private var whYMin = 1f

    private lateinit var binding: FragmentPercentilesChartsBinding
    internal lateinit var sheetDlg: PercentileBottomSheetDialog
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding is kept in a field so that every method can reach the chart and the menu
        // buttons.
        binding = FragmentPercentilesChartsBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = findNavController()
        // Scoped to the activity, so the same instance and its entered values are shared with
        // anything else that asks the activity for it.
        evaluationVm = ViewModelProvider(requireActivity(), evaluationVmFactory).get(EvaluationViewModel::class.java)
        // Tied to this fragment's lifecycle, so a back press only navigates up the nav graph while
        // the fragment is active.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            navController.navigateUp()
        }
        // This returns at once because its work runs in a coroutine, so initMenu runs before the
        // data exists, and that is why its chart-type button checks isInitialized.
        loadPercentileDataSets()
        initMenu()
    }

    private fun loadPercentileDataSets(){
        launch {
            val gender = evaluationVm.gender
            val age: Float = evaluationVm.ageMonths
            // setupChartMinimums is called only after this assignment, so the charts drawn down
            // that chain always find percentilesDs ready.
            percentilesDs = evaluationVm.getPercentileDataSets(gender, age)
            setupChartMinimums()
        }
    }

    // Lowers the axis minimums so the child's own values stay visible on each chart
    private fun setupChartMinimums(){
        launch {
            val age: Float = evaluationVm.ageMonths
            // With a negative age such as -1, the weight X minimum becomes -1.5. An age of 0 or
            // more keeps the default of 0.
            if(age < 0f) wXMin = age - 0.5f
            // A weight of 0.8 gives a minimum of 0.3. A weight of 0, meaning none entered, or one
            // of 1 or more keeps the default of 1.
            if(evaluationVm.weight < wYMin && evaluationVm.weight > 0) wYMin = evaluationVm.weight - 0.5f
            if(age < 0f) hXMin = age - 0.5f
            if(evaluationVm.height < hYMin && evaluationVm.height > 0) hYMin = evaluationVm.height - 0.5f
            if(age < 0f) bmiXMin = age - 0.5f
            if(evaluationVm.bmi < bmiYMin && evaluationVm.bmi > 0) bmiYMin = evaluationVm.bmi - 0.5f
            if(age < 0f) headXMin = age - 0.5f
            if(evaluationVm.head < headYMin && evaluationVm.head > 0) headYMin = evaluationVm.head - 0.5f
            // Unlike the other age axes, this one also needs an arm value and compares age with
            // the default of 3. For example, age 2 with an arm value gives 1.5.
            if(age < 3f && evaluationVm.arm > 0) armXMin = age - 0.5f
            if(evaluationVm.arm < armYMin && evaluationVm.arm > 0) armYMin = evaluationVm.arm - 0.5f
            // Here height is the X axis, so a height of 40 gives an X minimum of 39.5.
            if(evaluationVm.height < whXMin && evaluationVm.height > 0) whXMin = evaluationVm.height - 0.5f
            if(evaluationVm.weight < whYMin && evaluationVm.weight > 0) whYMin = evaluationVm.weight - 0.5f
            setupChart()
        }
    }
    private fun setupChart(){
        // The preference is read here once per view, so a change to it shows the next time this
        // view is set up.
        showMarker = Prefs.getBoolean("show_marker", true)
        // The weight-for-age marker is passed because the weight chart is the first one drawn.
        binding.percentileCharts.setupLineChartStyle(AppMarkerView(requireContext(), R.layout.chart_marker_view, PercentileType.WEIGHT_FOR_AGE))
        createWeightChart()
    }

    internal fun createWeightChart(){
        // The child's own point is added as an extra series only when a weight was entered
        // (greater than 0), and only once next to the five curves. It is plotted at
        // (ageMonths, weight).
        if(evaluationVm.weight>0 && percentilesDs.weightDs.dataSetCount == 5){
            percentilesDs.weightDs.addDataSet(evaluationVm.createDataSet(evaluationVm.ageMonths, evaluationVm.weight, getString(R.string.weight)))
        }
        // clear drops the previous chart's data before the new description, formatters and data
        // are set. invalidate then redraws, and fitScreen removes any zoom or pan kept from the
        // chart shown before.
        binding.percentileCharts.clear()
        binding.percentileCharts.setupDescription(getString(R.string.weightForage))
        binding.percentileCharts.axisLeft.valueFormatter = WeightValueFormatter()
        binding.percentileCharts.xAxis.valueFormatter = XAgeValueFormatter(requireContext())
        binding.percentileCharts.data = percentilesDs.weightDs
        if(showMarker) binding.percentileCharts.marker = AppMarkerView(requireContext(), R.layout.chart_marker_view, PercentileType.WEIGHT_FOR_AGE)
        binding.percentileCharts.setAxisMinimums(wYMin, wXMin)
        binding.percentileCharts.invalidate()
        binding.percentileCharts.fitScreen()
    }

    internal fun createHeightChart(){
        // This is the same once-only guard as for weight. Choosing this chart again finds six sets
        // and adds nothing, and the point is plotted at age months and height.
        if(evaluationVm.height>0 && percentilesDs.heightDs.dataSetCount == 5){
            percentilesDs.heightDs.addDataSet(evaluationVm.createDataSet(evaluationVm.ageMonths, evaluationVm.height, getString(R.string.height)))
        }
        binding.percentileCharts.clear()
        binding.percentileCharts.setupDescription(getString(R.string.len_for_age))
        binding.percentileCharts.xAxis.valueFormatter = XAgeValueFormatter(requireContext())
        binding.percentileCharts.axisLeft.valueFormatter = HeightValueFormatter()
        binding.percentileCharts.data = percentilesDs.heightDs
        binding.percentileCharts.setAxisMinimums(hYMin, hXMin)
        if(showMarker) binding.percentileCharts.marker = AppMarkerView(requireContext(), R.layout.chart_marker_view, PercentileType.HEIGHT_FOR_AGE)
        binding.percentileCharts.invalidate()
        binding.percentileCharts.fitScreen()

    }

    internal fun createBmiChart(){
        // A BMI of 0 or below adds no point, but the curves are still drawn.
        if(evaluationVm.bmi>0 && percentilesDs.bmiDs.dataSetCount == 5){
            percentilesDs.bmiDs.addDataSet(evaluationVm.createDataSet(evaluationVm.ageMonths, evaluationVm.bmi, getString(R.string.imc)))
        }
        binding.percentileCharts.clear()
        binding.percentileCharts.setupDescription(getString(R.string.imc_for_age))
        binding.percentileCharts.xAxis.valueFormatter = XAgeValueFormatter(requireContext())
        binding.percentileCharts.axisLeft.valueFormatter = BmiValueFormatter()
        binding.percentileCharts.data = percentilesDs.bmiDs
        if(showMarker) binding.percentileCharts.marker = AppMarkerView(requireContext(), R.layout.chart_marker_view, PercentileType.BMI_FOR_AGE)
        binding.percentileCharts.setAxisMinimums(bmiYMin, bmiXMin)
        binding.percentileCharts.invalidate()
        binding.percentileCharts.fitScreen()
    }

    internal fun createHeadChart(){
        if(evaluationVm.head>0 && percentilesDs.headDs.dataSetCount == 5){
            percentilesDs.headDs.addDataSet(evaluationVm.createDataSet(evaluationVm.ageMonths, evaluationVm.head, getString(R.string.cefalic_perimeter)))
        }
        binding.percentileCharts.clear()
        binding.percentileCharts.setupDescription(getString(R.string.cefalic_perimeter_for_age))
        // Head uses the height formatter on the Y axis, and the arm chart does the same.
        binding.percentileCharts.axisLeft.valueFormatter = HeightValueFormatter()
        binding.percentileCharts.xAxis.valueFormatter = XAgeValueFormatter(requireContext())
        binding.percentileCharts.data = percentilesDs.headDs
        if(showMarker) binding.percentileCharts.marker = AppMarkerView(requireContext(), R.layout.chart_marker_view, PercentileType.HEAD_FOR_AGE)
        binding.percentileCharts.setAxisMinimums(headYMin, headXMin)
        binding.percentileCharts.invalidate()
        binding.percentileCharts.fitScreen()
    }

    internal fun createArmChart(){
        if(evaluationVm.arm>0 && percentilesDs.armDs.dataSetCount == 5){
            percentilesDs.armDs.addDataSet(evaluationVm.createDataSet(evaluationVm.ageMonths, evaluationVm.arm, getString(R.string.arm_circumference)))
        }
        binding.percentileCharts.clear()
        binding.percentileCharts.setupDescription(getString(R.string.arm_circumference_for_age))
        binding.percentileCharts.axisLeft.valueFormatter = HeightValueFormatter()
        binding.percentileCharts.xAxis.valueFormatter = XAgeValueFormatter(requireContext())
        binding.percentileCharts.data = percentilesDs.armDs
        if(showMarker) binding.percentileCharts.marker = AppMarkerView(requireContext(), R.layout.chart_marker_view, PercentileType.ARM_FOR_AGE)
        // armXMin may sit above 0 when no arm value exists, since its default is 3.
        binding.percentileCharts.setAxisMinimums(armYMin, armXMin)
        binding.percentileCharts.invalidate()
        binding.percentileCharts.fitScreen()
    }

    internal fun createWeightHeightChart(){
        if(evaluationVm.weight>0 && evaluationVm.height>0 && percentilesDs.weightHeightDs.dataSetCount == 5){
            // This chart plots weight against height rather than age, so the point's x value is
            // the height, and without a height there is no point.
            percentilesDs.weightHeightDs.addDataSet(evaluationVm.createDataSet(evaluationVm.height, evaluationVm.weight, getString(R.string.weight)))
        }
        binding.percentileCharts.clear()
        binding.percentileCharts.setupDescription(getString(R.string.weightForlen))
        // The X axis shows heights here, so the age formatter the other charts use would mislabel
        // it.
        binding.percentileCharts.xAxis.valueFormatter = XHeightValueFormatter(requireContext())
        binding.percentileCharts.axisLeft.valueFormatter = WeightValueFormatter()
        binding.percentileCharts.data = percentilesDs.weightHeightDs
        if(showMarker) binding.percentileCharts.marker = AppMarkerView(requireContext(), R.layout.chart_marker_view, PercentileType.WEIGHT_FOR_HEIGHT)
        binding.percentileCharts.setAxisMinimums(whYMin, whXMin)
        binding.percentileCharts.invalidate()
        binding.percentileCharts.fitScreen()
    }

    private fun initMenu(){
        binding.menuChartType.setOnClickListener {
            // The charts can be chosen once the percentile data sets are loaded.
            if(!this::percentilesDs.isInitialized) return@setOnClickListener
            // A new sheet is built on each click and kept in the field so that the callbacks below
            // can dismiss it.
            sheetDlg = PercentileBottomSheetDialog(object : PercentileBottomSheetDialog.PercentileChartTypeListener {
                override fun onWeightClick() {
                    // Each callback dismisses the sheet before redrawing, so the chosen chart is
                    // not left under an open dialog.
                    sheetDlg.dismiss()
                    createWeightChart()
                }

                override fun onHeightClick() {
                    sheetDlg.dismiss()
                    createHeightChart()
                }

                override fun onBmiClick() {
                    sheetDlg.dismiss()
                    createBmiChart()
                }

                override fun onWeightHeightClick() {
                    sheetDlg.dismiss()
                    createWeightHeightChart()
                }

                override fun onHeadClick() {
                    sheetDlg.dismiss()
                    createHeadChart()
                }

                override fun onArmClick() {
                    sheetDlg.dismiss()
                    createArmChart()
                }

            })
            // The sheet is shown through the activity's fragment manager under a fixed tag.
            sheetDlg.show(requireActivity().supportFragmentManager, "CustomBottomSheetDialogFragment")
        }
        binding.menuShareImage.setOnClickListener {
            val screenShott = ScreenShott.getInstance()
            // Only the chart view is captured, without the menu around it.
            val screenShot: Bitmap = screenShott.takeScreenShotOfView(binding.percentileCharts)
            try {
                // The file name is fixed, so each share overwrites the previous snapshot in the
                // external cache.
                val cachePath = File(requireContext().externalCacheDir, "chart_screenshot.png")
                val stream = FileOutputStream(cachePath)
                // The quality value of 100 has no effect for PNG, which is lossless.
                screenShot.compress(Bitmap.CompressFormat.PNG, 100, stream)
                stream.flush()
                stream.close()
                // The authority string must match a provider declared in the manifest. Otherwise
                // getUriForFile throws, and the catch below shows the error toast.
                val contentUri = FileProvider.getUriForFile(
                    requireActivity(),
                    "com.dravitec.childgrowthstandards.provider",
                    cachePath
                )
                // The chooser lets the user pick any app that accepts an image/png stream.
                val intent = Intent(Intent.ACTION_SEND)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                intent.putExtra(Intent.EXTRA_STREAM, contentUri)
                intent.type = "image/png"
                startActivity(Intent.createChooser(intent, getString(R.string.share_using)))
            } catch (e: Exception) {
                e.printStackTrace()
                Toast.makeText(context, getString(R.string.screenshot_error), Toast.LENGTH_LONG).show()
            }
        }
        // Zoom in and zoom out change the current view of the chart, and expand calls fitScreen to
        // reset it to the full data.
        binding.menuImgZoomIn.setOnClickListener { binding.percentileCharts.zoomIn() }
        binding.menuImgZoomOut.setOnClickListener { binding.percentileCharts.zoomOut() }
        binding.menuImgExpand.setOnClickListener { binding.percentileCharts.fitScreen()  }
    }

}
