/*
 * Shows one client evaluation card with the avatar, nickname, score and text, followed by one of
 * three content blocks. bind picks the block: a whole-house case if it has a cover, else pictures
 * if any exist, else text only. bindContentByType re-anchors the bottom of tvContent through
 * applyContentConstraint and toggles the block's views through ConstraintSet. A delayed task then
 * trims tvContent's maxLines to the height the new constraints gave it.
 */
package com.lorroro.m.ui.viewHolder

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView

import com.entity.EvaluateDesignerInfo
import com.entity.HZUserInfo
import com.entity.PicEntity
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.m.R
import com.lorroro.m.utils.PriceFormatter
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader

import kotlinx.android.synthetic.main.item_user_center_designer_evaluate_card.view.*

import java.math.BigDecimal

class EvaluationViewHolder(view: View, itemClickListener: View.OnClickListener) : RecyclerView.ViewHolder(view) {

    init {
        itemView.apply {
            itemView.setOnClickListener(itemClickListener)
            // Card width is fixed at 64% of the screen width, truncated; for example, a 1080 px
            // screen gives 691 px.
            layoutParams = layoutParams.apply {
                width = (DisplayUtils.getScreenWidth() * 0.64f).toInt()
            }
        }
    }

    /**
     * Integer division yields the number of whole lines that fit. For example, a height of 130
     * with a lineHeight of 40 gives 3. A view that has not been laid out yet can report a height
     * of 0, which would give 0.
     */
    private fun limitLinesToHeight(view: TextView) {
        view.maxLines = view.height / view.lineHeight
    }

    //设置content布局位置
    private fun applyContentConstraint(contentType: Int) {
        // clone copies every existing constraint, so only the bottom anchor of tvContent changes
        // for each type.
        val constraintSet = ConstraintSet()
        val constraintLayout = itemView as ConstraintLayout
        constraintSet.clone(constraintLayout)
        when (contentType) {
            TYPE_TEXT -> constraintSet.connect(itemView.tvContent.id,
                    ConstraintSet.BOTTOM,
                    itemView.guide.id,
                    ConstraintSet.BOTTOM)
            TYPE_PICS -> constraintSet.connect(itemView.tvContent.id,
                    ConstraintSet.BOTTOM,
                    itemView.ivPic1.id,
                    ConstraintSet.TOP)
            TYPE_HOUSE -> constraintSet.connect(itemView.tvContent.id,
                    ConstraintSet.BOTTOM,
                    itemView.vHouse.id,
                    ConstraintSet.TOP)
        }
        constraintSet.applyTo(constraintLayout)
        val tvContent = itemView.tvContent
        // The 100 ms delay lets the new constraints take effect before the height is read.
        tvContent.postDelayed({
            limitLinesToHeight(tvContent)
        }, 100)
    }

    fun bind(info: HZUserInfo?, evaluateInfo: EvaluateDesignerInfo) {
        itemView.apply {
            // Both the evaluation and the user info ride on the row, so the shared click listener
            // can read them from the clicked view.
            setTag(R.id.tag_item, evaluateInfo)
            setTag(R.id.tag, info)
            //客户基本信息
            evaluateInfo.user_info?.let {
                BaseHhzImageLoader.loadImage(ivAvatar, it.avatar)
            }
            tvName.text = evaluateInfo.user_info?.nick
            // The score is always shown as a float string, so a point of 4 appears as 4.0.
            tvPersonNum.text = evaluateInfo.point.toFloat().toString()
            tvContent.text = evaluateInfo.content

            // The house case wins over pictures, but only when its cover URL is non-empty. A case
            // without a cover falls through to the picture or text check.
            if (evaluateInfo.whole_house_case != null && !TextUtils.isEmpty(evaluateInfo.whole_house_case.cover_pic_url)) {
                //业主发布的是整屋
                bindContentByType(TYPE_HOUSE, evaluateInfo)
            } else {
                if (evaluateInfo.images != null && evaluateInfo.images.size > 0) {
                    bindContentByType(TYPE_PICS, evaluateInfo)
                } else {
                    bindContentByType(TYPE_TEXT, evaluateInfo)
                }
            }
        }
    }

