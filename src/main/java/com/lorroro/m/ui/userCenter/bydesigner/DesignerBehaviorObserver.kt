/*
 * Turns designer-page click events from the app event bus into like and favourite requests on a
 * BehaviorViewModel, and reports the results through one callback tagged with a BehaviorType.
 * Nothing happens until onCreate runs; it subscribes to the bus and to four result LiveData, all
 * tied to the owner's lifecycle. The latest bus event is kept and passed along with each later
 * result.
 */
package com.lorroro.m.ui.userCenter.bydesigner

import android.annotation.SuppressLint
import android.util.Pair
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.entity.FromAnalysisInfo
import com.lorroro.base.eventbus.HHZEventBus
import com.lorroro.lib.web.ApiModel
import com.lorroro.m.event.ActionEvent
import com.lorroro.m.ui.viewModel.BehaviorViewModel

class DesignerBehaviorObserver(
    private val viewmodel: BehaviorViewModel,
    private val function: (behaviorType: BehaviorType, actionEvent: ActionEvent?, result: Pair<ApiModel<String>, String>) -> Unit
) : DefaultLifecycleObserver {

    enum class BehaviorType {
        //点赞
        LIKE,
        //取消点赞
        DIS_LIKE,
        //收藏
        FAVOURITE,
        //取消收藏
        DIS_FAVOURITE,

        NOTIFY_MORE
    }

    /**
     * Holds only the most recent bus event, so a result that arrives after a newer event is
     * reported with the newer one.
     */
    private var event: ActionEvent? = null
    private fun onLike(result: Pair<ApiModel<String>, String>) {
        function.invoke(BehaviorType.LIKE, event, result)
    }

    private fun onDisLike(result: Pair<ApiModel<String>, String>) {
        function.invoke(BehaviorType.DIS_LIKE, event, result)
    }

    private fun onFavourite(result: Pair<ApiModel<String>, String>) {
        function.invoke(BehaviorType.FAVOURITE, event, result)
    }

    private fun onDisFavourite(result: Pair<ApiModel<String>, String>) {
        function.invoke(BehaviorType.DIS_FAVOURITE, event, result)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        HHZEventBus.observeKeyClassWith(
            "designer_send_click_action",
            ActionEvent::class.java
        ).observe(owner) { notifyEvent ->
            event = notifyEvent
            // Code 1 is like and 2 is favourite, where payload 1 sets and any other payload
            // undoes; 3 asks other items to refresh, and other codes are ignored.
            when (notifyEvent.code) {
                1 -> {
                    if (notifyEvent.payload == 1) {
                        viewmodel.like("1", notifyEvent.tag, "", FromAnalysisInfo())
                    } else {
                        viewmodel.dislike("1", notifyEvent.tag, "", FromAnalysisInfo())
                    }
                }
                2 -> {
                    if (notifyEvent.payload == 1) {
                        viewmodel.favourite("1", notifyEvent.tag, FromAnalysisInfo())
                    } else {
                        viewmodel.disFavourite("1", notifyEvent.tag, FromAnalysisInfo())
                    }
                }

                3 -> {
                    //通知更多的item 自行更新数据
                    notifyEvent.tag?.let {
                        // Skips the view model and calls back at once with an empty ApiModel, only
                        // when tag is non-null.
                        function.invoke(BehaviorType.NOTIFY_MORE, event, Pair(ApiModel(), it))
                    }
                }
            }
        }

        // Each LiveData maps to one BehaviorType: this one to LIKE, then DIS_LIKE, FAVOURITE and
        // DIS_FAVOURITE in order.
        viewmodel.clocsAdLiveData.observe(owner) {
            onLike(it)
        }
        viewmodel.disFavouriteLiveData.observe(owner) {
            onDisLike(it)
        }
        viewmodel.disLikePhotoLiveData.observe(owner) {
            onFavourite(it)
        }
        viewmodel.dislikeLiveData.observe(owner) {
            onDisFavourite(it)
        }
    }
}
