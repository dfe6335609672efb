/*
 * Shows a popup built from a SystemDialogBean carried in the fragment arguments. create packs the
 * bean into a Bundle, onCreate reads it back, and onViewCreated lays out a background image, a
 * picture, a text block, zero to two buttons and a close icon from its popup_info. Clicks either
 * pass a link to DialogApp.linkHandler or finish the hosting activity, so closing the popup ends
 * the activity rather than only removing the fragment. Image and button clicks are reported
 * through DialogRouter.trackDialogClick with code 9, and button clicks also reach
 * DialogViewModel.popupClick.
 */
package com.lorroro.dialog.ui

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.Html.FROM_HTML_MODE_COMPACT
import android.text.Spanned
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.lorroro.base.base.BaseFragmentDialog
import com.lorroro.base.utils.bitmap.BitmapUtils
import com.lorroro.dialog.R
import com.lorroro.dialog.app.DialogApp
import com.lorroro.dialog.databinding.DDialogCommonNewBinding
import com.lorroro.dialog.router.DialogRouter
import com.lorroro.dialog.viewModel.DialogViewModel
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.lib.web.dialog.SystemButtonInfo
import com.lorroro.lib.web.dialog.SystemDialogBean
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader

class DialogFragment : BaseFragmentDialog<DDialogCommonNewBinding>() {
    /**
     * Set only from the arguments in onCreate; while it is null, onViewCreated leaves every view
     * at its layout default.
     */
    private var dialogBean: SystemDialogBean? = null
    private var CLOSE_TYPE_NULL = 0
    /**
     * Compared against popup_info.close: 1 shows the bottom close icon, 2 the right one, and any
     * other value or null hides both.
     */
    private val CLOSE_TYPE_BOTTOM = 1
    private val CLOSE_TYPE_RIGHT = 2
    /**
     * Compared against picArea.position in the gravity choice for the picture.
     */
    private var TYPE_GRAVITY_CENTER = 0
    private val TYPE_GRAVITY_BOTTOM = 1
    private val TYPE_GRAVITY_UP = 2
    /**
     * Created lazily on the first button click and scoped to this fragment.
     */
    private val viewModel by lazy { ViewModelProvider(this).get(DialogViewModel::class.java) }

