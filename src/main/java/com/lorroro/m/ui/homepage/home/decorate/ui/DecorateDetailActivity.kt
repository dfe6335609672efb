/*
 * Opens the decoration screen for one category, taken from the intent keyword or from the category
 * last stored in preferences. When neither exists, it falls back to the category picker. Screens
 * are stacked in one container through toFragmentPager, and onBackPressed pops them one by one.
 * Each pop matches the status bar to the new top screen and finishes the activity once the back
 * stack is empty. Unlike DecorateActivity, it leaves the status-bar preference untouched and uses
 * the from_bottom animations.
 */
package com.lorroro.m.ui.homepage.home.decorate.ui

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.WindowManager
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.entity.ItemBannerInfo
import com.hjq.gson.factory.GsonFactory
import com.lorroro.analysis.gio.EventTracker
import com.lorroro.base.statusbarHelper.StatusBarHelper
import com.lorroro.base.utils.SpUtils
import com.lorroro.m.R
import com.lorroro.m.base.BaseLifyCycleActivity
import com.lorroro.m.databinding.ActivityWithFragmentBinding
import com.lorroro.m.ui.homepage.fitment.NewDiscoveryFragment

@Route(path = "/decorate/detail")
class DecorateDetailActivity : BaseLifyCycleActivity(), NewDiscoveryFragment.ClickFitmentCategoryListener {
    private val viewBinding by lazy {
        ActivityWithFragmentBinding.inflate(layoutInflater).also {
            setContentView(it
                .root)
        }
    }
    /**
     * Null when the intent has no keyword; TextUtils.isEmpty treats null and empty alike.
     */
    private var paramsKeyword: String? = null

    /**
     * Categories picked here open a screen but are not written to preferences; only a keyword in
     * onCreate is remembered.
     */
    override fun clickCategory(bean: ItemBannerInfo?) {
        if (bean != null) {
            DecorateFragment.newInstance("", 0).also {
                it.setIsFirst(true, bean)
                toFragmentPager(it)
            }
        } else {
            onBackPressed()
        }
    }

    private fun setStatusBarColor(color: Int) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = color
    }

    override fun onBackPressed() {
        super.onBackPressed()
        if (supportFragmentManager.fragments.size > 0) {
            // Match the status bar to the fragment now on top
            var color = 0
            if (supportFragmentManager.fragments[supportFragmentManager.fragments.size - 1] is DecorateFragment) {
                color = (supportFragmentManager.fragments[supportFragmentManager.fragments.size - 1] as DecorateFragment).getTopColor()
                viewBinding.root.post {
                    StatusBarHelper.queryStatusBarType(this@DecorateDetailActivity)
                }
            } else if (supportFragmentManager.fragments[supportFragmentManager.fragments.size - 1] is DecorateThemeSearchFragment) {
                color = Color.WHITE
                viewBinding.root.post {
                    StatusBarHelper.detectStatusBarType(this@DecorateDetailActivity)
                }
            }
            // Only a recognised top fragment yields a nonzero color, and the window is changed
            // only when that color differs from the current one.
            if (window.statusBarColor != color && color != 0) {
                setStatusBarColor(color)
            }

        }
        // Each pushed screen has a back-stack entry, so 0 means nothing remains to show.
        if (supportFragmentManager.backStackEntryCount == 0) {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewBinding.root)

        var c: ItemBannerInfo
        paramsKeyword = intent.getStringExtra(DecorateActivity.PARAMS_KEYWORD)
        val fitmentCatrgory: String?
        // A keyword builds a new category and remembers it; otherwise the last remembered one is used
        if (!TextUtils.isEmpty(paramsKeyword)) {
            c = ItemBannerInfo()
            c.link = "hhz://decorate_tag:" + paramsKeyword
            fitmentCatrgory = GsonFactory.getSingletonGson().toJson(c)
            SpUtils.putString(this, "fitment_catrgory", fitmentCatrgory)
        } else {
            fitmentCatrgory = SpUtils.getString(this, "fitment_catrgory", "")
        }
        // Either branch leaves JSON here, so a fresh keyword's category is also parsed back from
        // its own serialized form. An empty result happens only with no keyword and nothing
        // stored.
        if (!TextUtils.isEmpty(fitmentCatrgory)) {
            c = GsonFactory.getSingletonGson().fromJson(fitmentCatrgory, ItemBannerInfo::class.java)
            DecorateFragment.newInstance("", 2).also {
                it.setIsFirst(true, c)
                toFragmentPager(it)
            }
        } else {
            // Picking a category in the picker comes back through clickCategory.
            showFitmentCategory()
        }
    }

    fun showFitmentCategory() {
        NewDiscoveryFragment.newInstance(pre_page).also {
            toFragmentPager(it)
        }
    }

    fun toFragmentPager(fragment: Fragment) {
        supportFragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.activity_in_from_bottom, R.anim.activity_out_from_bottom,
                        R.anim.activity_in_from_bottom, R.anim.activity_out_from_bottom)
                .add(R.id.fl_content, fragment, fragment.javaClass.simpleName)
                .addToBackStack(Fragment::class.java.simpleName)
                .commit()
        // Logs a page view for each pushed screen, passing pre_page along.
        EventTracker.trackPageView(this, fragment, "decoThemeDetail", null, pre_page)
    }
}
