/*
 * Feeds a staggered-grid RecyclerView with search results: an optional full-width head row with
 * two search-type switches, one half-width cell per RowsInfo, and a full-width footer. Rows with
 * both a banner and a link become banner cells, and all others become photo cells. An mData index
 * is the adapter position minus headerCount. Binding stores each row and its data index as view
 * tags. onClick reads these back to either open the banner link, or to copy the photo rows, minus
 * recorded banners, into the application's photo list before opening photo detail and sending
 * click statistics.
 */
package com.lorroro.m.ui.acitivty.taglist;

import com.lorroro.m.router.ModuleSwticher;
import android.content.Intent;
import android.net.Uri;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorroro.m.R;
import com.lorroro.m.app.JApplication;
import com.lorroro.m.entity.PicEntity;
import com.lorroro.m.entity.RowsInfo;
import com.lorroro.m.router.RouteNavigator;
import com.lorroro.m.ui.BitmapUtils;
import com.lorroro.m.base.BaseMultipleItemAdapter;
import com.lorroro.m.ui.bean.StatisticalInfo;
import com.lorroro.m.utils.DensityUtil;
import com.lorroro.m.utils.NetRequestUtil;

import java.util.ArrayList;
import java.util.List;

public class TagSearchResultAdapter extends BaseMultipleItemAdapter implements View.OnClickListener {

    private List<RowsInfo> mData;
    /**
     * Static, so the chosen search type is shared by every adapter instance and outlives a rebuilt
     * adapter; the head row's selection is drawn from it.
     */
    private static String mSearchType="1";
    /**
     * The header count to use while data exists; getContentItemCount copies it into headerCount.
     */
    private int showHeaderCount;
    private String mKeyword = "";
    private String mFrom;
    private String mParams;
    /**
     * Holds mData indexes of banner rows, header offset excluded. Entries are added as
     * banner rows get bound, and are removed only by clearBanner.
     */
    private ArrayList<Integer> bannerPositions = new ArrayList<>();

    public TagSearchResultAdapter(Fragment fragment, int headCount, List<RowsInfo> data) {
        super(fragment.getContext());
        clearBanner();
        mData = data;
        footerCount = 1;
        showHeaderCount = headCount;
    }

    public void clearBanner(){
        bannerPositions.clear();
    }

    public void setSearchType(String mSearchTypeChoice){
        mSearchType=mSearchTypeChoice;
    }

    public void setKeyword(String keyword) {
        mKeyword = keyword;
    }

