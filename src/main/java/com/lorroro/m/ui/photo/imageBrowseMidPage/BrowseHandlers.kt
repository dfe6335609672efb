package com.lorroro.m.ui.photo.imageBrowseMidPage

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.lorroro.m.router.LinkRouter
import com.lorroro.m.router.RouteNavigator
import com.lorroro.piclooker.entity.ImageTagEntity

/** A tap on a page's picture opens the note that the picture belongs to. */
class PhotoClickHandler(private val activity: ImageBrowserMidActivity) : (Int) -> Unit {
    override fun invoke(position: Int) {
        val photo = activity.contentInfoList[position].photo
        RouteNavigator.toPhotoDetail(photo.photo_info.id, photo, false, activity.pageName, activity.fromAnalysisInfo)
    }
}

/** A long press on a page's picture offers to save it. */
class LongClickHandler(private val activity: ImageBrowserMidActivity) : (Int) -> Unit {
    override fun invoke(position: Int) {
        activity.showDownLoadView(activity, View.OnClickListener { activity.startDownload(position) })
    }
}

/** A tap on the text under a page ("查看原文") opens the note. */
class ItemClickHandler(private val activity: ImageBrowserMidActivity) : (Int) -> Unit {
    override fun invoke(position: Int) {
        val photo = activity.contentInfoList[position].photo
        RouteNavigator.toPhotoDetail(photo.photo_info.id, photo, false, activity.pageName, activity.fromAnalysisInfo)
    }
}

/** A tap on a picture tag follows the tag's link. */
class TagClickHandler(private val activity: ImageBrowserMidActivity) : (String, ImageTagEntity) -> Unit {
    override fun invoke(imageUrl: String, tag: ImageTagEntity) {
        if (!tag.link.isNullOrEmpty()) {
            LinkRouter.openLink(activity, tag.link, activity.pageName, activity.fromAnalysisInfo, null)
        }
    }
}

/** The collect button collects the page's note, or takes it out of the collection. */
class FavoriteHandler(private val activity: ImageBrowserMidActivity) : (Int) -> Unit {
    override fun invoke(position: Int) {
        activity.circleFragmentViewModel.toggleFavoritePhoto(activity.contentInfoList[position].photo, activity.behaviorViewModel, activity.fromAnalysisInfo)
    }
}

/** The comment count and comment box open the note at its comments. */
class MoreHandler(private val activity: ImageBrowserMidActivity) : (Int) -> Unit {
    override fun invoke(position: Int) {
        val photo = activity.contentInfoList[position].photo
        RouteNavigator.toPhotoDetail(photo.photo_info.id, photo, true, activity.pageName, activity.fromAnalysisInfo)
    }
}

/** The like button likes the page's note, or takes the like back. */
class LikeHandler(private val activity: ImageBrowserMidActivity) : (Int) -> Unit {
    override fun invoke(position: Int) {
        activity.circleFragmentViewModel.toggleLike(activity.contentInfoList[position].photo, activity.behaviorViewModel, activity.fromAnalysisInfo)
    }
}

/**
 * When the pager comes to rest on another page, that page becomes the current one: its tags are
 * asked for and the top bar shows its author. Near the end of the list more pictures are asked for.
 */
class PhotoScrollListener(
    private val snapHelper: PagerSnapHelper,
    private val layoutManager: LinearLayoutManager,
    private val activity: ImageBrowserMidActivity
) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        if (newState != RecyclerView.SCROLL_STATE_IDLE) return
        val view = snapHelper.findSnapView(layoutManager) ?: return
        val position = layoutManager.getPosition(view)
        if (position == RecyclerView.NO_POSITION || position == activity.mPosition) return
        activity.mPosition = position
        activity.alterTagInfo(position)
        activity.initTopBarData(activity.contentInfoList[position])
        if (position >= activity.contentInfoList.size - 2) {
            activity.loadData()
        }
    }
}
