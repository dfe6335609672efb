/*
 * Shows a card of up to four goods for one content item in a waterfall feed. create inflates the
 * layout, and the constructor wires one external listener onto all four slot layouts. bind fills
 * the slots from ContentInfo.goods and tags each one with its goods entry, the group id and the
 * content, so that listener can act on the tap. A tap on the card root is handled here: it reports
 * analytics and opens the group link. Because bind resets padding, hides every slot and replaces
 * the root listener, it must run for each position the holder is bound to.
 */
package com.lorroro.m.ui.viewHolder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.entity.ContentInfo;
import com.entity.ImageGoodsInfo;
import com.entity.MallGoodsInfo;
import com.lorroro.analysis.analysis.AnalysisAPI;
import com.lorroro.analysis.analysis.AnalysisProxyFactory;
import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.m.R;
import com.lorroro.m.router.LinkRouter;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

import analysis.AnalysisReporter;

public class WaterFallGoodsViewHolder extends RecyclerView.ViewHolder {

    View rootView;
    HhzImageView pic1Image;
    TextView pic1Text;
    HhzImageView pic2Image;
    TextView pic2Text;
    HhzImageView pic3Image;
    TextView pic3Text;
    HhzImageView pic4Image;
    TextView pic4Text;
    LinearLayout pic1Layout;
    LinearLayout pic2Layout;
    LinearLayout pic3Layout;
    LinearLayout pic4Layout;
    /**
     * This layout gets a fixed background image once in the constructor and is not changed by
     * bind.
     */
    LinearLayout photoLayout;

    /**
     * Slot taps go only to the supplied listener; this class never reads the slot tags back
     * itself.
     */
    public WaterFallGoodsViewHolder(View itemView, View.OnClickListener onClickGoodsItemListener) {
        super(itemView);
        rootView = itemView.findViewById(R.id.rlRoot);
        pic1Image = (HhzImageView) itemView.findViewById(R.id.ivPic1);
        pic1Text = (TextView) itemView.findViewById(R.id.tvPic1);
        pic2Image = (HhzImageView) itemView.findViewById(R.id.ivPic2);
        pic2Text = (TextView) itemView.findViewById(R.id.tvPic2);
        pic3Image = (HhzImageView) itemView.findViewById(R.id.ivPic3);
        pic3Text = (TextView) itemView.findViewById(R.id.tvPic3);
        pic4Image = (HhzImageView) itemView.findViewById(R.id.ivPic4);
        pic4Text = (TextView) itemView.findViewById(R.id.tvPic4);
        photoLayout = itemView.findViewById(R.id.lin_photo);
        pic1Layout = (LinearLayout) itemView.findViewById(R.id.llPic1);
        pic2Layout = (LinearLayout) itemView.findViewById(R.id.llPic2);
        pic3Layout = (LinearLayout) itemView.findViewById(R.id.llPic3);
        pic4Layout = (LinearLayout) itemView.findViewById(R.id.llPic4);
        pic1Layout.setOnClickListener(onClickGoodsItemListener);
        pic2Layout.setOnClickListener(onClickGoodsItemListener);
        pic3Layout.setOnClickListener(onClickGoodsItemListener);
        pic4Layout.setOnClickListener(onClickGoodsItemListener);
        photoLayout.setBackgroundResource(R.mipmap.ic_category_classify);
    }

