/*
 * Shows a screenshot preview in a full-width dialog anchored to the bottom of the screen, and
 * shares that image with a logo resource added to it, either through ShareHelper or through the
 * system share chooser. newInstance puts a file path and, if one is given, a bitmap as JPEG bytes
 * into the arguments. onCreate decodes these into fields, and onCreateDialog inflates the binding,
 * fills the preview and wires the buttons. When a share button is clicked, its handler builds the
 * merged bitmap from the preview's current drawable, reports the share with fromAnalysisInfo, and
 * dismisses the dialog.
 */
package com.lorroro.m.logicwidget.shareWidget

import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Window
import android.view.WindowManager

import androidx.core.content.FileProvider

import com.entity.FromAnalysisInfo
import com.lorroro.base.utils.bitmap.BitmapUtils
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.m.R
import analysis.AnalysisReporter
import com.lorroro.m.databinding.DialogScreenshotShareBinding
import com.trello.rxlifecycle2.components.support.RxDialogFragment

import java.io.ByteArrayOutputStream
import java.io.File

/**
 * 只负责展示数据，只关心自己的数据
 */
class ShareScreenShotDialog : RxDialogFragment() {

    companion object {

        /**
         * Argument keys that are shared by newInstance, which writes them, and onCreate, which
         * reads them back.
         */
        const val SHARE_IMAGE_PATH = "share_image_path"
        const val SHARE_BITMAP = "share_bitmap"

        @JvmStatic
        fun newInstance(sharePath: String?, shareBitmap: Bitmap?): ShareScreenShotDialog {
            val bundle = Bundle()
            bundle.putString(SHARE_IMAGE_PATH, sharePath)
            if (shareBitmap != null) {
                val baos = ByteArrayOutputStream()
                shareBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos)
                val byteArray = baos.toByteArray()
                bundle.putByteArray(SHARE_BITMAP, byteArray)
            }

            val fragment = ShareScreenShotDialog()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * This is public so callers can fill it before showing the dialog, but setListener always
     * overwrites act_from with "screen_shot".
     */
    var fromAnalysisInfo= FromAnalysisInfo()
    private var imagePath: String? = null
    private var shareBitmap: Bitmap? = null
    private var dialogScreenshotShareBinding: DialogScreenshotShareBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the fragment was built without arguments, imagePath and shareBitmap both stay null,
        // and the preview has nothing to show.
        arguments?.let {
            imagePath = it.getString(SHARE_IMAGE_PATH)
            // decodeByteArray returns null for bytes it cannot decode, which leaves shareBitmap
            // null.
            it.getByteArray(SHARE_BITMAP)?.let { bytes ->
                shareBitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The binding is kept in a field because the click handlers and createShareImg read the
        // preview through it long after this method returns.
        dialogScreenshotShareBinding = DialogScreenshotShareBinding.inflate(LayoutInflater.from(activity))
        val dialog = Dialog(requireContext(), R.style.FullScreenDialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(dialogScreenshotShareBinding?.root!!)
        dialog.setCanceledOnTouchOutside(true)
        dialog.window?.setWindowAnimations(R.style.AnimBottom) // 添加动画
        dialog.window?.attributes?.gravity = Gravity.BOTTOM
        dialog.window?.attributes?.width = WindowManager.LayoutParams.MATCH_PARENT
        // Clearing the window background leaves only the inflated layout's own background visible.
        dialog.window?.setBackgroundDrawable(null)
        // decodeFile returns null for a null path or an unreadable file, and the bitmap from the
        // arguments is used instead. If neither exists, the preview stays empty, and
        // createShareImg has no screenshot to merge.
        val bitmap = BitmapFactory.decodeFile(imagePath) ?: shareBitmap
        dialogScreenshotShareBinding?.shareSrceenshotImage?.setImageBitmap(bitmap)
        val layoutParams = dialogScreenshotShareBinding?.shareSrceenshotImage?.layoutParams
        // The integer division happens before the multiplication, so the size comes out slightly
        // under 58%. For example, a height of 2340 gives 2340 / 100 = 23, and 23 * 58 = 1334
        // rather than 1357.
        layoutParams?.height = DisplayUtils.getScreenHeight() / 100 * 58
        layoutParams?.width = DisplayUtils.getScreenWidth() / 100 * 58
        dialogScreenshotShareBinding?.shareSrceenshotImage?.layoutParams = layoutParams
        setListener()
        return dialog
    }

    /**
     * This must run after the binding is inflated. Otherwise every safe call below does nothing,
     * and no button responds.
     */
    fun setListener() {
        fromAnalysisInfo.act_from="screen_shot"
        dialogScreenshotShareBinding?.shareToWeixinRl?.setOnClickListener {
            // The number passed to ShareHelper differs for each button (0, 1, 3, 2) and goes along
            // with a matching report label. createShareImg runs before dismiss, while the preview
            // still holds its bitmap.
            ShareHelper.shareBitmap(requireActivity(), 0, createShareImg())
            AnalysisReporter.reportShare("","","wx",fromAnalysisInfo)
            dismiss()
        }

        dialogScreenshotShareBinding?.shareToFriendsRl?.setOnClickListener {
            ShareHelper.shareBitmap(requireActivity(), 1, createShareImg())
            AnalysisReporter.reportShare("","","wxcircle",fromAnalysisInfo)
            dismiss()
        }

        dialogScreenshotShareBinding?.shareToQqRl?.setOnClickListener {
            ShareHelper.shareBitmap(requireActivity(), 3, createShareImg())
            AnalysisReporter.reportShare("","","qzone",fromAnalysisInfo)
            dismiss()
        }

        dialogScreenshotShareBinding?.shareToWeiboRl?.setOnClickListener {
            ShareHelper.shareBitmap(requireActivity(), 2, createShareImg())
            AnalysisReporter.reportShare("","","weibo",fromAnalysisInfo)
            dismiss()
        }

        // This sends the merged image through the system chooser instead of ShareHelper, and it
        // makes no analytics report.
        dialogScreenshotShareBinding?.shareToFeedbackRl?.setOnClickListener {
            val intent = Intent(android.content.Intent.ACTION_SEND)
            intent.type = "image/*"
            val path = BitmapUtils.saveBitmapToFile(createShareImg(), "hhzsharescreedshot.jpg")
            // If saving fails and path is null, nothing is sent, but the dialog is still
            // dismissed.
            if (path != null) {
                val imageFile = File(path)
                // The authority string must match a FileProvider declared in the manifest.
                // getUriForFile throws IllegalArgumentException if the saved file lies outside
                // that provider's configured paths.
                val uri = FileProvider.getUriForFile(requireActivity(), "com.lorroro.m.fileprovider", imageFile)
                intent.putExtra(Intent.EXTRA_STREAM, uri)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                requireActivity().startActivity(Intent.createChooser(intent, "分享到"))
            }
            dismiss()
        }

        dialogScreenshotShareBinding?.tvCancle?.setOnClickListener {
            dismiss()
        }
    }

    /**
     * The logo is decoded again on every call. targetImg is null when the preview shows no bitmap
     * or its drawable is not a BitmapDrawable, and it is passed to concatVertical unchanged.
     */
    private fun createShareImg(): Bitmap {
        val shareLogoImg = BitmapFactory.decodeResource(resources, R.mipmap.share_screenshot_logo)
        val targetImg = (dialogScreenshotShareBinding?.shareSrceenshotImage?.drawable as? BitmapDrawable)?.bitmap
        return BitmapUtils.concatVertical(targetImg, shareLogoImg, false)
    }
}
