/*
 * Binds the construction-diary card in the company list. bind copies the entity's diary books into
 * bookList and shows them in a horizontal child list through BookChildAdapter. It wires the three
 * listeners given at creation: the booking button, each book, and the header's more text. It also
 * gives jellyLayout a stretchable right edge whose hint follows the pull, and releasing it at full
 * stretch fires the more listener. Holders come from Factory.create, and bind runs again for each
 * reuse.
 */
package com.lorroro.m.ui.decoration.tab2.company.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorroro.m.R
import com.lorroro.m.databinding.ItemDecorationCompanyBookListBinding
import com.lorroro.m.ui.decoration.model.entity.ConstructionNoteEntity
import com.lorroro.m.ui.decoration.model.entity.DiaryBookList

/**
 * The three listeners are fixed for the holder's lifetime; bind only attaches them to views, so
 * the same instances serve every item bound here.
 */
class BookViewHolder(private val viewBinding: ItemDecorationCompanyBookListBinding,
                     private val clickBookingListener: View.OnClickListener,
                     private val clickBookListener: View.OnClickListener,
                     private val clickMoreListener: View.OnClickListener) : RecyclerView.ViewHolder(viewBinding.root) {

    /**
     * One list per holder, cleared and refilled on each bind, then handed to that bind's new
     * BookChildAdapter.
     */
    var bookList: MutableList<DiaryBookList> = ArrayList()

    companion object Factory {
        fun create(parent: ViewGroup,
                   clickBookingListener: View.OnClickListener,
                   clickBookListener: View.OnClickListener,
                   clickMoreListener: View.OnClickListener): BookViewHolder {
            // attachToRoot is false because the RecyclerView adds the item view itself.
            val b = ItemDecorationCompanyBookListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return BookViewHolder(b, clickBookingListener, clickBookListener, clickMoreListener)
        }
    }

    /**
     * A null entity returns at once and leaves whatever the previous bind drew.
     */
    fun bind(data: ConstructionNoteEntity?, position: Int, isLive: Boolean, totalCount: Int) {
        if (data != null) {
            // Clearing first keeps a reused holder from showing the last item's books; a null
            // diaryBookList leaves the list empty.
            bookList.clear()
            val diaryBookList = data.diaryBookList
            if (diaryBookList != null) {
                bookList.addAll(diaryBookList)
            }
            viewBinding.clTitle.tvTitle.text = "工地日记"
            // The count shown is the entity's bookTotal, not bookList.size, so it can exceed the
            // books listed.
            viewBinding.clTitle.tvMore.text = "共" + data.bookTotal + "个"
            if (isLive) {
                viewBinding.tvBooking.visibility = View.VISIBLE
            } else {
                viewBinding.tvBooking.visibility = View.GONE
            }
            // A new adapter and layout manager are installed on every bind, replacing those from
            // the previous item.
            viewBinding.rlList.adapter = BookChildAdapter(viewBinding.rlList.context, clickBookListener, bookList)
            viewBinding.rlList.layoutManager = LinearLayoutManager(viewBinding.rlList.context, LinearLayoutManager.HORIZONTAL, false)
            // The fixed tag lets the shared booking listener read a value from the clicked view.
            viewBinding.tvBooking.setTag(R.id.tag_item, 10)
            viewBinding.tvBooking.setOnClickListener(clickBookingListener)

            viewBinding.clTitle.tvMore.setOnClickListener(clickMoreListener)

            // A fresh right view is inflated and set on each bind; attachToRoot is false so only
            // setRightView places it.
            val rightLookMore = LayoutInflater.from(viewBinding.jellyLayout.context).inflate(R.layout.frame_commodity_head_look_more_layout, viewBinding.jellyLayout, false)
            val rightTvLookMore = rightLookMore.findViewById<TextView>(R.id.tvLookMore)
            val clRoot = rightLookMore.findViewById<View>(R.id.clRoot)
            clRoot.setBackgroundResource(R.drawable.bg_f5_corner_6)
            rightTvLookMore.text = "松\n开\n查\n看"
            viewBinding.jellyLayout.setRightView(rightLookMore)
            // Hint text and arrow state follow how far the right edge is stretched
            viewBinding.jellyLayout.onScrollChangedListener = { stretchLayout, l, t ->
                val ivLookMoreRight = rightLookMore.findViewById<ImageView>(R.id.iv)
                ivLookMoreRight.isSelected = stretchLayout.currProcess == 1f
                if (stretchLayout.currProcess == 1f) {
                    rightTvLookMore.text = "松\n开\n查\n看"
                } else {
                    rightTvLookMore.text = "查\n看\n全\n部"
                }
            }
            // Releasing a fully stretched edge behaves like tapping "more"
            viewBinding.jellyLayout.onResetListener = {
                if (it.currProcess == 1f) {
                    // The listener receives itemView, not tvMore, so it sees no tags set on
                    // tvMore.
                    clickMoreListener.onClick(itemView)
                }
                false
            }
        }
    }
}
