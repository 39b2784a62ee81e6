/*
 * Displays a kid's growth traces in a RecyclerView, one card per trace with weight, height, BMI,
 * head and arm values and, under each, the change since the trace above it. The ListAdapter diffs
 * each submitted list through DiffCallback, then onCurrentListChanged rebinds every row so that
 * differences depending on a neighbour are refreshed. onBindViewHolder looks up the current and
 * preceding item and passes both to ViewHolder.bind. bind fills the texts, hides every difference
 * view, and then shows only those where both traces have a positive value. Taps on a card are
 * forwarded to the TraceItemListener given to the constructor.
 */
package com.dravitec.childgrowthstandards.room.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.dravitec.childgrowthstandards.R
import com.dravitec.childgrowthstandards.databinding.ItemTraceBinding
import com.dravitec.childgrowthstandards.room.entities.GrowthTrace
import com.dravitec.childgrowthstandards.ui.home.HomeViewModel
import com.dravitec.childgrowthstandards.utils.extenciones.formatDate
import com.dravitec.childgrowthstandards.utils.extenciones.toBmiUnit
import com.dravitec.childgrowthstandards.utils.extenciones.toUserHeightUnit
import com.dravitec.childgrowthstandards.utils.extenciones.toUserWeightUnit
import com.dravitec.childgrowthstandards.utils.extenciones.setHidden
import com.dravitec.childgrowthstandards.utils.extenciones.setVisible

/**
 * Each row shows its values plus the change from the item one position further up the list; the
 * first row has nothing to compare with.
 */
