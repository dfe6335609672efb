/*
 * Shows a RecyclerView list of collection entries (IdeaBookInfo) on top of a swipe-capable base
 * adapter. Each data row's view type comes from the item's own type field, which picks one of
 * three holders: a head row, a create row or a swipeable collection row. onBindViewHolder turns
 * the adapter position into a data index by subtracting headerCount and passes the item to the
 * matching holder's bind method. The constructor's click listeners are attached once, when holders
 * are created. Binding only stores the item and position as view tags, which those shared
 * listeners then read.
 */
package com.lorroro.m.ui.homepage.me.collection

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.entity.IdeaBookInfo
import com.lorroro.base.adapter.BaseMultipleSwipeItemAdapter
import com.lorroro.m.R
import com.lorroro.m.databinding.AdapterIdeaNewBinding
import com.lorroro.m.databinding.CollectPhotoHeadBinding
import com.lorroro.m.databinding.ViewDraftBottomBinding
import com.lorroro.m.ui.viewHolder.BottomViewHolder
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader

/**
 * ideaBooks must be non-null whenever the list is counted, typed or bound, because every access
 * dereferences it directly. editMode and swipeEnabled are read at each bind, so a change applies
 * to rows bound afterwards.
 */
class CollectionAdapter(context: Context,
                        var ideaBooks: List<IdeaBookInfo>?,
                        var editMode: Boolean,
                        var swipeEnabled: Boolean,
                        var showPrivateGuide: Boolean,
                        var itemClickListener: View.OnClickListener?,
                        var bottomLeftClickListener: View.OnClickListener?,
                        var bottomRightClickListener: View.OnClickListener?,
                        var createClickListener: View.OnClickListener?
) : BaseMultipleSwipeItemAdapter(context) {


    /**
     * Read by HeadViewHolder.bind2 to pick the head row's icon and title: 1 gives the alternative
     * icon and title, and any other value gives the default title.
     */
    var headMode: Int = 0

    /**
     * Only positions the base adapter marks as data rows take the item's own type; other positions
     * keep the base type. The item is read at position minus headerCount, so with one header,
     * position 3 reads ideaBooks[2].
     */
    override fun getItemViewType(position: Int): Int {
        // 9799: the base adapter's type for data items; the item's own type is used instead
        return if (super.getItemViewType(position) == 9799) {
            return ideaBooks!![position - headerCount].type
        } else {
            super.getItemViewType(position)
        }
    }

    /**
     * Every position gets the same swipe layout id, the swipe_idea view inside adapter_idea_new.
     */
    override fun getSwipeLayoutResourceId(position: Int): Int {
        return R.id.swipe_idea
    }

    /**
     * This is the full size of ideaBooks, including head and create entries, because those are
     * items in the same list.
     */
    override fun getDataCount(): Int {
        return ideaBooks!!.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Head and create rows are ordinary entries of ideaBooks, so all three holder types index
        // the list with this same data position.
        val dataPosition = position - headerCount

        when (holder) {
            is IdeaViewHolder -> {
                // Swipe is offered only outside edit mode and when swipeEnabled is set, while the
                // recent-use label depends on swipeEnabled alone. For example, editMode true with
                // swipeEnabled true passes false for swipe and true for recent.
                holder.bind4(ideaBooks!![dataPosition], position,
                    !editMode && swipeEnabled, swipeEnabled)
                // The item manager receives the adapter position, not the data position.
                mItemManger.bindView(holder.itemView, position)
            }
            is HeadViewHolder -> holder.bind2(ideaBooks!![dataPosition], headMode)
            is IdeaCreatViewHolder -> holder.bind3(ideaBooks!![dataPosition])
        }
    }

    override fun onCreateFooterViewHolder(parent: ViewGroup?): RecyclerView.ViewHolder? {
        return BottomViewHolder.create(parent)
    }

    /**
     * No header views are created here; the head content comes through the data row of type 99
     * instead.
     */
    override fun onCreateHeaderViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder? {
        return null
    }

    override fun onCreateDataViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder? {
        // 99: head item, 101: create item, anything else: collection item
        return when (viewType) {
            99 -> HeadViewHolder(inflater.inflate(R.layout.collect_photo_head, parent,
                false), itemClickListener, createClickListener)
            101 -> IdeaCreatViewHolder(inflater.inflate(R.layout.adapter_idea_new,
                parent, false), createClickListener)
            else -> IdeaViewHolder(inflater.inflate(R.layout.adapter_idea_new, parent,
                false), itemClickListener, bottomRightClickListener, bottomLeftClickListener)
        }
    }

    class IdeaViewHolder constructor(view: View
                                     , itemClick: View.OnClickListener?
                                     , bottomRightClick: View.OnClickListener?
                                     , bottomLeftClick: View.OnClickListener?
    ) : RecyclerView.ViewHolder(view) {

        val binding: AdapterIdeaNewBinding = AdapterIdeaNewBinding.bind(view)
        /**
         * The draft bottom bar is a nested layout, so its binding is taken from draftLayout.root
         * rather than from the row view.
         */
        private val draftBinding = ViewDraftBottomBinding.bind(binding.draftLayout.root)

        init {
            binding.llIdeabook.run {
                setOnClickListener(itemClick)
            }
            draftBinding.run {
                // Both bottom actions close the swipe panel before forwarding the click, so the
                // row has already been told to close when the listener runs.
                ivDelete.setOnClickListener {
                    binding.swipeIdea.close(true)
                    bottomLeftClick!!.onClick(it)
                }
                ivEdit.setOnClickListener {
                    binding.swipeIdea.close(true)
                    bottomRightClick!!.onClick(it)
                }
            }
        }



        @SuppressLint("SetTextI18n")
        fun bind4(bean: IdeaBookInfo, position: Int, isShowSwipe: Boolean, isShowRecent: Boolean) {
            binding.run {

                // Visibility has to be set before the cover branches below, because they restyle
                // the lock only when it is visible.
                ivLock.visibility = if (bean.is_private == 1) View.VISIBLE else View.GONE

                // These tags carry the item and the adapter position, so the shared listeners set
                // in init can tell which row was tapped.
                llIdeabook.setTag(R.id.tag_item, bean)
                draftBinding.run {
                    ivEdit.setTag(R.id.tag_position, position)
                    ivEdit.setTag(R.id.tag_item, bean)
                    ivDelete.setTag(R.id.tag_position, position)
                    ivDelete.setTag(R.id.tag_item, bean)
                }

                // Swipe is first set from the item's flag; the isShowSwipe check at the end can
                // only turn it off, so a row swipes only when both allow it.
                binding.swipeIdea.setSwipeEnabled(bean.is_can)

                // A cover loads only when the list is non-null, non-empty and its first entry is
                // non-null. In every other case an empty path is loaded, so a recycled row drops
                // the previous image, and a visible lock gets a transparent background instead of
                // the dark rounded one.
                if (bean.cover_img != null) {
                    if (bean.cover_img.size > 0 && bean.cover_img[0] != null) {
                        BaseHhzImageLoader.loadImage(tvPhoto, bean.cover_img[0])
                        if (binding.ivLock.visibility == View.VISIBLE) {
                            binding.ivLock.setBackgroundResource(R.drawable.bg_transparent_20_black_corner_3)
                        }

                    } else {
                        BaseHhzImageLoader.loadImage(tvPhoto, "")
                        if (binding.ivLock.visibility == View.VISIBLE) {
                            binding.ivLock.setBackgroundResource(R.color.transparent)
                        }
                    }
                } else {
                    BaseHhzImageLoader.loadImage(tvPhoto, "")
                    if (binding.ivLock.visibility == View.VISIBLE) {
                        binding.ivLock.setBackgroundResource(R.color.transparent)
                    }

                }

                // Text is only shown when a name exists. Otherwise the title and description are
                // cleared so a recycled holder shows nothing from the previous item.
                if (!TextUtils.isEmpty(bean.name)) {
                    tvTitle.text = bean.name
                    tvDesc.text = bean.description
                } else {
                    tvTitle.text = ""
                    tvDesc.text = ""
                }
                val sb = StringBuilder()
                // A negative count is clamped to zero, and the follower and recent-use parts are
                // added after it with " · " between them. For example, count -2, follow_count 5
                // and no recent use give a zero-items part followed by a five-followers part.
                sb.append(bean.count.coerceAtLeast(0)).append("个内容")
                if (bean.follow_count > 0) {
                    sb.append(" · ").append(bean.follow_count).append("人关注")
                }
                if (isShowRecent && bean.is_recently_use == 1) {
                    sb.append(" · ").append("最近使用")
                }

                tvNum.text = sb
                if (!isShowSwipe) {
                    swipeIdea.setSwipeEnabled(false)
                }
            }
        }
    }

    /**
     * The create row reuses the collection row layout with swipe turned off once at construction.
     * A tap anywhere on the row goes to the create listener.
     */
    class IdeaCreatViewHolder constructor(view: View
                                          , itemClick: View.OnClickListener?
    ) : RecyclerView.ViewHolder(view) {

        val binding: AdapterIdeaNewBinding = AdapterIdeaNewBinding.bind(view)

        init {
            binding.run {
                swipeIdea.isSwipeEnabled = false
            }

            itemView.setOnClickListener(itemClick)
        }


        /**
         * Only text and a placeholder image are set here; no cover is loaded for this row.
         */
        fun bind3(bean: IdeaBookInfo) {
            binding.run {
                tvTitle.text = bean.name
                tvDesc.visibility = View.VISIBLE
                tvDesc.text = bean.description
                tvPhoto.setLoadingImageSrc(R.mipmap.icon_collect_empty)
            }
        }
    }

    /**
     * The head row's create text is hidden at construction, and bind2 never shows it again.
     */
    class HeadViewHolder constructor(view: View
                                     , itemClick: View.OnClickListener?
                                     , createClick: View.OnClickListener?
    ) : RecyclerView.ViewHolder(view) {

        val binding: CollectPhotoHeadBinding = CollectPhotoHeadBinding.bind(view)

        init {
            itemView.setOnClickListener(itemClick)
            binding.run {
                createText.visibility = View.GONE
                createText.setOnClickListener(createClick)
            }
        }

        /**
         * The tag lets the item listener read the entry. The count is shown as given, without the
         * clamping used on collection rows.
         */
        fun bind2(info: IdeaBookInfo, headMode: Int) {
            binding.run {
                if (headMode == 1) {
                    allCollectIcon.setImageResource(R.mipmap.ic_my_collection)
                    title.text = "全部图片与视频"
                } else {
                    title.text = "全部收藏"
                }
                itemView.setTag(R.id.tag_item, info)
                num.text = "共" + info.count + "个内容"
            }
        }
    }
}
