/*
 * Fills a summary screen for the selected child. The header shows name, birthday, life stage,
 * photo, a gender-coloured divider and corrected age on a slider. Below it, each measurement kind
 * shows its latest value and date, plus a status and the lower and upper limits looked up from a
 * percentile table. Both view models come from the activity scope, so the child selected on other
 * screens is the one shown here. onViewCreated binds the view models, launches the coroutine that
 * fills the views, then requests a native ad that is placed into a frame layout when it arrives.
 */
package com.dravitec.childgrowthstandards.ui.detail

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.dravitec.childgrowthstandards.R
import com.dravitec.childgrowthstandards.ScopeFragment
import com.dravitec.childgrowthstandards.databinding.AdNativeLayoutBinding
import com.dravitec.childgrowthstandards.databinding.FragmentResumeBinding
import com.dravitec.childgrowthstandards.room.objects.Gender
import com.dravitec.childgrowthstandards.room.objects.PercentileType
import com.dravitec.childgrowthstandards.ui.home.HomeVMFactory
import com.dravitec.childgrowthstandards.ui.home.HomeViewModel
import com.dravitec.childgrowthstandards.utils.AppResult
import com.dravitec.childgrowthstandards.utils.extenciones.formatDate
import com.dravitec.childgrowthstandards.utils.extenciones.getCorrectedAgeMonths
import com.dravitec.childgrowthstandards.utils.extenciones.getLifeCycle
import com.dravitec.childgrowthstandards.utils.extenciones.setVisible
import com.dravitec.childgrowthstandards.utils.extenciones.toBmiUnit
import com.dravitec.childgrowthstandards.utils.extenciones.toUserHeightUnit
import com.dravitec.childgrowthstandards.utils.extenciones.toUserWeightUnit
import com.dravitec.childgrowthstandards.utils.helpers.PercentileHelper
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import java.util.Date
import kotlin.math.roundToInt
import kotlinx.coroutines.launch
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.x.closestDI
import org.kodein.di.instance

/**
 * The unqualified launch in loadData uses the imported CoroutineScope extension, so ScopeFragment
 * must supply the coroutine scope this fragment runs its suspend work in.
 */