    public void setFromParams(String from, String params) {
        mFrom = from;
        mParams = params;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every item's layout params are StaggeredGridLayoutManager params. Head and footer span
        // all columns, while content cells take one.
        StaggeredGridLayoutManager.LayoutParams clp = (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
        if (holder instanceof HeadViewHolder) {
            clp.setFullSpan(true);
            initHeadView((HeadViewHolder) holder);
        } else if (holder instanceof BottomViewHolder) {
            clp.setFullSpan(true);
        } else if (holder instanceof WaterFallHolder) {
            clp.setFullSpan(false);
            // Subtracting headerCount turns the adapter position into an mData index. For example,
            // position 3 with one head row reads mData.get(2).
            int realPosition = position - headerCount;
            RowsInfo info = mData.get(realPosition);
            initWaterFallView((WaterFallHolder) holder, info, realPosition);
        } else if (holder instanceof WaterFallBannerHolder) {
            clp.setFullSpan(false);
            int realPosition = position - headerCount;
            RowsInfo info = mData.get(realPosition);
            // Recorded once per index, even though a cell may be bound many times while scrolling.
            if(!bannerPositions.contains(realPosition)){
                bannerPositions.add(realPosition);
            }
            initWaterBannerView((WaterFallBannerHolder) holder, info, realPosition);
        }
    }

    @Override
    public int getItemViewType(int position) {
        int viewType;
        // 9799 is the content view type of the base adapter
        if (super.getItemViewType(position) == 9799) {
            int contentPosition = position - headerCount;
            RowsInfo info = mData.get(contentPosition);
            //banner
            if(!TextUtils.isEmpty(info.banner) && !TextUtils.isEmpty(info.link)){
                // Type 2 needs both banner and link to be non-empty. A row with only one of them
                // is shown as a photo cell, matching the check in onClick.
                viewType = 2;
            }else{
                viewType = 1;
            }
        } else {
            // Head and footer types come from the base adapter unchanged.
            viewType = super.getItemViewType(position);
        }
        return viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderView(ViewGroup parent) {
        return new HeadViewHolder(inflater.inflate(R.layout.tag_search_head, parent, false));
    }

    @Override
    public RecyclerView.ViewHolder onCreateBottomView(ViewGroup parent) {
        return new BottomViewHolder(inflater.inflate(R.layout.view_footer, parent, false));
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentView(ViewGroup parent, int viewtype) {
        // Type 1 gives a photo cell, and any other content type gives a banner cell. Both holders
        // use this adapter as their click listener.
        return viewtype == 1 ? new WaterFallHolder(inflater.inflate(R.layout.item_waterfall, parent, false), this) :
                new WaterFallBannerHolder(inflater.inflate(R.layout.item_waterfall_banner, parent, false),this);
    }

    @Override
    public int getContentItemCount() {
        // Sets headerCount and footerCount as a side effect. With no rows, neither head nor footer
        // is shown; otherwise there is one footer and showHeaderCount heads. The header offset
        // used while binding follows the last call.
        if (mData.size() == 0) {
            footerCount = 0;
            headerCount = 0;
        } else {
            footerCount = 1;
            headerCount = showHeaderCount;
        }
        return mData.size();
    }

    private void initHeadView(HeadViewHolder headViewHolder) {
        View.OnClickListener clickListerer = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tab updates the shared search type and the selection state at once. It then
                // broadcasts the new type with the current keyword over LocalBroadcastManager.
                switch (view.getId()) {
                    case R.id.tv_1:
                        mSearchType = "1";
                        initTvColor(headViewHolder.mTv1, headViewHolder.mTv2, mSearchType);
                        Intent intent1 = new Intent("com.zhuqu.m.flip.rceiver");
                        intent1.putExtra("search_type", "1");
                        intent1.putExtra("keyword", mKeyword);
                        LocalBroadcastManager.getInstance(view.getContext()).sendBroadcast(intent1);
                        break;

                    case R.id.tv_2:
                        mSearchType = "2";
                        initTvColor(headViewHolder.mTv1, headViewHolder.mTv2, mSearchType);
                        Intent intent2 = new Intent("com.zhuqu.m.flip.rceiver");
                        intent2.putExtra("search_type", "2");
                        intent2.putExtra("keyword", mKeyword);
                        LocalBroadcastManager.getInstance(view.getContext()).sendBroadcast(intent2);
                        break;
                }
            }
        };
        headViewHolder.mTv1.setOnClickListener(clickListerer);
        headViewHolder.mTv2.setOnClickListener(clickListerer);
        // Selection is restored from mSearchType on every bind, so a recycled head row shows the
        // current choice.
        initTvColor(headViewHolder.mTv1, headViewHolder.mTv2, mSearchType);
    }

    private void initWaterBannerView(WaterFallBannerHolder holder, RowsInfo info, int realPosition){
        // Without a head row, data indexes 0 and 1 get a 10dp top inset. Every other cell resets
        // its padding to zero because holders are reused.
        if (headerCount == 0 && (realPosition == 0 || realPosition == 1)) {
            holder.itemView.setPadding(0, DensityUtil.dip2px(holder.itemView.getContext(), 10), 0, 0);
        } else {
            holder.itemView.setPadding(0, 0, 0, 0);
        }

        // The image size is read by BitmapUtils from the banner URL and passed to
        // fitViewForDisplayPart together with an 8dp padding.
        int oldwidth = BitmapUtils.getWidth(info.banner);
        int oldHeight = BitmapUtils.getHeight(info.banner);
        int padd = DensityUtil.dip2px(holder.mIvPhoto.getContext(), 8);
        DensityUtil.fitViewForDisplayPart(holder.mIvPhoto, oldwidth, oldHeight, 2, padd);
        // onClick depends on both tags: the row under iv_tag and the data index, unboxed there,
        // under vh_iv_back.
        holder.itemView.setTag(R.id.iv_tag, info);
        holder.itemView.setTag(R.id.vh_iv_back, realPosition);
        holder.mIvPhoto.setImageURI(Uri.parse(info.banner));
    }

    private void initWaterFallView(WaterFallHolder holder, RowsInfo info, int realPosition) {
        if (headerCount == 0 && (realPosition == 0 || realPosition == 1)) {
            holder.itemView.setPadding(0, DensityUtil.dip2px(holder.itemView.getContext(), 10), 0, 0);
        } else {
            holder.itemView.setPadding(0, 0, 0, 0);
        }

        // The picture's fields stand in the photo's first image_list entry.
        PicEntity pic = info.photo_info.image_list.isEmpty() ? new PicEntity() : info.photo_info.image_list.get(0);
        // Because of the fallback above, the cell still binds when the photo has no image entry.
        int oldwidth = BitmapUtils.getWidth(pic.o_500_url);
        int oldHeight = BitmapUtils.getHeight(pic.o_500_url);
        int padd = DensityUtil.dip2px(holder.mIvPhoto.getContext(), 8);
        DensityUtil.fitViewForDisplayPart(holder.mIvPhoto, oldwidth, oldHeight, 2, padd);
        // String.valueOf keeps Uri.parse from receiving null; a null URL becomes the text "null".
        holder.mIvPhoto.setImageURI(Uri.parse(String.valueOf(pic.o_500_url)));
        holder.itemView.setTag(R.id.iv_tag, info);
        holder.itemView.setTag(R.id.vh_iv_back, realPosition);
        // A missing or empty remark sets the text view to GONE, so it takes no space in the cell.
        if (!TextUtils.isEmpty(info.photo_info.remark)) {
            holder.mTvContent.setText(info.photo_info.remark);
            holder.mTvContent.setVisibility(View.VISIBLE);
        } else {
            holder.mTvContent.setVisibility(View.GONE);
        }
        holder.mIvUIcon.setImageURI(Uri.parse(info.user_info.avatar));
        holder.mTvUName.setText(info.user_info.nick);
        holder.mTvPraise.setText(String.valueOf(info.counter.favorite));
    }

    @Override
    public void onClick(View v) {
        // Both tags are set by the bind methods; del_item starts as the clicked row's index in
        // mData.
        RowsInfo info = (RowsInfo) v.getTag(R.id.iv_tag);
        int del_item = (int) v.getTag(R.id.vh_iv_back);
        // Banner clicks report the one-based row position and open the link; no list is copied.
        if(!TextUtils.isEmpty(info.banner) && !TextUtils.isEmpty(info.link)){
            NetRequestUtil.bannerStatic(info.id, del_item+1, "gallery_banner");
            ModuleSwticher.actionAction(v.getContext(), info.link);
        }else{
            // Working on a copy leaves mData unchanged while banners are taken out for the photo
            // list.
            List<RowsInfo> data =new ArrayList<>();
            for (int i=0; i<mData.size(); i++){
                data.add(mData.get(i));
            }

            // Banner entries are removed from the copy so the flip view gets photos only. A
            // recorded position past the copy's last index is skipped, and del_item drops by one
            // for each removal before the clicked item.
            int clickedIndex = del_item;
            // For example, with five rows, bannerPositions [1, 3] and a click on index 4: index 3
            // and then index 1 are removed, and del_item falls to 2. The copy [0, 2, 4] then holds
            // the clicked row at index 2. Comparisons use clickedIndex, the original index.
            if(bannerPositions.size()>0){
                int bannerSize = bannerPositions.size()-1;
                int dataSize = data.size()-1;
                for(int i=bannerSize; i>=0; i--){
                    int bannerPosition = bannerPositions.get(i);
                    if(dataSize>=bannerPosition){
                        data.remove(bannerPosition);
                        if(bannerPosition < clickedIndex){
                            del_item--;
                        }
                    }
                }
            }
            // The filtered list is stored on the application before photo detail is opened.
            JApplication.getInstance().setPhotoList(data);
            RouteNavigator.toPhotoDetailSimple(info.photo_info.id, false, "tag_search", null);
            StatisticalInfo statisticalInfo = new StatisticalInfo();
            statisticalInfo.type="photo";
            statisticalInfo.tag=mKeyword;
            statisticalInfo.obj_id=info.id;
            // index is one-based among the filtered photos. admin_tag is 1 only when the first
            // image has image tags, and 0 otherwise.
            statisticalInfo.index=""+(del_item+1);
            statisticalInfo.admin_tag=(info.photo_info.image_list.isEmpty() || info.photo_info.image_list.get(0).img_tags.isEmpty() ? 0 : 1)+"";
            NetRequestUtil.statistical(statisticalInfo, "search_result_click");
        }

    }

    private static void initTvColor(TextView tv1, TextView tv2, String type) {
        // Any type other than "1" or "2" leaves both selection states as they were.
        switch (type) {
            case "1":
                tv1.setSelected(true);
                tv2.setSelected(false);
                break;
            case "2":
                tv1.setSelected(false);
                tv2.setSelected(true);
                break;
        }
    }

    /**
     * Photo cell; the adapter's onClick handles taps anywhere on the item.
     */
    static class WaterFallHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_photo)
        SimpleDraweeView mIvPhoto;
        @BindView(R.id.tv_content)
        TextView mTvContent;
        @BindView(R.id.tv_u_name)
        TextView mTvUName;
        @BindView(R.id.iv_u_icon)
        SimpleDraweeView mIvUIcon;
        @BindView(R.id.tv_praise)
        TextView mTvPraise;


        WaterFallHolder(View v, View.OnClickListener clickListener) {
            super(v);
            ButterKnife.bind(this, v);
            itemView.setOnClickListener(clickListener);
        }
    }

    static class WaterFallBannerHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.iv_photo)
        SimpleDraweeView mIvPhoto;
        WaterFallBannerHolder(View v,  View.OnClickListener clickListener){
            super(v);
            ButterKnife.bind(this, v);
            itemView.setOnClickListener(clickListener);
        }
    }

    static class HeadViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_1)
        TextView mTv1;
        @BindView(R.id.tv_2)
        TextView mTv2;

        HeadViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

    /**
     * Footer holder with no bound fields.
     */
    static class BottomViewHolder extends RecyclerView.ViewHolder {

        BottomViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}
