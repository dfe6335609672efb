/*
 * Loads the user's album home once and fills the header from it: three counters, each 0 when null,
 * and three preview images. The first answer also builds the pager, whose tabs depend on whether
 * uid is the current user. The owner gets two tabs with built and favourited totals, anyone else
 * one favourited tab. Later answers only refresh the header.
 */
package com.lorroro.m.ui.trade.wikiList.album

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.lorroro.account.api.isCurrentUser
import com.lorroro.m.base.BaseLifyCycleActivity
import com.lorroro.m.databinding.ActivityAlbumHomeBinding
import com.lorroro.m.ui.trade.wikiList.viewModel.AlbumHomeViewModel
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader

/**
 * A user's albums (RouteNavigator.toUserWikiList): the goods counts in the header, then the
 * built and favourited album lists. Others' pages list only their favourited albums.
 */
@Route(path = "/user/wiki_list")
class AlbumHomeActivity : BaseLifyCycleActivity() {

    val viewBinding: ActivityAlbumHomeBinding by lazy {
        ActivityAlbumHomeBinding.inflate(layoutInflater)
    }

    private val viewModel: AlbumHomeViewModel by lazy {
        ViewModelProvider(this).get(AlbumHomeViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewBinding.root)
        // isMine is taken once here, so the title and the set of tabs stay fixed for the life of
        // the screen.
        viewModel.userId = intent.getStringExtra("uid")
        val isMine = isCurrentUser(viewModel.userId)
        viewBinding.tvTitle.text = if (isMine) "我的清单" else "ta的清单"
        viewBinding.ivBack.setOnClickListener { finish() }
        viewModel.albumHomeLiveData.observe(this) {
            viewBinding.tvRelateCount.text = (it.relate_wiki_counter ?: 0).toString()
            viewBinding.tvFavCount.text = (it.fav_spu_counter ?: 0).toString()
            viewBinding.tvBuyCount.text = (it.buy_spu_counter ?: 0).toString()
            BaseHhzImageLoader.loadImage(viewBinding.ivRelate, it.relate_wiki_img_url)
            BaseHhzImageLoader.loadImage(viewBinding.ivFav, it.fav_spu_img_url)
            BaseHhzImageLoader.loadImage(viewBinding.ivBuy, it.buy_spu_img_url)
            // The list pages read isBuildAlbumAllowed, which this response sets, so they come after it.
            if (viewBinding.viewPager.adapter == null) {
                // Each tab label carries its count, and a null total shows 0: a self total of 3
                // and a null fav total give "创建的清单 3" and "收藏的清单 0".
                val tabs = if (isMine) listOf("创建的清单 ${it.album_self_total ?: 0}", "收藏的清单 ${it.album_fav_total ?: 0}")
                else listOf("收藏的清单 ${it.album_fav_total ?: 0}")
                viewBinding.viewPager.adapter = AlbumPagerAdapter(this, tabs, isMine)
                viewBinding.tabLayout.setupWithViewPager(viewBinding.viewPager, tabs)
            }
        }
        viewModel.getAlbumHome()
    }
}