class ResumeKidFragment : ScopeFragment(), DIAware {
    /**
     * Both factories are lazy delegates resolved from the closest DI container on first access,
     * which happens in onViewCreated.
     */
    override val di: DI by closestDI()
    private val vmFactory: HomeVMFactory by instance()
    private val percentileVmFactory: PercentileVMFactory by instance()
    /**
     * These lateinit fields are set in onCreateView and onViewCreated. Reading any of them earlier
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var navController: NavController
    private lateinit var homeViewModel: HomeViewModel
    private lateinit var percentileViewModel: PercentileViewModel
    private lateinit var binding: FragmentResumeBinding
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        binding = FragmentResumeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = findNavController()
        // The activity is the owner, so every fragment of that activity shares one HomeViewModel
        // instance. The factory is only used when no instance exists yet.
        homeViewModel = ViewModelProvider(requireActivity(), vmFactory).get(HomeViewModel::class.java)
        percentileViewModel = ViewModelProvider(requireActivity(), percentileVmFactory).get(PercentileViewModel::class.java)
        // This must follow both view model assignments, because initKidData reads selectedKid from
        // each of them.
        loadData()
        loadNativeAd()

        // These six ranges are literal values set the same way for every child. They do not depend
        // on the loaded measurements.
        binding.rangeSeekBar.setProgress(3.8f, 9.2f)
        binding.rangeSeekBar2.setProgress(4.8f, 11.4f)
        binding.rangeSeekBar3.setProgress(5.2f, 13.5f)
        binding.rangeSeekBar4.setProgress(6.0f, 13.7f)
        binding.rangeSeekBar5.setProgress(6.9f, 16.9f)
        binding.rangeSeekBar6.setProgress(8.2f, 17.6f)

        // Disabled so the user cannot drag the thumbs; the bars only display.
        binding.rangeSeekBar.setEnabled(false)
        binding.rangeSeekBar2.setEnabled(false)
        binding.rangeSeekBar3.setEnabled(false)
        binding.rangeSeekBar4.setEnabled(false)
        binding.rangeSeekBar5.setEnabled(false)
        binding.rangeSeekBar6.setEnabled(false)

        binding.rangeSeekBarAge.setEnabled(false)
        // One decimal place: a corrected age of 7.26 months shows as 7.3 on the indicator.
        binding.rangeSeekBarAge.setIndicatorTextDecimalFormat("0.0")
    }

    private fun loadData(){
        // initKidData is a suspend function, so it has to run inside a coroutine started on the
        // fragment's scope.
        launch {
            initKidData()
        }
    }
    /**
     * Fills the header from homeViewModel and then each measurement block from
     * percentileViewModel. The two selectedKid values are read independently. A missing header kid
     * only skips the header, and a missing percentile kid returns before any measurement block
     * runs.
     */
    private suspend fun initKidData(){
        homeViewModel.selectedKid?.let { kid ->
            val monthsOld = kid.getCorrectedAgeMonths(Date())
            // A negative corrected age is clamped to zero, so the slider never gets a value below
            // its start. For example, -1.5 becomes 0f.
            if (monthsOld >= 0)
                binding.rangeSeekBarAge.setProgress(monthsOld)
            else binding.rangeSeekBarAge.setProgress(0f)

            binding.txtResumeKidName.text = kid.name
            binding.txtResumeKidBirthday.text = kid.birthday.formatDate(requireContext())
            binding.txtKidLifeCycle.text = kid.birthday.getLifeCycle(requireContext())
            // Every gender other than BOY falls to the pink divider.
            if (kid.gender == Gender.BOY)
                binding.resumeKidResumeDivider.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.md_blue_500))
            else binding.resumeKidResumeDivider.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.md_pink_500))

            // The placeholder drawable shows while Glide loads the photo, and fitCenter keeps the
            // whole image inside the view.
            Glide.with(requireContext())
                .load(kid.photoUri)
                .apply(RequestOptions().fitCenter().placeholder(ContextCompat.getDrawable(requireContext(), R.drawable.baby_feets)))
                .into(binding.resumeKidImage)
        }

        //Load latest traces
        val kid = percentileViewModel.selectedKid ?: return
        // This single id is used for all six latest-trace queries below.
        val kidId = kid.id

        // When no trace exists, the weight views keep whatever the layout gave them.
        val weightTrace = percentileViewModel.getKidLatestWeightTrace(kidId)
        weightTrace?.let {
            binding.txtResumeWeight.text = it.weight.toUserWeightUnit()
            binding.txtResumeWeightDate.text = it.measurementsDate.formatDate(requireContext())
            // Age is rounded to whole months before the table lookup. For example, 7.6 months
            // becomes 8, and then 8.0f.
            val months = kid.getCorrectedAgeMonths(it.measurementsDate).roundToInt().toFloat()
            val percentile = percentileViewModel.getPercentileForAge(
                months,
                PercentileType.WEIGHT_FOR_AGE,
                kid.gender
            )
            // With no table row for that month, the value and date stay visible but get no status,
            // colour or limits.
            percentile?.let { p ->
                val status = PercentileHelper.getWeightStatus(it.weight, p, requireContext())
                // Any other AppResult from the helper is ignored, leaving the status views
                // untouched.
                if (status is AppResult.PercentileStatus) {
                    binding.txtResumeWeightStatus.text = status.status
                    binding.txtResumeWeightStatus.setTextColor(status.statusColor)
                    binding.txtResumeWeight.setTextColor(status.statusColor)

                    // Limits use the same unit conversion as the value, shown as "(lower -
                    // upper)".
                    binding.txtResumeWeightLimits.text = "(${status.lowerThreshold.toUserWeightUnit()} - ${status.upperThreshold.toUserWeightUnit()})"
                    binding.txtResumeWeightLimits.setTextColor(status.statusColor)
                }
            }

        }

        // Same steps as the weight block, using the height value and the height-for-age table.
        val heightTrace = percentileViewModel.getKidLatestHeightTrace(kidId)
        heightTrace?.let {
            binding.txtResumeHeight.text = it.height.toUserHeightUnit()
            binding.txtResumeHeightDate.text = it.measurementsDate.formatDate(requireContext())
            val months = kid.getCorrectedAgeMonths(it.measurementsDate).roundToInt().toFloat()
            // Writes the rounded month under the DEV_MONTHS tag at warning level on every load.
            Log.w("DEV_MONTHS", months.toString())
            val percentile = percentileViewModel.getPercentileForAge(
                months,
                PercentileType.HEIGHT_FOR_AGE,
                kid.gender
            )
            percentile?.let { p ->
                val status = PercentileHelper.getHeightStatus(it.height, p, requireContext())
                if (status is AppResult.PercentileStatus) {
                    binding.txtResumeHeightStatus.text = status.status
                    binding.txtResumeHeightStatus.setTextColor(status.statusColor)
                    binding.txtResumeHeight.setTextColor(status.statusColor)

                    binding.txtResumeHeightLimits.text = "(${status.lowerThreshold.toUserHeightUnit()} - ${status.upperThreshold.toUserHeightUnit()})"
                    binding.txtResumeHeightLimits.setTextColor(status.statusColor)
                }
            }

        }

        // Head circumference is a length, so it is converted with the height unit.
        val headTrace = percentileViewModel.getKidLatestHeadTrace(kidId)
        headTrace?.let {
            binding.txtResumeHead.text = it.head.toUserHeightUnit()
            binding.txtResumeHeadDate.text = it.measurementsDate.formatDate(requireContext())
            val months = kid.getCorrectedAgeMonths(it.measurementsDate).roundToInt().toFloat()
            val percentile = percentileViewModel.getPercentileForAge(
                months,
                PercentileType.HEAD_FOR_AGE,
                kid.gender
            )
            percentile?.let { p ->
                val status = PercentileHelper.getHeadOrArmStatus(it.head, p, requireContext())
                if (status is AppResult.PercentileStatus) {
                    binding.txtResumeHeadStatus.text = status.status
                    binding.txtResumeHeadStatus.setTextColor(status.statusColor)
                    binding.txtResumeHead.setTextColor(status.statusColor)
                    binding.txtResumeHeadLimits.text = "(${status.lowerThreshold.toUserHeightUnit()} - ${status.upperThreshold.toUserHeightUnit()})"
                    binding.txtResumeHeadLimits.setTextColor(status.statusColor)
                }
            }

        }

        // BMI uses its own unit conversion for both the value and the limits.
        val bmiTrace = percentileViewModel.getKidLatestBmiTrace(kidId)
        bmiTrace?.let {
            binding.txtResumeBmi.text = it.bmi.toBmiUnit()
            binding.txtResumeBmiDate.text = it.measurementsDate.formatDate(requireContext())
            val months = kid.getCorrectedAgeMonths(it.measurementsDate).roundToInt().toFloat()
            val percentile = percentileViewModel.getPercentileForAge(
                months,
                PercentileType.BMI_FOR_AGE,
                kid.gender
            )
            percentile?.let { p ->
                val status = PercentileHelper.getBmiStatus(it.bmi, p, requireContext())
                if (status is AppResult.PercentileStatus) {
                    binding.txtResumeBmiStatus.text = status.status
                    binding.txtResumeBmiStatus.setTextColor(status.statusColor)
                    binding.txtResumeBmi.setTextColor(status.statusColor)

                    binding.txtResumeBmiLimits.text = "(${status.lowerThreshold.toBmiUnit()} - ${status.upperThreshold.toBmiUnit()})"
                    binding.txtResumeBmiLimits.setTextColor(status.statusColor)
                }
            }

        }

        // Arm is also a length and goes through the same helper as head.
        val armTrace = percentileViewModel.getKidLatestArmTrace(kidId)
        armTrace?.let {
            binding.txtResumeArm.text = it.arm.toUserHeightUnit()
            binding.txtResumeArmDate.text = it.measurementsDate.formatDate(requireContext())
            val months = kid.getCorrectedAgeMonths(it.measurementsDate).roundToInt().toFloat()
            val percentile = percentileViewModel.getPercentileForAge(
                months,
                PercentileType.ARM_FOR_AGE,
                kid.gender
            )
            percentile?.let { p ->
                val status = PercentileHelper.getHeadOrArmStatus(it.arm, p, requireContext())
                if (status is AppResult.PercentileStatus) {
                    binding.txtResumeArmStatus.text = status.status
                    binding.txtResumeArmStatus.setTextColor(status.statusColor)
                    binding.txtResumeArm.setTextColor(status.statusColor)

                    binding.txtResumeArmLimits.text = "(${status.lowerThreshold.toUserHeightUnit()} - ${status.upperThreshold.toUserHeightUnit()})"
                    binding.txtResumeArmLimits.setTextColor(status.statusColor)
                }
            }

        }

        // The displayed value is the weight of this trace, not its height.
        val whTrace = percentileViewModel.getKidLatestWeightHeightTrace(kidId)
        whTrace?.let {
            binding.txtResumeWeightHeight.text = it.weight.toUserWeightUnit()
            binding.txtResumeWeightHeightDate.text = it.measurementsDate.formatDate(requireContext())
            // weight-for-height tables are indexed by height instead of age
            val height = it.height
            // A change to how this value is rounded or scaled must follow the height units of the
            // table.
            val percentile = percentileViewModel.getPercentileForAge(
                height,
                PercentileType.WEIGHT_FOR_HEIGHT,
                kid.gender
            )
            // The status compares weight against the row found by height.
            percentile?.let { p ->
                val status = PercentileHelper.getWeightHeightStatus(it.weight, p, requireContext())
                if (status is AppResult.PercentileStatus) {
                    binding.txtResumeWeightHeightStatus.text = status.status
                    binding.txtResumeWeightHeightStatus.setTextColor(status.statusColor)
                    binding.txtResumeWeightHeight.setTextColor(status.statusColor)

                    binding.txtResumeWeightHeightLimits.text = "(${status.lowerThreshold.toUserWeightUnit()} - ${status.upperThreshold.toUserWeightUnit()})"
                    binding.txtResumeWeightHeightLimits.setTextColor(status.statusColor)
                }
            }
        }

    }
    /**
     * Requests one native ad using the ad unit id from a string resource. Any exception while
     * inflating or placing it is swallowed, which leaves the frame as it was.
     */
    private fun loadNativeAd(){
        val builder = AdLoader.Builder(requireContext(), getString(R.string.admob_native))
        builder.forNativeAd{ ad: NativeAd ->
            try {
                // The callback can arrive after the fragment has left its activity. In that case
                // the ad is dropped, because layoutInflater and binding depend on the attached
                // fragment.
                if(isAdded ){
                    val adBinding: AdNativeLayoutBinding = AdNativeLayoutBinding.inflate(layoutInflater)
                    // Clearing first makes a new ad replace the old one instead of stacking beside
                    // it.
                    binding.nativeAdFrameLayout.removeAllViews()
                    binding.nativeAdFrameLayout.addView(populateNativeAd(ad, adBinding))
                }
            }catch (e: Exception){
            }
        }
        val adLoader: AdLoader = builder.build()

        adLoader.loadAd(AdRequest.Builder().build())
    }
    /**
     * The headline is always set. Every other asset is copied and registered on the NativeAdView
     * only when the ad supplies it, and setVisible is called only for the icon, rating and media
     * views.
     */
    private fun populateNativeAd(nativeAd: NativeAd,  adBinding: AdNativeLayoutBinding): NativeAdView {
        val adView: NativeAdView = adBinding.root
        adBinding.adHeadline.text = nativeAd.headline
        adView.headlineView = adBinding.adHeadline

        val advertiser= nativeAd.advertiser
        if(advertiser!=null) {
            adBinding.adAdvertiser.text = advertiser
            adView.advertiserView = adBinding.adAdvertiser
        }

        if(nativeAd.icon !=null) {
            // The double-bang is only reached after the null check just above.
            adBinding.adIcon.setImageDrawable(nativeAd.icon!!.drawable)
            adBinding.adIcon.setVisible()
            adView.iconView = adBinding.adIcon
        }

        if(nativeAd.starRating!=null) {
            // starRating is a Double, while the rating view takes a Float.
            adBinding.adStartRating.rating = nativeAd.starRating!!.toFloat()
            adBinding.adStartRating.setVisible()
            adView.starRatingView = adBinding.adStartRating
        }

        if(nativeAd.callToAction!=null) {
            adBinding.adBtnCallToAction.text = nativeAd.callToAction
            adView.callToActionView = adBinding.adBtnCallToAction
        }

        if(nativeAd.body!=null) {
            adBinding.adBodyText.text = nativeAd.body
            adView.bodyView = adBinding.adBodyText
        }

        if(nativeAd.mediaContent!=null) {
            adBinding.adMedia.setMediaContent(nativeAd.mediaContent!!)
            adBinding.adMedia.setVisible()
            // FIT_XY stretches the media to fill the view, ignoring its aspect ratio.
            adBinding.adMedia.imageScaleType= ImageView.ScaleType.FIT_XY
            adView.mediaView = adBinding.adMedia
        }

        // Called after all asset views are registered, so the SDK binds this ad to those views.
        adView.setNativeAd(nativeAd)
        return adView
    }

}
