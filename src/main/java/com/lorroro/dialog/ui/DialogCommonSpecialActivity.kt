/*
 * Shows a server-configured popup as a full-screen activity reached through the
 * "/dialog/common_special" route. onCreate reads a SystemDialogBean from the Intent extras and
 * finishes at once if none arrives. Otherwise initDialog lays out the banner, title, description
 * and up to two buttons from its popup_info. initButton stores each button's data as view tags,
 * and onViewClicked reads them back to report the click, run the download action or open the link
 * before finishing. onResume and onPause report show and dismiss state to HzhuDialogUtils, and an
 * intent.unable_close of 1 blocks closing.
 */
package com.lorroro.dialog.ui

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.lorroro.base.base.BaseActivity
import com.lorroro.base.utils.bitmap.BitmapUtils
import com.lorroro.dialog.HzhuDialogUtils
import com.lorroro.dialog.R
import com.lorroro.dialog.app.DialogApp
import com.lorroro.dialog.databinding.DActivityWithDialogBinding
import com.lorroro.dialog.router.DialogRouter
import com.lorroro.dialog.viewModel.DialogViewModel
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.lib.web.dialog.SystemButtonInfo
import com.lorroro.lib.web.dialog.SystemDialogBean
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader
import kotlin.jvm.JvmField

@Route(path = "/dialog/common_special")
class DialogCommonSpecialActivity : BaseActivity() {

    /**
     * Set in onCreate before anything else runs, and read everywhere through !!, so no method may
     * be called before inflation.
     */
    private var binding: DActivityWithDialogBinding? = null
    /**
     * onCreate reassigns this from the "systemDialogBean" extra, so a missing extra leaves it null
     * and the activity finishes.
     */
    @Autowired
    @JvmField
    var systemDialogBean: SystemDialogBean? = null

