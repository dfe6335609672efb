/*
 * Shows a store's photos and videos under two tabs, one fragment at a time in the
 * store_media_content container. onCreate reads the store id, builds both fragments once, shows
 * the photos fragment, then adds the tabs, whose clicks swap the same two instances back in.
 */
package com.lorroro.m.ui.trade.store.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.lorroro.m.R
import com.lorroro.m.base.BaseLifyCycleActivity
import com.lorroro.m.databinding.ActivityMediaListBinding

@Route(path = "/store/router_store_media_list")
class StoreMediaListActivity : BaseLifyCycleActivity() {

    companion object {

        //商店id
        const val PARAM_STORE_ID = "param_store_id"
    }

    private var storeId: String = ""
    /**
     * The content view is set on first access, so reading binding alone also attaches the layout.
     */
    private val binding by lazy {
        ActivityMediaListBinding.inflate(layoutInflater).apply { setContentView(root) }
    }

    private lateinit var photoFragment: Fragment
    private lateinit var videoFragment: Fragment

    private fun initParam() {
        if (intent == null) return
        val id: String? = intent.getStringExtra(PARAM_STORE_ID)
        // The store id extra is required: a missing extra throws here.
        storeId = id!!
        photoFragment = StorePhotosFragment.newInstance(storeId)
        videoFragment = StoreVideosFragment.newInstance(storeId)
    }

    private fun initViewAndClick() {
        val tabImage = binding.tabLayout.newTab().setText(resources.getString(R.string.image))
        val tabVideo = binding.tabLayout.newTab().setText(resources.getString(R.string.video))

        binding.tabLayout.addTab(tabImage)
        binding.tabLayout.addTab(tabVideo)

        tabImage.view.setOnClickListener {
            replaceFragment(photoFragment)
        }
        tabVideo.view.setOnClickListener {
            replaceFragment(videoFragment)
        }

        binding.backIcon.setOnClickListener {
            onBackPressed()
        }
    }

    private fun replaceFragment(fragment: Fragment) {
        // Each call replaces whatever the container holds, tagged by the fragment's class name;
        // commit applies the change asynchronously.
        supportFragmentManager.beginTransaction().replace(R.id.store_media_content, fragment, fragment::class.java.simpleName).commit()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initParam()
        // Must follow initParam, since both fragments are lateinit and only assigned there.
        replaceFragment(photoFragment)
        initViewAndClick()
    }
}
