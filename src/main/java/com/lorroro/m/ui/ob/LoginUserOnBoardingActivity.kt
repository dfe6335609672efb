/*
 * Shows an onboarding screen where the user picks interest tags from an auto-scrolling horizontal
 * list, then passes the picked tag ids on to the next screen. onCreate reads a tag tree from the
 * ob_tag.json asset and loads either the small or the big tag set into data, based on screen size;
 * initView then wires the adapter and the two buttons. Each tap goes through onTagClickListener,
 * which flips checked flags in data, refreshes the adapter and recomputes the Go button state and
 * header image from the same flags. getCheckedTags flattens checked tags and sub-tags into the
 * comma-separated id string handed to the view model and the router.
 */
package com.lorroro.m.ui.ob

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.entity.Child
import com.entity.OBPubble
import com.entity.OnBoardingTagEntity
import com.alvolia.commonui.widget.managerdecoration.WrapContentLinearLayoutManager
import com.hjq.gson.factory.GsonFactory
import com.lorroro.analysis.gio.ApiProxyFactory
import com.lorroro.analysis.gio.EventTracker
import com.lorroro.analysis.gio.GioApi
import com.lorroro.base.io.FileUtils2
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.lib.utils.ToastUtil
import com.lorroro.m.R
import com.lorroro.m.base.BaseLifyCycleActivity
import com.lorroro.app.cache.AppConfigCache
import com.lorroro.m.databinding.ActivityObBinding
import com.lorroro.m.router.RouteNavigator
import com.lorroro.m.ui.ob.viewmodle.OnBoardingViewModel
import com.lorroro.mobile.utils.AppExitUtils
import java.util.ArrayList

@Route(path = "/onboarding/index")
class LoginUserOnBoardingActivity : BaseLifyCycleActivity(){
    private val viewBinding by lazy { ActivityObBinding.inflate(layoutInflater) }
    private val userListViewModel: OnBoardingViewModel by lazy { ViewModelProvider(this).get(
        OnBoardingViewModel::class.java) }
    private var isSkip:Int = 0
    /**
     * Small means at most 720 wide and at most 1280 tall, so 720x1280 counts as small and
     * 1080x1920 does not; it is read once at construction, chooses the tag set in onCreate and is
     * passed to the adapter.
     */
    private var isSmallScreen = DisplayUtils.getScreenWidth() <= 720 && DisplayUtils.getScreenHeight() <= 1280
    /**
     * Each inner list is one tag set; onCreate adds at most one list, so this holds zero or one
     * entry.
     */
    private val data = ArrayList<List<OBPubble>>()
    /**
     * The tag object is read from the tapped view under R.id.tag_item: a top-level tag toggles
     * itself, a Child goes to initSubTag, and any other value still triggers the refresh below.
     */
    val onTagClickListener = View.OnClickListener {
        val tag = it.getTag(R.id.tag_item)
        val isPubble = tag is OBPubble
        if (isPubble) {
            if ("硬装" == tag.label) {
                // Scrolling is paused while the "硬装" tag changes and is restarted 200 ms after the
                // refresh at the end of this listener.
                viewBinding.recyclerView.stop()
                // Unchecking a checked "硬装" tag first clears every child, so no sub-tag stays
                // checked under an unchecked parent.
                if (tag.isChecked == 1) {
                    //全部取消选择
                    tag.child?.forEach {c ->
                        c.isChecked = 0
                    }
                }
            }
            tag.isChecked = if (tag.isChecked == 0) 1 else 0
        } else if (tag is Child) {
            initSubTag(tag)
        }
        // The whole list is refreshed because one tap can change a parent and all its children at
        // once.
        autoPollAdapter.notifyDataSetChanged()
        initGoEnable()
        initHiImage()
        if (isPubble && "硬装" == tag.label) {
            viewBinding.recyclerView.postDelayed({
                viewBinding.recyclerView.start()
            }, 200)
        }
    }
    private val autoPollAdapter: AutoPollAdapter by lazy {
        AutoPollAdapter(isSmallScreen, data, onTagClickListener)
    }

    /**
     * A child is added only right after its checked parent, so a checked child under an unchecked
     * parent is left out; parents 3 and 7 checked with child 31 under 3 give "3,31,7", and nothing
     * checked gives an empty string.
     */
    private fun getCheckedTags(): String {
        val builder = StringBuilder()
        data.forEach {
            it.forEach { pubble ->
                if (pubble.isChecked == 1) {
                    if (builder.isNotEmpty()) {
                        builder.append(",")
                    }
                    builder.append(pubble.labelId)
                    pubble.child?.forEach { child ->
                        if (child.isChecked == 1) {
                            builder.append(",").append(child.labelId)
                        }
                    }
                }
            }
        }
        return builder.toString()
    }
    /**
     * The Go button is shown as selected as soon as any tag in any list is checked, and stays
     * unselected otherwise.
     */
    private fun initGoEnable(): Boolean{
        viewBinding.ivGo.isSelected = false
        for (list in data) {
            val pubble = list.find { p ->
                p.isChecked == 1
            }
            if (pubble != null) {
                viewBinding.ivGo.isSelected = true
                break
            }
        }
        return false
    }