    /**
     * Created on first access, which is the first button click carrying a tag_id.
     */
    private val viewModel: DialogViewModel by lazy {
        ViewModelProvider(this).get(DialogViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DActivityWithDialogBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        
        // 手动从 Intent 中获取 systemDialogBean
        systemDialogBean = intent?.extras?.getParcelable("systemDialogBean")

        initClick()
        // initDialog and the click handlers dereference popup_info with !!, so a bean without
        // popup_info throws instead of finishing.
        if (systemDialogBean != null) {
            initViewModel()
            initDialog()
        } else {
            finish()
        }
    }

    private fun initClick() {
        binding!!.tvButtonL.setOnClickListener { v -> onViewClicked(v) }
        binding!!.tvButtonR.setOnClickListener { v -> onViewClicked(v) }
        binding!!.ivBanner.setOnClickListener { v -> onViewClicked(v) }
        binding!!.ivClose.setOnClickListener { v -> onViewClicked(v) }
        binding!!.container.setOnClickListener { v -> onViewClicked(v) }
    }

    /**
     * Dispatches on view id: action buttons, the banner, and the close targets each follow their
     * own path.
     */
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.tvButtonL, R.id.tvButtonR -> {
                // tag_id holds the scenes_type that initButton stored, and it is cast to String
                // here.
                if (view.getTag(R.id.tag_id) != null) {
                    viewModel.popupClick(view.getTag(R.id.tag_id) as String)
                }
                if (view.getTag(R.id.tag_item) != null) {
                    val buttonInfo =
                        view.getTag(R.id.tag_item) as SystemButtonInfo
                    // A non-empty download_url wins over link, and that path records no click; the
                    // activity finishes on both paths.
                    if (!TextUtils.isEmpty(buttonInfo.download_url)) {
                        // A download button runs the app's download action instead of opening the link
                        val downloader = DialogApp.downloadAction
                        downloader?.invoke()
                    } else {
                        DialogRouter.trackDialogClick(systemDialogBean!!.type, buttonInfo.statSign, buttonInfo.link, buttonInfo.title)
                        val linkHandler = DialogApp.linkHandler
                        linkHandler?.invoke(view.context, buttonInfo.link, "")
                    }
                    finish()
                }
            }
            R.id.ivBanner -> {
                // A banner tap does nothing unless popup_info.link is non-empty; otherwise the tap
                // is tracked, the link is opened and the activity finishes.
                if (systemDialogBean != null && !TextUtils.isEmpty(
                        systemDialogBean!!.popup_info!!.let { it.link })) {
                    val link = systemDialogBean!!.popup_info!!.let { it.link }
                    DialogRouter.trackDialogClick(systemDialogBean!!.type, systemDialogBean!!.popup_info!!.let { it.statSign }, link, "")
                    val linkHandler = DialogApp.linkHandler
                    linkHandler?.invoke(view.context, link, "")
                    finish()
                }
            }
            // Taps on the close icon or the background close only type 1 popups; for other types
            // they do nothing.
            R.id.ivClose, R.id.flBase, R.id.container -> {
                if (systemDialogBean!!.type === 1) {
                    if (systemDialogBean!!.let { it.intent } != null && systemDialogBean!!.let { it.intent }!!.let { it.unable_close } == 1) {
                        // 不允许空白处或关闭按钮关闭
                    } else {
                        finish()
                    }
                }
            }
        }
    }

    private fun initViewModel() {
    }

    private fun initDialog() {
        // Precondition: popup_info must be non-null here.
        val popup_info = systemDialogBean!!.popup_info!!
        
        if (!TextUtils.isEmpty(popup_info.let { it.img_url })) {
            val imageHeight = BitmapUtils.getImageHeight(popup_info.let { it.img_url })
            val imageWidth = BitmapUtils.getImageWidth(popup_info.let { it.img_url })

            // Pixels per dp, used to turn the dp values below into pixels.
            val dipToPx1 = DisplayUtils.dipToPx(binding!!.rlBase.context, 1.0f)

            if (systemDialogBean!!.type === 1) {
                val layoutParams = binding!!.ivBanner.layoutParams as RelativeLayout.LayoutParams
                // Integer division runs before scaling. For example, with imageHeight 600 and
                // dipToPx1 3, the width becomes 600 / 3 = 200, then 200 * 3 = 600 px; the height
                // is taken from imageWidth the same way.
                layoutParams.width = imageHeight / 3 * dipToPx1
                layoutParams.height = imageWidth / 3 * dipToPx1
                binding!!.ivBanner.layoutParams = layoutParams
                // The params object was already assigned above, so these zero margins are applied
                // by mutating that same object.
                layoutParams.setMargins(0, 0, 0, 0)

                BaseHhzImageLoader.loadImage(binding!!.ivBanner, popup_info.let { it.img_url })

                val layoutParams5 = binding!!.tvTitle.layoutParams as RelativeLayout.LayoutParams
                // Pushes the title down by half the scaled banner plus 25 dp. For example,
                // imageWidth 600 gives 600/3/2 + 25 = 125 dp, which is 375 px at 3 px per dp.
                layoutParams5.setMargins(0, (imageWidth / 3 / 2 + 25) * dipToPx1, 0, 0)
                binding!!.tvTitle.layoutParams = layoutParams5

                val layoutParams6 = binding!!.rlContent.layoutParams as RelativeLayout.LayoutParams
                // The content block starts halfway down the banner, at 100 dp in the same example.
                layoutParams6.setMargins(0, imageWidth / 3 / 2 * dipToPx1, 0, 0)
                binding!!.rlContent.layoutParams = layoutParams6

                // show_close is applied only for type 1 popups that have an image; otherwise
                // ivClose keeps its layout default.
                if (popup_info.let { it.show_close } == 1) {
                    binding!!.ivClose.visibility = View.VISIBLE
                } else {
                    binding!!.ivClose.visibility = View.GONE
                }
            }
        }
        
        if (!TextUtils.isEmpty(popup_info.let { it.title })) {
            binding!!.tvTitle.text = popup_info.let { it.title }
            if (!TextUtils.isEmpty(popup_info.let { it.title_color })) {
                binding!!.tvTitle.setTextColor(
                    HzhuDialogUtils.parseColor(popup_info.let { it.title_color }))
            }

            // A title_size of 0 keeps the layout's size; any other value is applied in sp.
            if (popup_info.let { it.title_size } != 0) {
                binding!!.tvTitle.textSize = popup_info.let { it.title_size }.toFloat()
            }
        } else {
            binding!!.tvTitle.visibility = View.GONE
        }

        if (!TextUtils.isEmpty(popup_info.let { it.desc })) {
            binding!!.tvDesc.text = popup_info.let { it.desc }
            if (!TextUtils.isEmpty(popup_info.let { it.desc_color })) {
                binding!!.tvDesc.setTextColor(
                    HzhuDialogUtils.parseColor(popup_info.let { it.desc_color }))
            }

            // Same rule as title_size: 0 keeps the layout's description size.
            if (popup_info.let { it.desc_size } != 0) {
                binding!!.tvDesc.textSize = popup_info.let { it.desc_size }.toFloat()
            }
        } else {
            binding!!.tvDesc.visibility = View.GONE
        }

        // Exactly two entries fill both buttons, and exactly one fills the left button and hides
        // the right. An empty list, a list of more than two, or a null list hides the whole button
        // row.
        if (popup_info.let { it.button_list } != null) {
            if (popup_info.let { it.button_list }!!.size == 2) {
                binding!!.llButton.visibility = View.VISIBLE
                binding!!.tvButtonR.visibility = View.VISIBLE
                initButton(popup_info.let { it.button_list }!![0], binding!!.tvButtonL)
                initButton(popup_info.let { it.button_list }!![1], binding!!.tvButtonR)
            } else if (popup_info.let { it.button_list }!!.size == 1) {
                binding!!.llButton.visibility = View.VISIBLE
                binding!!.tvButtonR.visibility = View.GONE
                initButton(popup_info.let { it.button_list }!![0], binding!!.tvButtonL)
            } else {
                binding!!.llButton.visibility = View.GONE
            }
        } else {
            binding!!.llButton.visibility = View.GONE
        }
    }

    /**
     * Stores scenes_type under tag_id and the whole info under tag_item for onViewClicked. The
     * background is replaced only when a color is given, and then gets 3 dp rounded corners.
     */
    private fun initButton(buttonInfo: SystemButtonInfo, textView: TextView) {
        textView.setTag(R.id.tag_id, buttonInfo.scenes_type)
        textView.setTag(R.id.tag_item, buttonInfo)
        if (!TextUtils.isEmpty(buttonInfo.background_color)) {
            val gd = GradientDrawable()
            gd.setColor(HzhuDialogUtils.parseColor(buttonInfo.background_color))
            gd.cornerRadius = DisplayUtils.dipToPx(this, 3.0f).toFloat()
            textView.background = gd
        }
        if (!TextUtils.isEmpty(buttonInfo.color)) {
            HzhuDialogUtils.parseColor(buttonInfo.color)
            textView.setTextColor(HzhuDialogUtils.parseColor(buttonInfo.color))
        }
        textView.text = buttonInfo.title
    }

    override fun onResume() {
        super.onResume()
        // Paired with onDialogDismissed in onPause, so a dialog that comes back to the
        // foreground is marked as showing again.
        HzhuDialogUtils.markDialogShown(this)
    }

    /**
     * The dialog is reported as dismissed before the superclass pause runs.
     */
    override fun onPause() {
        HzhuDialogUtils.onDialogDismissed(this)
        super.onPause()
    }

    override fun onBackPressed() {
        // The back button is blocked whenever unable_close is 1, whatever the type, unlike the
        // tap-to-close path, which also requires type 1.
        if (systemDialogBean != null && systemDialogBean!!.let { it.intent } != null && systemDialogBean!!.intent!!.let { it.unable_close } == 1) {
            return
        }
        super.onBackPressed()
    }
}
