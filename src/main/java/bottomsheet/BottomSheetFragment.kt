package bottomsheet

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.FragmentDialogDriverScoreBinding
import client.ApiHttpClient
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import of.BaseView

/**
 * The driver's score sheet: the driver's picture and name, a score of 1 to 5 on the seek bar and a
 * comment. Register hands the score, the comment and this sheet to [clickOnRegister]; the caller
 * closes the sheet once the score is sent.
 */
@AndroidEntryPoint
class BottomSheetFragment(
    private val imgUrl: String,
    private val userName: String,
    private val clickOnRegister: (score: Int, comment: String, bottomSheetFragment: BottomSheetFragment) -> Unit
) : BottomSheetFragmentBase(), BaseView {

    // What the system rebuilds a shown dialog with: it has lost its values and callbacks, so
    // onCreate closes it.
    constructor() : this("", "", { _, _, _ -> })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
    }

    // Set by BottomSheetFragmentInjector.
    @Inject
    lateinit var imageLoading: ApiHttpClient

    private lateinit var binding: FragmentDialogDriverScoreBinding

    override val viewContext: Context
        get() = requireContext()

    override fun clearBackStack() {}

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentDialogDriverScoreBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The sheet closes only through its buttons.
        isCancelable = false
        setupViews()
    }

    private fun setupViews() {
        binding.tvUserName.text = userName
        if (imgUrl.isNotEmpty()) imageLoading.load(binding.ivUserImg, imgUrl, true)
        // Progress 0 to 4 stands for the scores 1 to 5; the sheet starts at the top score.
        binding.seekBar.max = 4
        binding.seekBar.progress = 4
        binding.btnRegister.setOnClickListener {
            clickOnRegister(binding.seekBar.progress + 1, binding.etComment.text.toString(), this)
        }
        binding.ivClose.setOnClickListener { dismiss() }
    }
}
