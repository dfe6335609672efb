/*
 * Shows a list of SystemButtonInfo entries as equal-width buttons in a RecyclerView, with no
 * header or footer rows. Each row holder is built once with a fixed width and the shared click
 * listener. It is then bound per position to show either a picture or a title, and it tags itself
 * with its button so the listener can tell which one was pressed.
 */
package com.lorroro.dialog.ui

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.lorroro.base.adapter.BaseMultipleItemAdapter
import com.lorroro.dialog.R
import com.lorroro.dialog.databinding.DAdapterDialogButtonBinding
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.lib.web.dialog.SystemButtonInfo
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader

class DialogSurveyAdapter(
    context: Context?,
    private val buttonList: List<SystemButtonInfo>,
    private val clickListener: View.OnClickListener
) :
    BaseMultipleItemAdapter(context) {

    override fun onCreateHeaderViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder? = null

    override fun onCreateFooterViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder? = null

    override fun onCreateDataViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder =
        DialogViewHolder(DAdapterDialogButtonBinding.inflate(inflater, parent, false), clickListener)

    /**
     * The data count is the list size. onBindViewHolder indexes buttonList by the raw position, so
     * positions are expected to match list indices.
     */
    override fun getDataCount() = buttonList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is DialogViewHolder) {
            holder.bind(buttonList[position])
        }
    }

    class DialogViewHolder(private val binding: DAdapterDialogButtonBinding, private val clickListener: View.OnClickListener?) : RecyclerView.ViewHolder(binding.root) {
        init {
            //设置宽度
            val layoutParams: FrameLayout.LayoutParams = binding.tvButton.layoutParams as FrameLayout.LayoutParams
            // This is half the screen width left after a 55dp margin, using integer division: a
            // 1080px screen at density 3 gives (1080 - 165) / 2 = 457px.
            layoutParams.width = (DisplayUtils.getScreenWidth() - DisplayUtils.dipToPxSystem(55F)) / 2

            // Both views get the same LayoutParams object, so the image and the text share one
            // width and a later change to it affects both.
            binding.ivButton.layoutParams = layoutParams
            binding.tvButton.layoutParams = layoutParams

            // One listener is attached at creation and shared by every row; which button was hit
            // comes only from the tag set in bind.
            itemView.setOnClickListener(clickListener)

        }

        fun bind(button: SystemButtonInfo) {
            // A non-empty pic_url shows the image and clears tvButton's text. The title is
            // set only when there is no picture. Both branches tag the item so the click listener
            // can read the button.
            if (!TextUtils.isEmpty(button.pic_url)) {
                binding.tvButton.text = null
                BaseHhzImageLoader.loadImage(binding.ivButton, button.pic_url)
                itemView.setTag(R.id.tag_item, button)
            } else {
                // Holders are recycled, so the old picture is cleared or a text row could still
                // show the previous row's image.
                binding.ivButton.setImageDrawable(null)
                binding.tvButton.text = button.title
                itemView.setTag(R.id.tag_item, button)
            }
        }
    }
}