    private fun bindContentByType(contentType: Int, evaluateInfo: EvaluateDesignerInfo) {
        itemView.apply {
            applyContentConstraint(contentType)
            when (contentType) {
                TYPE_HOUSE -> {
                    setViewsVisibility(View.GONE, ivPic1, ivPic2, ivPic3, tvMorePic)
                    setViewsVisibility(View.VISIBLE, vHouse, ivHouse, tvHouseTitle, tvHouseDesc)
                    BaseHhzImageLoader.loadImage(ivHouse,
                            evaluateInfo.whole_house_case.cover_pic_url)

                    tvHouseTitle.text = evaluateInfo.whole_house_case.title

                    // The description joins the room count, the formatted area and the cost with a
                    // middle dot.
                    val s1 = "${evaluateInfo.whole_house_case.house_construction}室"
                    val s2 = "${PriceFormatter.format(evaluateInfo.whole_house_case.house_size)}平米"
                    // The cost is divided by 10000 and rounded half-up to two decimals before
                    // formatting. For example, 125000 becomes 12.50.
                    val s3 = "${PriceFormatter.format(BigDecimal(evaluateInfo.whole_house_case.house_stuff / 10000.toDouble()).setScale(2,
                            BigDecimal.ROUND_HALF_UP).toFloat())}万"
                    tvHouseDesc.text = "${s1}·${s2}·${s3}"
                }
                TYPE_PICS -> {
                    // The extra-picture badge uses image_num rather than the size of images. An
                    // image_num of 7 shows +4 over the three thumbnails.
                    val imgCount = evaluateInfo.image_num
                    setViewsVisibility(View.VISIBLE, ivPic1, ivPic2, ivPic3)
                    setViewsVisibility(View.GONE, vHouse, ivHouse, tvHouseTitle, tvHouseDesc)
                    if (imgCount > 3) {
                        setViewsVisibility(View.VISIBLE, tvMorePic)
                        tvMorePic.text = "+${imgCount - 3}"
                    } else {
                        setViewsVisibility(View.GONE, tvMorePic)
                    }
                    // When fewer than three images exist, the missing slots receive an empty URL
                    // from getPicUrl.
                    BaseHhzImageLoader.loadImage(ivPic1, getPicUrl(0, evaluateInfo.images))
                    BaseHhzImageLoader.loadImage(ivPic2, getPicUrl(1, evaluateInfo.images))
                    BaseHhzImageLoader.loadImage(ivPic3, getPicUrl(2, evaluateInfo.images))
                }
                TYPE_TEXT -> {
                    setViewsVisibility(View.GONE, vHouse, ivHouse, tvHouseTitle, tvHouseDesc, ivPic1, ivPic2, ivPic3, tvMorePic)
                }
            }
        }
    }

    /**
     * An index past the end of the list yields an empty string. Otherwise the thumbnail URL is
     * preferred, and pic_url is used only when the thumbnail is empty.
     */
    private fun getPicUrl(index: Int, picEntities: List<PicEntity>): String {
        return if (index > picEntities.size - 1) "" else {
            if (TextUtils.isEmpty(picEntities[index].thumb_pic_url)) picEntities[index].pic_url else picEntities[index].thumb_pic_url
        }
    }

    /**
     * Each call clones the layout's current constraints and visibilities, sets the given ids and
     * writes them back with applyTo, so successive calls build on one another.
     */
    private fun setViewsVisibility(visibility: Int, vararg views: View) {
        val constraintSet = ConstraintSet()
        val constraintLayout = itemView as ConstraintLayout
        constraintSet.clone(constraintLayout)
        for (view in views) {
            constraintSet.setVisibility(view.id, visibility)
        }
        constraintSet.applyTo(constraintLayout)
    }

    companion object {
        /**
         * These values are the content types that bind chooses and that bindContentByType and
         * applyContentConstraint switch on.
         */
        const val TYPE_TEXT = 0
        const val TYPE_PICS = 1
        const val TYPE_HOUSE = 2

        fun create(parent: ViewGroup, itemClickListener: View.OnClickListener): EvaluationViewHolder {
            val itemView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_user_center_designer_evaluate_card, parent, false)
            return EvaluationViewHolder(itemView, itemClickListener)
        }
    }
}
