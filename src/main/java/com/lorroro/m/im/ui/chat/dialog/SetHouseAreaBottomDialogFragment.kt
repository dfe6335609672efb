/*
 * Lets the user type the house area in a bottom dialog. The dialog and its host activity share one
 * DecorationInfoViewModel through activityViewModels, so the sent value and the robot's answer
 * travel through that object rather than through fragment results. The view binding exists only
 * between onCreateView and onDestroyView. onViewCreated runs initView before bindViewModel, so the
 * field already holds its starting text when the answer is observed.
 */
package com.lorroro.m.im.ui.chat.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.activityViewModels
import com.jakewharton.rxbinding3.widget.textChanges
import com.lorroro.m.R
import com.lorroro.m.databinding.FragmentDialogSetHouseAreaBinding
import com.lorroro.m.im.viewmodel.DecorationInfoViewModel
import kotlin.jvm.JvmStatic

/**
 * Consult form step 1003: the house area (m²). Confirm sends it to the robot through
 * DecorationInfoViewModel.setHouseSpace; the robot's answer posts the typed area and closes.
 */
class SetHouseAreaBottomDialogFragment : BaseBottomDialogFragment() {

    companion object {
        private const val ARGS_AREA = "area"

        @JvmStatic
        fun getInstance(area: String?): SetHouseAreaBottomDialogFragment {
            val fragment = SetHouseAreaBottomDialogFragment()
            val args = Bundle()
            args.putString(ARGS_AREA, area)
            fragment.arguments = args
            return fragment
        }
    }

    private val decorationInfoViewModel: DecorationInfoViewModel by activityViewModels()

    private var _binding: FragmentDialogSetHouseAreaBinding? = null

    /**
     * Throws when used outside the view's lifetime, that is before onCreateView or after
     * onDestroyView.
     */
    private val viewBinding: FragmentDialogSetHouseAreaBinding
        get() = _binding!!

    private fun bindViewModel() {
        // Observed with viewLifecycleOwner, so the observer is removed along with the view. The
        // text is read from the field when the answer arrives: a typed " 89 " posts "89㎡".
        decorationInfoViewModel.robotMessageEvent.observe(viewLifecycleOwner) {
            decorationInfoViewModel.messageLiveData.postValue("${viewBinding.etArea.text.toString().trim()}㎡")
            dismiss()
        }
    }

    private fun initView() {
        // A null argument or a missing bundle leaves the field empty.
        viewBinding.etArea.setText(arguments?.getString(ARGS_AREA, "") ?: "")
        // textChanges emits the current text at once, so Confirm starts enabled only when a
        // non-blank starting area was passed in.
        viewBinding.etArea.textChanges().subscribe { setConfirmStatus(it.toString().trim().isNotEmpty()) }
        viewBinding.tvConfrim.setOnClickListener {
            val area = viewBinding.etArea.text.toString().trim()
            // Blank input sends nothing, which keeps the view model from getting an empty area
            // even if the click arrives while the button looks disabled.
            if (area.isNotEmpty()) {
                decorationInfoViewModel.setHouseSpace(area)
            }
        }
    }

    private fun setConfirmStatus(on: Boolean) {
        viewBinding.tvConfrim.setBackgroundResource(if (on) R.drawable.bg_blue_corner_90 else R.drawable.bg_e5_corner_90)
        viewBinding.tvConfrim.isEnabled = on
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Requested before the content view is inflated, so the dialog window shows no title bar.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        _binding = FragmentDialogSetHouseAreaBinding.inflate(inflater)
        return viewBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        bindViewModel()
    }
}
