/*
 * Lets the user pick one of three house statuses in a bottom dialog and passes the choice to the
 * activity-scoped DecorationInfoViewModel. The status given to the factory preselects the matching
 * option. Each option's tag is the value stored, and its visible text is what is later posted as
 * the message. Tapping an option highlights it, greys the other two and switches the confirm
 * button to its active background. Confirm calls setHouseStatus with the stored tag, and when
 * robotMessageEvent fires, the selected text goes to messageLiveData and the dialog dismisses.
 */
package com.lorroro.m.im.ui.chat.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import com.growingio.android.sdk.autoburry.VdsAgent
import com.lorroro.m.R
import com.lorroro.m.databinding.FragmentDialogChooseHouseStatusBinding
import com.lorroro.m.im.viewmodel.DecorationInfoViewModel

class ChooseHouseStatusBottomDialogFragment : BaseBottomDialogFragment() {

    private val decorationInfoViewModel: DecorationInfoViewModel by activityViewModels()

    private var _binding: FragmentDialogChooseHouseStatusBinding? = null
    private val viewBinding get() = _binding!!

    /**
     * Tag of the last option passed to setSelectStatus; sent to the view model on confirm.
     */
    private var status: String = ""
    /**
     * Visible text of that same option; posted to messageLiveData when robotMessageEvent fires.
     */
    private var statusString: String = ""

    companion object {

        private const val ARGS_STATUS = "status"

        @JvmStatic
        fun getInstance(status: String?): ChooseHouseStatusBottomDialogFragment {
            val fragment = ChooseHouseStatusBottomDialogFragment()

            val args = Bundle()
            args.putString(ARGS_STATUS, status)
            fragment.arguments = args

            return fragment
        }
    }

    private fun bindViewModel() {
        // The observer follows the view lifecycle, so it is dropped in onDestroyView along with
        // the binding.
        decorationInfoViewModel.robotMessageEvent.observe(viewLifecycleOwner) {
            decorationInfoViewModel.messageLiveData.postValue(statusString)
            dismiss()
        }
    }

    private fun initView() {
        // This local shadows the status field and only decides which option starts highlighted;
        // the field itself is set inside setSelectStatus.
        val status = arguments?.getString(ARGS_STATUS, "")
        // Only "1", "2" and "3" match; any other value, null included, leaves every option
        // unselected and the confirm button in its inactive background.
        when (status) {
            "1" -> setSelectStatus(viewBinding.tv1)
            "2" -> setSelectStatus(viewBinding.tv2)
            "3" -> setSelectStatus(viewBinding.tv3)
            else -> setUnconfrimStauts()
        }
    }

    private fun setConfrimStauts() {
        viewBinding.tvConfrim.setBackgroundResource(R.drawable.bg_blue_corner_90)
    }

    private fun setListener() {
        viewBinding.apply {
            tvConfrim.setOnClickListener {
                VdsAgent.lambdaOnClick(it)
                // Sends the tag value, not the label; the label is posted later by the
                // robotMessageEvent observer.
                decorationInfoViewModel.setHouseStatus(status)
            }
            tv1.setOnClickListener {
                VdsAgent.lambdaOnClick(it)
                setSelectStatus(tv1)
                setUnselectStatus(tv2)
                setUnselectStatus(tv3)
            }
            tv2.setOnClickListener {
                VdsAgent.lambdaOnClick(it)
                setUnselectStatus(tv1)
                setSelectStatus(tv2)
                setUnselectStatus(tv3)
            }
            tv3.setOnClickListener {
                VdsAgent.lambdaOnClick(it)
                setUnselectStatus(tv1)
                setUnselectStatus(tv2)
                setSelectStatus(tv3)
            }
        }
    }

    /**
     * The option's tag must be a String, because it is cast directly and the cast throws
     * otherwise.
     */
    private fun setSelectStatus(view: TextView) {
        view.apply {
            setTextColor(ContextCompat.getColor(context, R.color.main_blue_color))
            setBackgroundResource(R.drawable.bg_blue_corner_6_frame_blue)
        }
        // The selection is recorded here, so every path that highlights an option, the initial
        // preselect included, also updates what confirm sends.
        status = view.tag as String
        statusString = view.text.toString()
        setConfrimStauts()
    }

    private fun setUnconfrimStauts() {
        viewBinding.tvConfrim.setBackgroundResource(R.drawable.bg_e5_corner_90)
    }

    private fun setUnselectStatus(view: TextView) {
        view.apply {
            setTextColor(ContextCompat.getColor(context, R.color.color_33))
            setBackgroundResource(R.drawable.bg_f5_corner_8)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        _binding = FragmentDialogChooseHouseStatusBinding.inflate(inflater)
        return viewBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setListener()
        // Runs after setListener and only touches visual state and the two selection fields.
        initView()
        bindViewModel()
    }
}
