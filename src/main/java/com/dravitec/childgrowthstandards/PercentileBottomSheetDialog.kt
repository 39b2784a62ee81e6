/*
 * Inflates a sheet of six chart-type rows and forwards each row's click to the matching method of
 * the listener passed to the constructor. The sheet keeps no state and does nothing else on a
 * click.
 */
package com.dravitec.childgrowthstandards

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dravitec.childgrowthstandards.databinding.LayoutModalBottomSheetBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Bottom sheet to pick a chart type. The listener decides what happens, including dismissing the
 * sheet.
 */
class PercentileBottomSheetDialog(private val listener: PercentileChartTypeListener) : BottomSheetDialogFragment() {

    /**
     * The callbacks take no arguments, so the chosen chart type is known only by which method is
     * called.
     */
    interface PercentileChartTypeListener {
        fun onWeightClick()
        fun onHeightClick()
        fun onBmiClick()
        fun onWeightHeightClick()
        fun onHeadClick()
        fun onArmClick()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment adds the returned root to its container
        // itself.
        val binding = LayoutModalBottomSheetBinding.inflate(inflater, container, false)
        binding.sheetWeightMenu.setOnClickListener { listener.onWeightClick() }
        binding.sheetHeightMenu.setOnClickListener { listener.onHeightClick() }
        binding.sheetBmiMenu.setOnClickListener { listener.onBmiClick() }
        binding.sheetWeightHeightMenu.setOnClickListener { listener.onWeightHeightClick() }
        binding.sheetHeadMenu.setOnClickListener { listener.onHeadClick() }
        binding.sheetArmMenu.setOnClickListener { listener.onArmClick() }
        return binding.root
    }
}