    companion object {
        /**
         * The key "dialogBean" must match the one read in onCreate; a null bean is stored as is
         * and gives a popup with no content set.
         */
        fun create(bean: SystemDialogBean?): DialogFragment {
            val bundle = Bundle()
            bundle.putParcelable("dialogBean", bean)
            val pushNoticeDialog = DialogFragment()
            pushNoticeDialog.arguments = bundle
            return pushNoticeDialog
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            // Read in onCreate so the bean is ready before onViewCreated builds the views.
            dialogBean = getParcelable("dialogBean")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViewModel()

        dialogBean?.let { bean ->

            bean.popup_info?.backgroundArea?.let {
                // With a background picture, the container and the background image get the same
                // width: the screen width minus 60dp, e.g. 1080 - 180 = 900px at density 3. The
                // height is derived from the image size reported by BitmapUtils and falls back to
                // 0 when pic_url is null.
                if (!TextUtils.isEmpty(it.pic_url)) {
                    val displayWidth: Int =
                        DisplayUtils.getScreenWidth() - DisplayUtils.dipToPx(activity, 60f)
                    val displayHeight: Int =
                        it.pic_url?.let { url -> BitmapUtils.getImageWidth(url) * displayWidth / BitmapUtils.getImageHeight(url) }
                            ?: 0
                    // CENTER_IN_PARENT keeps the resized container centred in its RelativeLayout.
                    // The params are assigned back to the view so the new size is applied.
                    var layoutParam = viewBinding.llPop.layoutParams as RelativeLayout.LayoutParams
                    layoutParam.addRule(RelativeLayout.CENTER_IN_PARENT)
                    layoutParam.width = displayWidth
                    layoutParam.height = displayHeight
                    viewBinding.llPop.layoutParams = layoutParam
                    layoutParam = viewBinding.ivBg.layoutParams as RelativeLayout.LayoutParams
                    layoutParam.width = displayWidth
                    layoutParam.height = displayHeight
                    viewBinding.ivBg.layoutParams = layoutParam
                    it.pic_url?.apply {
                        BaseHhzImageLoader.loadImage(viewBinding.ivBg, this)
                    }
                    // The container goes transparent so only the loaded image shows; without a
                    // picture the background image is filled white instead.
                    viewBinding.llPop.setBackgroundColor(resources.getColor(R.color.transparent))
                } else {
                    viewBinding.ivBg.setBackgroundColor(resources.getColor(R.color.white))
                }
                // A non-empty link goes to linkHandler. With no link, intent.force_close equal to
                // 1 finishes the activity.
                viewBinding.ivBg.setOnClickListener { _ ->
                    it.statSign?.let { statSign ->
                        DialogRouter.trackDialogClick(9, statSign, it.link, "")
                    }
                    if (!TextUtils.isEmpty(it.link)) {
                        it.link?.let { url ->
                            DialogApp.linkHandler?.invoke(activity, url,
                                "DialogFragment")
                        }
                    } else {
                        if (dialogBean?.intent != null && dialogBean?.intent?.force_close == 1) {
                            activity?.finish()
                        } else {
                            DialogApp.linkHandler?.invoke(activity,
                                it.link, "DialogFragment")
                        }
                    }
                }
            }

            bean.popup_info?.picArea?.let {
                // The picArea height is in dp; zero or a negative height sets flPic to GONE, so it
                // takes no space.
                if (it.height > 0) {
                    viewBinding.flPic.visibility = View.VISIBLE

                    val pictureDisplayWidth: Int =
                        DisplayUtils.getScreenWidth() - DisplayUtils.dipToPx(
                            activity,
                            60f)
                    val pictureDisplayHeight: Int =
                        DisplayUtils.dipToPx(activity, 1f * it.height)
                    val layoutParam = viewBinding.flPic.layoutParams as RelativeLayout.LayoutParams
                    layoutParam.width = pictureDisplayWidth
                    layoutParam.height = pictureDisplayHeight
                    viewBinding.flPic.layoutParams = layoutParam
                    it.pic_url?.apply {
                        val imageHeight: Int = BitmapUtils.getImageHeight(this)
                        val imageWidth: Int = BitmapUtils.getImageWidth(this)
                        // The width read from the image is capped at the container width of screen
                        // minus 60dp, so 1200 becomes 900 on a 1080px screen at density 3.
                        val width =
                            if (imageHeight > DisplayUtils.getScreenWidth() - DisplayUtils.dipToPx(
                                    activity,
                                    60f)) DisplayUtils.getScreenWidth() - DisplayUtils.dipToPx(
                                activity,
                                60f) else imageHeight
                        val imageLayoutParam = viewBinding.ivPic.layoutParams as FrameLayout.LayoutParams
                        imageLayoutParam.width = width
                        imageLayoutParam.height = imageWidth
                        // Explicit img_w and img_h, both in dp and both required to be positive,
                        // replace the sizes read from the image; 100 by 80 at density 3 becomes
                        // 300 by 240px.
                        if (it.img_h > 0 && it.img_w > 0) {
                            imageLayoutParam.width = DisplayUtils.dipToPx(activity,
                                1f * it.img_w)
                            imageLayoutParam.height = DisplayUtils.dipToPx(activity,
                                1f * it.img_h)
                        }
                        // position 0 centres the picture, 1 puts it at the bottom and 2 at the
                        // top, centred horizontally, and any other value centres it horizontally.
                        imageLayoutParam.gravity = when (it.position) {
                            TYPE_GRAVITY_CENTER -> {
                                Gravity.CENTER
                            }
                            TYPE_GRAVITY_BOTTOM -> {
                                Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
                            }
                            TYPE_GRAVITY_UP -> {
                                Gravity.TOP or Gravity.CENTER_HORIZONTAL
                            }
                            else -> {
                                Gravity.CENTER_HORIZONTAL
                            }
                        }
                        viewBinding.ivPic.layoutParams = imageLayoutParam
                        // The click routing matches the background image: track, then open the
                        // link, or finish when force_close is 1.
                        viewBinding.ivPic.setOnClickListener { _ ->
                            it.statSign?.let { statSign ->
                                DialogRouter.trackDialogClick(9, statSign, it.link, "")
                            }
                            if (!TextUtils.isEmpty(it.link)) {
                                it.link?.let { url ->
                                    DialogApp.linkHandler?.invoke(activity, url,
                                        "DialogFragment")
                                }
                            } else {
                                if (dialogBean?.intent != null && dialogBean?.intent?.force_close == 1) {
                                    activity?.finish()
                                } else {
                                    DialogApp.linkHandler?.invoke(activity,
                                        it.link, "DialogFragment")
                                }
                            }
                        }
                        // The image is loaded after its layout params are set.
                        BaseHhzImageLoader.loadImage(viewBinding.ivPic, this)
                    }
                } else {
                    viewBinding.flPic.visibility = View.GONE
                }
            }

            bean.popup_info?.textArea?.apply {
                // The text view is shown whenever textArea exists, even if its text is empty.
                viewBinding.tvText.visibility = View.VISIBLE
                // Type 0 treats the text as HTML. API 24 and up use compact mode, older versions
                // the single-argument overload, and any other type shows the raw string.
                if (type == 0) {
                    val spanned: Spanned =
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Html.fromHtml(this.text,
                            FROM_HTML_MODE_COMPACT) else Html.fromHtml(this.text)
                    viewBinding.tvText.text = spanned
                } else {
                    viewBinding.tvText.text = this.text
                }
            }
            // A single button uses only the left view. Two buttons fill left then right in list
            // order. An empty list, or one with more than two entries, hides both.
            if (bean.popup_info?.button_list != null) {
                val list: List<SystemButtonInfo>? =
                    bean.popup_info?.button_list
                if (list?.size == 1) {
                    viewBinding.tvBtnLeft.visibility = View.VISIBLE
                    val info: SystemButtonInfo = list[0]
                    initButton(info, viewBinding.tvBtnLeft)
                    viewBinding.tvBtnRight.visibility = View.GONE
                } else if (list?.size == 2) {
                    viewBinding.tvBtnLeft.visibility = View.VISIBLE
                    viewBinding.tvBtnRight.visibility = View.VISIBLE
                    var info: SystemButtonInfo = list[0]
                    initButton(info, viewBinding.tvBtnLeft)
                    info = list[1]
                    initButton(info, viewBinding.tvBtnRight)
                } else {
                    viewBinding.tvBtnLeft.visibility = View.GONE
                    viewBinding.tvBtnRight.visibility = View.GONE
                }
            } else {
                viewBinding.tvBtnLeft.visibility = View.GONE
                viewBinding.tvBtnRight.visibility = View.GONE
            }

            val closeType: Int? = bean.popup_info?.close
            // A null close value is treated like any unknown code, so both icons are hidden.
            if (closeType != null && closeType == CLOSE_TYPE_BOTTOM) {
                viewBinding.ivCloseB.visibility = View.VISIBLE
                viewBinding.ivCloseR.visibility = View.GONE
            } else if (closeType != null && closeType == CLOSE_TYPE_RIGHT) {
                viewBinding.ivCloseB.visibility = View.GONE
                viewBinding.ivCloseR.visibility = View.VISIBLE
            } else {
                viewBinding.ivCloseB.visibility = View.GONE
                viewBinding.ivCloseR.visibility = View.GONE
            }
            // Both close icons end the hosting activity instead of dismissing only the fragment.
            viewBinding.ivCloseB.setOnClickListener { activity?.finish() }
            viewBinding.ivCloseR.setOnClickListener { activity?.finish() }
        }
    }


    /**
     * Configures one popup button from its SystemButtonInfo. It stores scenes_type and the whole
     * info as view tags under R.id.tag_id and R.id.tag_item, and applies an optional rounded
     * background colour and text colour. Color.parseColor throws IllegalArgumentException for a
     * string it cannot parse.
     */
    private fun initButton(info: SystemButtonInfo, view: TextView) {
        view.setTag(R.id.tag_id, info.scenes_type)
        view.setTag(R.id.tag_item, info)
        if (!TextUtils.isEmpty(info.background_color)) {
            val drawable = GradientDrawable()
            //设置颜色
            drawable.setColor(android.graphics.Color.parseColor(info.background_color))
            //设置圆角
            drawable.cornerRadius = DisplayUtils.dipToPx(activity, 3f) * 1f
            view.background = drawable
        }
        if (!TextUtils.isEmpty(info.color))
            view.setTextColor(Color.parseColor(info.color))
        view.text = info.title
        // The click runs in this order: the view model hears scenes_type, tracking records the
        // title with the link, the link goes to linkHandler, and then the activity finishes.
        view.setOnClickListener {
            info.scenes_type?.let { viewModel.popupClick(it) }
            info.statSign?.let { DialogRouter.trackDialogClick(9, it, info.link, info.title) }
            info.link?.let { link ->
                DialogApp.linkHandler?.invoke(activity, link,
                    "DialogFragment")
            }
            // This runs whether or not a link was handled, so every button click closes the host
            // activity.
            activity?.finish()
        }
    }


    private fun initViewModel() {

    }
}
