/*
 * Draws a selected kid's growth measurements over reference percentile curves in one line chart.
 * The same chart can switch between weight, height, BMI, head, arm and weight-for-height views.
 * onViewCreated gets the activity-scoped view models, then loadPercentileDataSets fetches the
 * percentile curves and the kid's own traces. setupChartMinimums then lowers each view's axis
 * minimums to fit the oldest measurements and draws the weight chart first. The chart-type menu
 * needs those lateinit data sets, so it does nothing until they are loaded. The other menu buttons
 * zoom the chart, reset it, or share it as a PNG screenshot.
 */
package com.dravitec.childgrowthstandards.ui.detail

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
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
import com.dravitec.childgrowthstandards.room.entities.Kid
import com.dravitec.childgrowthstandards.room.objects.PercentileType
import com.dravitec.childgrowthstandards.ui.home.HomeVMFactory
import com.dravitec.childgrowthstandards.ui.home.HomeViewModel
import com.dravitec.childgrowthstandards.utils.KidDataSets
import com.dravitec.childgrowthstandards.utils.LineDataSets
import com.dravitec.childgrowthstandards.utils.extenciones.getCorrectedAgeMonths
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
import java.util.Date
import kotlinx.coroutines.launch
import org.kodein.di.DIAware
import org.kodein.di.android.x.closestDI
import org.kodein.di.instance

/**
 * Since `launch` is called here without a receiver, ScopeFragment must supply a CoroutineScope,
 * and each coroutine below runs in it.
 */
class PercentileKidFragment: ScopeFragment(), DIAware {


