/*
 * Shows a configurable pop-up dialog as a fragment, laid out from a SystemDialogBean passed in
 * through the fragment arguments. newInstance stores the bean, onCreate reads it back, and
 * onViewCreated wires the click listeners and then builds the layout from the bean's popup_info.
 * The layout depends on the bean's type and on which fields are present. Every click goes through
 * onViewClicked, which may report the click, run a link or download callback from DialogApp, and
 * finish the host activity.
 */
package com.lorroro.dialog.ui

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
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
import com.lorroro.dialog.databinding.DDialogCommonBinding
import com.lorroro.dialog.router.DialogRouter
import com.lorroro.dialog.viewModel.DialogViewModel
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.lib.web.dialog.SystemButtonInfo
import com.lorroro.lib.web.dialog.SystemDialogBean
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader

class DialogCommonFragment: BaseFragmentDialog<DDialogCommonBinding>() {
    /**
     * Created lazily, so the ViewModel is only obtained the first time a button click with a
     * tag_id calls popupClick.
     */
    private val viewModel: DialogViewModel by lazy {
        ViewModelProvider(this).get(DialogViewModel::class.java)
    }
    /**
     * Filled in onCreate from the "dialogBean" argument and read by initDialog and onViewClicked;
     * it stays null when no arguments were set.
     */
    var systemDialogBean: SystemDialogBean? = null

