/*
 * Supplies the button cells of a survey dialog to a RecyclerView, turning each SystemButtonInfo in
 * the list into one cell that shows either a remote image or a text title. Only content holders
 * are created, and the header and footer factories return null. Every holder gets the same click
 * listener, and bind stores the item as a view tag under R.id.tag_item so that one listener can
 * tell which button was tapped.
 */
package com.lorroro.m.dialog

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.lorroro.base.adapter.BaseMultipleItemAdapter
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.lib.web.dialog.SystemButtonInfo
import com.lorroro.m.R
import com.lorroro.m.widget.imageView.HhzImageView
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader

class DialogSurveyAdapter(ctx: Context?, private val list: List<SystemButtonInfo>, private val clickListener: View.OnClickListener) :
    BaseMultipleItemAdapter(ctx) {

    override fun onCreateContentViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        // The row is inflated against parent with attachToRoot false, so RecyclerView attaches it
        // itself, and the one listener instance is handed to every holder.
        return DialogSurveyAdapter.DialogViewHolder(inflater.inflate(R.layout.adapter_dialog_button, parent, false), clickListener)
    }

    override fun getContentItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is DialogSurveyAdapter.DialogViewHolder) {
            // The position is used directly as an index into list, and holders of any other type
            // are left unbound.
            holder.bind(list[position])
        }
    }

    /**
     * Neither a header row nor a footer row is ever produced, because both factories return null.
     */
    override fun onCreateHeadViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder? {
        return null
    }

    override fun onCreateBottomViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder? {
        return null
    }

    /**
     * The view must be non-null, since the !! throws otherwise.
     */
    class DialogViewHolder(view: View?, private val moreClickListener: View.OnClickListener?) : RecyclerView.ViewHolder(view!!) {

        init {
            // Two buttons share one row, so each gets half of the remaining screen width.
            val params = itemView.findViewById<TextView>(R.id.tvButton).layoutParams as FrameLayout.LayoutParams
            // For example, on a 1080 px screen at density 3, 55 dp is 165 px, so each button is
            // (1080 - 165) / 2 = 457 px wide after integer division.
            params.width = (DisplayUtils.getScreenWidth() - DisplayUtils.dip2px(itemView.context, 55f)) / 2
            // The same params object goes to both the image and the text so they fill an identical
            // box, and it is set only once per holder because holders are reused.
            itemView.findViewById<HhzImageView>(R.id.ivButton).layoutParams = params
            itemView.findViewById<TextView>(R.id.tvButton).layoutParams = params
            itemView.setOnClickListener(moreClickListener)
        }

        fun bind(item: SystemButtonInfo) {
            // A non-empty pic_url makes the cell an image button and its title is cleared; either
            // way the item is tagged so the click listener can read it.
            if(!TextUtils.isEmpty(item.pic_url)){
                // The title is cleared so a recycled cell that last showed text does not draw it
                // over the image.
                itemView.findViewById<TextView>(R.id.tvButton).text = null
                BaseHhzImageLoader.loadImage(itemView.findViewById<HhzImageView>(R.id.ivButton), item.pic_url)
                itemView.setTag(R.id.tag_item, item)
            }else{
                // The drawable is cleared so a recycled cell that last showed an image does not
                // keep it behind the title.
                itemView.findViewById<HhzImageView>(R.id.ivButton).setImageDrawable(null)
                itemView.findViewById<TextView>(R.id.tvButton).text = item.title
                itemView.setTag(R.id.tag_item, item)
            }
        }
    }
}
