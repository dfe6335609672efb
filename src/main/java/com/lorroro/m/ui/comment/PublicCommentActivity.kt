/*
 * Shows a comment-publishing screen for the "/comment/publish" route. onCreate injects the routed
 * fields first, then adds one of two fragments depending on need_show_comments, or reuses the
 * fragment restored after recreation. Picker results (request codes 8888 and 203) and back presses
 * are passed to whichever fragment is held. The held fragment must be one of those two types,
 * because a type check and a cast pick the call. The fragment reports count changes through
 * onCountChange, which rewrites the title. The view model's loading LiveData dims the title bar
 * while loading.
 */
package com.lorroro.m.ui.comment

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.entity.AtEvent
import com.entity.FromAnalysisInfo
import com.entity.PhotoTag
import com.google.gson.annotations.SerializedName
import com.lorroro.base.utils.KeyboardUtils
import com.lorroro.m.R
import com.lorroro.m.base.BaseLifyCycleActivity
import com.lorroro.m.databinding.ActivityCommentDetailNewBinding
import com.lorroro.m.ui.comment.widget.CommentViewModel
import kotlin.jvm.JvmField

@Route(path = "/comment/publish")
class PublicCommentActivity : BaseLifyCycleActivity(), PublicCommentFragment.OnCommentCountChangeListener {
    companion object {
        const val PARAM_MAINID = "mainId"
        const val PARAM_CMTID = "cmtId"
        const val PARAM_COMMENT_SIZE = "commentSize"
        const val PARAM_FROMTYPE = "commentType"
        const val PARAM_PRE_PAGE = "prePage"
        const val PARAM_IS_COMM = "mIsComm"
        const val PARAM_COMMENT_USER_NICK  = "userNick"
        const val PARAM_NEED_SHOW_COMMENTS  = "need_show_comments"
    }
    /**
     * Gson names objId, objType and fromAna by their SerializedName values; cmt_id, nick and
     * isEdit are serialized under their property names.
     */
    class CommentRequest {
        @SerializedName("obj_id")
        var objId: String? = null
        @SerializedName("obj_type")
        var objType: String? = null
        var cmt_id: String? = null
        var nick: String? = null

        @SerializedName("fromAnalysisInfo")
        var fromAna: FromAnalysisInfo? = null

        var isEdit: Int = 0
    }
    @Autowired
    @JvmField
    var cmtId:String? = null

    @Autowired
    @JvmField
    var mainId:String? = null

    /**
     * Stays at this default when the intent has no commentType extra.
     */
    @Autowired
    @JvmField
    var commentType:String = "12"

    @Autowired
    @JvmField
    var mIsComm: Boolean = false

    @Autowired
    @JvmField
    var commentSize: String? = null

    @Autowired
    @JvmField
    var userNick: String? = null

    @Autowired
    @JvmField
    var prePage: String? = null

    /**
     * Defaults to true, so the full comments fragment is shown unless the caller passes false.
     */
    @Autowired
    @JvmField
    var need_show_comments: Boolean = true

    @Autowired
    @JvmField
    var fromAna: FromAnalysisInfo? = null

    private var viewBinding: ActivityCommentDetailNewBinding? = null

    private var commentViewModel : CommentViewModel? = null

    /**
     * Any fragment that is not PublicCommentFragment is cast to PublicCommentNoCommentsFragment,
     * so any other type would throw ClassCastException.
     */
    private var publicCommentFragment: Fragment? = null