class TraceAdapter(private val itemClickListener: TraceItemListener,
                   private val viewModel: HomeViewModel
)
    : ListAdapter<GrowthTrace, TraceAdapter.ViewHolder> (DiffCallback()) {

    /**
     * Rows are matched by id, and a row counts as unchanged only when the whole trace compares
     * equal with ==, so an edited field on the same id redraws that row in place.
     */
    class DiffCallback: DiffUtil.ItemCallback<GrowthTrace>(){
        override fun areItemsTheSame(oldItem: GrowthTrace, newItem: GrowthTrace): Boolean {
            return oldItem.id == newItem.id
        }
        override fun areContentsTheSame(oldItem: GrowthTrace, newItem: GrowthTrace): Boolean {
            return oldItem == newItem
        }
    }
    /**
     * The binding is inflated against the parent to get layout params but is not attached, because
     * RecyclerView attaches the row view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemTraceBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    // A row's differences depend on its neighbour, which the diff does not compare, so every row
    // is rebound once the list has changed.
    override fun onCurrentListChanged(previousList: MutableList<GrowthTrace>, currentList: MutableList<GrowthTrace>) {
        notifyItemRangeChanged(0, currentList.size)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        var prevItem: GrowthTrace? = null
        // The list is oldest first, so the previous measurement sits one position up. The first
        // position has none, so prev stays null and every diff view stays hidden.
        if (position > 0)
            prevItem = getItem(position-1)
        val item: GrowthTrace = getItem(position)
        holder.bind(item, prevItem, itemClickListener, viewModel)
    }

    class ViewHolder(private val binding: ItemTraceBinding): RecyclerView.ViewHolder(binding.root) {

        /**
         * Every field is written on each call because holders are recycled: a holder reused from
         * another trace must have its texts, colours and visibility fully overwritten.
         */
        fun bind(trace: GrowthTrace, prev: GrowthTrace?, listener: TraceItemListener?,
                 viewModel: HomeViewModel){
            binding.itemTraceCard.setOnClickListener {
                listener?.onItemClick(trace)
            }
            binding.itemTraceDate.text = trace.measurementsDate.formatDate(itemView.context)
            // A value of zero or below counts as not measured and shows the placeholder string
            // instead of a number; the four fields below follow the same rule.
            if (trace.weight > 0)
                binding.itemTraceWeight.text =trace.weight.toUserWeightUnit(0.7f)
            else
                binding.itemTraceWeight.text = itemView.context.getString(R.string.empty_placeholder)
            if (trace.height > 0)
                binding.itemTraceHeight.text =trace.height.toUserHeightUnit(0.7f)
            else
                binding.itemTraceHeight.text = itemView.context.getString(R.string.empty_placeholder)
            if (trace.bmi > 0)
                binding.itemTraceBmi.text =trace.bmi.toBmiUnit(0.7f)
            else
                binding.itemTraceBmi.text = itemView.context.getString(R.string.empty_placeholder)
            if (trace.head > 0)
                // Head and arm are formatted by the same extension as height.
                binding.itemTraceHead.text =trace.head.toUserHeightUnit(0.7f)
            else
                binding.itemTraceHead.text = itemView.context.getString(R.string.empty_placeholder)
            if (trace.arm > 0)
                binding.itemTraceArm.text =trace.arm.toUserHeightUnit(0.7f)
            else
                binding.itemTraceArm.text = itemView.context.getString(R.string.empty_placeholder)

            // The difference views are hidden first so that a recycled holder keeps no differences
            // from its previous trace; the first row and any missing measurement leave them
            // hidden.
            binding.apply {
                itemTraceWeightDiff.setHidden()
                itemTraceHeightDiff.setHidden()
                itemTraceBmiDiff.setHidden()
                itemTraceHeadDiff.setHidden()
                itemTraceArmDiff.setHidden()
            }

            if (prev!=null){
                // A difference is shown only when both traces carry the measurement. For example,
                // weights 8.2 then 8.5 give d = 0.3, coloured green, while 8.5 then 8.2 give -0.3,
                // coloured red. A d of exactly zero also takes the red branch.
                if (trace.weight > 0 && prev.weight > 0){
                    binding.itemTraceWeightDiff.setVisible()
                    val d = trace.weight - prev.weight
                    binding.itemTraceWeightDiff.text = d.toUserWeightUnit(0.9f)
                    if (d > 0)
                        binding.itemTraceWeightDiff.setTextColor(ContextCompat.getColor(itemView.context, R.color.md_green_700))
                    else
                        binding.itemTraceWeightDiff.setTextColor(ContextCompat.getColor(itemView.context, R.color.md_red_700))
                }
                // Height, BMI, head and arm follow the same both-positive rule and the same
                // green-for-increase colouring as weight.
                if (trace.height > 0 && prev.height > 0){
                    binding.itemTraceHeightDiff.setVisible()
                    val d = trace.height - prev.height
                    binding.itemTraceHeightDiff.text = d.toUserHeightUnit(0.9f)
                    if (d > 0)
                        binding.itemTraceHeightDiff.setTextColor(ContextCompat.getColor(itemView.context, R.color.md_green_700))
                    else
                        binding.itemTraceHeightDiff.setTextColor(ContextCompat.getColor(itemView.context, R.color.md_red_700))
                }
                if (trace.bmi > 0 && prev.bmi > 0){
                    binding.itemTraceBmiDiff.setVisible()
                    val d = trace.bmi - prev.bmi
                    binding.itemTraceBmiDiff.text = d.toBmiUnit(0.9f)
                    if (d > 0)
                        binding.itemTraceBmiDiff.setTextColor(ContextCompat.getColor(itemView.context, R.color.md_green_700))
                    else
                        binding.itemTraceBmiDiff.setTextColor(ContextCompat.getColor(itemView.context, R.color.md_red_700))
                }
                if (trace.head > 0 && prev.head > 0){
                    binding.itemTraceHeadDiff.setVisible()
                    val d = trace.head - prev.head
                    binding.itemTraceHeadDiff.text = d.toUserHeightUnit(0.9f)
                    if (d > 0)
                        binding.itemTraceHeadDiff.setTextColor(ContextCompat.getColor(itemView.context, R.color.md_green_700))
                    else
                        binding.itemTraceHeadDiff.setTextColor(ContextCompat.getColor(itemView.context, R.color.md_red_700))
                }
                if (trace.arm > 0 && prev.arm > 0){
                    binding.itemTraceArmDiff.setVisible()
                    val d = trace.arm - prev.arm
                    binding.itemTraceArmDiff.text = d.toUserHeightUnit(0.9f)
                    if (d > 0)
                        binding.itemTraceArmDiff.setTextColor(ContextCompat.getColor(itemView.context, R.color.md_green_700))
                    else
                        binding.itemTraceArmDiff.setTextColor(ContextCompat.getColor(itemView.context, R.color.md_red_700))
                }

            }
        }
    }

    /**
     * Receives the trace behind a tapped card. bind calls it through a safe call, so a null
     * listener would simply ignore taps.
     */
    interface TraceItemListener{
        fun onItemClick(trace: GrowthTrace)
    }
}
