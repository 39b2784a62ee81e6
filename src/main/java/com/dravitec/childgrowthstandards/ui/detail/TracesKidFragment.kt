/*
 * Shows the measurement traces of the kid selected in the shared HomeViewModel as an animated
 * list, with an empty-state message when there are none. onViewCreated gets the activity-scoped
 * view model, builds the adapter chain in initLayout, then loadTraces observes the kid's traces
 * and submits each emission to the adapter. Tapping a trace offers edit or delete; the floating
 * button opens a blank trace form. The menu export writes adapterTraces.currentList to a
 * user-chosen CSV document, so it saves exactly what the list currently holds.
 */
package com.dravitec.childgrowthstandards.ui.detail

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import androidx.activity.addCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.listItems
import com.dravitec.childgrowthstandards.R
import com.dravitec.childgrowthstandards.ScopeFragment
import com.dravitec.childgrowthstandards.databinding.FragmentTracesBinding
import com.dravitec.childgrowthstandards.room.adapters.TraceAdapter
import com.dravitec.childgrowthstandards.room.entities.GrowthTrace
import com.dravitec.childgrowthstandards.ui.home.HomeVMFactory
import com.dravitec.childgrowthstandards.ui.home.HomeViewModel
import com.dravitec.childgrowthstandards.utils.AppResult
import com.dravitec.childgrowthstandards.utils.extenciones.backupFormat
import com.dravitec.childgrowthstandards.utils.extenciones.formatDate
import com.dravitec.childgrowthstandards.utils.extenciones.fadeZoomIn
import com.dravitec.childgrowthstandards.utils.extenciones.hideFabButtonOnScroll
import com.dravitec.childgrowthstandards.utils.extenciones.setHidden
import com.dravitec.childgrowthstandards.utils.extenciones.setVisible
import com.dravitec.childgrowthstandards.utils.extenciones.slideIn
import com.dravitec.childgrowthstandards.utils.handlers.CsvHandler
import jp.wasabeef.recyclerview.adapters.AlphaInAnimationAdapter
import jp.wasabeef.recyclerview.adapters.ScaleInAnimationAdapter
import java.util.Date
import kotlinx.coroutines.launch
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.x.closestDI
import org.kodein.di.instance

