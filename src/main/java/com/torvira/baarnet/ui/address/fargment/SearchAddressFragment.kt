/*
 * Lets the user search for an address and hand the chosen result back through the constructor
 * callback. Typing, or tapping a city chip that fills the input, waits 300 ms and then collects
 * the view model's search flow into the list adapter. searchJob holds the pending debounce and
 * collectJob holds the running collection, and each is cancelled before it is replaced. Picking a
 * result pops the back stack and passes an Address to clickOnConfirm.
 */
package com.torvira.baarnet.ui.address.fargment

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.SearchAddressBinding
import app.model.Address
import app.model.MapSearch
import com.torvira.baarnet.R
import com.torvira.baarnet.data.remote.call.Result
import com.torvira.baarnet.ui.address.adapter.SearchAddressItemAdapter
import com.torvira.baarnet.viewModel.address.SearchAddressViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import of.BaseView

class SearchAddressFragment(val clickOnConfirm: (Address) -> Unit) : AddressFragmentBase(), BaseView {

    // What the system rebuilds a shown screen with: it has lost its callback, so
    // onCreate takes it off the back stack.
    constructor() : this({})

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) parentFragmentManager.popBackStack()
    }


    private lateinit var binding: SearchAddressBinding
    private var searchJob: Job? = null
    private var collectJob: Job? = null
    override val viewContext: Context
        get() = requireContext()


    /**
     * Scoped to this fragment, so the view model lives only as long as this screen's instance.
     */
    val viewModel: SearchAddressViewModel by viewModels()


    override fun clearBackStack() {
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SearchAddressBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Returning true consumes every touch on the root, so taps do not fall through to views
        // behind this screen.
        view.setOnTouchListener { _, _ -> true }
        setupViews()
    }

    private fun setupViews() {
        setupTitle()
        setupChipClicks()
        setupRecyclerView()
        setupSearchWatcher()
        setupBackButton()
    }

    private fun setupTitle() {
        binding.toolbar.titleText.setText(getString(R.string.search_address))
    }

    fun setupChipClicks() {
        val chips = listOf(
            binding.isfahanText,
            binding.tabrizText,
            binding.qomText,
            binding.tehranText,
            binding.qazvinText
        )

        chips.forEach { chip ->
            chip.setOnClickListener {
                // Reset every chip to the outline style first, so exactly one chip, the tapped
                // one, ends up filled.
                chips.forEach {
                    it.setBackgroundResource(R.drawable.stroke_purple_radius_20dp)
                    it.setTextColor(ContextCompat.getColor(viewContext, R.color.purple_light))
                }
                chip.setBackgroundResource(R.drawable.bg_purple_radius_20dp)
                chip.setTextColor(Color.WHITE)
                // Setting the text fires the watcher, so a chip tap runs the same debounced search
                // as typing would.
                binding.searchInput.setText(chip.text.toString())
                // Moves the cursor to the end of the inserted city name.
                binding.searchInput.setSelection(binding.searchInput.text.length)
            }
        }
    }

    private fun setupRecyclerView() {
        binding.addressList.layoutManager =
            LinearLayoutManager(viewContext, RecyclerView.VERTICAL, false)

        binding.addressList.adapter =
            SearchAddressItemAdapter { onMapSearchSelected(it) }
    }

    private fun onMapSearchSelected(mapSearch: MapSearch) {
        (activity as? FragmentActivity)?.supportFragmentManager?.popBackStack()
        clickOnConfirm(
               Address(
                   title = mapSearch.addressAlias,
                   lat = mapSearch.location.y,
                   lng = mapSearch.location.x

               )
        )

    }

    private fun setupBackButton() {
        binding.toolbar.backButton.setOnClickListener {
            (activity as? FragmentActivity)?.supportFragmentManager?.popBackStack()
        }
    }

    // API Call
    fun searchAddress(value: String) {
        // Cancelling the old collection keeps results for an earlier query from landing after
        // those of a newer one.
        collectJob?.cancel()
        collectJob = lifecycleScope.launch {
            // Loading emits are ignored, and the list keeps its previous items until a Success
            // replaces them.
            viewModel.searchAddress(value).collect { result ->
                when (result) {
                    is Result.Loading -> {}
                    is Result.Success -> {
                        (binding.addressList.adapter as SearchAddressItemAdapter).submitList(
                            result.data.items.toMutableList()
                        )
                    }

                    is Result.Error -> {
                        // An error is shown only while the input still holds more than one
                        // non-blank character, for example not after the field was cleared.
                        if (binding.searchInput.text.toString().trim().length > 1) {
                            showApiError(result.exception, requireActivity())

                        }
                    }
                }
            }
        }
    }

    // Input Listener
    fun setupSearchWatcher() {
        binding.searchInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                s ?: return
                // Input of zero or one trimmed characters starts nothing and leaves any pending
                // search and the current list as they are.
                if (s.toString().trim().length > 1) {
                    // Each qualifying change restarts the 300 ms wait. Typing "teh" then "tehr"
                    // within 300 ms searches only "tehr".
                    searchJob?.cancel()
                    searchJob = lifecycleScope.launch {
                        delay(300)
                        searchAddress(s.toString())
                    }
                }
            }
        })
    }
}
