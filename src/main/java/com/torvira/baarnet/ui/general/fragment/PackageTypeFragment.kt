/*
 * Shows a full-screen list of package types, lets the user pick one, and passes the pick to a
 * callback given at creation. newInstance stores the title, the preselected type and the caller
 * mode in the arguments. When the view is created, initUI copies those arguments into the view
 * model before the toolbar, list and listeners read them. List taps update the selected type in
 * the view model, and Confirm reads it from there. The caller mode decides whether back finishes
 * the activity or pops the fragment.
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
import com.torvira.baarnet.ui.general.adapter.rv.TypeOfVehicleOrPackageItemAdapter
import app.binding.FragmentPackageTypeBinding
import of.BaseView
import com.torvira.baarnet.R
import com.torvira.baarnet.viewModel.general.PackageTypeViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PackageTypeFragment : GeneralFragmentBase(), BaseView {

    val viewModel: PackageTypeViewModel by viewModels()

    /**
     * True when the last list item is visible. The scroll listener sets it, and the toggle button
     * reads it to choose between jumping to the top or to the bottom.
     */
    var expanded = false

    private lateinit var binding: FragmentPackageTypeBinding

    private lateinit var clickOnConfirm: ((packageType: String) -> Unit)

    companion object {
        const val ARG_OPENED_FROM = "opened_from"
        const val ARG_TOOLBAR_TITLE = "toolbar_title"
        const val ARG_SELECTED_PACKAGE_TYPE = "selected_package_type"

        const val OPENED_FROM_REGISTER_ORDER = "opened_from_register_order"
        const val OPENED_FROM_INVOICE = "opened_from_invoice"

        fun newInstance(
            openedFrom: String,
            toolbarTitle: String,
            selectedPackageType: String,
            clickOnConfirm: (packageType: String) -> Unit
        ): PackageTypeFragment {
            val fragment = PackageTypeFragment()
            val args = Bundle().apply {
                putString(ARG_TOOLBAR_TITLE, toolbarTitle)
                putString(ARG_SELECTED_PACKAGE_TYPE, selectedPackageType)
                putString(ARG_OPENED_FROM, openedFrom)
            }
            fragment.arguments = args
            // The callback is held in a field, not in the arguments Bundle, so a fragment
            // recreated by the system has it unset and a confirm click then does nothing.
            fragment.clickOnConfirm = clickOnConfirm
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPackageTypeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.setOnTouchListener(::consumeTouch)
        initUI()
    }

    // Swallows touches so they don't reach the views underneath this fragment
    private fun consumeTouch(view: View, event: MotionEvent): Boolean {
        return true
    }

    private fun loadArguments() {
        arguments?.let { args ->
            viewModel.selectedItem = args.getString(ARG_TOOLBAR_TITLE).orEmpty()
            viewModel.selectedSubItem = args.getString(ARG_SELECTED_PACKAGE_TYPE).orEmpty()
            viewModel.selectedCategory = args.getString(ARG_OPENED_FROM).orEmpty()
        }
    }

    private fun initUI() {
        // Arguments must load first, because updateUi and the adapter read the view model fields
        // that loadArguments fills.
        loadArguments()
        updateUi()
        setupRecyclerView()
        setListeners()
    }

    private fun setupRecyclerView() {
        val adapter = TypeOfVehicleOrPackageItemAdapter(
            selectedItem = viewModel.selectedSubItem
        ) { selected ->
            onItemSelected(selected)
        }
        binding.rvPackageType.apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            this.adapter = adapter
        }
        setupRecyclerViewScrollListener()
        // The adapter was given the preselected type so it can mark that row; the items themselves
        // come from viewModel.categories.
        adapter.setItems(viewModel.categories)
    }

    private fun onItemSelected(selectedType: String) {
        viewModel.selectedSubItem = selectedType
        // Any tap enables Confirm, including when it started disabled because no type was
        // preselected.
        binding.btnConfirm.isEnabled = true
    }

    private fun setupRecyclerViewScrollListener() {
        binding.rvPackageType.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val lm = recyclerView.layoutManager as? LinearLayoutManager ?: return
                val firstVisible = lm.findFirstVisibleItemPosition()
                val lastVisible = lm.findLastVisibleItemPosition()
                val lastItemPosition = lm.itemCount - 1

                // Example with 10 items: if rows 0 to 5 show, lastVisible 5 is below 9, so the
                // button appears with a down arrow. If rows 4 to 9 show, expanded is true and the
                // arrow points up. If rows 0 to 9 all fit, the button is hidden.
                expanded = (lastVisible == lastItemPosition)
                val shouldShowButton =
                    (firstVisible > 0) || (lastVisible < lastItemPosition)

                binding.btnScrollToBottom.visibility =
                    if (shouldShowButton) View.VISIBLE else View.GONE
                binding.btnScrollToBottom.setImageResource(
                    if (expanded) R.drawable.ic_arrow_up else R.drawable.ic_arrow_down
                )
            }
        })
    }

    private fun setListeners() {
        binding.toolbarInclude.backButton.setOnClickListener(::onBackClick)
        binding.btnConfirm.setOnClickListener(::onConfirmClick)
        binding.btnScrollToBottom.setOnClickListener(::onToggleClick)
        // The callback is bound to viewLifecycleOwner, so it is removed with the view. For a
        // caller mode other than the two constants, it still runs and consumes the back press
        // without leaving the screen.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            if (viewModel.selectedCategory == OPENED_FROM_REGISTER_ORDER)
                requireActivity().finish()
            else if (viewModel.selectedCategory == OPENED_FROM_INVOICE)
                parentFragmentManager.popBackStack()
        }
    }

    private fun updateUi() {
        binding.apply {
            toolbarInclude.titleText.text = viewModel.selectedItem
            // Confirm starts enabled only when a type was preselected.
            btnConfirm.isEnabled = viewModel.selectedSubItem.isNotEmpty()
        }
    }

    private fun onBackClick(view: View) {
        if (viewModel.selectedCategory == OPENED_FROM_REGISTER_ORDER)
            requireActivity().finish()
        else if (viewModel.selectedCategory == OPENED_FROM_INVOICE)
            parentFragmentManager.popBackStack()
    }

    private fun onConfirmClick(view: View) {
        // Sends the type currently held in the view model, which is the preselected one if no row
        // was tapped.
        if (::clickOnConfirm.isInitialized) clickOnConfirm(viewModel.selectedSubItem)
    }

    private fun onToggleClick(view: View) {
        binding.rvPackageType.apply {
            if (expanded) {
                scrollToPosition(0)
            } else {
                // With no adapter attached, the click does nothing.
                val last = (adapter?.itemCount ?: return) - 1
                scrollToPosition(last)
            }
        }
    }

    /**
     * Gives BaseView the host context; requireContext throws if the fragment is not attached.
     */
    override val viewContext: Context get() = requireContext()

    override fun clearBackStack() {
    }
}