    public static WaterFallGoodsViewHolder create(ViewGroup parent, View.OnClickListener onClickGoodsItemListener) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_waterfall_goods_content, parent, false);
        return new WaterFallGoodsViewHolder(view, onClickGoodsItemListener);
    }

    /**
     * itemCount and position only decide the top padding. For example, itemCount 0 with position 1
     * gives 10dp, while position 2, or an itemCount of 3, gives 0. Padding is set before the early
     * return, so it is reset even when there are no goods.
     */
    public void bind(ContentInfo contentInfo, int itemCount, int position) {
        if (itemCount == 0 && (position == 0 || position == 1)) {
            itemView.setPadding(0, DisplayUtils.dipToPx(itemView.getContext(), 10),
                    0, 0
            );
        } else {
            itemView.setPadding(0, 0,
                    0, 0
            );
        }

        ImageGoodsInfo head = contentInfo.goods;
        // With a null or empty goods list bind returns here, and the slots, texts and root
        // listener keep whatever an earlier bind left on this holder.
        if (head == null || head.goods_list == null || head.goods_list.size() <= 0)
            return;
        // The lambda captures this call's contentInfo and head, so it has to be replaced on every
        // bind.
        rootView.setOnClickListener(v->onGoodsClick(contentInfo, head,v));
        // Every slot starts INVISIBLE, which keeps its space, and only filled slots become
        // visible. With 2 goods, slots 3 and 4 stay blank but still take up their room.
        pic1Layout.setVisibility(View.INVISIBLE);
        pic2Layout.setVisibility(View.INVISIBLE);
        pic3Layout.setVisibility(View.INVISIBLE);
        pic4Layout.setVisibility(View.INVISIBLE);
        // The group's stat sign is reported once per bind, while each visible slot is also
        // registered separately for exposure with its own goods stat sign.
        AnalysisReporter.reportStatSign(contentInfo.goods.statSign);
        // at most four goods are shown
        for (int i = 0; i < head.goods_list.size(); i++) {
            if (i == 4)
                break;
            MallGoodsInfo mallGoodsInfo = head.goods_list.get(i);
            if (i == 0) {
                BaseHhzImageLoader.loadImage(pic1Image, mallGoodsInfo.cover_img);
                pic1Text.setText(mallGoodsInfo.title);
                pic1Layout.setTag(R.id.tag_object, mallGoodsInfo);
                // tag_id holds the group id, which is the same for all four slots.
                pic1Layout.setTag(R.id.tag_id, contentInfo.goods.id);
                // The slot listener finds the MallGoodsInfo under tag_object and the ContentInfo
                // under tag_item. The same holds for the other three slots.
                pic1Layout.setTag(R.id.tag_item,contentInfo);
                pic1Layout.setVisibility(View.VISIBLE);
                AnalysisReporter.reportViewExpose(mallGoodsInfo.statSign, pic1Layout);
            }
            if (i == 1) {
                BaseHhzImageLoader.loadImage(pic2Image, mallGoodsInfo.cover_img);
                pic2Text.setText(mallGoodsInfo.title);
                pic2Layout.setTag(R.id.tag_object, mallGoodsInfo);
                pic2Layout.setTag(R.id.tag_id, contentInfo.goods.id);
                pic2Layout.setTag(R.id.tag_item,contentInfo);
                pic2Layout.setVisibility(View.VISIBLE);
                AnalysisReporter.reportViewExpose(mallGoodsInfo.statSign, pic2Layout);
            }
            if (i == 2) {

                BaseHhzImageLoader.loadImage(pic3Image, mallGoodsInfo.cover_img);
                pic3Text.setText(mallGoodsInfo.title);
                pic3Layout.setTag(R.id.tag_object, mallGoodsInfo);
                pic3Layout.setTag(R.id.tag_id, contentInfo.goods.id);
                pic3Layout.setTag(R.id.tag_item,contentInfo);
                pic3Layout.setVisibility(View.VISIBLE);
                AnalysisReporter.reportViewExpose(mallGoodsInfo.statSign, pic3Layout);
            }
            if (i == 3) {
                BaseHhzImageLoader.loadImage(pic4Image, mallGoodsInfo.cover_img);
                pic4Text.setText(mallGoodsInfo.title);
                pic4Layout.setTag(R.id.tag_object, mallGoodsInfo);
                pic4Layout.setTag(R.id.tag_id, contentInfo.goods.id);
                pic4Layout.setTag(R.id.tag_item,contentInfo);
                pic4Layout.setVisibility(View.VISIBLE);
                AnalysisReporter.reportViewExpose(mallGoodsInfo.statSign, pic4Layout);
            }
        }
    }

    /**
     * bind passes head as contentInfo.goods, so the id reported and the link opened come from the
     * same goods group. The steps are: report the click, report the group stat sign, then open the
     * link with the context's class name as source and no analytics info.
     */
    private static void onGoodsClick(ContentInfo contentInfo, ImageGoodsInfo tukuGoodsHead, View view) {
        AnalysisProxyFactory.create3(AnalysisAPI.class).clickTukuGoodsSaleMore(contentInfo.goods.id, "tuku");
        AnalysisReporter.reportStat(contentInfo.goods.statSign);
        LinkRouter.openLink(view.getContext(), tukuGoodsHead.link, view.getContext().getClass().getSimpleName(), null, null);
    }

}
