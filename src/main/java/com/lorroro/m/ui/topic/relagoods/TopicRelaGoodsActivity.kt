/*
 * Hosts a fragment that lists goods related to a topic. The objId, objType and topic_info extras
 * are read from the launching intent and passed to TopicRelaGoodsFragment. When a screen started
 * with request code 1 returns OK, any publish data it sends back is posted on EventBus before
 * navigating to the homepage and closing.
 */
package com.lorroro.m.ui.topic.relagoods

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.RelativeLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.entity.TopicInfo
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.m.R
import com.lorroro.m.base.BaseLifyCycleActivity
import com.lorroro.m.databinding.ActivityCommentDetailNewBinding
import com.lorroro.m.entity.BackgroundPublishInfo
import com.lorroro.m.entity.BackgroundPublishVideoInfo
import com.lorroro.m.event.BackgroundPublishEvent
import com.lorroro.m.router.RouteNavigator
import org.greenrobot.eventbus.EventBus

@Route(path = "/topic/relaGoods")
class TopicRelaGoodsActivity : BaseLifyCycleActivity() {

    companion object {
        const val PARAM_OBJID = "objId"
        const val PARAM_NUM = "wikiNum"
        const val PARAM_OBJTYPE = "objType"
        const val PARAM_TOPIC_INFO = "topic_info"
    }

    /**
     * Accessing this binding inflates the layout and sets it as the content view on first use.
     */
    val viewBinding: ActivityCommentDetailNewBinding by lazy {
        ActivityCommentDetailNewBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both extras are checked independently, so one result can post two separate
        // BackgroundPublishEvents, one with image info and one with video info.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            if (data?.getParcelableExtra<Parcelable>("background_publish_info") != null) {
                val backgroundPublishInfo = data.getParcelableExtra<BackgroundPublishInfo>("background_publish_info")!!
                EventBus.getDefault().post(BackgroundPublishEvent(backgroundPublishInfo, null))
            }
            if (data?.getParcelableExtra<Parcelable>("background_publish_video_info") != null) {
                val backgroundPublishInfo = data.getParcelableExtra<BackgroundPublishVideoInfo>("background_publish_video_info")!!
                EventBus.getDefault().post(BackgroundPublishEvent(null, backgroundPublishInfo))
            }
            RouteNavigator.toHomepageWithKeyword(this, "TopicDetail", null, 0, "", true)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewBinding.root)
        viewBinding.viewLine.visibility = View.VISIBLE
        val vhIvBackLayoutParams = viewBinding.vhIvBack.layoutParams
        // The 10dp end margin is applied only when the back icon sits in a RelativeLayout; other
        // layout params leave it unchanged.
        if (vhIvBackLayoutParams is RelativeLayout.LayoutParams) {
            val end = DisplayUtils.dipToPxSystem(10f)
            vhIvBackLayoutParams.marginEnd = end
        }
        // With wikiNum 3 the title reads 相关好物 (3 件); when the extra is missing the default title
        // stays.
        if (intent.hasExtra(PARAM_NUM)) {
            val wikiNum: Int = intent.getIntExtra(PARAM_NUM, 0)
            viewBinding.vhTvTitle.text = "相关好物 ($wikiNum 件)"
        }
        // The title may already be set when the activity closes here for lack of an object id or
        // type.
        if (!intent.hasExtra(PARAM_OBJID) || !intent.hasExtra(PARAM_OBJTYPE)) {
            finish()
            return
        }
        val objId = intent.getStringExtra(PARAM_OBJID) ?: ""
        val objType = intent.getStringExtra(PARAM_OBJTYPE) ?: ""
        // topic_info is required; the non-null assertion throws when the intent lacks it.
        val topicInfo = intent.getParcelableExtra<TopicInfo>(PARAM_TOPIC_INFO)!!
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        val topicRelaGoodsFragment = TopicRelaGoodsFragment.newInstance(objId, objType, topicInfo)
        // The fragment is tagged with its class simple name so it can be found through the
        // fragment manager.
        fragmentTransaction.add(R.id.fl_content, topicRelaGoodsFragment, TopicRelaGoodsFragment::class.java.simpleName).commit()
    }
}