class TracesKidFragment : ScopeFragment(), DIAware, TraceAdapter.TraceItemListener {
    override val di: DI by closestDI()
    private val vmFactory: HomeVMFactory by instance()
    private lateinit var navController: NavController
    private lateinit var homeViewModel: HomeViewModel
    private lateinit var binding: FragmentTracesBinding
    /**
     * Assigned in initLayout; both the LiveData observer and the CSV export callback read it
     * afterwards.
     */
    private lateinit var adapterTraces: TraceAdapter
    //Save file
    private val startSaveFileForResult: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // If the picker returns no data URI, nothing is written and no dialog appears.
            val uri = result.data?.data
            uri?.let {
                // Exports the list last submitted by loadTraces, so an empty list is still passed
                // to exportAsCsv.
                val res = CsvHandler.exportAsCsv(adapterTraces.currentList,it, requireContext())
                MaterialDialog(requireContext()).show {
                    title(R.string.notice)
                    // Any result other than AppResult.OK shows the error message.
                    message(if (res is AppResult.OK) R.string.export_succes else R.string.export_error)
                    positiveButton(R.string.agree)
                }
            }
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Makes the framework call onCreateOptionsMenu, which adds the CSV export item.
        setHasOptionsMenu(true)
        binding = FragmentTracesBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController= Navigation.findNavController(requireActivity(), R.id.nav_host_fragment)
        // Scoped to the activity, so selectedKid and the traces come from the same view model
        // instance that other fragments of this activity use.
        homeViewModel = ViewModelProvider(requireActivity(), vmFactory)[HomeViewModel::class.java]
        //BackPressed
        requireActivity().onBackPressedDispatcher.addCallback(this) { navController.navigateUp() }
        // Must run before loadTraces, because the observer calls submitList on adapterTraces.
        initLayout()
        loadTraces()
    }

    private fun loadTraces(){
        if (homeViewModel.selectedKid!=null){
            launch {
                // selectedKid is read again inside the coroutine; if it or its id is null by then,
                // return@launch stops without observing and the message state stays as it was.
                val traces = homeViewModel.getLiveKidTraces(homeViewModel.selectedKid?.id?:return@launch)
                    // Tied to viewLifecycleOwner so updates stop when the view is destroyed; each
                    // emission, such as one after a delete, resubmits the list and rechecks
                    // emptiness.
                    traces.observe(viewLifecycleOwner) {
                        toggleMessageVisibility(it.isEmpty())
                        adapterTraces.submitList(it)
                    }
            }
        }else{
            // With no selected kid, only the empty message is shown and the list stays empty.
            toggleMessageVisibility(true)
        }
    }

    /**
     * True makes the message visible and replays its entry animations on every empty emission;
     * false hides the message body.
     */
    private fun toggleMessageVisibility(isEmpty: Boolean) {
        if (isEmpty) {
            binding.messageBody.setVisible()
            binding.messageImage.fadeZoomIn()
            binding.messageTitle.slideIn()
            binding.messageContent.slideIn()
        }else {
            binding.messageBody.setHidden()
        }
    }

    private fun initLayout() {
        adapterTraces = TraceAdapter(this, homeViewModel)
        // The trace adapter is wrapped in an alpha adapter, which the scale adapter wraps in turn;
        // setFirstOnly(false) animates items on every bind, not just their first appearance.
        val alphaAdapter: AlphaInAnimationAdapter = AlphaInAnimationAdapter(adapterTraces).apply {
            setFirstOnly(false)
            setInterpolator(OvershootInterpolator())
        }
        val scaleAdapter: ScaleInAnimationAdapter = ScaleInAnimationAdapter(alphaAdapter).apply {
            setFirstOnly(false)
            setInterpolator(OvershootInterpolator())
        }
        scaleAdapter.setDuration(500)
        alphaAdapter.setDuration(500)
        binding.recyclerTraces.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = scaleAdapter
            // The new-trace button is hidden or shown as the list scrolls.
            hideFabButtonOnScroll(binding.fabNewTrace)
        }
        binding.fabNewTrace.setOnClickListener {
            // Passing null for both arguments opens the form for a new trace.
            val action = DetailKidFragmentDirections.actionNavDetailKidToNavTraceForm(null, null)
            navController.navigate(action)
        }
    }

    override fun onItemClick(trace: GrowthTrace) {
        val items = listOf(
            getString(R.string.edit),
            getString(R.string.delete)
        )
        MaterialDialog(requireContext()).show {
            title(text = trace.measurementsDate.formatDate(requireContext()))
            listItems(items = items) { _, index, _ ->
                when (index) {
                    0 -> {
                        // Unlike the add button, this passes the trace id and a third argument of
                        // true so the form opens on this trace.
                        val action = DetailKidFragmentDirections.actionNavDetailKidToNavTraceForm(null, trace.id, true)
                        navController.navigate(action)
                    }
                    1 -> {
                        MaterialDialog(requireContext()).show {
                            title(R.string.delete_dialog_title)
                            message(R.string.delete_dialog_content)
                            // Deletion runs only after confirmation; the list is refreshed by the
                            // LiveData observer, not here.
                            positiveButton(R.string.aggre) {
                                launch {
                                    homeViewModel.deleteTrace(trace)
                                }
                            }
                            negativeButton(R.string.cancel)
                        }
                    }
                }
            }
        }
    }
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_records, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == R.id.ac_create_csv ) {
            // Spaces become underscores, so "Medidas" plus a formatted date "a b" gives
            // "Medidas_a_b".
            val fileName = "Medidas ${Date().backupFormat(requireContext())}".replace(" ", "_")
            // The system document picker asks where to create the CSV file; its result goes to
            // startSaveFileForResult.
            val intent = Intent(Intent.ACTION_CREATE_DOCUMENT).apply {
                addCategory(Intent.CATEGORY_OPENABLE)
                type = "text/csv"
                putExtra(Intent.EXTRA_TITLE, fileName)
            }
            startSaveFileForResult.launch(intent)
        }
        // The super result is returned for every item, including the export item.
        return super.onOptionsItemSelected(item)
    }
}