    companion object {
        @JvmStatic
        fun newInstance(bean: SystemDialogBean?): DialogCommonFragment {
            // The key "dialogBean" must match the one read in onCreate; a null bean is stored as
            // null and leaves the dialog without content.
            val args = Bundle()
            args.putParcelable("dialogBean", bean  )
            val fragment = DialogCommonFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * onCreate runs before onViewCreated, so systemDialogBean is already set when the layout is
     * built.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            systemDialogBean = requireArguments().getParcelable("dialogBean")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners are wired even when there is no bean, so the close views can still finish the
        // activity.
        initClick()
        if (systemDialogBean != null) {
            initViewModel()
            initDialog()
        }
    }

    private fun initViewModel() {
    }

    /**
     * Two tags let onViewClicked recover the button's scenes_type and its full SystemButtonInfo.
     * Colors go through Color.parseColor, which throws on a string it cannot parse. The background
     * is only replaced when a color is given, and it then gets 3 dp rounded corners.
     */
    private fun initButton(info: SystemButtonInfo, button: TextView?) {
        button!!.setTag(R.id.tag_id, info.scenes_type)
        button.setTag(R.id.tag_item, info)
        if (TextUtils.isEmpty(info.background_color).not()) {
            val drawable = GradientDrawable()
            drawable.setColor(Color.parseColor(info.background_color))
            drawable.cornerRadius = DisplayUtils.dipToPx(context, 3f).toFloat()
            button.background = drawable
        }
        if (TextUtils.isEmpty(info.color).not()) {
            button.setTextColor(Color.parseColor(info.color))
        }
        button.setText(info.title)
    }

    private fun initClick() {
        viewBinding.tvButtonL.setOnClickListener { view -> this@DialogCommonFragment.onViewClicked(view) }
        viewBinding.tvButtonR.setOnClickListener { view -> this@DialogCommonFragment.onViewClicked(view) }
        viewBinding.ivBanner.setOnClickListener { view -> this@DialogCommonFragment.onViewClicked(view) }
        viewBinding.ivClose.setOnClickListener { view -> this@DialogCommonFragment.onViewClicked(view) }
        viewBinding.ivCloseBottom.setOnClickListener { view -> this@DialogCommonFragment.onViewClicked(view) }
        viewBinding.frameLayout.setOnClickListener { view -> this@DialogCommonFragment.onViewClicked(view) }
    }

    private fun initDialog() {
        // A missing popup_info throws here, because both parts of the expression are asserted
        // non-null.
        val area = systemDialogBean!!.popup_info!!
        // The image layout depends on the dialog type
        if (TextUtils.isEmpty(area.img_url).not()) {
            // Source dimensions are divided by 3 and later multiplied by the pixels per dp. For
            // example, a 600-pixel dimension gives 200, and at 3 px per dp that becomes 600 px on
            // screen.
            val imgHeight = BitmapUtils.getImageHeight(area.img_url) / 3
            val imgWidth = BitmapUtils.getImageWidth(area.img_url) / 3

            // space is the pixel size of 1 dp and scales every dp-based value below.
            val space = DisplayUtils.dipToPxSystem(1f)
            if (systemDialogBean!!.type == 1) {
                var params = viewBinding.ivBanner.layoutParams as RelativeLayout.LayoutParams
                params.width = imgHeight * space
                params.height = imgWidth * space
                viewBinding.ivBanner.layoutParams = params
                params.setMargins(0,0,0,0)
                BaseHhzImageLoader.loadImage(viewBinding.ivBanner, area.img_url)

                params = viewBinding.tvTitle.layoutParams as RelativeLayout.LayoutParams
                // The title's top margin is half the scaled image plus 25 dp. For a scaled value
                // of 300 at 3 px per dp, that is (150 + 25) * 3 = 525 px, which is 25 dp more than
                // the content block's 450 px.
                params.setMargins(0, (imgWidth / 2 + 25) * space, 0, 0)
                viewBinding.tvTitle.layoutParams = params
                params = viewBinding.rlContent.layoutParams as RelativeLayout.LayoutParams
                params.setMargins(0, (imgWidth / 2) * space, 0, 0)
                viewBinding.rlContent.layoutParams = params

                viewBinding.ivCloseBottom.visibility = View.GONE
                // Only show_close == 1 shows the top close button; the bottom one is always hidden
                // for this type.
                if (area.show_close == 1) {
                    viewBinding.ivClose.visibility = View.VISIBLE
                } else {
                    viewBinding.ivClose.visibility = View.GONE
                }
            }

            // Type 5 uses the inner banner instead of the top banner and puts the content on
            // padded, inset containers.
            if (systemDialogBean!!.type == 5) {
                viewBinding.ivCloseBottom.visibility = View.GONE
                viewBinding.ivClose.visibility = View.VISIBLE
                viewBinding.ivInnerBanner.visibility = View.VISIBLE
                viewBinding.ivBanner.visibility = View.GONE
                var params = viewBinding.ivInnerBanner.layoutParams as RelativeLayout.LayoutParams
                // The inner banner is a square 150 dp narrower than the screen. On a 1080 px
                // screen at 3 px per dp, that gives 1080 - 450 = 630 px per side.
                params.width = DisplayUtils.getScreenWidth() - space * 150
                params.height = params.width
                params.setMargins(0, space * 0, 0, DisplayUtils.dipToPxSystem(30f))
                viewBinding.ivInnerBanner.layoutParams = params
                BaseHhzImageLoader.loadImage(viewBinding.ivInnerBanner, area.img_url)


                params = viewBinding.tvTitle.layoutParams as RelativeLayout.LayoutParams
                params.setMargins(0,0,0,0)
                viewBinding.tvTitle.layoutParams = params
                var flLayoutParams = viewBinding.rlContent.layoutParams as RelativeLayout.LayoutParams
                // The bottom margin of 20 here and the 40 margins below are raw pixels, not dp.
                flLayoutParams.setMargins(0, DisplayUtils.dipToPxSystem(60f), 0, 20)
                viewBinding.rlContent.setPadding(DisplayUtils.dipToPxSystem(30f), DisplayUtils.dipToPxSystem(30f),
                        DisplayUtils.dipToPxSystem(30f), DisplayUtils.dipToPxSystem(30f))
                viewBinding.rlContent.layoutParams = flLayoutParams

                val baseParams = viewBinding.rlBase.layoutParams as FrameLayout.LayoutParams
                baseParams.setMargins(40, 40, 40, DisplayUtils.dipToPxSystem(3f))
                viewBinding.rlBase.layoutParams = baseParams
            }

            // Type 6 matches type 1's banner and text offsets but always shows the bottom close
            // button instead of the top one.
            if (systemDialogBean!!.type == 6) {
                viewBinding.ivCloseBottom.visibility = View.VISIBLE
                viewBinding.ivClose.visibility = View.GONE
                var params = viewBinding.ivBanner.layoutParams as RelativeLayout.LayoutParams
                params.width = imgHeight * space
                params.height = imgWidth * space
                params.setMargins(0,0,0,0)
                viewBinding.ivBanner.layoutParams = params
                BaseHhzImageLoader.loadImage(viewBinding.ivBanner, area.img_url)


                params = viewBinding.tvTitle.layoutParams as RelativeLayout.LayoutParams
                params.setMargins(0, (imgWidth / 2 + 25) * space, 0, 0)
                viewBinding.tvTitle.layoutParams = params
                params = viewBinding.rlContent.layoutParams as RelativeLayout.LayoutParams
                params.setMargins(0, (imgWidth / 2) * space, 0, 0)
                viewBinding.rlContent.layoutParams = params
            }

            // Type 7 keeps the banner's layout size, crops it to a circle over the background
            // view, and centers the text. Any other type with an image changes no image views at
            // all.
            if (systemDialogBean!!.type == 7) {
                viewBinding.viewBg.visibility =View.VISIBLE
                viewBinding.ivBanner.setRoundAsCircle(true)

                BaseHhzImageLoader.loadImage(viewBinding.ivBanner, area.img_url)

                viewBinding.tvTitle.gravity =Gravity.CENTER_HORIZONTAL
                viewBinding.tvDesc.gravity = Gravity.CENTER_HORIZONTAL
            }
        }
        if (TextUtils.isEmpty(area.title).not()) {
            viewBinding.tvTitle.text = area.title
            if (TextUtils.isEmpty(area.title_color).not()) {
                viewBinding.tvTitle.setTextColor(Color.parseColor(area.title_color))
            }
            // A size of 0 keeps the layout's default; any other value is applied in sp through the
            // textSize setter.
            if (area.title_size != 0) {
                viewBinding.tvTitle.textSize = area.title_size.toFloat()
            }
        } else {
            viewBinding.tvTitle.visibility = View.GONE
        }
        if (TextUtils.isEmpty(area.desc).not()) {
            viewBinding.tvDesc.setText(area.desc)
            if (TextUtils.isEmpty(area.desc_color).not()) {
                viewBinding.tvDesc.setTextColor(Color.parseColor(area.desc_color))
            }
            if (area.desc_size != 0) {
                viewBinding.tvDesc.textSize = area.desc_size.toFloat()
            }
        } else {
            viewBinding.tvDesc.visibility = View.GONE
        }
        // Exactly two entries fill both buttons and one entry fills only the left one. An empty
        // list, a list of more than two, or a null list hides the whole button row.
        if (area.button_list != null) {
            val listButton = area.button_list
            if (listButton!!.size == 2) {
                viewBinding.llButton.visibility = View.VISIBLE
                viewBinding.tvButtonR.visibility = View.VISIBLE
                initButton(listButton[0], viewBinding.tvButtonL)
                initButton(listButton[1], viewBinding.tvButtonR)
            } else if (listButton.size == 1) {
                viewBinding.llButton.visibility = View.VISIBLE
                viewBinding.tvButtonR.visibility = View.GONE
                initButton(listButton[0], viewBinding.tvButtonL)
            } else {
                viewBinding.llButton.visibility = View.GONE
            }
        } else {
            viewBinding.llButton.visibility = View.GONE
        }
    }

    /**
     * A click that matches none of the branches does nothing.
     */
    private fun onViewClicked(view: View) {
        when {
            // The tag_id cast expects scenes_type to be a String.
            view.id == R.id.tvButtonL || view.id == R.id.tvButtonR -> {
                if (view.getTag(R.id.tag_id) != null) {
                    viewModel.popupClick(view.getTag(R.id.tag_id) as String)
                }
                // A non-empty download_url takes priority over the link and skips click tracking.
                // The host activity finishes either way, but only when the item tag is set.
                if (view.getTag(R.id.tag_item) != null) {
                    val buttonInfo = view.getTag(R.id.tag_item) as SystemButtonInfo
                    if (!TextUtils.isEmpty(buttonInfo.download_url)) {
                        DialogApp.downloadAction?.invoke()
                    } else {
                        DialogRouter.trackDialogClick(systemDialogBean!!.type, buttonInfo.statSign, buttonInfo.link,
                                buttonInfo.title)
                        DialogApp.linkHandler?.invoke(activity, buttonInfo.link, "")
                    }

                    requireActivity().finish()
                }
            }
            // The banner reacts only when popup_info has a non-empty link; it then tracks the
            // click with an empty title, opens the link, and finishes the activity.
            view.id == R.id.ivBanner -> if (systemDialogBean != null) {
                if (!TextUtils.isEmpty(systemDialogBean?.popup_info!!.link)) {
                    val link = systemDialogBean?.popup_info!!.link
                    DialogRouter.trackDialogClick(systemDialogBean!!.type, systemDialogBean?.popup_info!!.statSign, link,
                            "")
                    DialogApp.linkHandler?.invoke(activity, link, "")
                    requireActivity().finish()
                }
            }
            // Type 1 dialogs may forbid closing
            view.id == R.id.ivClose || view.id == R.id.ivCloseBottom || view.id == R.id.flBase -> if (systemDialogBean?.type == 1) {
                // The activity stays open only for type 1 with an intent whose unable_close is 1.
                // With any other type, or with no bean at all, the close views always finish it.
                if (systemDialogBean!!.intent != null) {
                    val intent = systemDialogBean!!.intent
                    if (intent!!.unable_close != 1) {
                        requireActivity().finish()
                    }
                } else {
                    requireActivity().finish()
                }
            } else {
                requireActivity().finish()
            }
        }
    }


}
