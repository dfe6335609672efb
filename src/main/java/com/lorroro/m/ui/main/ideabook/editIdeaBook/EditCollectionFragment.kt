/*
 * Shows an edit screen for one idea book or, when the book type is 1, a content collection. It
 * loads the current name, description and privacy flag through EditCollectionViewModel and lets
 * the user change them. onViewCreated binds the observers and starts the load, and the success
 * callback fills the fields before attaching the privacy-switch listener. A save copies the field
 * values into the shared updateIdeaBookInfo and then calls editIdeaBook; the edit-result observer
 * later reads that same object to build the activity result and a ReportInfo event. Edit and
 * delete results each finish the host activity with their own result code.
 */
package com.lorroro.m.ui.main.ideabook.editIdeaBook

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import com.entity.IdeaBookInfo
import com.entity.UserIdeaBookInfo
import com.lorroro.base.livedata.StatefulCallback
import com.lorroro.base.livedata.StatefulObserver
import com.lorroro.lib.utils.ToastUtil
import com.lorroro.m.R
import com.lorroro.m.base.BaseFragment
import com.lorroro.m.databinding.ActivityCreateIdeabookBinding
import com.lorroro.m.event.ReportInfo
import com.lorroro.m.ui.main.model.repository.EditCollectionViewModel
import com.lorroro.mobile.utils.RichTextSpans
import com.jakewharton.rxbinding3.widget.textChanges
import org.greenrobot.eventbus.EventBus

class EditCollectionFragment : BaseFragment<ActivityCreateIdeabookBinding>() {
    /**
     * Stays 0 when no arguments were supplied; newInstance is what fills both this and bookType.
     */
    private var ideaBookId: Long = 0
    /**
     * 1 selects collection mode, with its own texts and toasts and hidden privacy controls; any
     * other value is treated as a regular idea book.
     */
    private var bookType: Int = 0

    /**
     * Server copy from the last successful load. It stays null until then, which makes
     * confirmSaveEdit close straight away and makes the save button treat the fields as changed.
     */
    private var userIdeabookInfo: UserIdeaBookInfo? = null
    /**
     * One instance is reused for every save. It must still hold the submitted values when the edit
     * result arrives, because the result observer sends it back in the intent.
     */
    private val updateIdeaBookInfo = IdeaBookInfo()

    private val editCollectionViewModel: EditCollectionViewModel by lazy {
        ViewModelProvider(this).get(EditCollectionViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            ideaBookId = it.getLong(ARG_IDEABOOK_ID)
            bookType = it.getInt("book_type")
        }
    }

    @SuppressLint("CheckResult")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViewModel()
        if (bookType == 1) {
            viewBinding.tvTitle.text = "编辑合集"
            viewBinding.tvSetPrivate.visibility = View.GONE
            viewBinding.switchButton.visibility = View.GONE
            viewBinding.etEditIdeaBookTitle.hint = "为你的内容合集起个名字吧"
            viewBinding.etEditIdeaBookDesc.setHint(R.string.my_collection_description)
        } else {
            viewBinding.tvTitle.setText(R.string.ideabook_edit_ideabook)
            viewBinding.etEditIdeaBookTitle.hint = "为你的收藏夹起个名字吧"
            viewBinding.etEditIdeaBookDesc.setHint(R.string.ideabook_description)
        }

        viewBinding.ivLeft.setOnClickListener(onClickListener)
        viewBinding.tvRight.setOnClickListener(onClickListener)

