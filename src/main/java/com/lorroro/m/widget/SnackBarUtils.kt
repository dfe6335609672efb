/*
 * Shows one custom snackbar at a time, with several layouts. Each show method builds an indefinite
 * Snackbar, hides its built-in text and background, adds an inflated layout to it, and stores it
 * in mCurrentSnackbar. All show methods return early while the stored snackbar is on screen. The
 * shared handler times each one out: dismissRunnable is cancelled and posted again on every show,
 * and when it fires, postDismiss moves dismissCurrent onto the main thread. Click handlers dismiss
 * the snackbar, cancel the pending runnable and clear the field before they route or open a
 * dialog.
 */
package com.lorroro.m.widget

import android.annotation.SuppressLint
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import com.entity.FromAnalysisInfo
import com.entity.IdeaBookInfo
import com.entity.MallGoodsInfo
import com.google.android.material.snackbar.Snackbar
import com.lorroro.account.api.currentUserAvatar
import com.lorroro.account.api.currentUserNick
import com.lorroro.account.api.currentUserUid
import com.lorroro.base.utils.SpUtils
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.m.R
import com.lorroro.m.app.JApplication
import com.lorroro.app.cache.AppConfigCache
import com.lorroro.m.logicwidget.collectWidget.CollectionDialog
import com.lorroro.m.router.DeepLinkRouter
import com.lorroro.m.router.RouteNavigator
import com.lorroro.mobile.utils.AppConstants
import com.lorroro.mobile.utils.DialogUtil
import com.lorroro.m.widget.imageView.HhzImageView
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import kotlin.jvm.JvmStatic

object SnackBarUtils {
    /**
     * The only snackbar tracked, and every method reads and writes it. Null means none is tracked.
     * It is held statically and keeps views alive, which is why the lint warning is suppressed.
     */
    @SuppressLint("StaticFieldLeak")
    private var mCurrentSnackbar: Snackbar? = null
    /**
     * A shared timer for all methods. Because every show and click removes the same runnable, a
     * new snackbar or a tap cancels the previous countdown.
     */
    private val handler = Handler()
    /**
     * Kept as one instance so that removeCallbacks can find and cancel the exact runnable that was
     * posted earlier.
     */
    private val dismissRunnable: Runnable = Runnable { postDismiss() }

    // Dismisses the current snackbar on the main thread
    private fun postDismiss() {
        // The zero delay only hops onto the main thread, since the handler's thread is not fixed
        // here.
        AndroidSchedulers.mainThread().scheduleDirect({ dismissCurrent() }, 0, TimeUnit.MILLISECONDS)
    }

    /**
     * Dismisses only if the snackbar is visible, but clears the reference in every case so the
     * static field stops holding the old view.
     */
    private fun dismissCurrent() {
        if (mCurrentSnackbar != null) {
            if (mCurrentSnackbar!!.isShown) {
                mCurrentSnackbar!!.dismiss()
            }
            mCurrentSnackbar = null
        }
    }

