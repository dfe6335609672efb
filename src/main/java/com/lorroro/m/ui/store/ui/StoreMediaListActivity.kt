/*
 * Shows one store's media as a photo tab and a video tab, and swaps the matching fragment into the
 * fragment_view container when a tab is clicked. onCreate reads the store id, builds both
 * fragments, shows the photo fragment first and only then adds the tabs. The binding is lazy, so
 * its first access also sets the content view.
 */
package com.lorroro.m.ui.store.ui

import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.lorroro.m.R
import com.lorroro.m.base.BaseLifyCycleActivity
import com.lorroro.m.databinding.ActivityMediaListBinding

/**
 * Store media list with a photo tab and a video tab.
 */
@Route(path = "/store/router_store_media_list")
class StoreMediaListActivity : BaseLifyCycleActivity() {

    // Inflated reflectively on first access; the content view is set as a side effect.
    private val binding: ActivityMediaListBinding by lazy {
        // inflate is a static method on the binding class, so it is invoked with a null receiver
        // and the activity's layoutInflater.
        val inflated = ActivityMediaListBinding::class.java
                .getMethod("inflate", LayoutInflater::class.java)
                .invoke(null, layoutInflater) as ActivityMediaListBinding
        setContentView(inflated.root)
        inflated
    }

    private lateinit var photoFragment: Fragment
    private lateinit var videoFragment: Fragment

    private var storeId: String = ""

    private fun initParam() {
        if (intent == null) return
        storeId = intent.getStringExtra(PARAM_STORE_ID)
        photoFragment = StorePhotosFragment.newInstance(storeId)
        videoFragment = StoreVideosFragment.newInstance(storeId)
    }

    private fun initViewAndClick() {
        val photoTab = binding.tabLayout.newTab().setText(resources.getString(R.string.image))
        val videoTab = binding.tabLayout.newTab().setText(resources.getString(R.string.video))

        binding.tabLayout.addTab(photoTab)
        binding.tabLayout.addTab(videoTab)

        // Clicks are handled on each tab's view, so clicking the already selected tab runs the
        // replace again with the same fragment instance.
        photoTab.view.setOnClickListener { replaceFragment(photoFragment) }
        videoTab.view.setOnClickListener { replaceFragment(videoFragment) }
        binding.back.setOnClickListener { onBackPressed() }
    }

    companion object {
        const val PARAM_STORE_ID = "param_store_id"
    }

    private fun replaceFragment(fragment: Fragment) {
        // Each fragment is tagged with its class simple name, so the photo and video fragments get
        // different tags.
        supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_view, fragment, fragment.javaClass.simpleName)
                .commit()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reading binding here runs the lazy block, which has already set this same root as the
        // content view.
        setContentView(binding.root)

        initParam()
        // This must come after initParam, because photoFragment is lateinit and is only assigned
        // there.
        replaceFragment(photoFragment)
        initViewAndClick()
    }

}
