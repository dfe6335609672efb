/*
 * Shared click listener for feed idea-book items. It reads the item's IdeaBookInfoList from a view
 * tag, logs a content click and an idea-book click, and opens the idea-book detail page. The
 * static join point is built once at object init, and every click ends by passing its join point
 * to the view-click aspect.
 */
package com.lorroro.m.ui.homepage.home.feed

import android.view.View

import com.entity.FeedIdeabook
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.utils.aop.aop.ViewOnClickListenerAspectj
import com.lorroro.m.R
import com.lorroro.m.analysis.ActionTracker
import com.lorroro.m.analysis.ServiceLocator
import com.lorroro.m.analysis.AnalyticsService
import com.lorroro.m.router.RouteNavigator

import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.reflect.Factory

internal object IdeaBookItemClickListener: View.OnClickListener {

    private lateinit var clickJoinPoint: JoinPoint.StaticPart

    init {
        initJoinPoints()
    }

    private fun initJoinPoints() {
        Factory("NewFeedFragment1.kt", IdeaBookItemClickListener::class.java).let { factory ->
            clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("11", "onClick", "com.lorroro.m.ui.homepage.home.feed.NewFeedFragment1\$onClickIdeaBookItemListener\$1", "android.view.View", "view", "", "void"), 0)
        }
    }

    @Instrumented
    override fun onClick(view: View?) {
        val joinPoint = Factory.makeJP(clickJoinPoint, this, this, view)
        try {
            VdsAgent.onClick(this, view)
            // A null view throws NullPointerException here. A view lacking this tag returns early,
            // and finally still runs the aspect.
            val tag = view!!.getTag(R.id.tag_idea_book_info_list) as FeedIdeabook.IdeaBookInfoList?
            tag ?: return
            // A missing position tag becomes an empty string, so the tracker always gets a
            // non-null position.
            val tagPos = view.getTag(R.id.tag_idea_book_tag_pos) as String? ?: ""

            // The ideabook id is turned into a string for both tracking calls.
            ServiceLocator.get(AnalyticsService::class.java).contentClick("feed_contents", tag.ideabook_info.ideabook_id.toString(), "ideabook")
            ServiceLocator.get(ActionTracker::class.java).ideaBookClick(tagPos, tag.ideabook_info.ideabook_id.toString())
            RouteNavigator.toIdeaBookDetail("feed", tag.ideabook_info, "", "", null, 0)
        } finally {
            ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint)
        }
    }

}