    /**
     * The title depends on status (1 gives one text, any other value the other). The choice label
     * and the click target depend on the is_can_built_album config flag.
     */
    @JvmStatic
    fun showBuyAlbumSnackbar(
        view: View,
        fragmentManager: FragmentManager,
        wiki: MallGoodsInfo,
        status: Int,
        flag: Int,
        prePage: String
    ) {
        // A call made while a snackbar is visible is dropped, not queued. A stored snackbar that
        // is no longer shown is simply replaced.
        if (mCurrentSnackbar != null && mCurrentSnackbar!!.isShown) return

        // LENGTH_INDEFINITE keeps Snackbar's own timer from hiding it, so the handler alone
        // decides its lifetime.
        mCurrentSnackbar =
            Snackbar.make(view, "", Snackbar.LENGTH_INDEFINITE)
        val snackBarView = mCurrentSnackbar!!.view as Snackbar.SnackbarLayout
        // The transparent background and invisible default text leave only the inflated layout
        // visible.
        snackBarView.setBackgroundColor(ContextCompat.getColor(view.context, R.color.transparent))
        val snackBarTextView = snackBarView.findViewById(R.id.snackbar_text) as TextView
        snackBarTextView.visibility = View.INVISIBLE

        @SuppressLint("InflateParams") val contentView =
            LayoutInflater.from(view.context).inflate(R.layout.fragment_collect_all, null)
        val tvChoice = contentView.findViewById(R.id.tv_choice) as TextView
        val tvCollectTitle = contentView.findViewById(R.id.tvCollectTitle) as TextView
        val llParent = contentView.findViewById(R.id.llParent) as LinearLayout
        llParent.setPadding(0, 0, 0, DisplayUtils.dipToPxSystem(24f))
        tvCollectTitle.text = if (status == 1) "已买过!" else "已想买！"
        // Comparing with true treats a null config value the same as false, so a label only
        // appears when the flag is explicitly set.
        if (AppConfigCache.getInstance().appConfig.is_can_built_album() == true) {
            tvChoice.text = "添加至清单"
        } else {
            tvChoice.text = ""
        }

        snackBarView.addView(contentView)

        // The whole row is clickable. If albums can be built, it opens the album dialog and
        // records the click in SpUtils; otherwise it opens the current user's collection list with
        // type 1.
        llParent.setOnClickListener {
            mCurrentSnackbar?.dismiss()
            handler.removeCallbacks(dismissRunnable)
            mCurrentSnackbar = null
            if (AppConfigCache.getInstance().appConfig.is_can_built_album() == true) {
                DialogUtil.showCollectionAlbumDialog(fragmentManager, wiki, prePage)

                SpUtils.putBoolean(contentView.context, AppConstants.KEY_ADD_TO_ALBUM_CLICKED, true)
            } else {
                RouteNavigator.openWikiCollectList(currentUserUid(), 1)
            }

        }
        mCurrentSnackbar?.show()
        handler.removeCallbacks(dismissRunnable)
        // Fixed lifetime of 3000 ms. Removing first ensures a countdown left from an earlier
        // snackbar cannot cut this one short.
        handler.postDelayed(dismissRunnable, 3000)
    }

    /**
     * Only tv_choice reacts to taps here. The optional listener is handed on to the collection
     * dialog rather than called directly.
     */
    @JvmStatic
    fun showCollectSnackbar(
        view: View,
        fragmentManager: FragmentManager,
        listener: CollectionDialog.OnDismissListener? = null,
        photo_id: String,
        type: Int,
        ideabookid: String,
        fromAnalysisInfo: FromAnalysisInfo
    ) {
        if (mCurrentSnackbar != null && mCurrentSnackbar!!.isShown) return

        // LENGTH_INDEFINITE 一直显示 便于自定义时间
        mCurrentSnackbar =
            Snackbar.make(view, "", Snackbar.LENGTH_INDEFINITE)
        // 获取SnackBar的布局
        val snackBarView = mCurrentSnackbar!!.view as Snackbar.SnackbarLayout
        snackBarView.setBackgroundColor(ContextCompat.getColor(view.context, R.color.transparent))
        val snackBarTextView = snackBarView.findViewById(R.id.snackbar_text) as TextView
        snackBarTextView.visibility = View.INVISIBLE

        @SuppressLint("InflateParams") val contentView =
            LayoutInflater.from(view.context).inflate(R.layout.fragment_collect_all, null)
        val tvChoice = contentView.findViewById(R.id.tv_choice) as TextView
        val llParent = contentView.findViewById(R.id.llParent) as LinearLayout
        llParent.setPadding(0, 0, 0, DisplayUtils.dipToPxSystem(24f))
        snackBarView.addView(contentView)

        tvChoice.setOnClickListener {
            if (mCurrentSnackbar != null) {
                mCurrentSnackbar!!.dismiss()
            }
            handler.removeCallbacks(dismissRunnable)
            mCurrentSnackbar = null
            // The click flag is written before the dialog opens, so it is recorded even if the
            // dialog is never used.
            SpUtils.putBoolean(contentView.context, AppConstants.KEY_COLLECT_CHOICE_CLICKED, true)
            // The caller's ids and analysis info pass through unchanged; the 1 and null arguments
            // are fixed by this method.
            DialogUtil.showCollectionDialogNow(
                fragmentManager,
                contentView.context,
                photo_id,
                type,
                ideabookid,
                fromAnalysisInfo,
                1,
                null,
                listener
            )
        }
        mCurrentSnackbar?.show()
        handler.removeCallbacks(dismissRunnable)
        handler.postDelayed(dismissRunnable, 3000L)
    }