    override fun finish() {
        KeyboardUtils.hideSoftInput(this)
        super.finish()
        // Called after super.finish so the exit animation replaces the default one; 0 means no
        // enter animation.
        overridePendingTransition(0, R.anim.activity_out_from_bottom)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            8888 -> { // 选择@好友
                if (resultCode == Activity.RESULT_OK) {
                    // A missing extra gives null. The PublicCommentFragment branch then throws on
                    // atEvent!!, while the other fragment receives the nullable value.
                    val atEvent = data?.getParcelableExtra<AtEvent>("select_at_user_info")
                    publicCommentFragment?.apply {
                        if(this is PublicCommentFragment) {
                            insertAt(atEvent!!)
                        }else {
                            (this as PublicCommentNoCommentsFragment).insertAt(atEvent)
                        }
                    }
                }
            }
            203 -> { //商品
                // Nothing is inserted unless the result is OK, a fragment is held, and both data
                // and its PhotoTag extra are present.
                if (resultCode == Activity.RESULT_OK && publicCommentFragment!= null && data != null) {
                    val parcelableExtra = data.getParcelableExtra<PhotoTag>("tap_pid_tag")
                    if (parcelableExtra != null) {
                        publicCommentFragment?.apply {
                            if(this is PublicCommentFragment) {
                                insertGoods(parcelableExtra)
                            }else {
                                (this as PublicCommentNoCommentsFragment).insertGoods(parcelableExtra)
                            }
                        }
                    }

                }
            }
        }
    }


    override fun onBackPressed() {
        publicCommentFragment?.apply {
            if(this is PublicCommentFragment) {
                onBackPressed()
            }else {
                (this as PublicCommentNoCommentsFragment).onBackPressed()
            }
        }
        // super always runs afterwards, so the fragment's handler cannot cancel the back action
        // here.
        super.onBackPressed()
    }

    override fun onCountChange(count: Int) {
        // Only a positive count is appended; for example, a count of 5 adds "(5)" to the title,
        // while 0 shows the bare title.
        if (count > 0) viewBinding!!.vhTvTitle.text = "评论 ($count)"
        else viewBinding!!.vhTvTitle.text = "评论"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityCommentDetailNewBinding.inflate(LayoutInflater.from(this))
        setContentView(viewBinding!!.root)
        // Scoped to this activity, so the same instance survives configuration changes.
        commentViewModel = ViewModelProvider(this).get(CommentViewModel::class.java)
        window.let{
            it.statusBarColor =Color.TRANSPARENT
        }
        // Must run before need_show_comments and the other routed fields are read below; until
        // then they hold their declared defaults.
        ARouter.getInstance().inject(this)
        viewBinding!!.vhIvBack.setOnClickListener { finish() }
        viewBinding!!.vhTvTitle.text = "评论"
        if(!need_show_comments) {
            viewBinding!!.rlTitle.visibility = View.GONE
            publicCommentFragment = PublicCommentNoCommentsFragment.newInstance(mainId, commentType, userNick,fromAna,cmtId)
        }else {
            publicCommentFragment = PublicCommentFragment.newInstance(mainId, commentType, mIsComm, fromAna,cmtId)
            viewBinding!!.viewLine.visibility = View.VISIBLE
        }
        // A lookup happens only when state is restored. Both fragment kinds are added under the
        // NoComments class's simple name, so this one tag finds either. A found fragment replaces
        // the freshly built one, which is then never added, so fl_content holds only one.
        val restoredFragment = savedInstanceState?.let { supportFragmentManager.findFragmentByTag(PublicCommentNoCommentsFragment::class.java.simpleName) }
        if (restoredFragment != null) publicCommentFragment = restoredFragment
        else supportFragmentManager.beginTransaction().add(R.id.fl_content,  publicCommentFragment!!,PublicCommentNoCommentsFragment::class.java.simpleName).commit()
        viewBinding!!.vShade.setOnClickListener { finish() }

        // The observer follows this activity's lifecycle. true puts a translucent foreground on
        // the title bar and shows view_shadow; false removes both.
        commentViewModel!!.loading.observe(this){
            if(it) {   //可以弄mask
                val mask = ColorDrawable(Color.parseColor("#60000000"))
                viewBinding!!.rlTitle.foreground = mask
                findViewById<View>(R.id.view_shadow).visibility = View.VISIBLE
            }else {
                viewBinding!!.rlTitle.foreground = null
                findViewById<View>(R.id.view_shadow).visibility = View.GONE
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Hiding the keyboard on every pause keeps it from staying open when the screen is covered
        // or left.
        KeyboardUtils.hideSoftInput(this)
    }
}
