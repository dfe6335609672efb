/*
 * Small extension helpers for list screens: copying a stat sign between entities, tuning a
 * RecyclerView, grouping views to share one click listener, observing LiveData with failures
 * routed to a returned holder or for one value only, setting follow-button text and style, and
 * zipping three flows. The functions share no state and need no call order, except that an
 * observer's exception callback must be set on the returned holder.
 */
package com.lorroro.mobile.utils

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.entity.ContentInfo
import com.entity.FromAnalysisInfo
import com.lorroro.m.exception.ExceptionCallback
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.zip

fun copyStatSign(analysisInfo: FromAnalysisInfo?, contentInfo: ContentInfo?) {
    // 为了保证拷贝的statSign 不为空
    if (analysisInfo != null && contentInfo != null) {
        // Only a non-empty sign is copied, so an existing statSign is never overwritten with null
        // or empty text.
        if (!TextUtils.isEmpty(contentInfo.statSign)) {
            analysisInfo.statSign = contentInfo.statSign
        }
    }
}

fun RecyclerView.optimizeRecyclerView() {
    val lm: RecyclerView.LayoutManager? = layoutManager
    if (lm != null && lm is StaggeredGridLayoutManager) {
        // With no gap handling, the staggered grid does not move items around to fill gaps.
        lm.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
    }
    (itemAnimator as? DefaultItemAnimator)?.run {
        supportsChangeAnimations = false
    };
    (itemAnimator as? SimpleItemAnimator)?.run {
        supportsChangeAnimations = false
        // Here itemAnimator is the RecyclerView's own animator, the same object as the receiver,
        // so change animations are off and take zero time.
        itemAnimator?.changeDuration = 0
    }

    setHasFixedSize(true)

    addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(rv: RecyclerView, newState: Int) {
            super.onScrollStateChanged(rv, newState)
            // When the list stops or flings and can no longer scroll up, it is pinned back to
            // position 0.
            if ((newState == RecyclerView.SCROLL_STATE_IDLE || newState == RecyclerView.SCROLL_STATE_SETTLING)) {
                if (!canScrollVertically(-1)) {
                    scrollToPosition(0)
                }
            }
        }
    })
}

/**
 * Starts a chain with appendView, which adds to and returns the same list.
 */
inline fun View.newViewList(other: View): ArrayList<View> = arrayListOf(this, other)

inline fun ArrayList<View>.appendView(other: View): ArrayList<View> {
    this.add(other)
    return this
}

fun ArrayList<View>.setClickListeners(listener: View.OnClickListener) {
    forEach { it.setOnClickListener(listener) }
}

/**
 * A thrown exception goes to callback only if it is set when the value arrives; otherwise it is
 * just printed.
 */
inline fun <T> MutableLiveData<T>.observeSafely(owner: LifecycleOwner, noinline onSuccess: (T) -> Unit): ExceptionCallback<T> {
    val exceptionCallback = ExceptionCallback<T>()
    this.observe(owner, Observer {
        try {
            onSuccess(it)
        } catch (e: Exception) {
            exceptionCallback.callback?.invoke(e)
            e.printStackTrace()
        }
    })
    return exceptionCallback
}

/**
 * Same as the extension above, but takes any LiveData as a parameter.
 */
fun <T> observeSafely(liveData: LiveData<T>, owner: LifecycleOwner, onSuccess: (T) -> Unit): ExceptionCallback<T> {
    val exceptionCallback = ExceptionCallback<T>()
    liveData.observe(owner) {
        try {
            onSuccess(it)
        } catch (e: Exception) {
            exceptionCallback.callback?.invoke(e)
            e.printStackTrace()
        }
    }
    return exceptionCallback
}

fun <T> LiveData<T>.observeOnce(owner: LifecycleOwner, onChange: (T) -> Unit) {
    observe(owner, object : Observer<T> {
        override fun onChanged(value: T) {
            // Removing first means onChange runs at most once, even if it throws or sets a new
            // value.
            removeObserver(this)
            onChange(value)
        }
    })
}

inline fun TextView.setFollowText(follow: Int, noinline action : ((value: Boolean) -> Unit)? = null){
    text = HhzBizUtils.getFollowLabel(follow)
    HhzBizUtils.applyStatusStyle(this, follow)
    HhzBizUtils.notifyFollowState(follow, action)
}

/**
 * @param isAttention 是否已关注
 */
inline fun TextView.setFollowState(isAttention: Boolean, noinline action : ((isAttention: Boolean) -> Unit)? = null){
    text = if (isAttention) "已关注" else "关注"
    HhzBizUtils.applyToggleStyle(this, isAttention)
    // The action gets the opposite state: true leads to action(false).
    action?.invoke(!isAttention)
}

inline fun TextView.setAltFollowText(follow: Int, noinline action: ((value: Boolean) -> Unit)? = null) {
    text = HhzBizUtils.getFollowLabel(follow)
    HhzBizUtils.applyFollowStyle(this, follow)
    HhzBizUtils.notifyFollowState(follow, action)
}

/**
 * Sets the same listener as setClickListeners.
 */
inline fun ArrayList<View>.lazyListener(onClickListener: View.OnClickListener){
    this.forEach {
        it.setOnClickListener(onClickListener)
    }
}

fun <T1, T2, T3, R> combineFlows(first: Flow<T1>, second: Flow<T2>, third: Flow<T3>, transform: suspend (T1, T2, T3) -> R): Flow<R> {
    // Values pair up by position and stop with the shortest flow: if they emit 3, 2 and 5 values,
    // the result has 2.
    return first.zip(second) { t1, t2 -> t1 to t2 }.zip(third) { (t1, t2), t3 -> transform(t1, t2, t3) }
}