    /**
     * The entire content view is clickable and opens the idea book's detail page, with the current
     * user's nick and avatar.
     */
    @JvmStatic
    fun showIdeaBookSnackbar(view: View, ideaBookInfo: IdeaBookInfo) {
        if (mCurrentSnackbar != null && mCurrentSnackbar!!.isShown) return

        // LENGTH_INDEFINITE 一直显示 便于自定义时间
        mCurrentSnackbar =
            Snackbar.make(view, "", Snackbar.LENGTH_INDEFINITE)
        // 获取SnackBar的布局
        val snackBarView = mCurrentSnackbar!!.view as Snackbar.SnackbarLayout
        snackBarView.setBackgroundColor(ContextCompat.getColor(view.context, R.color.transparent))
        val snackBarTextView = snackBarView.findViewById(R.id.snackbar_text) as TextView
        snackBarTextView.visibility = View.INVISIBLE

        @SuppressLint("InflateParams") val contentView =
            LayoutInflater.from(view.context).inflate(R.layout.fragment_collect_success, null)
        val tv_title = contentView.findViewById(R.id.tv_title) as TextView
        val llParent = contentView.findViewById(R.id.llParent) as LinearLayout
        llParent.setPadding(0, 0, 0, DisplayUtils.dipToPxSystem(24f))
        tv_title.text = ideaBookInfo.name
        snackBarView.addView(contentView)

        contentView.setOnClickListener {
            mCurrentSnackbar?.dismiss()
            handler.removeCallbacks(dismissRunnable)
            mCurrentSnackbar = null
            RouteNavigator.openIdeaBookDetail("", ideaBookInfo, currentUserNick(), currentUserAvatar(), null, 0)
        }

        // Lifts the snackbar 100 dp above the bottom by setting a margin on its own layout params,
        // which must be MarginLayoutParams for the cast to succeed.
        val params = mCurrentSnackbar?.view?.layoutParams as ViewGroup.MarginLayoutParams
        params.setMargins(0, 0, 0, DisplayUtils.dipToPx(contentView.context, 100f))
        mCurrentSnackbar?.view?.layoutParams = params
        mCurrentSnackbar?.show()
        handler.removeCallbacks(dismissRunnable)
        handler.postDelayed(dismissRunnable, 3000L)
    }

    /**
     * No anchor view is taken. The content view of the resumed activity is used instead. The
     * visibility check runs before the title check, and an empty title shows nothing.
     */
    @JvmStatic
    fun showAlbumSnackbar(title: String, album_link: String) {
        if (mCurrentSnackbar != null && mCurrentSnackbar!!.isShown) return

        if (TextUtils.isEmpty(title)) return
        val activity = JApplication.getInstance().resumedActivity
        val view = activity!!.window.decorView.findViewById(android.R.id.content) as View
        // LENGTH_INDEFINITE 一直显示 便于自定义时间
        mCurrentSnackbar =
            Snackbar.make(view, "", Snackbar.LENGTH_INDEFINITE)
        // 获取SnackBar的布局
        val snackBarView = mCurrentSnackbar!!.view as Snackbar.SnackbarLayout
        snackBarView.setBackgroundColor(ContextCompat.getColor(view.context, R.color.transparent))
        val snackBarTextView = snackBarView.findViewById(R.id.snackbar_text) as TextView
        snackBarTextView.visibility = View.INVISIBLE

        @SuppressLint("InflateParams") val contentView =
            LayoutInflater.from(view.context).inflate(R.layout.fragment_collect_success, null)
        val tv_title = contentView.findViewById(R.id.tv_title) as TextView
        val llParent = contentView.findViewById(R.id.llParent) as LinearLayout
        llParent.setPadding(0, 0, 0, DisplayUtils.dipToPxSystem(24f))
        tv_title.text = title
        snackBarView.addView(contentView)

        contentView.setOnClickListener {
            mCurrentSnackbar?.dismiss()
            handler.removeCallbacks(dismissRunnable)
            mCurrentSnackbar = null
            // album_link is routed through DeepLinkRouter using the activity's context captured
            // when the snackbar was built.
            DeepLinkRouter.routeUrl(view.context, album_link)
        }
        val params = mCurrentSnackbar?.view?.layoutParams as ViewGroup.MarginLayoutParams
        mCurrentSnackbar?.view?.layoutParams = params
        mCurrentSnackbar?.show()
        handler.removeCallbacks(dismissRunnable)
        handler.postDelayed(dismissRunnable, 3000L)
    }

