/*
 * Handles like and unlike taps on a content card. Each function first reads the click type tag
 * from the view: it either reports an exposure and returns false, or clears the view's stat sign
 * and goes on. removeLike and addLike map the content type to a numeric string and an item id,
 * send the request through BehaviorViewModel, and can adjust the local like counter. toggleLike
 * reads the current is_liked flag and hands off to one of them, so all three share the same tag
 * gate.
 */
package com.lorroro.m.ui.model

import android.view.View
import com.entity.ContentInfo
import com.entity.FromAnalysisInfo
import com.lorroro.m.R
import com.lorroro.m.ui.viewModel.BehaviorViewModel
import analysis.AnalysisReporter

fun removeLike(
    behaviorModel: BehaviorViewModel,
    view: View,
    contentInfo: ContentInfo,
    `object`: FromAnalysisInfo?,
    isSetInfo: Boolean = true
): Boolean {
    // A view with no click type tag is not treated as a tap and yields false. The tag must hold an
    // Int, or the cast below fails.
    val clickType = view.getTag(R.id.tag_click_type) ?: return false
    if (clickType as Int == 0) {
        // Click type 0 restores the stat sign and reports an exposure instead of unliking, unless
        // the analysis info is marked not_bind. The caller then gets false.
        AnalysisReporter.restoreStatSign(view)
        if (`object` == null || `object`.clickType != "not_bind") {
            AnalysisReporter.reportViewExpose(contentInfo.statSign, view)
        }
        return false
    } else {
        AnalysisReporter.clearStatSign(view)
    }
    // Copies the content's stat sign onto the analysis info, so the dislike request carries it.
    `object`?.statSign = contentInfo.statSign
    try {
        // The content type selects the string sent to the model: 0 gives "1", 1 gives "2", 2 gives
        // "3", and 5 and 8 pass through unchanged. Any other type sends nothing and still returns
        // true.
        when (contentInfo.type) {
            0 -> {
                behaviorModel.dislike("1", contentInfo.photo.photo_info.id, "", `object`)

                // The local count changes only when isSetInfo is true; for example, a like count
                // of 12 becomes 11.
                if(isSetInfo)contentInfo.photo.counter.like--
            }
            1 -> {
                behaviorModel.dislike("2", contentInfo.article.article_info.aid, "", `object`)

                if(isSetInfo)contentInfo.article.counter.like--
            }
            2 -> {
                behaviorModel.dislike("3", contentInfo.guide.guide_info.guide_id, "", `object`)

                if(isSetInfo)contentInfo.guide.counter.like--
            }
            5 ->
            {

                behaviorModel.dislike("5", contentInfo.blank.blank_info.bid, "", `object`)

                if(isSetInfo)contentInfo.blank.counter.like--
            }
            8 ->
            {

                behaviorModel.dislike("8", contentInfo.mock.mock_info.id, "", `object`)


                if(isSetInfo)contentInfo.mock.counter.like--
            }
        }
        return true
    } catch (e: NullPointerException) {
        // A null nested field stops the branch, and the exception is printed. The function still
        // returns true.
        e.printStackTrace()
    }

    return true

}


fun addLike(
    behaviorModel: BehaviorViewModel,
    view: View,
    contentInfo: ContentInfo,
    `object`: FromAnalysisInfo?,
    isSetInfo: Boolean = true): Boolean {
    // This is the same tag gate as in removeLike: a missing tag or click type 0 returns false
    // without sending a request.
    val clickType = view.getTag(R.id.tag_click_type) ?: return false
    if (clickType as Int == 0) {
        AnalysisReporter.restoreStatSign(view)
        if (`object` == null || `object`.clickType != "not_bind") {
            AnalysisReporter.reportViewExpose(contentInfo.statSign, view)
        }
        return false
    } else {
        AnalysisReporter.clearStatSign(view)
    }
    `object`?.statSign = contentInfo.statSign
    try {
        // Uses the same type-to-string mapping as removeLike, but calls like and increments the
        // counter when isSetInfo is true.
        when (contentInfo.type) {
            0 -> {
                behaviorModel.like("1", contentInfo.photo.photo_info.id, "", `object`)
                if(isSetInfo)contentInfo.photo.counter.like++
            }
            1 -> {
                behaviorModel.like("2", contentInfo.article.article_info.aid, "", `object`)

                if(isSetInfo)contentInfo.article.counter.like++
            }
            2 -> {
                behaviorModel.like("3", contentInfo.guide.guide_info.guide_id, "", `object`)

                if(isSetInfo)contentInfo.guide.counter.like++
            }
            5 -> {
                behaviorModel.like("5", contentInfo.blank.blank_info.bid, "", `object`)

                if(isSetInfo)contentInfo.blank.counter.like++
            }
            8 -> {
                behaviorModel.like("8", contentInfo.mock.mock_info.id, "", `object`)
                if(isSetInfo)contentInfo.mock.counter.like++
            }
        }
        return true
    } catch (e: NullPointerException) {
        e.printStackTrace()
    }
    return true
}


fun toggleLike(
    behaviorModel: BehaviorViewModel,
    view: View, contentInfo: ContentInfo,
    `object`: FromAnalysisInfo?,
    isSubInfo: Boolean = false
): Boolean {
    val clickType = view.getTag(R.id.tag_click_type) ?: return false
    if (clickType as Int == 0) {
        AnalysisReporter.restoreStatSign(view)
        if (`object` == null || `object`.clickType != "not_bind") {
            AnalysisReporter.reportViewExpose(contentInfo.statSign, view)
        }
        return false
    } else {
        AnalysisReporter.clearStatSign(view)
    }
    val isLiked: Int
    try {
        // Unknown types count as not liked, so they go to addLike, which then sends nothing.
        isLiked = when (contentInfo.type) {
            0 -> contentInfo.photo.photo_info.is_liked
            1 -> contentInfo.article.article_info.is_liked
            2 -> contentInfo.guide.guide_info.is_liked
            5 -> contentInfo.blank.blank_info.is_liked
            8 -> contentInfo.mock.mock_info.is_liked
            else -> 0
        }

        if (isLiked == 0) {
            // isSubInfo is passed on as isSetInfo, so with the default false the counters stay
            // unchanged. The delegate runs the tag gate again and clears the stat sign a second
            // time.
            addLike(behaviorModel,view,contentInfo, `object`,isSubInfo)
        } else {
            removeLike(behaviorModel,view,contentInfo, `object`,isSubInfo)
        }
    } catch (e: NullPointerException) {
        e.printStackTrace()
    }

    // Returns true once the tag gate passes, whatever the delegate returned.
    return true
}
