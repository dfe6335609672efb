/*
 * Hosts one DiarySquareFragment in the layout's content container and relays results from a
 * publish flow. onCreate reuses the fragment already registered under its class-name tag, or adds
 * a new one. onActivityResult turns an OK result for request 11 into one or more
 * BackgroundPublishEvent posts on the default EventBus, then opens the homepage and finishes. A
 * result code of 22 is passed on to the fragment instead.
 */
package com.lorroro.m.decorationTask

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable

import com.alibaba.android.arouter.facade.annotation.Route
import com.lorroro.m.R
import com.lorroro.m.base.BaseLifyCycleActivity
import com.lorroro.m.entity.BackgroundPublishInfo
import com.lorroro.m.entity.BackgroundPublishVideoInfo
import com.lorroro.m.event.BackgroundPublishEvent
import com.lorroro.m.router.RouteNavigator

import org.greenrobot.eventbus.EventBus

import analysis.trackDiarySquare

@Route(path = "/diary/square")
class DiarySquareActivity : BaseLifyCycleActivity() {
    companion object {
        //日记信息
        const val ARGS_DIARY = "diaryInfo"
        const val ARGS_ANA = "fromAna"
    }

    private var diarySquareFragment: DiarySquareFragment? = null //日记广场fragment

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Each publish extra that is present posts its own event, so a result carrying both extras
        // posts two events. When neither extra is present, a single event with both values null is
        // posted. Listeners therefore always receive at least one event before this screen
        // redirects home and closes.
        if (requestCode == 11 && resultCode == RESULT_OK) {
            if (data?.getParcelableExtra<Parcelable>("background_publish_info") != null) {
                val info = data.getParcelableExtra<Parcelable>("background_publish_info")!! as BackgroundPublishInfo
                EventBus.getDefault().post(BackgroundPublishEvent(info, null))
            }
            if (data?.getParcelableExtra<Parcelable>("background_publish_video_info") != null) {
                val info = data.getParcelableExtra<Parcelable>("background_publish_video_info")!! as BackgroundPublishVideoInfo
                EventBus.getDefault().post(BackgroundPublishEvent(null, info))
            }
            if (data?.getParcelableExtra<Parcelable>("background_publish_info") == null
                    && data?.getParcelableExtra<Parcelable>("background_publish_video_info") == null) {
                EventBus.getDefault()
                        .post(BackgroundPublishEvent(null, null))
            }
            RouteNavigator.openHomepageWithShare(this, "diary_square", null, 0, "", true)
            finish()
        } else if (resultCode == 22) {
            if (diarySquareFragment != null) {
                diarySquareFragment!!.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_with_fragment)

        val fragmentManager = this.supportFragmentManager
        // Looking up the tag first stops a second copy of the fragment being added when the
        // activity is recreated and the fragment manager has already restored the first one.
        diarySquareFragment = fragmentManager.findFragmentByTag(
                DiarySquareFragment::class.java.simpleName) as? DiarySquareFragment
        if (diarySquareFragment == null) {
            diarySquareFragment = DiarySquareFragment()
            val fragmentTransaction = fragmentManager.beginTransaction()
            fragmentTransaction.add(
                    R.id.fl_content,
                    diarySquareFragment!!,
                    DiarySquareFragment::class.java.simpleName)
            fragmentTransaction.commit()
        }
        //日记广场--跳转
        trackDiarySquare(this, pre_page)
    }

}