    /**
     * No checked tag gives the unselect image and any checked tag gives the select image, but a
     * checked "硬装" tag overrides both and ends the search.
     */
    private fun initHiImage(){
        var image = R.mipmap.ic_ob_unselect_tag
        outer@ for (list in data) {
            for (pubble in list) {
                if (pubble.isChecked == 1) {
                    image = R.mipmap.ic_ob_select_tag
                    if ("硬装" == pubble.label) {
                        image = R.mipmap.ic_ob_unselect_time_tag
                        break@outer
                    }
                }
            }
        }
        viewBinding.ivHi.setImageResource(image)
    }

    /**
     * Only the first checked "硬装" parent is used: the tapped child toggles and its siblings are
     * unchecked, so at most one child is checked there; with no such parent the tap changes
     * nothing.
     */
    private fun initSubTag(item : Child) {

        data.forEach {
            val find = it.find { p ->
                p.isChecked == 1 && "硬装" == p.label
            }
            if (find != null) {
                find.child?.forEach { c->
                    if (item == c) {
                        item.isChecked = if (item.isChecked == 0) 1 else 0
                    } else {
                        c.isChecked = 0
                    }
                }
                return
            }
        }
    }

    /**
     * Starts the looping ob_houmi.json animation with its images under images/, then attaches the
     * adapter to a horizontal layout manager and starts auto-scrolling.
     */
    private fun initView(){
        viewBinding.apply {
            ivHouMi.setImageAssetsFolder("images/")
            ivHouMi.setAnimation("ob_houmi.json")
            ivHouMi.loop(true)
            ivHouMi.playAnimation()

            recyclerView.adapter = autoPollAdapter
            val lm : LinearLayoutManager = WrapContentLinearLayoutManager(root.context)
            lm.orientation = RecyclerView.HORIZONTAL
            recyclerView.setLayoutManager(lm)
            recyclerView.start()

            // Skip sends whatever is checked, possibly an empty string, with isSkip 1; the
            // ob_lable_page_skip_v1 flag chooses the recommended-users screen or the home page,
            // and both paths finish this activity.
            tvPass.setOnClickListener {
                isSkip = 1
                val pickPubbles = getCheckedTags()
                userListViewModel.setPickPubbles(pickPubbles, isSkip)
                val abManager = AppConfigCache.getInstance().abManager
                if (abManager.ob_lable_page_skip_v1 == 1) {
                    RouteNavigator.openOnBoardingRecommUsers(localClassName, pickPubbles, isSkip)
                    finish()
                } else {
                    RouteNavigator.openHomepageWithShare(this@LoginUserOnBoardingActivity, this@LoginUserOnBoardingActivity::class.java.getSimpleName(), null, 0, "", false)
                    finish()
                }
                ApiProxyFactory.getProxy(GioApi::class.java).logButtonClickPosPageInfo("top_right", "ob_label_page", "submit", "跳过")
            }
            // Go needs at least one checked tag and otherwise only shows a toast; unlike skip it
            // leaves this activity open, and the click is logged in both cases.
            ivGo.setOnClickListener {
                val pickPubbles = getCheckedTags()
                if (pickPubbles.isEmpty()) {
                    ToastUtil.showToastText(it.context, "请您至少选择一个感兴趣的内容哦")
                } else {
                    isSkip = 0
                    userListViewModel.setPickPubbles(pickPubbles, isSkip)
                    RouteNavigator.openOnBoardingRecommUsers(localClassName, pickPubbles, isSkip)
                }
                ApiProxyFactory.getProxy(GioApi::class.java).logButtonClickPosPageInfo("bottom", "ob_label_page", "submit", "选好了")
            }
        }

    }


    fun bindViewModel() {
        userListViewModel.followResult.observe(this) {
        }
        userListViewModel.error.observe(this){
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On API 21 and up the layout draws under a transparent status bar with the
        // light-status-bar flag set; on KitKat the status bar is made translucent instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val window = window
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = Color.TRANSPARENT
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            val window = window
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
        setContentView(viewBinding.root)
        // The asset is parsed with the shared Gson; if the chosen set is null, data stays empty
        // and the list shows no tags.
        val json = FileUtils2.readAssetAsString(viewBinding.root.context, "ob_tag.json")
        val onBoardingTagEntity = GsonFactory.getSingletonGson().fromJson(json, OnBoardingTagEntity::class.java)

       if(isSmallScreen){
           onBoardingTagEntity.pubbleSamll?.let{
               data.add(it)
           }
       }else{
           onBoardingTagEntity.pubbleBig?.let{
               data.add(it)
           }
       }
        initView()
        EventTracker.trackPage(this, "ob_label_page", null, pre_page)
    }

    /**
     * Back goes through AppExitUtils.exitOnBackPress instead of simply closing this screen.
     */
    override fun onBackPressed() {
        AppExitUtils.exitOnBackPress(this)
    }


}