        // textChanges also emits the current text on subscribe, so the save button's alpha is set
        // at once from the still-empty field. Typing or pasting past 25 characters, say 30, keeps
        // the first 25 and puts the cursor at the end; that setText fires another emission of
        // length 25, which passes without a toast.
        viewBinding.etEditIdeaBookTitle.textChanges()
                .subscribe { charSequence ->
                    if (charSequence.length > 25) {
                        if (bookType == 1) {
                            ToastUtil.showToastText(activity, getString(R.string.my_collection_reach_max_length))
                        } else {
                            ToastUtil.showToastText(activity, getString(R.string.ideabook_reach_max_length))
                        }
                        viewBinding.etEditIdeaBookTitle.setText(charSequence.subSequence(0,25))
                        viewBinding.etEditIdeaBookTitle.setSelection(25)
                    }
                    // Dimming is only visual: the save click still runs and shows its own
                    // empty-title toast.
                    if (TextUtils.isEmpty(charSequence)) {
                        viewBinding.tvRight.alpha = 0.4f
                    } else {
                        viewBinding.tvRight.alpha = 1.0f
                    }
                }

        // Same pattern with a 200-character limit. At 37 characters the counter reads 37/200; at
        // 201 the text is cut to 200 and the re-emission updates the counter to 200/200.
        viewBinding.etEditIdeaBookDesc.textChanges()
                .subscribe { charSequence ->
                    if (charSequence.length <= 200) {
                        viewBinding.tvDescNum.text = charSequence.length.toString() + "/200"
                    } else {
                        if (bookType == 1) {
                            ToastUtil.showToastText(activity, getString(R.string.my_collection_info_max_length))
                        } else {
                            ToastUtil.showToastText(activity, getString(R.string.ideabook_info_max_length))
                        }
                        viewBinding.etEditIdeaBookDesc.setText(charSequence.subSequence(0, 200))
                        viewBinding.etEditIdeaBookDesc.setSelection(200)
                    }
                }
        // The loading view stays up until a getIdeaBookInfo callback clears it or replaces it with
        // an error.
        viewBinding.loadingView.showLoading()
        editCollectionViewModel.loadIdeaBookInfo(ideaBookId, bookType)
    }

    private fun bindViewModel() {
        editCollectionViewModel.getIdeaBookInfo().observe(viewLifecycleOwner, StatefulObserver(object : StatefulCallback<UserIdeaBookInfo> {
            override fun onFailure(message: String, throwable: Throwable) {
                // The error view's retry action repeats the same load with the stored id and type.
                viewBinding.loadingView.showError(getString(R.string.error_msg)) {
                    editCollectionViewModel.loadIdeaBookInfo(ideaBookId, bookType)
                }
            }

            override fun onSuccess(data: UserIdeaBookInfo) {
                viewBinding.loadingView.loadingComplete()
                userIdeabookInfo = data
                // The switch is set before initPrivate attaches its listener, so restoring an
                // already private book does not open the follower warning.
                viewBinding.switchButton.isChecked = userIdeabookInfo?.ideaBookInfo?.is_private == 1
                // These setText calls fire the text watchers, so the counter and button alpha
                // follow the loaded values, and a loaded name over 25 characters would be cut
                // here.
                viewBinding.etEditIdeaBookTitle.setText(userIdeabookInfo?.ideaBookInfo?.name)
                viewBinding.etEditIdeaBookDesc.setText(userIdeabookInfo?.ideaBookInfo?.description)
                initPrivate()
            }

            override fun onMessage(message: String) {
                viewBinding.loadingView.loadingComplete()
                ToastUtil.showToastText(viewBinding.root.context, message)
            }
        }))
        // Reads updateIdeaBookInfo, so it reports whatever the latest save submitted; the event
        // carries 2, the book id and the new name.
        editCollectionViewModel.getEditResult().observe(viewLifecycleOwner) {
            val intent = Intent()
            intent.putExtra("ideaBookInfo", updateIdeaBookInfo)
            EventBus.getDefault().post(ReportInfo(2, ideaBookId, updateIdeaBookInfo.name))
            ToastUtil.showToastText(requireActivity(), getString(R.string.ideabook_edit_success))
            // RESULT_FIRST_USER is 1, so a successful edit returns code 3, and a delete below
            // returns code 2.
            requireActivity().setResult(Activity.RESULT_FIRST_USER + 2, intent)
            requireActivity().finish()
        }
        editCollectionViewModel.getDelResult().observe(viewLifecycleOwner) {
            requireActivity().setResult(Activity.RESULT_FIRST_USER + 1)
            requireActivity().finish()
        }
    }

    /**
     * Only switching on is checked, and switching off never prompts. A book whose follow_count is
     * 0 or null becomes private with no dialog.
     */
    private fun initPrivate() {
        viewBinding.switchButton.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                if ((userIdeabookInfo?.ideaBookInfo?.follow_count ?: 0) > 0) {
                    setPrivateAlert()
                }
            }
        }
    }

    private fun setPrivateAlert() {
        // Only reached when follow_count is above 0, so the message always gets a real count.
        val value = getString(R.string.private_idea_book, "" + userIdeabookInfo?.ideaBookInfo?.follow_count)
        // The negative button turns the switch back off, undoing the change. The positive button
        // only closes the dialog and keeps the book private, and tapping outside does the same.
        val dialog = AlertDialog.Builder(requireContext(), R.style.HHZAlerDialogStyle)
                .setTitle(R.string.prompt)
                .setMessage(value)
                .setPositiveButton("否") { dialogInterface, i -> dialogInterface.dismiss() }
                .setNegativeButton("是") { dialogInterface, i ->
                    viewBinding.switchButton.isChecked = false
                    dialogInterface.dismiss()
                }.create()
        dialog.setCanceledOnTouchOutside(true)
        dialog.show()
    }

    /**
     * Shared handler that dispatches on the clicked view's id.
     */
    var onClickListener: View.OnClickListener = object : View.OnClickListener {
        override fun onClick(v: View) {
            when (v.id) {
                // Back goes through confirmSaveEdit so that unsaved changes can be offered for
                // saving.
                R.id.ivLeft -> confirmSaveEdit()
                R.id.tvDeleteIdeaBook -> {
                    val resId = if (bookType == 1) R.string.my_collection_confirm_delete_ideabook_prompt else R.string.ideabook_confirm_delete_ideabook_prompt
                    val dialog = AlertDialog.Builder(requireActivity(), R.style.HHZAlerDialogStyle)
                            .setTitle(R.string.prompt)
                            .setMessage(resId)
                            .setNegativeButton(R.string.cancel) { dialogInterface, i -> dialogInterface.dismiss() }
                            .setPositiveButton(R.string.delete) { dialogInterface, i ->
                                viewBinding.loadingView.showLoading()
                                // The dialog is not dismissed by hand; a successful delete
                                // finishes the activity through getDelResult.
                                editCollectionViewModel.deleteIdeaBook(ideaBookId, bookType)
                            }
                            .create()
                    dialog.show()
                }
                R.id.tvRight -> {
                    // Unlike confirmSaveEdit, this check does not trim, so a title made only of
                    // spaces passes here and reaches the later checks.
                    if (TextUtils.isEmpty(viewBinding.etEditIdeaBookTitle.text.toString())) {
                        ToastUtil.showToastText(
                                activity, getString(R.string.ideabook_title_cannot_null)
                        )
                    } else {
                        val title = viewBinding.etEditIdeaBookTitle.text.toString()
                        // A whitespace-only description is sent as an empty string, while any
                        // other text is kept untrimmed.
                        val bookIntro = if (TextUtils.isEmpty(viewBinding.etEditIdeaBookDesc.text.toString().trim())) {
                            ""
                        } else {
                            viewBinding.etEditIdeaBookDesc.text.toString()
                        }
                        // Privacy is encoded as 1 or 0 to match is_private on the loaded book.
                        val isPrivate = if ((viewBinding.switchButton.isChecked)) 1 else 0

                        // Nothing changed: just close without saving
                        if (TextUtils.equals(userIdeabookInfo?.ideaBookInfo?.name, title)
                                && TextUtils.equals(userIdeabookInfo?.ideaBookInfo?.description, bookIntro)
                                && userIdeabookInfo?.ideaBookInfo?.is_private == isPrivate) {
                            requireActivity().finish()
                        } else {
                            // When RichTextSpans.hasNonWhitespace returns true for the title, the
                            // save stops here with a toast and nothing is sent.
                            if (RichTextSpans.hasNonWhitespace(title)) {
                                ToastUtil.showToastText(v.context, "标题不能输入空格")
                                return
                            }
                            updateIdeaBookInfo.name = title
                            updateIdeaBookInfo.description = bookIntro
                            updateIdeaBookInfo.is_private = isPrivate
                            viewBinding.loadingView.showLoading()
                            // The loading view stays up until getEditResult finishes the activity.
                            editCollectionViewModel.editIdeaBook(ideaBookId, updateIdeaBookInfo.description, updateIdeaBookInfo.name, updateIdeaBookInfo.is_private, bookType)
                        }
                    }
                }
            }
        }
    }

    /**
     * Handles the back icon. With no loaded book it just finishes; otherwise it compares the
     * fields with the loaded values and, if any differ, offers to save or to discard and leave.
     */
    fun confirmSaveEdit() {
        userIdeabookInfo?.let {
            // These flags are true when the values match. The description is compared untrimmed,
            // so a null loaded description against an empty field counts as a change and opens the
            // dialog.
            val isDiffDescription = viewBinding.etEditIdeaBookDesc.text.toString() == userIdeabookInfo?.ideaBookInfo?.description
            val isDiffTitle = viewBinding.etEditIdeaBookTitle.text.toString() == userIdeabookInfo?.ideaBookInfo?.name
            // True when the loaded book is private; it is compared with the switch state below.
            val isDiffPrivate = userIdeabookInfo?.ideaBookInfo?.is_private == 1
            if (isDiffDescription && isDiffTitle && viewBinding.switchButton.isChecked == isDiffPrivate) {
                requireActivity().finish()
            } else {
                val dialog = AlertDialog.Builder(requireActivity(), R.style.HHZAlerDialogStyle)
                        .setTitle(R.string.prompt).setMessage(R.string.ideabook_confirm_save_edit)
                        .setNegativeButton(R.string.cancel) { dialogInterface, i ->
                            dialogInterface.dismiss()
                            // Cancel throws away the edits and leaves.
                            requireActivity().finish()
                        }
                        .setPositiveButton(R.string.save) { dialogInterface, i ->
                            dialogInterface.dismiss()
                            // This save path trims the title before the empty check and has no
                            // hasNonWhitespace check like the save button's.
                            if (TextUtils.isEmpty(viewBinding.etEditIdeaBookTitle.text.toString().trim())) {
                                ToastUtil.showToastText(
                                        activity,
                                        getString(R.string.ideabook_title_cannot_null)
                                )
                            } else {
                                updateIdeaBookInfo.name = viewBinding.etEditIdeaBookTitle.text.toString()
                                updateIdeaBookInfo.description = if (TextUtils.isEmpty(viewBinding.etEditIdeaBookDesc.text.toString().trim())) {
                                    ""
                                } else {
                                    viewBinding.etEditIdeaBookDesc.text.toString()
                                }
                                updateIdeaBookInfo.is_private = if ((viewBinding.switchButton.isChecked)) 1 else 0
                                viewBinding.loadingView.showLoading()
                                // Uses the same request and result handling as the save button.
                                editCollectionViewModel.editIdeaBook(ideaBookId, updateIdeaBookInfo.description, updateIdeaBookInfo.name, updateIdeaBookInfo.is_private, bookType)
                            }
                        }.create()
                dialog.show()
            }
        } ?: let {
            // Reached when nothing has loaded yet, so there is nothing to compare.
            requireActivity().finish()
        }
    }

    companion object {
        const val ARG_IDEABOOK_ID = "ideabook_id"

        /**
         * Both arguments are read back in onCreate under the same keys.
         */
        fun newInstance(ideaBookId: Long, bookType: Int) =
                EditCollectionFragment().apply {
                    arguments = Bundle().apply {
                        putLong(ARG_IDEABOOK_ID, ideaBookId)
                        putInt("book_type", bookType)
                    }
                }
    }
}
