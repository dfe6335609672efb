/*
 * Drives a grid for picking images and videos, with an optional camera header cell, one footer
 * cell and one square cell per item of photoList. Binding reads two things: selectedPaths, which
 * gives an image its selection number, and the size of selectPhotoList, which decides when the
 * banner covers unselected cells. refreshSelectedPaths rebuilds selectedPaths from
 * selectPhotoList, so call it after the selection changes and before rebinding. setShowCamera and
 * the init block keep headerCount in step with showCamera, and onBindViewHolder subtracts
 * headerCount to find the item. Each PhotoViewHolder gets its click wiring from needOld when it is
 * created.
 */
package com.lorroro.m.multimedia.adapter

import android.content.Context
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.lorroro.base.adapter.BaseMultipleItemAdapter
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.m.R
import com.lorroro.m.databinding.ItemChooseCameraBinding
import com.lorroro.m.databinding.ItemChoosePhotoBinding
import com.lorroro.m.multimedia.adapter.vh.CameraViewHolder
import com.lorroro.m.ui.viewHolder.BottomViewHolder
import com.lorroro.multimedia2.entity.LocalMedia

/**
 * @Description 选择照片界面的列表适配器
 */
class ChoosePhotoAdapter(
        context: Context?, //已经选过此类型的url个数
        private val offset: Int, private val photoList: ArrayList<LocalMedia>?,//所有的图片或者视频
        private val selectPhotoList: java.util.ArrayList<LocalMedia>,//已经选择的图片或者视频
        private val folderMap: Map<String, java.util.ArrayList<LocalMedia>>, //视频或者图片的点击事件
        private val onPhotoClickListener: View.OnClickListener, //是否显示打开相机
        private var showCamera: Boolean, private val onOpenCameraClickListener: View.OnClickListener, //图片或者视频是否可以选择
        private val maxCount: Int, //浏览照片监听
        private val preViewPhotoClickListener: View.OnClickListener, //播放照片监听
        private val videoClickListener: View.OnClickListener, private val allowEmptyCheck: Boolean) : BaseMultipleItemAdapter(context) {

    /**
     * Holds one entry per selectPhotoList item, in the same order, and is rebuilt by
     * refreshSelectedPaths. Old pictures and media that are neither image nor video get empty
     * strings, which keeps later indexes aligned with the selection order.
     */
    private val selectedPaths: ArrayList</*要发表的视频或图片*/String> = ArrayList()

    private var needOld = false

    /**
     * Counts media cells only, without header or footer; a null photoList counts as zero.
     */
    override fun getDataCount() = photoList?.size ?: 0

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is PhotoViewHolder) {
            var position = position
            // The adapter position includes the camera header, so with the camera shown position 1
            // maps to photoList[0].
            position -= headerCount
            val media = photoList!![position]
            holder.media = media
            if (media.isImage) {
                holder.binding.coverView.visibility = View.GONE;

                holder.binding.selectIndexLabel.visibility = View.VISIBLE
                // A match by path shows the 1-based selection order, so the third path in
                // selectedPaths shows "3".
                if (selectedPaths.contains(media.path)) {
                    holder.binding.bannerView.visibility = View.GONE
                    holder.binding.selectIndexLabel.setBackgroundResource(R.drawable.bg_choose_photo_count)
                    holder.binding.selectIndexLabel.text = (selectedPaths.indexOf(media.path) + 1).toString()
                } else {
                    // The banner appears on unselected images only when the selection size equals
                    // maxCount - offset, which leaves room for items chosen earlier. For example,
                    // with maxCount 9 and offset 3 it appears once 6 items are selected.
                    if (selectPhotoList.size == maxCount - offset) {
                        holder.binding.bannerView.visibility = View.VISIBLE
                    } else {
                        holder.binding.bannerView.visibility = View.GONE
                    }
                    holder.binding.selectIndexLabel.background = holder.binding.root.context.resources.getDrawable(R.mipmap.icon_unselected)
                    holder.binding.selectIndexLabel.text = ""
                }
                // The data index and the media are stored as tags on the views that carry the
                // click listeners.
                holder.binding.selectIndexContainer.setTag(R.id.tag_position, position)
                holder.binding.root.setTag(R.id.tag_position, position)
                holder.binding.root.setTag(R.id.tag_item, media)
                // Besides wiring clicks, this hides timeLabel, which a recycled video cell may
                // have left visible.
                holder.bindClickListeners()

                Glide.with(holder.binding.videoIcon.context)
                        .load(Uri.parse(media.path))
                        .into(holder.binding.videoIcon)

                // The GIF badge depends on the case-sensitive suffix of realPath, while the
                // thumbnail loads from path.
                val realPath = media.realPath
                if (realPath.endsWith(".gif")) {
                    holder.binding.gifIcon.visibility = View.VISIBLE
                } else {
                    holder.binding.gifIcon.visibility = View.GONE
                }
            } else {
                // Video cells hide the selection controls, and a tap on the whole cell goes to
                // videoClickListener.
                holder.binding.coverView.visibility = View.VISIBLE;
                holder.binding.root.setTag(R.id.tag_item, media)
                holder.binding.root.setOnClickListener(videoClickListener)
                holder.binding.gifIcon.visibility = View.GONE
                holder.binding.selectIndexContainer.visibility = View.GONE
                holder.binding.selectIndexLabel.visibility = View.GONE
                // For videos the banner shows whenever something is selected, or always when
                // allowEmptyCheck is true.
                if (selectPhotoList.size <= 0 && !allowEmptyCheck) {
                    holder.binding.bannerView.visibility = View.GONE
                } else {
                    holder.binding.bannerView.visibility = View.VISIBLE
                }
                holder.binding.timeLabel.visibility = View.VISIBLE
                var duration: Long = media.duration
                // Milliseconds round up to whole seconds, so 61200 ms becomes 62 s and shows as
                // "1:02". Minutes are not wrapped into hours: 3661 s shows "61:01".
                duration = Math.ceil(duration / 1000.0).toLong()
                val minute = (duration / 60).toString()
                val second = (duration % 60).toString()

                holder.binding.timeLabel.text = minute + ":" + (if (duration % 60 < 10) "0" else "") + second
                Glide.with(holder.binding.videoIcon.context).load(Uri.parse(media.path)).into(holder.binding.videoIcon)
            }
        }else if (holder is BottomViewHolder){
            // The footer cell shows its normal state in every bind.
            holder.showNormalTimeOnly()
        }
    }

    override fun onCreateFooterViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return BottomViewHolder.create(parent)
    }

    override fun onCreateDataViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemDiscoverBinding = ItemChoosePhotoBinding.inflate(inflater, parent, false)
        // needOld decides in each holder whether a tap on the cell selects or previews.
        return PhotoViewHolder(itemDiscoverBinding, onPhotoClickListener, preViewPhotoClickListener, needOld)
    }

    override fun onCreateHeaderViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder? {
        // Returns no header holder when the camera is hidden.
        return if (showCamera) {
            val itemCameraBinding = ItemChooseCameraBinding.inflate(inflater, parent, false)
            CameraViewHolder(itemCameraBinding, onOpenCameraClickListener)
        } else null
    }

    /**
     * Old pictures are checked first, so they never match an image path even when they are images.
     */
    fun refreshSelectedPaths() {
        selectedPaths.clear()
        for (media in selectPhotoList) {
            if (media.isOldPic) {
                selectedPaths.add("")
            } else {
                if (media.isImage) {
                    selectedPaths.add(media.path)
                } else if (media.isVideo) {
                    selectedPaths.add(media.path)
                } else {
                    selectedPaths.add("")
                }
            }
        }
    }

    fun setShowCamera(showCamera: Boolean) {
        this.showCamera = showCamera
        // Resets headerCount before adding, so repeated calls cannot push it past one.
        headerCount = 0
        if (showCamera) {
            headerCount += 1
        }
    }

    /**
     * Runs after the constructor properties are set, so showCamera is already known. Header count
     * starts at zero or one, and there is always one footer.
     */
    init {
        if (this.showCamera) {
            headerCount += 1
        }
        footerCount = 1
    }

    /**
     * Square media cell; media mirrors the item bound last.
     */
    class PhotoViewHolder(var binding: ItemChoosePhotoBinding, private val onPhotoClickListener: View.OnClickListener, //浏览照片监听
                          private val preViewPhotoClickListener: View.OnClickListener, private val needOld: Boolean) : RecyclerView.ViewHolder(binding.root) {
        var media: LocalMedia? = null
        fun bindClickListeners() {
            binding.timeLabel.visibility = View.GONE
            // With needOld, the whole cell takes onPhotoClickListener and the selection corner is
            // hidden. Otherwise a tap on the cell previews, and a tap on the corner container
            // selects.
            if (needOld) {
                itemView.setOnClickListener(onPhotoClickListener)
                binding.selectIndexContainer.visibility = View.GONE
            } else {
                itemView.setOnClickListener(preViewPhotoClickListener)
                binding.selectIndexContainer.setOnClickListener(onPhotoClickListener)
                binding.selectIndexContainer.visibility = View.VISIBLE
            }
        }

        init {
            // Sizes the root once, at creation, for 4 columns with a 3 dp gap.
            DisplayUtils.setViewSquareByColumns(binding.root, DisplayUtils.dipToPxSystem(3f), 4)
        }
    }
}
