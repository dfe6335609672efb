/*
 * Drives the bottom action bar of a photo browse screen. It builds the bar from one PhotoListInfo
 * and turns its goods, collect, like and comment taps into analytics, navigation or
 * SocialActionViewModel requests. Result streams from the view model are subscribed at
 * construction and observed on the main thread. Each handler changes the shared photoListInfo
 * flags and counters, redraws the bar and rebinds the counter entity. fromAnalysisInfo is shared
 * as well: taps copy photoListInfo's statSign into it before each request or navigation.
 */
package com.lorroro.m.ui.photo.cover

import android.text.TextUtils
import android.util.Pair
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.entity.FromAnalysisInfo
import com.entity.PhotoListInfo
import com.lorroro.analysis.analysis.AnalysisAPI
import com.lorroro.analysis.analysis.AnalysisProxyFactory
import com.lorroro.base.base.BaseActivity
import com.lorroro.lib.web.ApiModel
import com.lorroro.m.app.JApplication
import com.lorroro.m.router.RouteNavigator
import com.lorroro.m.ui.viewModel.SocialActionViewModel
import com.lorroro.mobile.utils.DialogUtil
import com.lorroro.mobile.utils.ErrorUtils
import com.lorroro.mobile.utils.SafeConsumer
import com.lorroro.m.vmmaping.toCounterEntity
import com.lorroro.m.widget.bottom.HhzBottomWithWikiActionView
import com.lorroro.m.widget.bottom.IBottomActionClickListener
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import java.lang.ref.WeakReference

/**
 * The photo and analysis objects are held by reference, so the flags, counters, statSign and
 * act_params written here also change the caller's objects.
 */
class HHZImageBrowseBottomCommentCover(private val context: BaseActivity, private var photoListInfo: PhotoListInfo? = null, private var fromAnalysisInfo: FromAnalysisInfo) {
    
    
    
    
    
    /**
     * Created on first access, which the init block forces at once.
     */
    val actionView by lazy {
        HhzBottomWithWikiActionView(context)
    }
    
    init {
        // The bar is drawn from photoListInfo here and redrawn the same way, always with false,
        // after every result handler below.
        actionView.setIconStyle(1)
        actionView.initRactiveOperation(photoListInfo, false)
        actionView.setiBottomActionClickListener(object : IBottomActionClickListener {
            override fun onGoodsClick(view: View) {
                // Prefers the list item's own id and falls back to the nested photo id when that
                // id is null or empty; for example, id "" with photo_info.id "p1" yields "p1".
                val photoId = if (TextUtils.isEmpty(photoListInfo?.id))
                    photoListInfo?.photo_info?.id
                else photoListInfo?.id
                AnalysisProxyFactory.create3(AnalysisAPI::class.java)
                .reportCorrelationCurrent("photo_goods_list_mid", photoId, "photo")
                // act_params is changed in place, so "type" stays set on fromAnalysisInfo for any
                // later request that reuses it.
                val pIdMapString = fromAnalysisInfo.act_params
                pIdMapString.put("type", "photo_goods_mid")
                val targetPage: String = view.context.javaClass.simpleName
                RouteNavigator.toAssociatedGoods(targetPage, photoId, "5", fromAnalysisInfo, photoListInfo?.counter)
            }
            
            override fun onCollectClick(view: View) {
                photoListInfo?.photo_info?.let {
                    val photo = it
                    photoListInfo?.statSign?.let {
                        fromAnalysisInfo.statSign = it
                    }
                    // A photo whose is_favorited is 0 goes to collectPhoto and any other value
                    // goes to likePhoto. The local flag changes only when a result arrives through
                    // the streams subscribed below.
                    if (photo.is_favorited == 0) {
                        viewModel.collectPhoto(photo.id, fromAnalysisInfo)
                    } else {
                        viewModel.likePhoto(photo.id, fromAnalysisInfo)
                    }
                }
            }
            
            override fun onLikeClick(view: View) {
                photoListInfo?.photo_info?.let {
                    val photo = it
                    photoListInfo?.statSign?.let {
                        fromAnalysisInfo.statSign = it
                    }
                    // An is_liked of 0 sends likeComment with "1" and an empty third argument;
                    // otherwise unlikeComment is sent. The flag itself changes only when applyLike
                    // or applyUnlike runs.
                    if (photo.is_liked == 0) {
                        viewModel.likeComment("1", photo.id, "", fromAnalysisInfo)
                    } else {
                        viewModel.unlikeComment("1", photo.id, "", fromAnalysisInfo)
                    }
                }
            }
            
            override fun onCommentClick(view: View) {
                share(false)
            }
            
            override fun onEditCommentClick(view: View) {
                share(true)
            }
        })
    }
    
    /**
     * isQuiet is false from the comment tap and true from the edit-comment tap, and it is passed
     * straight to the comment publish route.
     */
    fun share(isQuiet: Boolean) {
        if (photoListInfo == null) {
            return
        }
        // Navigation happens only when photo_info and user_info are both non-null; otherwise the
        // call does nothing.
        photoListInfo?.let { photoListInfo ->
            photoListInfo.photo_info?.let { photo ->
                photoListInfo.user_info?.let { user ->
                    photoListInfo.statSign?.let {
                        fromAnalysisInfo.statSign = it
                    }
                    RouteNavigator.toCommentPublish(HHZImageBrowseBottomCommentCover::class.java.simpleName, photo.id, isQuiet,
                            "11",
                            fromAnalysisInfo, null)
                }
            }
        }
    }
    
