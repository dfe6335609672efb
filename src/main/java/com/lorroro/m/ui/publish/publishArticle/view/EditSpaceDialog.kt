/*
 * Shows a bottom-anchored action dialog for one picture entry of the article being published. The
 * entry is picked by a space index and a picture index within the activity-scoped
 * ArticlePublishViewModel's articleBase. Arguments are read in onCreate, then onCreateDialog
 * inflates the binding and calls initView, which depends on both. The move and delete buttons call
 * changeSortNote on the shared view model, and the edit button opens the note publisher for the
 * entry.
 */
package com.lorroro.m.ui.publish.publishArticle.view

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.growingio.android.sdk.autoburry.VdsAgent
import com.lorroro.m.R
import com.lorroro.m.databinding.FragmentArticleEditSpaceBinding
import com.lorroro.m.router.RouteNavigator
import com.lorroro.m.ui.publish.note.EntryParams
import com.lorroro.m.ui.publish.publishArticle.viewModel.ArticlePublishViewModel

class EditSpaceDialog : DialogFragment() {
    /**
     * Scoped to the activity, so it shares article state with the host screen; it is first read
     * from initView, after the fragment is attached.
     */
    private val viewModel: ArticlePublishViewModel by lazy {
        ViewModelProvider(requireActivity()).get(ArticlePublishViewModel::class.java)
    }

    /**
     * Both indexes stay 0 when arguments lack the keys, because Bundle.getInt defaults to 0.
     */
    private var spaceIndex = 0
    private var noteIndex = 0
    /**
     * Set in onCreateDialog; read through safe calls in initView.
     */
    private var viewBinding: FragmentArticleEditSpaceBinding? = null

    companion object {
        const val PARAMS_INDEX_SPACE = "space"
        const val PARAMS_INDEX_NOTE = "note"
        /**
         * Passes the indexes through arguments so they are restored if the fragment is recreated.
         */
        fun newInstance(spaceIndex: Int, noteIndex: Int): EditSpaceDialog {
            val bundle = Bundle()
            bundle.putInt(PARAMS_INDEX_SPACE, spaceIndex)
            bundle.putInt(PARAMS_INDEX_NOTE, noteIndex)
            val editSpaceDialog = EditSpaceDialog()
            editSpaceDialog.arguments = bundle
            return editSpaceDialog
        }
    }
    /**
     * If either index is out of range, the chain yields null: nothing is configured, no click
     * listener is attached, and only bindViewModel runs.
     */
    fun initView() {
        viewModel.articleBase.article_info?.show_photo_info?.let {
            // Bounds check; for example, with two spaces and spaceIndex 2 the check fails and the
            // chain stops here.
            if (it.size > spaceIndex) it[spaceIndex] else null
        }?.show_pics?.let {
            if (it.size > noteIndex) it[noteIndex] else null
        }?.also { pics ->
            if (pics.is_last)
                // An entry flagged is_last hides tvBottom; any other entry shows it.
                viewBinding?.tvBottom?.also {
                    it.visibility = View.GONE
                    VdsAgent.onSetViewVisibility(it, View.GONE)
                }
            else
                viewBinding?.tvBottom?.also {
                    it.visibility = View.VISIBLE
                    VdsAgent.onSetViewVisibility(it, View.VISIBLE)
                }
            viewBinding?.tvTop?.also {
                // An entry at pic_position 0 hides tvTop.
                if (pics.pic_position == 0) {
                    it.visibility = View.GONE
                    VdsAgent.onSetViewVisibility(it, View.GONE)
                } else {
                    it.visibility = View.VISIBLE
                    VdsAgent.onSetViewVisibility(it, View.VISIBLE)
                }
            }

            viewBinding?.also {
                it.tvCancle.setOnClickListener { view ->
                    VdsAgent.lambdaOnClick(view)
                    this.dismissAllowingStateLoss()
                }
                it.tvBottom.setOnClickListener { view ->
                    VdsAgent.lambdaOnClick(view)
                    // dismissAllowingStateLoss avoids an IllegalStateException if the click lands
                    // after the activity saved its state.
                    viewModel.changeSortNote(pics, 2);this.dismissAllowingStateLoss()
                }
                it.tvDelete.setOnClickListener { view ->
                    VdsAgent.lambdaOnClick(view)
                    // Delete asks for confirmation first. Only the positive button calls
                    // changeSortNote with 3 and closes this dialog; the negative button closes
                    // only the alert.
                    AlertDialog.Builder(requireContext(), R.style.HHZAlerDialogStyle)
                        .setTitle(R.string.prompt)
                        .setMessage("是否删除")
                        .setPositiveButton("确定") { dialog, which ->
                            VdsAgent.lambdaOnDialogClick(dialog, which)
                            dialog.dismiss()
                            viewModel.changeSortNote(pics, 3);this.dismissAllowingStateLoss()
                        }
                        .setNegativeButton("取消") { dialog, which ->
                            VdsAgent.lambdaOnDialogClick(dialog, which)
                            dialog.dismiss()
                        }
                        .create()
                        .also { alertDialog ->
                            alertDialog.show()
                            VdsAgent.showDialog(alertDialog)
                        }

                }
                it.tvTop.setOnClickListener { view ->
                    VdsAgent.lambdaOnClick(view)
                    viewModel.changeSortNote(pics, 1);this.dismissAllowingStateLoss()
                }
                it.tvEdit.setOnClickListener { view ->
                    VdsAgent.lambdaOnClick(view)
                    // Opens the publisher only when show_photo_info is non-null. The selected
                    // entry goes in EntryParams marked as a second edit.
                    viewModel.articleBase?.also {
                        it.article_info?.show_photo_info?.also {
                            RouteNavigator.openPublishNoteWithPermission(
                                "housePublisherRoom",
                                EntryParams().setSecondEdit(true).setPhotoInfo(pics)
                                    .setCancelType().setWhat(0),
                                requireActivity(),
                                null,
                                1
                            )
                            this.dismissAllowingStateLoss()
                        }
                    }
                }
            }
        }
        // Runs even when the entry lookup failed, since it sits outside the chain.
        bindViewModel()
    }

    /**
     * Runs before onCreateDialog, so the indexes are set before initView reads them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.also {
            spaceIndex = it.getInt(PARAMS_INDEX_SPACE)
            noteIndex = it.getInt(PARAMS_INDEX_NOTE)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Must come before initView; with a null binding, every view step there is silently
        // skipped.
        viewBinding = FragmentArticleEditSpaceBinding.inflate(LayoutInflater.from(activity))
        val dialog = Dialog(requireContext(), R.style.BottomDialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(viewBinding!!.root)
        val window: Window? = dialog.window
        //设置弹出动画
        window?.setWindowAnimations(R.style.AnimBottom)
        //设置对话框大小
        window?.setBackgroundDrawableResource(R.color.transparent)
        val wl: WindowManager.LayoutParams? = window?.attributes
        // Bottom gravity with MATCH_PARENT width makes the dialog a full-width sheet along the
        // screen's lower edge.
        wl?.gravity = Gravity.BOTTOM
        wl?.width = ViewGroup.LayoutParams.MATCH_PARENT
        window?.attributes = wl
        initView()
        return dialog
    }

    private fun bindViewModel() {
    }
}
