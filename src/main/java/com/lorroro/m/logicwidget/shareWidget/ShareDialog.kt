/*
 * Presents a share dialog that previews the shared content and offers a horizontal row of share
 * channels. newInstance stores the content type, id and ApiShareInfo in the arguments, onCreate
 * reads them back, and onCreateView inflates the layout and calls switchView. switchView picks the
 * preview layout by objType, then builds mList from the channels present in shareInfo and hands it
 * to ShareSuccessAdapter with a ChoiceShareListener. Tapping a channel wraps shareInfo for
 * ShareHelper, passes that channel's code, and dismisses the dialog.
 */
package com.lorroro.m.logicwidget.shareWidget

import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.entity.ApiShareInfo
import com.entity.ShareBean
import com.entity.ShareInfoWithAna
import com.lorroro.m.R
import com.lorroro.m.databinding.FragmentShareSuccessBinding
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader
import com.trello.rxlifecycle2.components.support.RxDialogFragment

/**
 * 分享dialog
 */
class ShareDialog : RxDialogFragment() {
    companion object {
        const val OBJ_SHARE = "obj_share"
        const val OBJ_ID = "obj_id"
        const val OBJ_TYPE = "obj_type"
        /**
         * Compared against objType in switchView; a type matching none of these changes no preview
         * layout but still lists the channels.
         */
        const val TYPE_PHOTO = "0"
        const val TYPE_ARITIC = "1"
        const val TYPE_ANSWER = "2"
    }

    fun newInstance(objType: String?, objId: String?, shareInfo: ApiShareInfo?): ShareDialog {
        val args = Bundle()
        shareInfo?.let {
            args.putParcelable(OBJ_SHARE, it)
        }
        objId?.let {
            args.putString(OBJ_ID, it)
        }
        objType?.let {
            args.putString(OBJ_TYPE, it)
        }
        val fragment = ShareDialog()
        fragment.arguments = args
        return fragment
    }

    private var fragmentShareSuccessBinding: FragmentShareSuccessBinding? = null
    var shareInfo: ApiShareInfo? = null
    var objId = ""
    var objType = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Missing keys fall back to empty strings, so objId and objType are never null.
            this.objId = it.getString(OBJ_ID, "")
            this.objType = it.getString(OBJ_TYPE, "")
            this.shareInfo = it.getParcelable(OBJ_SHARE)
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog?.setCanceledOnTouchOutside(true)
        // Inflated without a parent; switchView must run after this because it writes into the
        // binding.
        fragmentShareSuccessBinding = FragmentShareSuccessBinding.inflate(inflater, null, false)
        switchView()
        return fragmentShareSuccessBinding?.root
    }

    var mAdapter: ShareSuccessAdapter? = null
    var mList = ArrayList<ShareBean>()

    private fun switchView() {
        when (objType) {
            TYPE_PHOTO -> {
                fragmentShareSuccessBinding?.imageLayout?.visibility = View.VISIBLE
                fragmentShareSuccessBinding?.articleLayout?.visibility = View.GONE
                fragmentShareSuccessBinding?.answerLayout?.visibility = View.GONE
                // The cover is loaded only when display exists and cover_img is non-empty;
                // otherwise the photo view keeps its layout default.
                if (shareInfo?.display != null && !TextUtils.isEmpty(shareInfo?.display?.cover_img)) {
                    fragmentShareSuccessBinding?.photoImage?.let {
                        BaseHhzImageLoader.loadImage(it, shareInfo?.display?.cover_img)
                    }
                }

            }
            TYPE_ARITIC -> {
                fragmentShareSuccessBinding?.imageLayout?.visibility = View.GONE
                fragmentShareSuccessBinding?.articleLayout?.visibility = View.VISIBLE
                fragmentShareSuccessBinding?.answerLayout?.visibility = View.GONE
                // The title is set only inside this cover check, so an article without a cover
                // image shows neither image nor title.
                if (shareInfo?.display != null && !TextUtils.isEmpty(shareInfo?.display?.cover_img)) {

                    fragmentShareSuccessBinding?.articleImage?.let {
                        BaseHhzImageLoader.loadImage(it, shareInfo?.display?.cover_img)
                    }
                    fragmentShareSuccessBinding?.articleText?.text = shareInfo?.display?.title
                }

            }
            TYPE_ANSWER -> {
                fragmentShareSuccessBinding?.imageLayout?.visibility = View.GONE
                fragmentShareSuccessBinding?.articleLayout?.visibility = View.GONE
                fragmentShareSuccessBinding?.answerLayout?.visibility = View.VISIBLE
                // Answers need no cover: title and desc are shown whenever display exists.
                if (shareInfo?.display != null) {
                    fragmentShareSuccessBinding?.titleText?.text = shareInfo?.display?.title
                    fragmentShareSuccessBinding?.contentText?.text = shareInfo?.display?.desc
                }
            }
        }


        // Cleared before refilling so a repeated call does not duplicate channels. Each present
        // channel bean gets its type string written onto it and is appended in the order wechat,
        // wechat_moments, weibo, qq; absent ones are skipped, so with only qq set the list holds a
        // single entry.
        mList.clear()
        shareInfo?.wechat?.let {
            it.type = "wechat"
            mList.add(it)
        }

        shareInfo?.wechat_moments?.let {
            it.type = "wechat_moments"
            mList.add(it)
        }

        shareInfo?.let {
            shareInfo?.weibo?.let { it2 ->
                it2.type = "weibo"
                mList.add(it2)
            }
        }

        shareInfo?.let {
            shareInfo?.qq?.let { it2 ->
                it2.type = "qq"
                mList.add(it2)
            }
        }

        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        fragmentShareSuccessBinding?.shareList?.layoutManager = linearLayoutManager
        mAdapter = ShareSuccessAdapter(requireActivity(), mList, ChoiceShareListener())
        fragmentShareSuccessBinding?.shareList?.adapter = mAdapter
    }


    inner class ChoiceShareListener : View.OnClickListener {
        override fun onClick(v: View) {
            // The view's tag_item must hold a String; it is matched against the type strings
            // assigned in switchView, and an unknown tag does nothing and leaves the dialog open.
            val tag = v.getTag(R.id.tag_item) as String
            val shareInfoWithAna = ShareInfoWithAna()
            shareInfoWithAna.shareInfo = shareInfo
            shareInfoWithAna.context = requireActivity()
            // Every share from this dialog carries the same act_from value, whatever the channel.
            shareInfoWithAna.fromAnalysisInfo.act_from = "create_share"
            when (tag) {
                "wechat" -> {

                    run {
                        // Each tag passes its own integer code to ShareHelper (wechat 0,
                        // wechat_moments 1, weibo 2, qq 3) before the dialog closes.
                        ShareHelper.shareToPlatform(shareInfoWithAna, 0)
                        dismiss()
                    }
                }
                "wechat_moments" -> {

                    run {
                        ShareHelper.shareToPlatform(shareInfoWithAna, 1)
                        dismiss()
                    }
                }
                "qq" -> {

                    run {
                        ShareHelper.shareToPlatform(shareInfoWithAna, 3)
                        dismiss()
                    }
                }
                "weibo" -> {

                    run {
                        ShareHelper.shareToPlatform(shareInfoWithAna, 2)
                        dismiss()
                    }
                }
            }
        }

    }

    override fun onStart() {
        super.onStart()
        // Runs once the dialog window exists, sizing it to its content each time the fragment
        // starts.
        dialog?.window?.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);

    }


}
