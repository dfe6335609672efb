/*
 * Renders one month group of the photo album: a month label, a year label shown only for other
 * years, and a three-column grid of thumbnails fed through a nested ListAdapter. Each thumbnail
 * tap posts its picture to a PhotoAlbumViewModel taken from the hosting context, so every grid in
 * the outer list reports to the same LiveData. The nested PicsViewHolder needs that context to be
 * a ViewModelStoreOwner.
 */
package com.lorroro.m.ui.userCenter.personal

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.entity.AlbumByMonth
import com.entity.PicEntity
import com.entity.getYearStr
import com.growingio.android.sdk.autoburry.VdsAgent
import com.lorroro.m.R
import com.lorroro.m.databinding.ItemAlbumPicBinding
import com.lorroro.m.databinding.ItemPhotoAlbumBinding
import com.lorroro.m.ui.viewModel.PhotoAlbumViewModel
import com.lorroro.mobile.utils.createGridSpacingDecoration
import com.lorroro.mobile.utils.dpToPx
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader
import com.utils.hide
import com.utils.show

class AlbumViewHolder(
    parent: ViewGroup,
    val binding: ItemPhotoAlbumBinding = ItemPhotoAlbumBinding.inflate(LayoutInflater.from(parent.context))
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: AlbumByMonth) {
        binding.tvMonth.text = item.month
        // The current time in seconds goes through getYearStr so that it has the same form as
        // item.year; groups from this year show no year label.
        if (item.year == getYearStr((System.currentTimeMillis() / 1000).toString())) {
            binding.tvYear.hide()
        } else {
            binding.tvYear.show()
            binding.tvYear.text = item.year
        }
        // A new layout manager and adapter are set on each bind, so a recycled holder never keeps
        // the previous month's pictures.
        binding.rvAlbumPics.layoutManager = GridLayoutManager(binding.root.context, 3)
        val adapter = PicsAdapter(3)
        binding.rvAlbumPics.adapter = adapter
        adapter.submitList(item.picList)

        // Holders are reused, and bind runs again on each reuse; without this check, every rebind
        // would add another 5 dp spacing decoration.
        val itemDecorationCount = binding.rvAlbumPics.itemDecorationCount
        if (itemDecorationCount == 0) {
            binding.rvAlbumPics.addItemDecoration(
                createGridSpacingDecoration(
                    0,
                    5.dpToPx(),
                    3
                )
            )
        }
    }

    /**
     * spanCount is only passed through to each PicsViewHolder it creates.
     */
    class PicsAdapter(val spanCount: Int = 3) : ListAdapter<PicEntity, PicsViewHolder>(PicsDiff()) {
        override fun onBindViewHolder(holder: PicsViewHolder, position: Int) {
            holder.bind(currentList[position])
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PicsViewHolder {
            return PicsViewHolder(parent, spanCount)
        }
    }

    class PicsViewHolder(
        parent: ViewGroup, val spanCount: Int,
        val binding: ItemAlbumPicBinding = ItemAlbumPicBinding.inflate(LayoutInflater.from(parent.context))
    ) : RecyclerView.ViewHolder(binding.root) {
        private val viewModel: PhotoAlbumViewModel

        init {
            // The cast fails if the context is not a ViewModelStoreOwner; the model returned is
            // shared with everything else that uses that owner.
            viewModel =
                ViewModelProvider(binding.root.context as ViewModelStoreOwner).get(PhotoAlbumViewModel::class.java)
            binding.ivPhoto.setAspectRatio(1f)
        }

        fun bind(pic: PicEntity) {
            // The picture is stored as a view tag, so the click listener reads the item the view
            // was last bound to.
            binding.ivPhoto.setTag(R.id.tag_item, pic)
            BaseHhzImageLoader.loadImage(binding.ivPhoto, pic.thumb_pic_url)
            binding.ivPhoto.setOnClickListener {
                VdsAgent.lambdaOnClick(it)
                // postValue hands the picture to observers on the main thread later, not right
                // away.
                viewModel.picEntity.postValue(it.getTag(R.id.tag_item) as PicEntity?)
            }
        }
    }

    class PicsDiff : DiffUtil.ItemCallback<PicEntity>() {
        override fun areContentsTheSame(oldItem: PicEntity, newItem: PicEntity): Boolean {
            return oldItem == newItem
        }

        override fun areItemsTheSame(oldItem: PicEntity, newItem: PicEntity): Boolean {
            // Pictures are the same item when their pic_id matches; content changes are then
            // checked with equals.
            return oldItem.pic_id == newItem.pic_id
        }
    }
}
