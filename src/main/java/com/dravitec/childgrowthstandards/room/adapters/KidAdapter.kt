/*
 * Shows a list of Kid entities as RecyclerView rows. Each row is filled inside a coroutine
 * launched in the supplied scope: it first fetches the kid's last trace through HomeViewModel,
 * then sets the photo, name, age, life cycle and gender colour. It then fills height, weight and
 * measurement date, and sets a status icon from percentile checks made through PercentileViewModel
 * and PercentileHelper. DiffCallback lets ListAdapter match rows by kid id. Taps go out through
 * KidItemListener, wired only once the row's data is set.
 */
package com.dravitec.childgrowthstandards.room.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.dravitec.childgrowthstandards.R
import com.dravitec.childgrowthstandards.databinding.ItemKidBinding
import com.dravitec.childgrowthstandards.room.entities.Kid
import com.dravitec.childgrowthstandards.room.objects.Gender
import com.dravitec.childgrowthstandards.room.objects.PercentileType
import com.dravitec.childgrowthstandards.ui.detail.PercentileViewModel
import com.dravitec.childgrowthstandards.ui.home.HomeViewModel
import com.dravitec.childgrowthstandards.utils.AppResult
import com.dravitec.childgrowthstandards.utils.extenciones.formatDate
import com.dravitec.childgrowthstandards.utils.extenciones.getCorrectedAgeMonths
import com.dravitec.childgrowthstandards.utils.extenciones.getLifeCycle
import com.dravitec.childgrowthstandards.utils.extenciones.reduceTextSize
import com.dravitec.childgrowthstandards.utils.extenciones.toAgeString
import com.dravitec.childgrowthstandards.utils.extenciones.toUserHeightUnit
import com.dravitec.childgrowthstandards.utils.extenciones.toUserWeightUnit
import com.dravitec.childgrowthstandards.utils.helpers.PercentileHelper

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

/**
 * The listener, both view models and the scope are shared by every row and handed to each bind.
 * Each row's lookup is launched in this scope, so cancelling the scope also stops any row fill
 * still pending.
 */
