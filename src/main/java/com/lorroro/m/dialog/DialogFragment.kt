/*
 * Builds a popup dialog screen from a SystemDialogBean passed in through the fragment arguments.
 * newInstance stores the bean, onCreate reads it back, and onViewCreated sizes and fills up to
 * four optional sections: a background image, a picture, text and zero to two buttons. The close
 * icon is chosen from popup_info.close. Every close action, and each button press, finishes the
 * host activity instead of removing the fragment.
 */
package com.lorroro.m.dialog

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.lorroro.base.utils.bitmap.BitmapUtils
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.lib.web.dialog.SystemButtonInfo
import com.lorroro.lib.web.dialog.SystemDialogBean
import com.lorroro.lib.web.dialog.SystemDialogBg
import com.lorroro.lib.web.dialog.SystemDialogPic
import com.lorroro.lib.web.dialog.SystemDialogText
import com.lorroro.m.R
import com.lorroro.m.base.BaseLifeCycleSupportFragment
import com.lorroro.m.router.LinkRouter
import com.lorroro.m.router.StatTracker
import com.lorroro.m.ui.viewModel.DecorationKeepAccountsViewModel
import com.lorroro.m.widget.imageView.HhzImageView
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader
import com.lorroro.piclooker.imageloader.SimpleHhzImageView
import android.view.Gravity
import android.view.View

/**
 * The fragment's layout comes from getFragmentLayout in the base class. Every view it uses is
 * looked up again through requireView() at each use, so that lookup must run only after the view
 * exists.
 */
class DialogFragment : BaseLifeCycleSupportFragment() {
    /**
     * Values compared against popup_info.close. Any value other than 1 or 2, including null, hides
     * both close icons.
     */
    private val CLOSE_TYPE_NULL = 0
    private val CLOSE_TYPE_BOTTOM = 1
    private val CLOSE_TYPE_RIGHT = 2

    /**
     * Values compared against picArea.position to pick the picture's gravity inside flPic.
     */
    private val TYPE_GRAVITY_CENTER = 0
    private val TYPE_GRAVITY_BOTTOM = 1
    private val TYPE_GRAVITY_UP = 2

    /**
     * Filled only in onCreate. It stays null when the fragment was built without arguments or
     * without the "dialogBean" entry.
     */
    private var dialogBean: SystemDialogBean? = null

    override fun getFragmentLayout(): Int {
        return R.layout.dialog_common_new
    }

    /**
     * The view model is created in initViewModel. Button clicks pass each button's scenes_type to
     * it.
     */
    var viewModel: DecorationKeepAccountsViewModel? = null