    /**
     * This delegate is assigned after the init block in textual order, so viewModel may be read
     * only from the click callbacks, which run after construction. Errors go to a subject tied to
     * the activity's lifecycle.
     */
    val viewModel by lazy {
        val errorSubject = ErrorUtils.createErrorSubject(context.bindToLifecycle<Throwable>(), context)
        SocialActionViewModel(errorSubject)
    }
    
    
    
    /**
     * Each of these properties subscribes one view-model result stream at construction, which also
     * creates viewModel; a null stream leaves a null reference. commentResult leads to applyLike
     * and commentLikeResult to applyUnlike. objectLikeResult and photoLikeResult both lead to
     * applyFavorite, while favoriteResult and likeResult lead to applyFavoriteCancel. Errors from
     * a handler go to viewModel.reportError.
     */
    private var likeDisposable: WeakReference<Disposable?>? = WeakReference(viewModel.commentResult?.observeOn(AndroidSchedulers.mainThread())?.subscribe(SafeConsumer(Consumer { applyLike(it) }, SafeConsumer.wrapErrorConsumer(Consumer { viewModel.reportError(it) }))))
    private var unlikeDisposable: WeakReference<Disposable?>? = WeakReference(viewModel
            .commentLikeResult?.observeOn(AndroidSchedulers.mainThread())?.subscribe(SafeConsumer(Consumer { applyUnlike(it) }, SafeConsumer.wrapErrorConsumer(Consumer { viewModel.reportError(it) }))))
    private var favoriteDisposable: WeakReference<Disposable?>? = WeakReference(viewModel
            .objectLikeResult?.observeOn(AndroidSchedulers.mainThread())?.subscribe(SafeConsumer(Consumer { applyFavorite(it) }, SafeConsumer.wrapErrorConsumer(Consumer { viewModel.reportError(it) }))))
    private var cancelFavoriteDisposable: WeakReference<Disposable?>? = WeakReference(viewModel
            .favoriteResult?.observeOn(AndroidSchedulers.mainThread())?.subscribe(SafeConsumer(Consumer { applyFavoriteCancel(it) }, SafeConsumer.wrapErrorConsumer(Consumer { viewModel.reportError(it) }))))
    private var favoriteRetryDisposable: WeakReference<Disposable?>? = WeakReference(viewModel
            .photoLikeResult?.observeOn(AndroidSchedulers.mainThread())?.subscribe(SafeConsumer(Consumer { applyFavorite(it) }, SafeConsumer.wrapErrorConsumer(Consumer { viewModel.reportError(it) }))))
    private var cancelFavoriteRetryDisposable: WeakReference<Disposable?>? = WeakReference(viewModel
            .likeResult?.observeOn(AndroidSchedulers.mainThread())?.subscribe(SafeConsumer(Consumer { applyFavoriteCancel(it) }, SafeConsumer.wrapErrorConsumer(Consumer { viewModel.reportError(it) }))))
    
    /**
     * Marks the photo liked and raises the like count, for example from 4 to 5. It then redraws
     * the bar and publishes the new counters through ModelCenter.bind.
     */
    private fun applyLike(apiModel: Pair<ApiModel<String>, String>) {
        photoListInfo?.apply {
            photo_info.is_liked = 1
            counter.like++
            actionView.initRactiveOperation(this, false)
            com.lorroro.vmmapping.ModelCenter.bind(this.toCounterEntity(), null)
        }
    }
    
    private fun applyUnlike(apiModel: Pair<ApiModel<String>, String>) {
        photoListInfo?.apply {
            // Mirrors applyLike by setting is_liked to 0 and lowering the like count by one, for
            // example from 5 to 4.
            photo_info.is_liked = 0
            counter.like--
            actionView.initRactiveOperation(this, false)
            com.lorroro.vmmapping.ModelCenter.bind(this.toCounterEntity(), null)
        }
    }
    
    private fun applyFavorite(apiModel: Pair<ApiModel<String>, String>) {
        photoListInfo?.apply {
            photo_info.is_favorited = 1
            counter.favorite++
            actionView.initRactiveOperation(this, false)
            // The collection dialog is shown on whichever activity is currently resumed, not on
            // context, and the cast throws if that activity is null or not an AppCompatActivity.
            // The dialog also receives the server response from apiModel.first and the photo id.
            val fragmentManager = (JApplication.getInstance().resumedActivity as AppCompatActivity).supportFragmentManager
            DialogUtil.showCollectionDialog(fragmentManager,
                    JApplication.getInstance().resumedActivity as AppCompatActivity, apiModel.first, photo_info.id, fromAnalysisInfo)
            com.lorroro.vmmapping.ModelCenter.bind(this.toCounterEntity(), null)
        }
    }
    
    private fun applyFavoriteCancel(apiModel: Pair<ApiModel<String>, String>) {
        photoListInfo?.apply {
            // Reverses applyFavorite without a dialog: is_favorited becomes 0 and the favorite
            // count drops by one, followed by the same redraw and rebind.
            photo_info.is_favorited = 0
            counter.favorite--
            actionView.initRactiveOperation(this, false)
            com.lorroro.vmmapping.ModelCenter.bind(this.toCounterEntity(), null)
        }
    }
}
