/*
 * Edits an album's title, recommendation and cover through AlbumInfoViewModel. The loaded detail
 * fills the fields, and every text change and every picked cover is forwarded to the view model.
 * canSaveLiveData decides whether the complete button is enabled. When saveResultLiveData fires
 * the screen finishes, first opening the cached album link if it came from the goods editor.
 */
package com.lorroro.m.ui.trade.wikiList

import android.content.Intent
import android.os.Bundle
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.entity.UploadPicInfo
import com.lorroro.app.cache.AlbumInfoCache
import com.lorroro.m.base.BaseLifyCycleActivity
import com.lorroro.m.databinding.ActivityEditAlbumInfoBinding
import com.lorroro.m.multimedia.activity.PhotoWallActivity
import com.lorroro.m.router.LinkRouter
import com.lorroro.m.router.RouteNavigator
import com.lorroro.m.ui.trade.wikiList.viewModel.AlbumInfoViewModel
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader

/**
 * 编辑清单信息: an album's title, recommendation and cover (albumId; isFormEdit when the goods editor has just saved
 * a new album, whose page then opens from the link it left in AlbumInfoCache).
 */
@Route(path = "/wiki_list/edit_info")
class EditAlbumHeadInfoActivity : BaseLifyCycleActivity() {

    private val viewModel by lazy { ViewModelProvider(this).get(AlbumInfoViewModel::class.java) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val viewBinding = ActivityEditAlbumInfoBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        val isFormEdit = intent.getBooleanExtra("isFormEdit", false)
        // A missing albumId becomes the empty string rather than null, so the view model gets a
        // string from this line.
        viewModel.albumId = intent.getStringExtra("albumId") ?: ""
        viewBinding.backImage.setOnClickListener { finish() }
        viewBinding.titleEdit.doAfterTextChanged { viewModel.setTitle(it.toString()) }
        viewBinding.descEdit.doAfterTextChanged {
            viewModel.setDesc(it.toString())
            // Counts the characters of the edited text against EditAlbumActivity.MaxDescNum, and
            // shows 0 when the text is null.
            viewBinding.descCountText.text = "${it?.length ?: 0}/${EditAlbumActivity.MaxDescNum}"
        }
        viewBinding.avatarContainer.setOnClickListener {
            RouteNavigator.toPhotoWall("EditAlbumInfo_page", PhotoWallActivity.EntryParams("albumCover"), this, null, REQUEST_COVER)
        }
        viewBinding.completeText.setOnClickListener { viewModel.saveAlbum() }
        viewModel.albumDetailLiveData.observe(this) {
            // setText fires the doAfterTextChanged listeners above, so the loaded title and desc
            // also reach the view model and the counter.
            viewBinding.titleEdit.setText(it.title)
            viewBinding.descEdit.setText(it.desc)
            BaseHhzImageLoader.loadImage(viewBinding.avatarImage, it.cover_img)
        }
        viewModel.coverUrlLiveData.observe(this) { BaseHhzImageLoader.loadImage(viewBinding.avatarImage, it) }
        viewModel.canSaveLiveData.observe(this) { viewBinding.completeText.isEnabled = it }
        viewModel.saveResultLiveData.observe(this) {
            // openLink reads the cached album link before clear() runs on the cache.
            if (isFormEdit) {
                LinkRouter.openLink(this, AlbumInfoCache.getAlbumLink(), "EditAlbumInfo_page", null, null)
                AlbumInfoCache.clear()
            }
            finish()
        }
        viewModel.getAlbumDetail()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Uploads only after a successful pick for REQUEST_COVER; a cancelled pick does nothing
        // here, and a missing extra passes null.
        if (requestCode == REQUEST_COVER && resultCode == RESULT_OK) {
            viewModel.uploadCoverNew(data?.getParcelableExtra<UploadPicInfo>("result_cover_info"))
        }
    }

    companion object {
        const val REQUEST_COVER = 2
    }
}
