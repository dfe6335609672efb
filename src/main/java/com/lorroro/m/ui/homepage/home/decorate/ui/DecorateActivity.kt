/*
 * Hosts a stack of decoration screens in one container. onCreate pushes a DecorateFragment seeded
 * with the intent keyword, and the category picker can push more through clickCategory. Every
 * screen goes through toFragmentPager, which adds it on top with a back-stack entry. onBackPressed
 * can then pop one screen at a time, recolor the status bar for the new top screen, and close the
 * activity once nothing is left.
 */
package com.lorroro.m.ui.homepage.home.decorate.ui

import android.graphics.Color
import android.os.Bundle
import android.view.WindowManager
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.entity.ItemBannerInfo
import com.lorroro.analysis.gio.EventTracker
import com.lorroro.base.statusbarHelper.StatusBarHelper
import com.lorroro.base.utils.SpUtils
import com.lorroro.m.R
import com.lorroro.m.base.BaseLifyCycleActivity
import com.lorroro.m.databinding.ActivityWithFragmentBinding
import com.lorroro.m.ui.homepage.fitment.NewDiscoveryFragment
import com.lorroro.mobile.utils.AppConstants

@Route(path = "/page/decorate")
class DecorateActivity : BaseLifyCycleActivity(), NewDiscoveryFragment.ClickFitmentCategoryListener {
    /**
     * Built on first access, which also makes its root the content view; onCreate is the first
     * caller.
     */
    private val viewBinding by lazy {
        ActivityWithFragmentBinding.inflate(layoutInflater).also {
            setContentView(it
                .root)
        }
    }

    /**
     * Empty when the intent carries no keyword.
     */
    private var paramsKeyword: String = ""

    /**
     * A chosen category opens a new DecorateFragment on top of the stack; a null choice pops one
     * screen instead.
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
        // Written as false on every back press, before the pop happens.
        SpUtils.putBoolean(this, AppConstants.STATUS_BAR_KEY, false)
        super.onBackPressed()
        if (supportFragmentManager.fragments.size > 0) {
            // Match the status bar to the fragment now on top
            var color = 0
            if (supportFragmentManager.fragments[supportFragmentManager.fragments.size - 1] is DecorateFragment) {
                color = (supportFragmentManager.fragments[supportFragmentManager.fragments.size - 1] as
                    DecorateFragment).getTopColor()
                viewBinding.root.post {
                    StatusBarHelper.queryStatusBarType(this@DecorateActivity)
                }
            } else if (supportFragmentManager.fragments[supportFragmentManager.fragments.size - 1] is
                DecorateThemeSearchFragment) {
                color = Color.WHITE
                viewBinding.root.post {
                    StatusBarHelper.detectStatusBarType(this@DecorateActivity)
                }
            }
            // Color 0 means the top fragment is neither kind, so the bar is left alone; returning
            // to DecorateThemeSearchFragment while the bar is already white also changes nothing.
            if (window.statusBarColor != color && color != 0) {
                setStatusBarColor(color)
            }

        }
        // Each screen was added with a back-stack entry, so a count of 0 means the last one was
        // popped.
        if (supportFragmentManager.backStackEntryCount == 0) {
            finish()
        }
    }

    companion object {
        const val PARAMS_KEYWORD = "params_keyword"
        const val PARAMS_FROM_TYPE = "params_from_type"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewBinding.root)

        paramsKeyword = intent.getStringExtra(PARAMS_KEYWORD) ?: ""
        // Skipped on recreation, where the fragment manager restores the existing stack instead of
        // adding a second first screen.
        if (savedInstanceState == null) {
            DecorateFragment.newInstance(paramsKeyword, 0).also {
                toFragmentPager(it)
            }
        }
    }

    fun showFitmentCategory() {
        NewDiscoveryFragment.newInstance(pre_page).also {
            toFragmentPager(it)
        }
    }

    /**
     * Uses add rather than replace, so screens underneath stay attached; every tag and back-stack
     * name is the same string, Fragment's simple name.
     */
    fun toFragmentPager(fragment: Fragment) {
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(
                R.anim.activity_in_alpha,
                R.anim.activity_out_alpha,
                R.anim.activity_in_alpha,
                R.anim.activity_out_alpha,
            )
            .add(R.id.fl_content, fragment, Fragment::class.java.simpleName)
            .addToBackStack(Fragment::class.java.simpleName)
            .commit()
        // Logs a page view for each pushed screen, passing pre_page along.
        EventTracker.trackPageView(this, fragment, "decoThemeDetail", null, pre_page)
    }
}
