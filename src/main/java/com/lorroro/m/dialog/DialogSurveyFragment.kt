/*
 * Shows a bottom-anchored survey dialog described by a SystemDialogBean passed as a parcelable
 * argument. newInstance stores the bean in the arguments, onCreate reads it back, and
 * onCreateDialog builds the window and then calls initViewMode and initView. initView fills in the
 * title, a two-column button grid backed by DialogSurveyAdapter, and the close icon. Tapping a
 * tagged button records a click when the item has a statSign and routes to its link when one is
 * present, then finishes the host activity, as the close icon does too.
 */
package com.lorroro.m.dialog

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.utils.LogUtil
import com.lorroro.lib.web.dialog.SystemButtonInfo
import com.lorroro.lib.web.dialog.SystemDialogBean
import com.lorroro.m.R
import com.lorroro.dialog.router.DialogRouter
import com.lorroro.dialog.ui.DialogSurveyAdapter
import com.lorroro.m.router.Router
import com.lorroro.m.ui.viewModel.DecorationKeepAccountsViewModel
import com.lorroro.m.widget.recyclerview.HhzRecyclerView
import com.trello.rxlifecycle2.components.support.RxDialogFragment

class DialogSurveyFragment : RxDialogFragment() {
    private lateinit var dialogView: View
    /**
     * This stays null when the arguments are missing or lack the key, and initView then skips all
     * of its content setup, leaving the layout's defaults.
     */
    private var dialogBean: SystemDialogBean? = null

    var viewModel: DecorationKeepAccountsViewModel? = null
    var adapter: DialogSurveyAdapter? = null

    private fun initView() {
        // Two vertical spans match the half-width cells that the adapter sizes.
        val staggeredGridLayoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        // GAP_HANDLING_NONE keeps the layout manager from moving items between spans to fill gaps.
        staggeredGridLayoutManager.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
        dialogView.findViewById<HhzRecyclerView>(R.id.rlList).layoutManager = staggeredGridLayoutManager
        dialogBean?.apply {
            popup_info?.textArea?.apply {
                LogUtil.logDebug("janedoe", "xxxxxx" )
                // The title is made visible only when a textArea is present.
                dialogView.findViewById<TextView>(R.id.tvTitle).visibility = View.VISIBLE
                // Type 0 means the text is HTML.
                if(type == 0){
                    // FROM_HTML_MODE_COMPACT needs API 24, so older devices use the
                    // single-argument overload.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        dialogView.findViewById<TextView>(R.id.tvTitle).text = Html.fromHtml(this.text, Html.FROM_HTML_MODE_COMPACT)
                    } else {
                        dialogView.findViewById<TextView>(R.id.tvTitle).text = Html.fromHtml(this.text)
                    }
                }else{
                    // Any other type is set as plain text, so markup would appear literally.
                    dialogView.findViewById<TextView>(R.id.tvTitle).text = text
                }
            }
            popup_info?.button_list?.apply {
                // A single listener serves every button in the grid.
                adapter = DialogSurveyAdapter(context, this, View.OnClickListener {
                    // Only views tagged by the adapter's bind react, and the tag is cast back to
                    // SystemButtonInfo.
                    if (it.getTag(R.id.tag_item) != null) {
                        val item = it.getTag(R.id.tag_item) as SystemButtonInfo
                        // Tracking and routing are independent and each is skipped when its field
                        // is null, yet finish still runs.
                        item.statSign?.let { sign ->
                            DialogRouter.trackDialogClick(10, sign, item.link, item.title)
                        }
                        item.link?.let { url ->
                            Router.route(dialogView.context, url, "", null, null)
                        }
                        finish()
                    }
                })
                LogUtil.logDebug("janedoe", "list" + size )
                dialogView.findViewById<HhzRecyclerView>(R.id.rlList).adapter = adapter
            }
            // The close icon is hidden only when show_close is exactly 0, so null or, for example,
            // 1 shows it.
            if (popup_info?.show_close != null && popup_info?.show_close!! == 0) {
                dialogView.findViewById<ImageView>(R.id.ivClose).visibility = View.GONE
            } else {
                dialogView.findViewById<ImageView>(R.id.ivClose).visibility = View.VISIBLE
            }
            // Closing ends the whole host activity rather than just dismissing the dialog.
            dialogView.findViewById<ImageView>(R.id.ivClose).setOnClickListener { finish() }
        }

    }

    private fun initViewMode() {
        // The ViewModel is scoped to this fragment, and its scene observer currently takes no
        // action.
        viewModel = ViewModelProvider(this).get(DecorationKeepAccountsViewModel::class.java)
        viewModel?.let {

            it.sceneLiveData.observe(this, androidx.lifecycle.Observer<String> {

            })
        }
    }

    /**
     * When the fragment is detached, activity is null and the call does nothing.
     */
    fun finish() {
        activity?.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The key must match the one written by newInstance.
            dialogBean = it.getParcelable("dialogBean")
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(activity, R.style.BottomDialog)
        dialogView = View.inflate(context, R.layout.dialog_survey, null)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(dialogView)
        // Taps outside the dialog are ignored, so the icon or a button is the way out.
        dialog.setCanceledOnTouchOutside(false)
        val window = dialog.window
        // The window is asserted non-null before the animation and layout attributes are applied.
        window!!.setWindowAnimations(R.style.AnimBottom)
        val lp = window.attributes
        lp.gravity = Gravity.BOTTOM
        // Together with the bottom gravity, this makes the dialog span the full screen width at
        // the bottom.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        window.attributes = lp
        // This must follow the inflation of dialogView, which initView relies on, and it runs
        // after onCreate so dialogBean is already read.
        initViewMode()
        initView()
        return dialog
    }


    companion object {

        /**
         * The bean is placed in the arguments so it is available again in onCreate when the system
         * recreates the fragment.
         */
        fun newInstance(dialogBean: SystemDialogBean): DialogSurveyFragment {
            val bundle = Bundle()
            bundle.putParcelable("dialogBean", dialogBean)
            val fragment = DialogSurveyFragment()
            fragment.arguments = bundle
            return fragment
        }

    }
}