    fun showTopicSnackbar(
        view: View,
        title: String,
        action: String,
        url: String,
        link: String,
        duration: Long,
        bottomMargin: Int,
        listener: ActionBtnClickListener? = null
    ) {

        if (mCurrentSnackbar != null && mCurrentSnackbar!!.isShown) return

        mCurrentSnackbar =
            Snackbar.make(view, "", Snackbar.LENGTH_INDEFINITE)
        val snackBarView = mCurrentSnackbar!!.view as Snackbar.SnackbarLayout
        snackBarView.setBackgroundColor(ContextCompat.getColor(view.context, R.color.transparent))
        val snackBarTextView = snackBarView.findViewById(R.id.snackbar_text) as TextView
        snackBarTextView.visibility = View.INVISIBLE

        @SuppressLint("InflateParams") val contentView =
            LayoutInflater.from(view.context)
                .inflate(R.layout.recommend_topic_snackbar_layout, null)
        val tv_title = contentView.findViewById(R.id.tvTitle) as TextView
        val tv_content = contentView.findViewById(R.id.tvContent) as TextView
        val view_close = contentView.findViewById(R.id.viewCloseRecomm) as ImageView
        val rl_recommend_content = contentView.findViewById(R.id.rlRecommendContent) as ConstraintLayout
        val iv_topic_icon = contentView.findViewById(R.id.ivRecommTopicIcon) as HhzImageView
        val llParent = contentView.findViewById(R.id.clParent) as ConstraintLayout
        tv_title.text = title
        tv_content.text = action
        // The topic icon is loaded with a requested size of 56 by 56.
        BaseHhzImageLoader.loadImageSized(iv_topic_icon, url, 56, 56)
        // bottomMargin is treated as dp and converted before being applied as bottom padding of
        // the root layout, not as a margin.
        llParent.setPadding(0, 0, 0, DisplayUtils.dipToPx(view.context, bottomMargin.toFloat()))
        snackBarView.addView(contentView)

        // Tapping the content area and tapping the close icon take separate paths. Both dismiss
        // the snackbar, but only the content path passes the link on.
        rl_recommend_content.setOnClickListener {
            onActionLinkClick(listener, link)
        }
        view_close.setOnClickListener {
            onActionButtonClick(listener)
        }

        mCurrentSnackbar?.show()
        handler.removeCallbacks(dismissRunnable)
        // duration is used directly as milliseconds; for example, 5000 keeps the snackbar up for
        // five seconds unless it is tapped.
        handler.postDelayed(dismissRunnable, duration)
    }

    /**
     * Dismisses first, then notifies the listener, then cancels the timer and clears the field. A
     * null listener only skips the callback.
     */
    private fun onActionButtonClick(listener: ActionBtnClickListener?) {
        mCurrentSnackbar?.dismiss()
        if (listener != null) {
            listener.onActionClick()
        }
        handler.removeCallbacks(dismissRunnable)
        mCurrentSnackbar = null
    }

    /**
     * The link string is passed to onLinkClick as Any; navigation is left entirely to the
     * listener.
     */
    private fun onActionLinkClick(
        listener: ActionBtnClickListener?,
        link: String
    ) {
        mCurrentSnackbar?.dismiss()
        if (listener != null) {
            listener.onLinkClick(link)
        }
        handler.removeCallbacks(dismissRunnable)
        mCurrentSnackbar = null
    }

    /**
     * Callbacks for the topic snackbar: onActionClick for the close icon, and onLinkClick, which
     * receives the link string.
     */
    interface ActionBtnClickListener {
        fun onActionClick()
        fun onLinkClick(any: Any)
    }

}
