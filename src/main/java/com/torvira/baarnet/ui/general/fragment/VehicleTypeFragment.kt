/*
 * Shows a list of vehicle types, lets the user pick one and passes the pick to a callback when the
 * action button is tapped. newInstance puts the title and the preselected value into the
 * arguments. applyArguments copies them into the view model, which then holds the selection: the
 * adapter starts from it and each tap on a row overwrites it. A scroll listener keeps `expanded`
 * and the close button's visibility and icon in step with the list's position, and tapping that
 * button jumps to the top or the bottom according to the flag.
 */
package com.torvira.baarnet.ui.general.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torvira.baarnet.AppResources
import com.torvira.baarnet.ui.general.adapter.rv.TypeOfVehicleOrPackageItemAdapter
import com.torvira.baarnet.viewModel.general.VehicleTypeViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.binding.VehicleTypeBinding
import of.BaseView

@AndroidEntryPoint
class VehicleTypeFragment : GeneralFragmentAltBase(), BaseView {
    companion object {
        const val TOOLBAR_TITLE_ARG = "toolbar_title"
        const val SELECTED_VEHICLE_TYPE_ARG = "selected_vehicle_type"
        fun newInstance(
            toolbarTitle: String,
            selectedVehicleType: String,
            clickOnConfirm: (String) -> Unit
        ): VehicleTypeFragment {
            val fragment = VehicleTypeFragment()
            val args = Bundle()
            args.putString(TOOLBAR_TITLE_ARG, toolbarTitle)
            args.putString(SELECTED_VEHICLE_TYPE_ARG, selectedVehicleType)
            fragment.arguments = args
            // The callback lives only on this instance, not in the arguments Bundle, so a fragment
            // recreated by the system never gets it assigned and a confirm tap then does nothing.
            fragment.clickOnConfirm = clickOnConfirm
            return fragment
        }
    }

    val viewModel: VehicleTypeViewModel by viewModels()
    /**
     * Assigned only by newInstance, so it stays uninitialized when the fragment is created any
     * other way; onConfirmClick checks for this before calling it.
     */
    private lateinit var clickOnConfirm: (String) -> Unit
    private lateinit var binding: VehicleTypeBinding
    /**
     * True while the last row is on screen. The scroll listener writes it, and onScrollToggleClick
     * reads it to choose which end to jump to.
     */
    var expanded = false


    override val viewContext: Context get() = requireContext()

    override fun clearBackStack() {
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = VehicleTypeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Returning true consumes every touch on the root view, so taps on empty areas of this
        // screen go no further.
        view.setOnTouchListener { v, event -> consumeTouch(v, event) }
        setupViews()

    }

    private fun setupViews() {
        // Must run first, because updateHeader and setupRecyclerView read the view model fields it
        // sets.
        applyArguments()
        updateHeader()
        setupRecyclerView()
        setupClickListeners()
    }

    private fun applyArguments() {
        arguments?.let {
            // The toolbar title argument is stored in selectedVehicle and shown as the header
            // text. The preselected type is stored in selectedMaxLoad. A missing key becomes an
            // empty string.
            viewModel.selectedVehicle = it.getString(TOOLBAR_TITLE_ARG).orEmpty()
            viewModel.selectedMaxLoad = it.getString(SELECTED_VEHICLE_TYPE_ARG).orEmpty()
        }
    }

    private fun setupRecyclerView() {
        binding.vehicleTypeList.layoutManager = LinearLayoutManager(
            requireContext(), RecyclerView.VERTICAL, false
        )
        binding.vehicleTypeList.adapter =
            TypeOfVehicleOrPackageItemAdapter(viewModel.selectedMaxLoad) { type ->
                onVehicleTypeSelected(type)
            }

        binding.vehicleTypeList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val layoutManager =
                    recyclerView.layoutManager as? LinearLayoutManager ?: return
                val firstVisible = layoutManager.findFirstVisibleItemPosition()
                val lastVisible = layoutManager.findLastVisibleItemPosition()
                val totalItems = layoutManager.itemCount

                // For example, with 10 items the flag turns true once position 9 becomes visible.
                this@VehicleTypeFragment.expanded = lastVisible == totalItems - 1

                // Changement de visibilité du closeButton
                val isAtTopAndBottom = firstVisible <= 0 && lastVisible >= totalItems - 1
                // With 10 items, a first visible position of 0 and a last of 9 mean every row
                // fits, so the button is hidden.
                binding.closeButton.visibility = if (isAtTopAndBottom) View.GONE else View.VISIBLE

                // Changer l’icône selon expanded
                binding.closeButton.setImageResource(
                    if (this@VehicleTypeFragment.expanded)
                        AppResources.DrawableRes.ic_arrow_up
                    else
                        AppResources.DrawableRes.ic_arrow_down
                )
            }
        })

        (binding.vehicleTypeList.adapter as TypeOfVehicleOrPackageItemAdapter).setItems(
            viewModel.vehicleTypes
        )
    }

    private fun onVehicleTypeSelected(value: String) {
        viewModel.selectedMaxLoad = value
        // Any tap on a row enables confirm. Nothing here disables it again.
        binding.actionButton.isEnabled = true
    }

    private fun updateHeader() {
        binding.toolbar.titleText.text = viewModel.selectedVehicle
        // Confirm starts disabled unless a preselected type came in through the arguments.
        binding.actionButton.isEnabled = viewModel.selectedMaxLoad.isNotEmpty()

    }

    private fun setupClickListeners() {
        binding.toolbar.backButton.setOnClickListener(::onBackClick)
        binding.actionButton.setOnClickListener(::onConfirmClick)
        binding.closeButton.setOnClickListener(::onScrollToggleClick)

        // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed. The
        // system back action pops the back stack, as the toolbar's back button does.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            onBackPressed()
        }
    }

    private fun consumeTouch(v: View, event: MotionEvent): Boolean {
        return true
    }

    private fun onBackClick(view: View) {
        parentFragmentManager.popBackStack()
    }

    private fun onConfirmClick(view: View) {
        // Sends the latest selection, either the preselected value or the last row tapped.
        if (::clickOnConfirm.isInitialized) clickOnConfirm(viewModel.selectedMaxLoad)
    }

    private fun onScrollToggleClick(view: View) {
        // When expanded, it jumps to the first row. Otherwise it jumps to the last index: with 10
        // items, that is position 9.
        val size = if (expanded) 0 else {
            val adapter = binding.vehicleTypeList.adapter ?: return
            adapter.itemCount - 1
        }
        binding.vehicleTypeList.scrollToPosition(size)
    }

    private fun onBackPressed() {
        parentFragmentManager.popBackStack()
    }
}