    /**
     * The Kodein container is found through the fragment's context chain, and the two factories
     * below are resolved from it lazily on first use.
     */
    override val di by closestDI()
    private val vmFactory : HomeVMFactory by instance()
    private val percentileVmFactory : PercentileVMFactory by instance()
    /**
     * Both view models are taken from the activity's ViewModelStore, so they are shared with other
     * fragments of the same activity.
     */
    internal lateinit var homeViewModel : HomeViewModel
    internal lateinit var percentilesVM : PercentileViewModel
    /**
     * Assigned inside the load coroutine before kidTraces is, so once kidTraces is initialized
     * this one is too; every create*Chart reads both.
     */
    internal lateinit var percentilesDs : LineDataSets
    internal lateinit var kidTraces : KidDataSets
    private lateinit var binding: FragmentPercentilesChartsBinding
    private lateinit var navController : NavController
    /**
     * Replaced on each chart-menu click; the listener callbacks dismiss whichever instance is
     * current.
     */
    internal lateinit var sheetDlg: PercentileBottomSheetDialog
    private var showMarker = true
    /**
     * Default lower bounds for each view's Y and X axes; setupChartMinimums only ever lowers them.
     * The X values are corrected age for the age charts and height for weight-for-height.
     */
    private var wXMin = 0f; private var wYMin = 1f
    private var hXMin = 0f; private var hYMin = 45f
    private var bmiXMin = 0f; private var bmiYMin = 11f
    private var headXMin = 0f; private var headYMin = 31f
    private var armXMin = 3f; private var armYMin = 11f
    private var whXMin = 45f; private var whYMin = 1f


    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent; the binding is kept because every click handler and chart
        // method reaches the chart through it.
        binding = FragmentPercentilesChartsBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = findNavController()
        homeViewModel = ViewModelProvider(requireActivity(), vmFactory).get(HomeViewModel::class.java)
        percentilesVM = ViewModelProvider(requireActivity(), percentileVmFactory).get(PercentileViewModel::class.java)
        // Registered with the fragment as lifecycle owner, so the callback goes away with the
        // fragment; back steps up the navigation graph.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            navController.navigateUp()
        }

        // The load runs asynchronously, so the menu is live before the data arrives, which is why
        // the chart-type click checks kidTraces.
        loadPercentileDataSets()
        initMenu()
    }

    private fun loadPercentileDataSets(){
        // With no selected kid nothing loads, the chart stays empty and the chart-type menu stays
        // inert.
        val kid = homeViewModel.selectedKid
        if(kid != null){
            launch {
                // Corrected age at today's date is passed, with gender, to pick the percentile
                // curves.
                val correctedAgeMonths = kid.getCorrectedAgeMonths(Date())
                percentilesDs = percentilesVM.getPercentileDataSets(kid.gender, correctedAgeMonths)
                kidTraces = homeViewModel.getKidTracesDataSet(kid)
                // Called only after both data sets are assigned, because its coroutine ends in
                // setupChart, which reads them.
                setupChartMinimums(kid)
            }
        }
    }

    /**
     * Each oldest-trace lookup may return null when there is no such measurement, and then that
     * view keeps its defaults. Otherwise the X minimum moves left only when the measurement falls
     * below the default, and the Y minimum moves down only when the value does, each with a 0.5
     * margin.
     */
    internal fun setupChartMinimums(kid: Kid) {
        launch {
            val weightMin = percentilesVM.getOldestWeightTrace(kid.id)
            val heightMin = percentilesVM.getOldestHeightTrace(kid.id)
            val bmiMin = percentilesVM.getOldestBmiTrace(kid.id)
            val headMin = percentilesVM.getOldestHeadTrace(kid.id)
            val armMin = percentilesVM.getOldestArmTrace(kid.id)
            val weightHeightMin = percentilesVM.getOldestWeightHeightTrace(kid.id)

            // Example: oldest weight at corrected age -1.5 months with weight 0.8 gives wXMin =
            // -2.0 and wYMin = 0.3. Age 2 with weight 3.2 leaves both defaults.
            if(weightMin != null){
                val weightMeasurementAge = kid.getCorrectedAgeMonths(weightMin.measurementsDate)
                if(weightMeasurementAge < 0) wXMin = weightMeasurementAge - 0.5f
                if(weightMin.weight < wYMin) wYMin = weightMin.weight - 0.5f
            }

            if(heightMin != null){
                val heightMeasurementAge = kid.getCorrectedAgeMonths(heightMin.measurementsDate)
                if(heightMeasurementAge < 0) hXMin = heightMeasurementAge - 0.5f
                if(heightMin.height < hYMin) hYMin = heightMin.height - 0.5f
            }

            if(bmiMin != null){
                val bmiMeasurementAge = kid.getCorrectedAgeMonths(bmiMin.measurementsDate)
                if(bmiMeasurementAge < 0) bmiXMin = bmiMeasurementAge - 0.5f
                if(bmiMin.bmi < bmiYMin) bmiYMin = bmiMin.bmi - 0.5f
            }

            if(headMin != null){
                val headMeasurementAge = kid.getCorrectedAgeMonths(headMin.measurementsDate)
                if(headMeasurementAge < 0) headXMin = headMeasurementAge - 0.5f
                if(headMin.head < headYMin) headYMin = headMin.head - 0.5f
            }

            if(armMin != null){
                val armMeasurementAge = kid.getCorrectedAgeMonths(armMin.measurementsDate)
                // The threshold is 3 to match the arm chart's default X start. A measurement at
                // corrected age 2 gives armXMin = 1.5.
                if(armMeasurementAge < 3) armXMin = armMeasurementAge - 0.5f
                if(armMin.arm < armYMin) armYMin = armMin.arm - 0.5f
            }

            if(weightHeightMin != null){
                // This view's X axis is height, so height is compared against the default 45. A
                // height of 44 gives whXMin = 43.5.
                if(weightHeightMin.height < 45) whXMin = weightHeightMin.height - 0.5f
                if(weightHeightMin.weight < whYMin) whYMin = weightHeightMin.weight - 0.5f
            }

            // Runs last in the same coroutine, so the first chart drawn already uses the adjusted
            // minimums.
            setupChart()
        }
    }


    private fun setupChart() {
        // Re-read on each setupChart; every create*Chart checks it before setting a marker.
        showMarker = Prefs.getBoolean("show_marker", true)
        binding.percentileCharts.setupLineChartStyle(AppMarkerView(requireContext(), R.layout.chart_marker_view, PercentileType.WEIGHT_FOR_AGE ))
        createWeightChart()
    }


    /**
     * Every create*Chart follows this pattern. It appends only the first of the kid's trace sets
     * to the matching percentile data, skipping an empty trace. The contains check keeps repeated
     * selections from adding it twice. Then it clears the chart, sets the title, formatters, data,
     * marker and axis minimums, redraws and resets the zoom.
     */
    internal fun createWeightChart(){
        if(!percentilesDs.weightDs.contains(kidTraces.weightDs.first())){
            if(kidTraces.weightDs.first().entryCount > 0)
                percentilesDs.weightDs.addDataSet(kidTraces.weightDs.first())
        }
        // Clearing drops the previous view's data before the new data set is attached.
        binding.percentileCharts.clear()
        binding.percentileCharts.setupDescription(getString(R.string.weightForage))
        binding.percentileCharts.axisLeft.valueFormatter = WeightValueFormatter()
        binding.percentileCharts.xAxis.valueFormatter = XAgeValueFormatter(requireContext())
        binding.percentileCharts.data = percentilesDs.weightDs
        if(showMarker)
            binding.percentileCharts.marker = AppMarkerView(requireContext(), R.layout.chart_marker_view, PercentileType.WEIGHT_FOR_AGE )
        binding.percentileCharts.setAxisMinimums(wYMin, wXMin)
        binding.percentileCharts.invalidate()
        // Resets any zoom carried over from the previous view.
        binding.percentileCharts.fitScreen()

    }

    /**
     * Uses the height data and minimums with a height-for-age marker; axis minimums are set before
     * the marker here, and the order has no effect on the result.
     */
    internal fun createHeightChart(){
        if(!percentilesDs.heightDs.contains(kidTraces.heightDs.first())){
            if(kidTraces.heightDs.first().entryCount > 0)
                percentilesDs.heightDs.addDataSet(kidTraces.heightDs.first())
        }
        binding.percentileCharts.clear()
        binding.percentileCharts.setupDescription(getString(R.string.len_for_age))
        binding.percentileCharts.xAxis.valueFormatter = XAgeValueFormatter(requireContext())
        binding.percentileCharts.axisLeft.valueFormatter = HeightValueFormatter()
        binding.percentileCharts.data = percentilesDs.heightDs
        binding.percentileCharts.setAxisMinimums(hYMin, hXMin)
        if(showMarker)
            binding.percentileCharts.marker = AppMarkerView(requireContext(), R.layout.chart_marker_view, PercentileType.HEIGHT_FOR_AGE )
        binding.percentileCharts.invalidate()
        binding.percentileCharts.fitScreen()
    }

    internal fun createBmiChart(){
        if(!percentilesDs.bmiDs.contains(kidTraces.bmiDs.first())){
            if(kidTraces.bmiDs.first().entryCount > 0)
                percentilesDs.bmiDs.addDataSet(kidTraces.bmiDs.first())
        }
        binding.percentileCharts.clear()
        binding.percentileCharts.setupDescription(getString(R.string.imc_for_age))
        binding.percentileCharts.xAxis.valueFormatter = XAgeValueFormatter(requireContext())
        binding.percentileCharts.axisLeft.valueFormatter = BmiValueFormatter()
        binding.percentileCharts.data = percentilesDs.bmiDs
        if(showMarker)
            binding.percentileCharts.marker = AppMarkerView(requireContext(), R.layout.chart_marker_view, PercentileType.BMI_FOR_AGE )
        binding.percentileCharts.setAxisMinimums(bmiYMin, bmiXMin)
        binding.percentileCharts.invalidate()
        binding.percentileCharts.fitScreen()

    }

    /**
     * Head circumference reuses the height formatter for its Y axis, as the arm chart does.
     */
    internal fun createHeadChart(){
        if(!percentilesDs.headDs.contains(kidTraces.headDs.first())){
            if(kidTraces.headDs.first().entryCount > 0)
                percentilesDs.headDs.addDataSet(kidTraces.headDs.first())
        }
        binding.percentileCharts.clear()
        binding.percentileCharts.setupDescription(getString(R.string.cefalic_perimeter_for_age))
        binding.percentileCharts.axisLeft.valueFormatter = HeightValueFormatter()
        binding.percentileCharts.xAxis.valueFormatter = XAgeValueFormatter(requireContext())
        binding.percentileCharts.data = percentilesDs.headDs
        if(showMarker)
            binding.percentileCharts.marker = AppMarkerView(requireContext(), R.layout.chart_marker_view, PercentileType.HEAD_FOR_AGE )
        binding.percentileCharts.setAxisMinimums(headYMin, headXMin)
        binding.percentileCharts.invalidate()
        binding.percentileCharts.fitScreen()
    }

    internal fun createArmChart(){
        if(!percentilesDs.armDs.contains(kidTraces.armDs.first())){
            if(kidTraces.armDs.first().entryCount > 0)
                percentilesDs.armDs.addDataSet(kidTraces.armDs.first())
        }
        binding.percentileCharts.clear()
        binding.percentileCharts.setupDescription(getString(R.string.arm_circumference_for_age))
        binding.percentileCharts.axisLeft.valueFormatter = HeightValueFormatter()
        binding.percentileCharts.xAxis.valueFormatter = XAgeValueFormatter(requireContext())
        binding.percentileCharts.data = percentilesDs.armDs
        if(showMarker)
            binding.percentileCharts.marker = AppMarkerView(requireContext(), R.layout.chart_marker_view, PercentileType.ARM_FOR_AGE )
        binding.percentileCharts.setAxisMinimums(armYMin, armXMin)
        binding.percentileCharts.invalidate()
        binding.percentileCharts.fitScreen()
    }

    /**
     * The only view whose X axis is height, hence XHeightValueFormatter and the whXMin/whYMin
     * pair.
     */
    internal fun createWeightHeightChart(){
        if(!percentilesDs.weightHeightDs.contains(kidTraces.weightHeightDs.first())){
            if(kidTraces.weightHeightDs.first().entryCount > 0)
                percentilesDs.weightHeightDs.addDataSet(kidTraces.weightHeightDs.first())
        }
        binding.percentileCharts.clear()
        binding.percentileCharts.setupDescription(getString(R.string.weightForlen))
        binding.percentileCharts.xAxis.valueFormatter = XHeightValueFormatter(requireContext())
        binding.percentileCharts.axisLeft.valueFormatter = WeightValueFormatter()
        binding.percentileCharts.data = percentilesDs.weightHeightDs
        if(showMarker)
            binding.percentileCharts.marker = AppMarkerView(requireContext(), R.layout.chart_marker_view, PercentileType.WEIGHT_FOR_HEIGHT )
        binding.percentileCharts.setAxisMinimums(whYMin, whXMin)
        binding.percentileCharts.invalidate()
        binding.percentileCharts.fitScreen()
    }

    private fun initMenu(){
        binding.menuChartType.setOnClickListener {
            // The charts can be chosen once the kid's data sets are loaded.
            if(!this::kidTraces.isInitialized) return@setOnClickListener
            // A new sheet is built on each click. Each callback closes it first and then redraws
            // the shared chart with the chosen view.
            sheetDlg = PercentileBottomSheetDialog(object :
                    PercentileBottomSheetDialog.PercentileChartTypeListener {
                override fun onWeightClick() {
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
            // Shown through the activity's fragment manager under a fixed tag.
            sheetDlg.show(requireActivity().supportFragmentManager, "CustomBottomSheetDialogFragment")
        }

        binding.menuShareImage.setOnClickListener {
            val instance = ScreenShott.getInstance()
            // Captures only the chart view, including its current zoom and marker.
            val bitmap = instance.takeScreenShotOfView(binding.percentileCharts)
            try {
                //Write file
                val filename = "chart_screenshot.png"
                // The fixed file name means each share overwrites the previous screenshot in the
                // external cache directory.
                val cachePath = File(requireContext().externalCacheDir, filename)
                val stream = FileOutputStream(cachePath)
                // PNG is lossless, so the quality value of 100 does not change the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
                stream.flush()
                stream.close()

                //Share screenshot
                // The authority string must match a FileProvider declared for the app, and the
                // path must fall under its configured paths. Otherwise getUriForFile throws, and
                // the catch below shows the error toast.
                val contentUri: Uri = FileProvider.getUriForFile(requireActivity(), "com.dravitec.childgrowthstandards.provider", cachePath)

                val intent = Intent(Intent.ACTION_SEND)
                // The chooser is launched from a fragment, and this flag asks for the target
                // activity to start in a new task.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                intent.putExtra(Intent.EXTRA_STREAM, contentUri)
                intent.type = "image/png"
                // The chooser title comes from resources; the receiving app reads the image
                // through the content URI in EXTRA_STREAM.
                startActivity(Intent.createChooser(intent, getString(R.string.share_using)))
            } catch (e: Exception) {
                // Any failure in capturing, writing the file, building the URI or starting the
                // chooser ends here, so the user sees a toast.
                e.printStackTrace()
                Toast.makeText(context, getString(R.string.screenshot_error), Toast.LENGTH_LONG).show()
            }
        }

        // The zoom buttons change the chart's scale step by step; the expand button undoes them
        // with the same fitScreen used after each view switch.
        binding.menuImgZoomIn.setOnClickListener {
            binding.percentileCharts.zoomIn()
        }

        binding.menuImgZoomOut.setOnClickListener {
            binding.percentileCharts.zoomOut()
        }

        binding.menuImgExpand.setOnClickListener {
            binding.percentileCharts.fitScreen()
        }

    }
}
