/*
 * Shows a full-width, non-looping pager of block cards in a staggered grid. bindHead splits the
 * block list into pages of six with partition and sizes the pager from the block count and the
 * first block's picture ratio. It then hands the pages to ConvenientBanner, which builds each page
 * with DecorateScrollItemViewHolder using the first picture URL and the shared click listener.
 * Page dots appear only when there is more than one page.
 */
package com.lorroro.m.ui.homepage.home.decorate.ui.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.entity.BlockInfo;
import com.entity.ContentInfo;
import com.lorroro.base.utils.bitmap.BitmapUtils;
import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.m.R;

import java.util.ArrayList;
import java.util.List;

public class DecorateHeadViewHolder extends RecyclerView.ViewHolder {
    /**
     * Holds the pages built by the last bindHead, where each entry is one page of up to six
     * blocks.
     */
    List<List<BlockInfo>> blockGroups =new ArrayList<>();
    ConvenientBanner banner;
    View.OnClickListener clickListener;

    public DecorateHeadViewHolder(View view, View.OnClickListener clickListener) {
        super(view);
        banner = view.findViewById(R.id.banner);


        StaggeredGridLayoutManager.LayoutParams layoutParams = new StaggeredGridLayoutManager.LayoutParams(
            StaggeredGridLayoutManager.LayoutParams.MATCH_PARENT, StaggeredGridLayoutManager.LayoutParams.WRAP_CONTENT);
        layoutParams.setFullSpan(true);
        view.setLayoutParams(layoutParams);
        this.clickListener = clickListener;
    }

    // Splits the list into consecutive groups of groupSize items; the last group holds the remainder.
    public static <T> List<List<T>> partition(List<T> list, int groupSize) {
        // For example, 14 items in groups of 6 give [0,6), [6,12) and [12,14). Groups are subList
        // views of the input. A list no longer than groupSize is returned as the only group, so an
        // empty list yields one empty group. groupSize must be above 0 once the list is longer
        // than it.
        List<List<T>> groups = new ArrayList<>();
        int size = list.size();
        if(size <= groupSize) {
            groups.add(list);
            return groups;
        }
        int fullGroups = size / groupSize;
        int remainder = size % groupSize;
        for(int g = 0; g < fullGroups; g++) {
            int start = g * groupSize;
            groups.add(list.subList(start, start + groupSize));
        }
        if(remainder > 0) {
            groups.add(list.subList(size - remainder, size));
        }
        return groups;
    }

    public static DecorateHeadViewHolder createHeadViewHolder(ViewGroup parent, View.OnClickListener clickListener){
        View view  = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_decorate_scroll_card, parent, false);
        return new DecorateHeadViewHolder(view,clickListener);
    }

    public void bindHead(ContentInfo data) {
        // Null data or an empty block list hides the pager and leaves the previous pages in
        // blockGroups.
        if (data == null || data.block_list == null || data.block_list.size() == 0) {
            banner.setVisibility(View.GONE);
            return;
        }
        blockGroups.clear();
        banner.setVisibility(View.VISIBLE);
        List<BlockInfo> blocks = data.block_list;
        blockGroups = partition(blocks, 6);
        // Each card is a third of the screen width after 56dp of spacing. Its height w is that
        // width scaled by the first picture's width/height, plus 52dp. At 3 px per dp on a 1080 px
        // screen, cards are (1080-168)/3 = 304 px, and a square picture gives w = 304 + 156 = 460.
        int itemWidth = (DisplayUtils.getScreenWidth() - DisplayUtils.dipToPx(banner.getContext(), 56)) / 3;
        final String firstPicUrl = blocks.get(0).pic_url;
        int height = 0;
        // Four to six blocks fill two rows on one page (2w + 10). More than six still get two
        // rows, plus 80 px. Three or fewer get one row (w + 10). For example, five blocks with the
        // figures above give 930 px.
        if (blocks.size() <= 6 && blocks.size() > 3) {
            int w = itemWidth * BitmapUtils.getImageWidth(blocks.get(0).pic_url) / BitmapUtils.getImageHeight(blocks.get(0).pic_url) + DisplayUtils.dipToPx(banner.getContext(), 52);
            height = w * 2;
            height += 10;
        } else if (blocks.size() > 3) {
            int w = itemWidth * BitmapUtils.getImageWidth(blocks.get(0).pic_url) / BitmapUtils.getImageHeight(blocks.get(0).pic_url) + DisplayUtils.dipToPx(banner.getContext(), 52);
            height = w * 2;
            height += 80;
        } else {
            int w = itemWidth * BitmapUtils.getImageWidth(blocks.get(0).pic_url) / BitmapUtils.getImageHeight(blocks.get(0).pic_url) + DisplayUtils.dipToPx(banner.getContext(), 52);
            height = w;
            height += 10;
        }
        LinearLayout.LayoutParams layoutParams =  (LinearLayout.LayoutParams)banner.getLayoutParams();
        layoutParams.width = DisplayUtils.getScreenWidth();
        layoutParams.height = height;
        banner.setLayoutParams(layoutParams);

        banner.setPages(new CBViewHolderCreator() {
            @Override
            public Holder<?> createHolder(View itemView) {
                return new DecorateScrollItemViewHolder(itemView,firstPicUrl,clickListener);
            }

            @Override
            public int getLayoutId() {
                return R.layout.item_decorate_scroll;
            }
        }, blockGroups);

        if (blockGroups.size() > 1) {
            banner.setPageIndicator(new int[]{R.mipmap.icon_banner_n, R.mipmap.icon_banner_s})
                    .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);

            banner.setPointViewVisible(true);
        } else {

            banner.setPointViewVisible(false);
        }
        banner.setCanLoop(false);
    }
}
