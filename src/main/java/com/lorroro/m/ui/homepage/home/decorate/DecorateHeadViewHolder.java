/*
 * Shows the head of the decorate list as a full-width, non-looping ConvenientBanner whose pages
 * each hold up to six BlockInfo items. create inflates the layout and builds the holder; the
 * constructor makes the row span every column of a staggered grid and binds the banner field.
 * bindContent then splits the content's block_list into pages with partition and sizes the banner
 * from the first item's picture. It shows the page indicator only when there are several pages,
 * then hands the pages to the banner.
 */
package com.lorroro.m.ui.homepage.home.decorate;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.entity.BlockInfo;
import com.entity.ContentInfo;
import com.lorroro.base.util.picture.PicSizeUtils;
import com.lorroro.m.R;
import com.lorroro.m.app.JApplication;
import com.lorroro.lib.utils.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

public class DecorateHeadViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.banner)
    com.bigkoo.convenientbanner.ConvenientBanner banner;
    List<List<BlockInfo>> bannerGroups = new ArrayList<>();
    View.OnClickListener clickListener;


    public DecorateHeadViewHolder(View itemView, View.OnClickListener listener) {
        super(itemView);
        StaggeredGridLayoutManager.LayoutParams lp = new StaggeredGridLayoutManager.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.setFullSpan(true);
        itemView.setLayoutParams(lp);
        // Fills banner, so it must run before banner is touched on the next line.
        ButterKnife.bind(this, itemView);
        this.clickListener = listener;
        banner.setCanLoop(false);
    }

    public static DecorateHeadViewHolder create(ViewGroup viewGroup, View.OnClickListener clickListener) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout
                .ui_decorate_list_head_item, viewGroup, false);
        DecorateHeadViewHolder holder = new DecorateHeadViewHolder(view,clickListener);
        return holder;
    }

    public void bindContent(ContentInfo contentInfo) {
        // A null content, or a null or empty block_list, hides the banner and leaves its earlier
        // pages as they were.
        if(contentInfo == null || contentInfo.block_list == null ||contentInfo.block_list.size() == 0 ){
            banner.setVisibility(View.GONE);
            return;
        }
        bannerGroups.clear();
        banner.setVisibility(View.VISIBLE);
        List<BlockInfo> bannerData = contentInfo.block_list;
        bannerGroups = partition(bannerData,6);
        // Three pictures per row: the screen width minus 56dp, split in three. If 56dp is 168 px
        // on a 1080 px screen, picWidth = 912 / 3 = 304.
        int picWidth =((JApplication.displayWidth - DisplayUtils.dipToPx(banner.getContext(), 56)))/ 3;
        int height = 0;
        String picUrl = bannerData.get(0).pic_url;
        // Height depends only on the first item and the count. With 4 to 6 items it is two rows of
        // picture plus 52dp, plus 10; with more than 6, two rows plus 80; with 1 to 3, one row
        // plus 10. Multiplying before dividing keeps the integer ratio from truncating: with
        // picWidth 304 and a picture twice as wide as high, picHeight = 152.
        if(bannerData.size() > 3 && bannerData.size()<=6){
             int picHeight = picWidth * PicSizeUtils.getHeight(bannerData.get(0).pic_url)/ PicSizeUtils.getWidth(bannerData.get(0).pic_url);
             height = (picHeight + DisplayUtils.dipToPx(banner.getContext(), 52)) * 2 + 10;
        }else if(bannerData.size() >6){
            int picHeight = picWidth * PicSizeUtils.getHeight(bannerData.get(0).pic_url)/ PicSizeUtils.getWidth(bannerData.get(0).pic_url);
            height = (picHeight + DisplayUtils.dipToPx(banner.getContext(), 52)) * 2 + 80;
        }else{
            int picHeight = picWidth * PicSizeUtils.getHeight(bannerData.get(0).pic_url)/ PicSizeUtils.getWidth(bannerData.get(0).pic_url);
            height = (picHeight + DisplayUtils.dipToPx(banner.getContext(), 52))+ 10;
        }
        // The cast requires the banner's parent to be a LinearLayout; any other parent type throws
        // ClassCastException.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) banner.getLayoutParams();
        params.width = JApplication.displayWidth;
        params.height = height;
        banner.setLayoutParams(params);

        if (bannerGroups.size() > 1) {
            banner.setPageIndicator(new int[]{2131690054, 2131690056})
                    .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
            banner.setPointViewVisible(true);
        } else {
            banner.setPointViewVisible(false);
        }
        // Every page gets a BannerHolderCreator built from the first item's picUrl and the
        // holder's click listener.
        banner.setPages(() ->new BannerHolderCreator(picUrl,clickListener), bannerGroups);

    }
    /**
     * 集合分割
     */
    public static <T> List<List<T>> partition(List<T> data, int size) {
        // Splits data into consecutive sublists of size items, with a shorter last one: 14 items
        // with size 6 give [0,6), [6,12) and [12,14). A list of size items or fewer comes back
        // whole as one group, so an empty list gives one empty group. size must be positive when
        // data has items, or the division throws. Sublists are views backed by data, so later
        // changes to data show through.
        List<List<T>> allData = new ArrayList<>();
        int dataSize = data.size();
        // 数量超过 size 时进行分割
        if (dataSize > size) {
            int count = dataSize / size;
            int remaider = dataSize % size;
            // 截取集合
            for (int i = 0; i < count; i++) {
                int initIndex = i * size;
                allData.add(data.subList(initIndex, initIndex + size));
            }
            // 判断是否有剩余
            if (remaider > 0) allData.add(data.subList(dataSize - remaider, dataSize));
        } else {
            allData.add(data);
        }
        return allData;
    }
}
