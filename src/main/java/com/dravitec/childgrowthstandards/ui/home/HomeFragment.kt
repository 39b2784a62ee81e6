/*
 * Shows the kid list. HomeViewModel and PercentileViewModel are taken from the activity through
 * injected factories, and HomeViewModel.kids feeds a KidAdapter, with an empty-state message shown
 * when the list is empty. The search field writes its text to kidFilter and reloads through
 * getKids, and the observer then shows the filtered list. Row actions come back through
 * KidAdapter.KidItemListener. Edit and the add button open the kid form, delete asks for
 * confirmation and then deletes in a coroutine, and detail or new-measure first set the selected
 * kid and then navigate.
 */
package com.dravitec.childgrowthstandards.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.listItems
import com.dravitec.childgrowthstandards.R
import com.dravitec.childgrowthstandards.ScopeFragment
import com.dravitec.childgrowthstandards.databinding.FragmentHomeBinding
import com.dravitec.childgrowthstandards.room.adapters.KidAdapter
import com.dravitec.childgrowthstandards.room.entities.Kid
import com.dravitec.childgrowthstandards.ui.detail.PercentileVMFactory
import com.dravitec.childgrowthstandards.ui.detail.PercentileViewModel
import com.dravitec.childgrowthstandards.utils.extenciones.fadeZoomIn
import com.dravitec.childgrowthstandards.utils.extenciones.setHidden
import com.dravitec.childgrowthstandards.utils.extenciones.setVisible
import com.dravitec.childgrowthstandards.utils.extenciones.slideIn
import kotlinx.coroutines.launch
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.x.closestDI
import org.kodein.di.instance

/**
 * The list of kids, with search by name. The kid a row acts on becomes the selected kid of both
 * activity-scoped ViewModels before any screen about it opens.
 */
class HomeFragment : ScopeFragment(), DIAware, KidAdapter.KidItemListener {
    /**
     * Kodein container found from the fragment's context; both factories are resolved lazily from
     * it on first use.
     */
    override val di: DI by closestDI()
    private val vmFactory: HomeVMFactory by instance()
    private val percentileVmFactory: PercentileVMFactory by instance()
    /**
     * These are set in onViewCreated. The search listener and the row callbacks read them, so they
     * must not run before that.
     */
    private lateinit var homeViewModel: HomeViewModel
    private lateinit var percentileViewModel: PercentileViewModel
    private lateinit var binding: FragmentHomeBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Without this call onCreateOptionsMenu is not invoked, and the search item never appears.
        setHasOptionsMenu(true)
        binding = FragmentHomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to the activity, so fragments of the same activity asking for this class get the
        // same instance and see the selectedKid set here.
        homeViewModel = ViewModelProvider(requireActivity(), vmFactory)[HomeViewModel::class.java]
        percentileViewModel = ViewModelProvider(requireActivity(), percentileVmFactory)[PercentileViewModel::class.java]
        val kidAdapter = KidAdapter(this, homeViewModel, percentileViewModel, this)
        binding.recyclerKids.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerKids.adapter = kidAdapter
        homeViewModel.kids.observe(viewLifecycleOwner) {
            // An empty list shows the animated message in place of rows. submitList still runs
            // afterwards, so an empty list also clears any rows shown before.
            if (it.isEmpty()) {
                binding.messageBody.setVisible()
                binding.messageImage.fadeZoomIn()
                binding.messageTitle.slideIn()
                binding.messageContent.slideIn()
            } else binding.messageBody.setHidden()
            kidAdapter.submitList(it)
        }
        // Reloaded on every return to this screen, so rows show measures saved elsewhere
        homeViewModel.getKids()
        binding.fabNewKid.setOnClickListener {
            // Passing null here, and kid.id for edit, is the only difference between the two uses
            // of this form action.
            findNavController().navigate(HomeFragmentDirections.actionNavHomeToNavKidForm(null))
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_home, menu)
        val searchView = menu.findItem(R.id.ac_search).actionView as SearchView
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Submitting filters the same way as typing and reports the event as handled.
            override fun onQueryTextSubmit(query: String) = onQueryTextChange(query)

            override fun onQueryTextChange(newText: String): Boolean {
                // The text is stored on the view model before reloading, and the kids observer
                // then updates the rows.
                homeViewModel.kidFilter = newText
                homeViewModel.getKids()
                return true
            }
        })
        super.onCreateOptionsMenu(menu, inflater)
    }

    private fun select(kid: Kid) {
        homeViewModel.selectedKid = kid
        percentileViewModel.selectedKid = kid
    }

    override fun onItemClick(kid: Kid) {
        // Items are in list order, edit then delete. Index 0 navigates to the form, and any other
        // index opens the delete confirmation.
        MaterialDialog(requireContext()).show {
            title(text = kid.name)
            listItems(items = listOf(getString(R.string.edit), getString(R.string.delete))) { _, index, _ ->
                if (index == 0) findNavController().navigate(HomeFragmentDirections.actionNavHomeToNavKidForm(kid.id))
                else MaterialDialog(requireContext()).show {
                    title(R.string.delete_dialog_title)
                    message(R.string.delete_dialog_content)
                    positiveButton(R.string.aggre) {
                        // The cascade deletes the kid's traces too; deleteKid reloads the list
                        launch { homeViewModel.deleteKid(kid) }
                    }
                    // Cancel only closes the dialog; nothing is deleted.
                    negativeButton(R.string.cancel)
                }
            }
        }
    }

    override fun onDetailItemClick(kid: Kid) {
        select(kid)
        findNavController().navigate(HomeFragmentDirections.actionNavHomeToNavDetailKid())
    }

    /**
     * The kid id goes to the trace form as an argument, and null as the second argument. The same
     * kid is also set on both view models first.
     */
    override fun onNewMeasureItemClick(kid: Kid) {
        select(kid)
        findNavController().navigate(HomeFragmentDirections.actionNavHomeToNavTraceForm(kid.id, null))
    }
}
