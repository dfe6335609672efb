/*
 * A form screen that adds, edits or deletes one phone entry in a list handed over through its
 * arguments. The whole list is then sent, as a JSON array string, to the view model. Save and
 * delete change the shared dataList first and upload afterwards. The result LiveData either posts
 * the position on an event bus and leaves the screen, or undoes the pending add or delete.
 * onViewCreated must run initData before initView, because the click handlers read isAdd and
 * position.
 */
package com.lorroro.m.ui.decoration.common.virtualphone

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer

import com.lorroro.base.eventbus.HHZEventBus
import com.lorroro.lib.utils.ToastUtil
import com.lorroro.m.R
import com.lorroro.m.base.BaseFragment
import com.lorroro.m.databinding.FragmentVirtualPhoneEditBinding
import com.lorroro.m.ui.decoration.model.entity.VirtualPhoneInfo
import com.utils.hide
import com.utils.show

import org.json.JSONArray

class VirtualPhoneEditFragment : BaseFragment<FragmentVirtualPhoneEditBinding>() {
    private val viewModel by viewModels<VirtualPhoneViewModel>()

    /**
     * Filled from the arguments and changed in place before each upload. It stays null when the
     * fragment was built without arguments.
     */
    private var dataList: ArrayList<VirtualPhoneInfo>? = null

    /**
     * -1 means add mode. Otherwise it is the index of the entry being edited, and the index where
     * a deleted entry is put back if the upload fails.
     */
    private var position: Int = -1
    private var isAdd: Boolean = false
    /**
     * removedInfo and addedInfo remember the last delete or add so that a failed upload can undo
     * it.
     */
    private var removedInfo: VirtualPhoneInfo? = null
    private var addedInfo: VirtualPhoneInfo? = null

    private fun initData() {
        arguments?.run {
            dataList = getParcelableArrayList(PARAM_DATA_ARRAY_LIST)
            position = getInt(PARAM_DATA_POSITION, -1)

        }
        // Edit mode needs both a position and a non-empty list. newInstance writes arguments only
        // for a non-empty list, so a null or empty list always leads to add mode.
        if (position != -1 && !dataList.isNullOrEmpty()) {
            viewBinding.tvTitle.text = "编辑手机号"
            isAdd = false
            dataList?.run {
                viewBinding.editName.setText(this[position].name)
                viewBinding.editPhone.setText(this[position].phone)
            }
            viewBinding.tvDel.show()
            viewBinding.tvDel.isEnabled = true
            viewBinding.btnSave.isEnabled = true

        } else {
            viewBinding.tvTitle.text = "新增手机号"
            isAdd = true
            viewBinding.tvDel.hide()
            viewBinding.tvDel.isEnabled = false
            // In add mode, save stays disabled until InputWatcher sees text in both fields.
            viewBinding.btnSave.isEnabled = false

        }

    }