    /**
     * The view model is scoped to this fragment. The LiveData is observed with viewLifecycleOwner,
     * which the platform only provides once the view exists, so this must run from onViewCreated
     * or later.
     */
    private fun initViewModel() {
        viewModel = ViewModelProvider(this@DialogFragment).get(DecorationKeepAccountsViewModel::class.java)
        viewModel?.let {
            it.getVerifyStepLiveData()?.observe(viewLifecycleOwner, Observer<String> { })
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The "dialogBean" key must match the one used in newInstance, or the bean stays null.
        if (arguments != null) {
            dialogBean = requireArguments().getParcelable("dialogBean")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViewModel()
        // With no bean the layout keeps its XML defaults. The view model is still set up first.
        if (dialogBean == null) {
            return
        }
        if (dialogBean?.popup_info?.backgroundArea != null) {
            val backgroundArea: SystemDialogBg? =
                dialogBean?.popup_info?.backgroundArea
            // The background image sets the dialog size. Width is the screen width minus 60dp, and
            // height keeps the image's aspect ratio. Example: a 1080px screen at density 3 gives w
            // = 1080 - 180 = 900. A 600x800 image then gives h = 800 * 900 / 600 = 1200, with
            // integer division.
            if (!TextUtils.isEmpty(backgroundArea?.pic_url)) {
                //弹窗图片
                val w = DisplayUtils.getScreenWidth() - DisplayUtils.dip2px(
                    activity,
                    60f
                )
                val h =
                    BitmapUtils.getImageHeight(backgroundArea?.pic_url) * w / BitmapUtils.getImageWidth(backgroundArea?.pic_url)
                val rrLp = requireView().findViewById<RelativeLayout>(R.id.llPop).layoutParams as RelativeLayout.LayoutParams
                rrLp.addRule(RelativeLayout.CENTER_IN_PARENT)
                rrLp.width = w
                rrLp.height = h
                // The container and the background image get the same size, so the image fills the
                // popup exactly.
                requireView().findViewById<RelativeLayout>(R.id.llPop).layoutParams = rrLp

                val r1Lp = requireView().findViewById<HhzImageView>(R.id.ivBg).layoutParams as RelativeLayout.LayoutParams
                r1Lp.width = w
                r1Lp.height = h
                requireView().findViewById<HhzImageView>(R.id.ivBg).layoutParams= r1Lp

                BaseHhzImageLoader.load(requireView().findViewById<SimpleHhzImageView>(R.id.ivBg), backgroundArea?.pic_url)
                // The container is made transparent so only the loaded image is visible. Without a
                // pic_url, the else branch paints ivBg white instead.
                requireView().findViewById<RelativeLayout>(R.id.llPop).setBackgroundColor(resources.getColor(R.color.transparent))
            } else {
                requireView().findViewById<HhzImageView>(R.id.ivBg).setBackgroundColor(
                    resources.getColor(R.color.white)
                )
            }
            // The statistic is sent before navigation, so it is recorded even when the click then
            // finishes the activity.
            requireView().findViewById<HhzImageView>(R.id.ivBg).setOnClickListener {
                if (backgroundArea?.statSign != null) {
                    backgroundArea.statSign?.let { it1 -> StatTracker.track(9, it1, backgroundArea.link, "") }
                }
                if (!TextUtils.isEmpty(backgroundArea?.link)) {
                    LinkRouter.open(activity, backgroundArea?.link ?: return@setOnClickListener, "DialogFragment", null, null)
                } else {
                    // With no link, force_close == 1 turns a background tap into closing the host
                    // activity.
                    if (dialogBean?.intent != null && dialogBean?.intent?.force_close == 1) {
                        activity?.finish()
                        return@setOnClickListener
                    }
                    LinkRouter.open(activity, backgroundArea?.link, "DialogFragment", null, null)
                }
            }
        }
        if (dialogBean?.popup_info?.picArea != null) {
            val picArea: SystemDialogPic? = dialogBean?.popup_info?.picArea
            // A zero or negative height hides the whole picture frame, even when a pic_url is
            // present.
            if (picArea != null && picArea.height > 0) {
                requireView().findViewById<FrameLayout>(R.id.flPic).visibility = View.VISIBLE
                // The frame is as wide as the background popup (screen minus 60dp). Its height is
                // the picArea height in dp, converted to pixels.
                val w = DisplayUtils.getScreenWidth() - DisplayUtils.dip2px(
                    activity,
                    60f
                )
                val h: Int = DisplayUtils.dip2px(activity, picArea.height.toFloat())
                val rrLp = requireView().findViewById<FrameLayout>(R.id.flPic).layoutParams as RelativeLayout.LayoutParams
                rrLp.width = w
                rrLp.height = h
                requireView().findViewById<FrameLayout>(R.id.flPic).layoutParams = rrLp
                if (picArea.pic_url != null) {
                    // The image starts at the size BitmapUtils reports for the URL. Only the width
                    // is clamped to the frame width; the height is left as reported.
                    var sw: Int = BitmapUtils.getImageWidth(picArea.pic_url)
                    val sh: Int = BitmapUtils.getImageHeight(picArea.pic_url)
                    if (sw > DisplayUtils.getScreenWidth() - DisplayUtils.dip2px(
                            activity,
                            60f
                        )
                    ) {
                        sw = DisplayUtils.getScreenWidth() - DisplayUtils.dip2px(
                            activity,
                            60f
                        )
                    }

                    val r1Lp = requireView().findViewById<HhzImageView>(R.id.ivPic).layoutParams as FrameLayout.LayoutParams
                    r1Lp.width = sw
                    r1Lp.height = sh
                    // Explicit img_w and img_h, in dp, replace the reported size, but only when
                    // both are positive.
                    if (picArea.img_h > 0 && picArea.img_w > 0) {
                        r1Lp.width = DisplayUtils.dip2px(activity, picArea.img_w * 1f)
                        r1Lp.height = DisplayUtils.dip2px(activity, picArea.img_h * 1f)
                    }
                    // Center maps to CENTER, and top or bottom to that edge, centered horizontally.
                    // Any other position centers horizontally only.
                    r1Lp.gravity = if (picArea.position == TYPE_GRAVITY_CENTER) {
                        //弹窗图片（居中）
                        Gravity.CENTER
                    } else if (picArea.position == TYPE_GRAVITY_UP) {
                        //弹窗图片（上）
                        Gravity.TOP or Gravity.CENTER_HORIZONTAL
                    } else if (picArea.position == TYPE_GRAVITY_BOTTOM) {
                        //弹窗图片（下）
                        Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
                    } else {
                        Gravity.CENTER_HORIZONTAL
                    }

                    requireView().findViewById<HhzImageView>(R.id.ivPic).layoutParams = r1Lp

                    // Same click handling as the background image: a statistic first, then open
                    // the link. Without a link, force_close == 1 finishes the activity.
                    requireView().findViewById<HhzImageView>(R.id.ivPic).setOnClickListener {
                        if (picArea.statSign != null) {
                            picArea.statSign?.let { it1 -> StatTracker.track(9, it1, picArea.link, "") }
                        }
                        if (!TextUtils.isEmpty(picArea.link)) {
                            LinkRouter.open(activity, picArea.link ?: return@setOnClickListener, "DialogFragment", null, null)
                        } else {
                            if (dialogBean?.intent != null && dialogBean?.intent?.force_close == 1) {
                                activity?.finish()
                                return@setOnClickListener
                            }
                            LinkRouter.open(activity, picArea.link, "DialogFragment", null, null)
                        }
                    }

                    BaseHhzImageLoader.load(requireView().findViewById<SimpleHhzImageView>(R.id.ivPic), picArea.pic_url)
                }
            } else {
                requireView().findViewById<FrameLayout>(R.id.flPic).visibility = View.GONE
            }
        }
        if (dialogBean?.popup_info?.textArea != null) {
            val textArea: SystemDialogText? = dialogBean?.popup_info?.textArea
            requireView().findViewById<TextView>(R.id.tvText).visibility = View.VISIBLE
            // Type 0 is rendered as HTML and any other type as plain text. On N and later the
            // compact HTML mode is used; older versions fall back to the single-argument fromHtml.
            if (textArea?.type == 0) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    requireView().findViewById<TextView>(R.id.tvText).text =
                        Html.fromHtml(textArea.text, Html.FROM_HTML_MODE_COMPACT)
                } else {
                    requireView().findViewById<TextView>(R.id.tvText).text =
                        Html.fromHtml(textArea?.text)
                }
            } else {
                requireView().findViewById<TextView>(R.id.tvText).text = textArea?.text
            }
        }
        if (dialogBean?.popup_info?.button_list != null) {
            // One button uses only the left slot and hides the right one. Two buttons fill left
            // then right. Any other count, including an empty list, hides both.
            if (dialogBean?.popup_info?.button_list?.size == 1) {
                requireView().findViewById<TextView>(R.id.tvBtnLeft).visibility = View.VISIBLE
                val systemButtonInfo0: SystemButtonInfo? =
                    dialogBean?.popup_info?.button_list?.get(0)
                systemButtonInfo0?.let { initButton(it, requireView().findViewById(R.id.tvBtnLeft)) }

                requireView().findViewById<TextView>(R.id.tvBtnRight).visibility = View.GONE
            } else if (dialogBean?.popup_info?.button_list?.size == 2) {
                requireView().findViewById<TextView>(R.id.tvBtnLeft).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.tvBtnRight).visibility = View.VISIBLE
                val systemButtonInfo0: SystemButtonInfo? =
                    dialogBean?.popup_info?.button_list?.get(0)
                systemButtonInfo0?.let {
                    initButton(it, requireView().findViewById(R.id.tvBtnLeft))
                }
                val systemButtonInfo1: SystemButtonInfo? =
                    dialogBean?.popup_info?.button_list?.get(1)
                systemButtonInfo1?.let {
                    initButton(it, requireView().findViewById(R.id.tvBtnRight))
                }
            } else {
                requireView().findViewById<TextView>(R.id.tvBtnLeft).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.tvBtnRight).visibility = View.GONE
            }
        } else {
            requireView().findViewById<TextView>(R.id.tvBtnLeft).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tvBtnRight).visibility = View.GONE
        }

        // The close value only decides which icon is visible. Both icons get their listeners below
        // regardless, and either one finishes the host activity.
        when (dialogBean?.popup_info?.close) {
            CLOSE_TYPE_BOTTOM -> {
                requireView().findViewById<ImageView>(R.id.ivCloseB).visibility = View.VISIBLE
                requireView().findViewById<ImageView>(R.id.ivCloseR).visibility = View.GONE
            }
            CLOSE_TYPE_RIGHT -> {
                requireView().findViewById<ImageView>(R.id.ivCloseB).visibility = View.GONE
                requireView().findViewById<ImageView>(R.id.ivCloseR).visibility = View.VISIBLE
            }
            else -> {
                requireView().findViewById<ImageView>(R.id.ivCloseB).visibility = View.GONE
                requireView().findViewById<ImageView>(R.id.ivCloseR).visibility = View.GONE
            }
        }

        requireView().findViewById<ImageView>(R.id.ivCloseB).setOnClickListener {
            activity?.finish()
        }
        requireView().findViewById<ImageView>(R.id.ivCloseR).setOnClickListener {
            activity?.finish()
        }
    }

    /**
     * Applies one SystemButtonInfo's style and click behaviour to a button view. The scenes_type
     * and the whole info object are stored as view tags so other code can read them back from the
     * view.
     */
    private fun initButton(systemButtonInfo: SystemButtonInfo, tvButton: TextView) {
        tvButton.setTag(R.id.tag_id, systemButtonInfo.scenes_type)
        tvButton.setTag(R.id.tag_item, systemButtonInfo)
        // Color.parseColor throws IllegalArgumentException on a string it cannot parse. So a
        // non-empty but malformed background_color or color fails here.
        if (!TextUtils.isEmpty(systemButtonInfo.background_color)) {
            val gradient = GradientDrawable()//创建drawable
            gradient.setColor(Color.parseColor(systemButtonInfo.background_color))
            // The corner radius is 3dp converted to pixels, then turned into a float for
            // GradientDrawable.
            gradient.cornerRadius = DisplayUtils.dip2px(activity, 3f) * 1f
            tvButton.background = gradient
        }
        if (!TextUtils.isEmpty(systemButtonInfo.color))
            tvButton.setTextColor(Color.parseColor(systemButtonInfo.color))
        tvButton.setText(systemButtonInfo.title)
        //弹窗 点击事件
        tvButton.setOnClickListener {
            // The order on click is fixed: hand scenes_type to the view model, send the statistic,
            // then navigate. Every press ends by finishing the host activity, with or without a
            // link.
            systemButtonInfo.scenes_type?.let { it1 -> viewModel?.handleScenesType(it1) }

            if (systemButtonInfo.statSign != null) {
                systemButtonInfo.statSign?.let { it1 -> StatTracker.track(9, it1, systemButtonInfo.link, systemButtonInfo.title) }
            }
            systemButtonInfo.link?.let {
                // Here the link is opened with an empty source label, unlike the image clicks,
                // which pass "DialogFragment".
                LinkRouter.open(view!!.context, it, "", null, null)
                activity?.finish()
            } ?: let {
                activity?.finish()
            }
        }
    }

    companion object {

        /**
         * Putting a null bean is allowed. The fragment then shows only the layout defaults.
         */
        fun newInstance(bean: SystemDialogBean?): DialogFragment {
            val fragment = DialogFragment()
            val bundle = Bundle()
            bundle.putParcelable("dialogBean", bean)
            fragment.arguments = bundle
            return fragment
        }
    }
}
