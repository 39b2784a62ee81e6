/*
 * Runs a kid detail screen whose bottom navigation is tied to a nested nav host found in the
 * activity, while the back button calls navigateUp on this fragment's own controller. An
 * interstitial ad is requested when the view is created, so it may be ready by the time the view
 * is torn down. On teardown, each visit is counted in shared preferences, and the ad is shown only
 * when that count reaches a randomly chosen threshold.
 */
package com.dravitec.childgrowthstandards.ui.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import com.dravitec.childgrowthstandards.R
import com.dravitec.childgrowthstandards.ScopeFragment
import com.dravitec.childgrowthstandards.databinding.FragmentKidDetailBinding
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.pixplicity.easyprefs.library.Prefs
import java.util.Random

class DetailKidFragment : ScopeFragment() {
    /**
     * Stays null until onAdLoaded runs; if loading has not finished or has failed, the safe call
     * in showInterstitial skips showing.
     */
    private var mInterstitialAd: InterstitialAd? = null
    private lateinit var binding: FragmentKidDetailBinding
    private lateinit var navController: NavController

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
       binding =FragmentKidDetailBinding.inflate(layoutInflater)
       return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = findNavController()
        // This wires the bottom navigation to the nav_host_fragment_detail host in the activity,
        // not to navController above.
        requireActivity().findNavController(R.id.nav_host_fragment_detail).also {
            binding.bottomNavDetails.setupWithNavController(it)
        }
        // Registered with this fragment as lifecycle owner, so it stops intercepting back once the
        // fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this){
            navController.navigateUp()
        }
        requestInterstitialAds()
    }

    /**
     * Example: with show_after at 3, three calls raise exec_count to 1, 2 and 3. On the third
     * call, the count is reset to 0, a new threshold is stored and the ad is shown if one has
     * loaded.
     */
    private fun showInterstitial() {
        var exec=Prefs.getInt("exec_count", 0)
        exec++
        Prefs.putInt("exec_count", exec)
        val showAfter = Prefs.getInt("show_after", 3)
        if(exec==showAfter){
            Prefs.putInt("exec_count", 0)
            // nextInt(2) gives 0 or 1, so the next threshold is always 3 or 4.
            Prefs.putInt("show_after", Random().nextInt(2)+ 3)
            mInterstitialAd?.show(requireActivity())
        }
    }

    private fun requestInterstitialAds() {
        val adRequest = AdRequest.Builder().build()
        var adUnitId = resources.getString(R.string.admob_interstical)
        InterstitialAd.load(requireActivity(), adUnitId, adRequest, object : InterstitialAdLoadCallback() {
            override fun onAdLoaded(interstitialAd: InterstitialAd) {
                super.onAdLoaded(interstitialAd)
                mInterstitialAd = interstitialAd
            }
        })

    }

    override fun onDestroyView() {
        super.onDestroyView()
        showInterstitial()
    }
}