    private fun initView() {

        viewBinding.tvDel.setOnClickListener {
            AlertDialog.Builder(requireActivity(), R.style.HHZAlerDialogStyle)
                    .setTitle(R.string.prompt)
                    .setMessage("确定删除这个手机号吗？")
                    .setNegativeButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
                    .setPositiveButton(R.string.del) { dialog, _ ->

                        if (dataList != null && dataList!!.size > position) {
                            // The entry is removed before the request is sent, and the whole
                            // remaining list is uploaded. If the bounds check fails, the dialog
                            // stays open.
                            removedInfo = dataList!!.removeAt(position)
                            val jsonArray = JSONArray()
                            dataList?.forEach {
                                jsonArray.put(it.toJson())
                            }
                            val jsonString = jsonArray.toString()
                            viewModel.notifyDataToNet(jsonString)
                            dialog.dismiss()
                        }
                    }
                    .create().show()

        }
        viewBinding.btnSave.setOnClickListener {
            // Both values are trimmed before the check. For example, 11 digits followed by a space
            // give length 11 and pass. Only the length is checked here.
            val phone = viewBinding.editPhone.text.trim().toString()
            val name = viewBinding.editName.text.trim().toString()
            if (phone.isNullOrEmpty() || phone.length != 11) {
                ToastUtil.showToastText(requireActivity(), "手机号应为11位哦！")
                return@setOnClickListener
            }
            if (isAdd) {
                val info = VirtualPhoneInfo()
                info.phone = phone
                info.name = name
                // In add mode the list can be null when the fragment had no arguments.
                if (dataList == null) {
                    dataList = ArrayList()
                }
                // The new entry is put at index 0, so it comes first in the uploaded array.
                dataList?.add(0, info)
                addedInfo = info
            } else {
                // In edit mode the existing entry is changed in place, so the caller's list items
                // see the new values too.
                dataList?.get(position)?.phone = phone
                dataList?.get(position)?.name = name
            }
            // The overlay is cleared in the result observer, whether the upload succeeds or fails.
            viewBinding.loadingView.showLoadingFullScreen()
            val jsonArray = JSONArray()
            dataList?.forEach {
                jsonArray.put(it.toJson())
            }
            val jsonString = jsonArray.toString()
            viewModel.notifyDataToNet(jsonString)

        }
        viewBinding.ivBack.setOnClickListener {
            // Hides the soft keyboard before leaving the screen. The success path reaches this
            // through performClick.
            val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(requireActivity().window.decorView.windowToken, 0)
            activity?.onBackPressed()
        }
        viewBinding.editName.addTextChangedListener(InputWatcher(viewBinding))
        viewBinding.editPhone.addTextChangedListener(InputWatcher(viewBinding))

    }

    private fun observerLiveData() {
        // The observer is tied to the view lifecycle and gets true or false for the upload.
        viewModel.getNotifyResult().observe(viewLifecycleOwner, Observer {
            viewBinding.loadingView.loadingComplete()
            if (it) {
                // Posts the position on the list-refresh key. In add mode this value is -1.
                HHZEventBus.observeKeyClass("designer_and_company_notify_virtual_phone_manage_list", Int::class.java).post(position)
                viewBinding.ivBack.performClick()
            } else {
                try {
                    // A failed add removes the entry that was added. Otherwise a removed entry, if
                    // any, is put back at its old index.
                    if (isAdd) {
                        addedInfo?.let { dataList?.remove(it) }
                        addedInfo = null
                    } else {
                        removedInfo?.let { dataList?.add(position, it) }
                        removedInfo = null
                    }
                } catch (e: Exception) {
                    // Guards the re-insert, for example against an index that is no longer valid.
                    e.printStackTrace()
                }

            }
        })

    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initData()
        initView()
        observerLiveData()
    }

    companion object {
        private const val PARAM_DATA_POSITION = "param_data_position"
        private const val PARAM_DATA_ARRAY_LIST = "param_data_array_list"
        @JvmStatic
        fun newInstance(
                dataList: ArrayList<VirtualPhoneInfo>?,
                position: Int?): VirtualPhoneEditFragment {
            // The arguments are set only for a non-null, non-empty list, and a null position is
            // stored as -1.
            return VirtualPhoneEditFragment().apply {
                dataList?.run {
                    if (this.isNotEmpty()) {
                        val bundle = Bundle()
                        bundle.putParcelableArrayList(PARAM_DATA_ARRAY_LIST, this)
                        bundle.putInt(PARAM_DATA_POSITION, if (position == null) -1 else position)
                        this@apply.arguments = bundle
                    }
                }
            }

        }
    }

    /**
     * Only checks that both fields are non-empty to enable save. The 11-character rule is enforced
     * in the save handler.
     */
    class InputWatcher(var viewBinding: FragmentVirtualPhoneEditBinding) :
            TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            viewBinding.run {
                btnSave.isEnabled = editName.text.isNotEmpty() && editPhone.text.isNotEmpty()
            }
        }

        override fun afterTextChanged(s: Editable?) {
        }
    }
}