class KidAdapter(private val itemClickListener: KidItemListener,
                 private val viewModel: HomeViewModel,
                 private val percViewModel: PercentileViewModel,
                 private val scope: CoroutineScope
) : ListAdapter<Kid, KidAdapter.ViewHolder>(DiffCallback()) {

    /**
     * Called when RecyclerView needs a new ViewHolder of the given type to represent
     * an item.
     *
     * This new ViewHolder should be constructed with a new View that can represent the items
     * of the given type. You can either create a new View manually or inflate it from an XML
     * layout file.
     *
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder
            = ViewHolder(ItemKidBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    /**
     * Called by RecyclerView to display the data at the specified position. This method should
     * update the contents of the [ViewHolder.itemView] to reflect the item at the given
     * position.
     *
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The holder, not the adapter, keeps the Job for the row, so each row can cancel only its
        // own earlier lookup.
        holder.bind(getItem(position), itemClickListener, scope, viewModel, percViewModel)
    }

    /**
     * The id decides whether two entries are the same kid across list submissions, and Kid
     * equality decides whether the row must be redrawn. For example, the same id with a changed
     * name counts as one item with changed contents, so the row is rebound in place rather than
     * removed and inserted.
     */
    class DiffCallback: DiffUtil.ItemCallback<Kid>() {
        override fun areItemsTheSame(oldItem: Kid, newItem: Kid): Boolean { return oldItem.id == newItem.id }

        override fun areContentsTheSame(oldItem: Kid, newItem: Kid): Boolean { return oldItem == newItem }
    }

    /**
     * lookup holds the job started by the latest bind, which lets the next bind of this holder
     * cancel it before starting its own.
     */
    class ViewHolder(val binding: ItemKidBinding): RecyclerView.ViewHolder(binding.root) {
        private var lookup: Job? = null
        @SuppressLint("SetTextI18n")
        fun bind(kid: Kid, listener: KidItemListener?, scope: CoroutineScope, viewModel: HomeViewModel, percViewModel: PercentileViewModel){
            val context = binding.root.context
            // A reused row drops the kid bound before it: its lookup is cancelled, so it cannot fill
            // the row afterwards, and its click handlers are removed.
            lookup?.cancel()
            binding.kidItemCard.setOnClickListener(null)
            binding.btnKidDetail.setOnClickListener(null)
            binding.btnKidNewMeasure.setOnClickListener(null)

            lookup = scope.launch {
                // Every view update below waits for this fetch, so until it returns a reused row
                // still shows whatever it displayed before.
                var kidLastTrace = viewModel.getKidLastTrace(kid.id)

                binding.let { itemBinding ->
                    Glide.with(context)
                        .load(kid.photoUri)
                        .apply(
                            RequestOptions()
                                .fitCenter()
                                .placeholder(ContextCompat.getDrawable(context, R.drawable.baby_feets))
                        )
                        .into(itemBinding.itemKidImage)
                    itemBinding.txtKidName.text = kid.name
                    itemBinding.txtKidAge.text = kid.birthday.toAgeString(context)
                    itemBinding.txtKidItemLifeCycle.text = kid.birthday.getLifeCycle(context)
                    // Any gender other than BOY gets the pink divider.
                    if (kid.gender == Gender.BOY)
                        itemBinding.kidItemDivider.setBackgroundColor(ContextCompat.getColor(context, R.color.md_blue_500))
                    else
                        itemBinding.kidItemDivider.setBackgroundColor(ContextCompat.getColor(context, R.color.md_pink_500))
                    // With no trace, the height, weight, date and status icon fields are cleared, so
                    // a row reused from another kid does not keep that kid's measures.
                    if (kidLastTrace == null) {
                        itemBinding.txtKidItemHeight.setText(R.string.empty_placeholder)
                        itemBinding.txtKidItemWeight.setText(R.string.empty_placeholder)
                        itemBinding.txtKidItemMeasureDate.text = ""
                        itemBinding.kidItemStatusIcon.setImageDrawable(null)
                    }
                    // Height and weight are checked separately. A non-positive value shows the
                    // no_measured text shrunk through reduceTextSize(60f) instead of a unit
                    // string. For example, height 0 with weight 12.5 shows the placeholder for
                    // height and the converted weight.
                    kidLastTrace?.let { trace ->
                        if(trace.height > 0)
                            itemBinding.txtKidItemHeight.text = trace.height.toUserHeightUnit()
                        else
                            itemBinding.txtKidItemHeight.text = context.getString(R.string.no_measured).reduceTextSize(60f)
                        if(trace.weight > 0)
                            itemBinding.txtKidItemWeight.text = trace.weight.toUserWeightUnit()
                        else
                            itemBinding.txtKidItemWeight.text = context.getString(R.string.no_measured).reduceTextSize(60f)
                        itemBinding.txtKidItemMeasureDate.text = trace.measurementsDate.formatDate(context)
                        // Corrected age is used only for the BMI-for-age lookup below, rounded to
                        // the whole months the table holds.
                        var correctedAge = kid.getCorrectedAgeMonths(trace.measurementsDate).roundToInt().toFloat()
                        var weightHeightWarning = false
                        var bmiWarning = false
                        // This check needs both measures positive. trace.height is passed as the
                        // lookup key for the WEIGHT_FOR_HEIGHT table, and getWeightHeightStatus
                        // then judges the weight against the returned row. A null row, or a result
                        // that is not a PercentileStatus, leaves the warning false.
                        if(trace.height > 0 && trace.weight > 0){
                            percViewModel.getPercentileForAge(
                                trace.height, PercentileType.WEIGHT_FOR_HEIGHT, kid.gender)?.let {
                                var result = PercentileHelper.getWeightHeightStatus(trace.weight, it, context)
                                if(result is AppResult.PercentileStatus){
                                    weightHeightWarning = result.warning
                                }
                            }
                        }
                        // The BMI check depends only on trace.bmi being positive, not on height or
                        // weight. It uses the rounded corrected age, so a corrected age of 17.6
                        // months looks up month 18.0.
                        if(trace.bmi > 0) {
                            percViewModel.getPercentileForAge(
                                correctedAge, PercentileType.BMI_FOR_AGE, kid.gender)?.let {
                                var result = PercentileHelper.getBmiStatus(trace.bmi, it, context)
                                if(result is AppResult.PercentileStatus){
                                    bmiWarning = result.warning
                                }
                            }
                        }
                        // Either warning alone turns the icon orange with the active-notification
                        // image; only when both are false is it green. Both the colour filter and
                        // the image are set in each branch, so a reused row cannot keep the other
                        // state's icon.
                        if(weightHeightWarning || bmiWarning) {
                            itemBinding.kidItemStatusIcon.setColorFilter(ContextCompat.getColor(context, R.color.md_orange_700))
                            itemBinding.kidItemStatusIcon.setImageResource(R.drawable.ic_baseline_notifications_active)
                        }
                        else {
                            itemBinding.kidItemStatusIcon.setColorFilter(ContextCompat.getColor(context, R.color.md_green_700))
                            itemBinding.kidItemStatusIcon.setImageResource(R.drawable.ic_baseline_notifications)
                        }
                    }

                    // Click handlers are attached inside the coroutine, so a row ignores taps until
                    // the lookup finishes.
                    itemBinding.kidItemCard.setOnClickListener {
                        // The listener is nullable, so with a null listener taps do nothing. The
                        // lambda captures the kid of this bind, not whatever the row later shows.
                        listener?.onItemClick(kid)
                    }
                    itemBinding.btnKidDetail.setOnClickListener {
                        listener?.onDetailItemClick(kid)
                    }
                    itemBinding.btnKidNewMeasure.setOnClickListener {
                        listener?.onNewMeasureItemClick(kid)
                    }
                }


            }

        }

    }

    /**
     * One callback for each tappable area of a row: the whole card, the detail button and the
     * new-measure button.
     */
    interface KidItemListener {
        fun onItemClick(kid: Kid)
        fun onDetailItemClick(kid: Kid)
        fun onNewMeasureItemClick(kid: Kid)
    }
}
