/*
 * Feeds a RecyclerView page of designers. The page has an optional banner row, one horizontal
 * filter row, one row per designer and a single footer. Callers push data through setBannerData,
 * setDesignerAreaData and setDesignerListData. getItemViewType and getContentItemCount derive the
 * row layout from whether any banner is held, and onBindViewHolder applies the same offset to map
 * a position back to a designer row. The filter row is one holder built in the constructor and
 * handed out each time. Its scroll listener reports the first visible filter item over EventBus.
 */
package com.lorroro.m.ui.acitivty.findDesigner;

import com.lorroro.m.router.RouterBase;
import com.lorroro.m.router.ModuleSwticher;
import android.content.Context;
import android.net.Uri;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.annimon.stream.Stream;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lorroro.m.R;
import com.lorroro.m.app.JApplication;
import com.lorroro.m.entity.DayAdminEntity;
import com.lorroro.m.entity.DesignerAreaInfo;
import com.lorroro.m.entity.HZUserInfo;
import com.lorroro.m.ui.BitmapUtils;
import com.lorroro.m.base.BaseMultipleItemAdapter;
import com.entity.ItemBannerInfo;
import com.lorroro.m.ui.viewModel.UserOperationViewModel;
import com.lorroro.m.utils.AreaUtil;
import com.lorroro.m.utils.DensityUtil;
import com.lorroro.mobile.utils.DialogUtil;
import com.lorroro.m.utils.NetRequestUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class FindDesignerAdapter extends BaseMultipleItemAdapter {

    /**
     * These types are negative so they stay apart from 9799, the content code the base adapter
     * reports.
     */
    private static final int BANNER=-1;
    private static final int FILTER=-2;
    private static final int CONTENT=-3;
    /**
     * bannerInfos may hold several entries, but only its first element is ever shown or clicked.
     */
    private Context context;
    private DayAdminEntity.DayAdminInfo designerList;
    private List<ItemBannerInfo> bannerInfos;
    public FilterAdapter mFilterAdapter;
    /**
     * This holder is created once and returned for every FILTER request, so the filter list's
     * adapter and scroll state persist across rebinding.
     */
    FilterViewHolder filterViewHolder;
    private View.OnClickListener onClickListener;


    public FindDesignerAdapter(Context context, View.OnClickListener onClickListener) {
        super(context);
        this.context = context;
        // footerCount is set to 1; onCreateBottomView supplies that one footer view.
        this.footerCount = 1;
        // designerList starts with an empty rows list. Because of this, setDesignerListData and
        // getContentItemCount can use rows before any data arrives.
        designerList=new DayAdminEntity.DayAdminInfo();
        designerList.rows=new ArrayList<>();
        bannerInfos=new ArrayList<>();
        this.onClickListener=onClickListener;
        // The filter holder is inflated with no parent here, using the inflater set up by
        // super(context), since no ViewGroup exists yet.
        filterViewHolder=new FilterViewHolder(inflater.inflate(R.layout.item_designer_choose,null,false));
    }

    public void setDesignerAreaData(List<DesignerAreaInfo.DesignerArea> areaDesignerInfos) {
        // The area list goes straight to the filter row's own adapter. This adapter does not call
        // notifyDataSetChanged here.
        filterViewHolder.filterAdapter.setData(areaDesignerInfos);
    }

    public void setBannerData(List<ItemBannerInfo> bannerInfos) {
        this.bannerInfos.clear();
        // Entries whose banner equals the empty string are dropped, while a null banner is kept.
        // For example, three entries where one has "" leave two, and the banner row appears only
        // if at least one remains.
        Stream.of(bannerInfos).filter(bannerInfo -> !"".equals(bannerInfo.banner)).forEach(bannerInfo -> this.bannerInfos.add(bannerInfo));
        notifyDataSetChanged();
    }

    /**
     * With isNeedClear true the list is replaced, and with false the new rows are appended. For
     * example, 10 rows plus a second page of 10 gives 20. The argument and its rows must be
     * non-null.
     */
    public void setDesignerListData(DayAdminEntity.DayAdminInfo designerList,boolean isNeedClear) {
        if (isNeedClear) {
            this.designerList.rows.clear();
        }
        this.designerList.rows.addAll(designerList.rows);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Types other than 9799, such as the footer, pass through unchanged.
        int type = super.getItemViewType(position);
        // 9799: content item type reported by the base adapter
        if(type==9799){
            // With banners, position 0 is BANNER, 1 is FILTER and 2 onward is CONTENT. Without
            // banners, FILTER moves to 0 and CONTENT starts at 1.
            if(bannerInfos.size()!=0) {
                if (position == 0) {
                    type = BANNER;
                } else if (position == 1) {
                    type = FILTER;
                } else {
                    type = CONTENT;
                }
            }else {
                if (position == 0) {
                    type = FILTER;
                } else {
                    type = CONTENT;
                }
            }
        }
        return type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderView(ViewGroup parent) {
        // This list has no header, so no header holder is created.
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentView(ViewGroup parent, int viewType) {
        if(viewType==BANNER){
            return new BannerViewHolder(inflater.inflate(R.layout.item_banner_view,parent,false));
        }else if(viewType==FILTER){
            // The same prebuilt filter holder is returned rather than a new one, and the parent is
            // not used.
            return filterViewHolder;
        }else {
            // Every other type, CONTENT included, gets a designer row.
            return new DesignerItemViewHolder(inflater.inflate(R.layout.item_day_admin,parent,false));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateBottomView(ViewGroup parent) {
        return new BottomViewHolder(inflater.inflate(R.layout.view_footer, parent, false));
    }

    @Override
    public int getContentItemCount() {
        // The count is the number of designer rows plus the fixed rows: +2 with banner and filter,
        // +1 with filter only. For example, 5 designers and one banner give 7.
        int i=0;
        if(bannerInfos.size()!=0){
            if(designerList!=null){
                i=designerList.rows.size();
            }
            return i+2;
        }else {
            if(designerList!=null){
                i=designerList.rows.size();
            }
            return i+1;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if(viewHolder instanceof BannerViewHolder){
            BannerViewHolder bannerViewHolder= (BannerViewHolder) viewHolder;
            // The first banner's URL gives the width and height that fitViewForDisplayPart uses to
            // size the view before the image is set.
            String url=bannerInfos.get(0).banner;
            int oldWidth=BitmapUtils.getWidth(url);
            int oldHeight=BitmapUtils.getHeight(url);
            DensityUtil.fitViewForDisplayPart(bannerViewHolder.simpleDraweeView, oldWidth,oldHeight,1);
            bannerViewHolder.simpleDraweeView.setImageURI(url);
            // The click reads bannerInfos.get(0) when tapped, not when bound. It records the
            // banner tap, then opens the banner's link.
            bannerViewHolder.simpleDraweeView.setOnClickListener(v->{
                NetRequestUtil.bannerStatic(bannerInfos.get(0).id,-1," designer_top_banner");
                ModuleSwticher.actionAction(context,bannerInfos.get(0).link);
            });
        }else if(viewHolder instanceof DesignerItemViewHolder){
            HZUserInfo info;
            // The offset matches getItemViewType. With a banner, position 2 maps to rows[0];
            // without one, position 1 does.
            if (bannerInfos.size()>0){
                info=designerList.rows.get(position - 2);
            }else {
                info=designerList.rows.get(position - 1);
            }
            DesignerItemViewHolder holder= (DesignerItemViewHolder) viewHolder;
            initDesignerInfo(info,holder);
        }
    }

    private void initDesignerInfo(HZUserInfo info, DesignerItemViewHolder holder) {
        // A null info leaves the recycled row showing whatever it last displayed.
        if (info != null) {
            holder.tv_name.setText(info.nick);
            DialogUtil.initUserSign(holder.tv_name, info.type);
            holder.tv_area.setText(AreaUtil.getArea(info.area));
            // A null or empty avatar clears the image view.
            if (info.avatar != null && info.avatar.length() > 0) {
                holder.iv_icon.setImageURI(Uri.parse(info.avatar));
            } else {
                holder.iv_icon.setImageURI((Uri) null);
            }
            if (info.last_photos != null && info.last_photos.size() > 0) {
                holder.three_drawable.setVisibility(View.VISIBLE);
                // The second and third thumbnails are reset to INVISIBLE first because holders are
                // reused. Without this, a user with one photo could show another user's photos.
                // INVISIBLE keeps their space in the strip. For example, two photos leave sdw1 and
                // sdw2 visible and sdw3 invisible.
                holder.sdw2.setVisibility(View.INVISIBLE);
                holder.sdw3.setVisibility(View.INVISIBLE);
                int photoSize = info.last_photos.size();
                if (photoSize > 0) {
                    HZUserInfo.LastPhoto lp = info.last_photos.get(0);
                    holder.sdw1.setImageURI(Uri.parse(lp.pic_url));
                    // Each thumbnail keeps its photo id as its view tag.
                    holder.sdw1.setTag(lp.id);
                }
                if (photoSize > 1) {
                    HZUserInfo.LastPhoto lp = info.last_photos.get(1);
                    holder.sdw2.setImageURI(Uri.parse(lp.pic_url));
                    holder.sdw2.setTag(lp.id);
                    holder.sdw2.setVisibility(View.VISIBLE);
                }
                if (photoSize > 2) {
                    HZUserInfo.LastPhoto lp = info.last_photos.get(2);
                    holder.sdw3.setImageURI(Uri.parse(lp.pic_url));
                    holder.sdw3.setTag(lp.id);
                    holder.sdw3.setVisibility(View.VISIBLE);
                }
            } else {
                holder.three_drawable.setVisibility(View.GONE);
            }

            // The follow button is hidden on the signed-in user's own row.
            if (TextUtils.equals(JApplication.uid, info.uid)) {
                holder.ivAttention.setVisibility(View.GONE);
            } else if (JApplication.getInstance().getFollowUserIds().get(info.uid) != null) {
                if (JApplication.getInstance().getFollowUserIds().get(info.uid) == UserOperationViewModel.FollowFrom.follow_from_other){
                    info.is_follow_new = 1;
                    holder.ivAttention.setVisibility(View.VISIBLE);
                    DialogUtil.initAttention(1, holder.ivAttention);
                }else {
                    info.is_follow_new = 0;
                    holder.ivAttention.setVisibility(View.VISIBLE);
                    DialogUtil.initAttention(0, holder.ivAttention);
                }
            } else {
                // If no local record exists, the server's is_follow_new decides, and the button is
                // always shown.
                if (info.is_follow_new == 1) {
                    holder.ivAttention.setVisibility(View.VISIBLE);
                    DialogUtil.initAttention(1, holder.ivAttention);
                } else {
                    holder.ivAttention.setVisibility(View.VISIBLE);
                    DialogUtil.initAttention(0, holder.ivAttention);
                }
            }

            // The row's info is attached under R.id.tag_item because every row's follow button
            // shares the single onClickListener from the constructor.
            holder.ivAttention.setTag(R.id.tag_item, info);
            holder.ivAttention.setOnClickListener(onClickListener);
            holder.llUser.setOnClickListener(v -> {
                // Opens the designer's user center, passing the host context's class simple name
                // along with the uid.
                RouterBase.toUserCenter(info.uid, context.getClass().getSimpleName(), null, null, null);
            });
        }
    }


    /**
     * An inner class that uses the adapter's context, with a horizontal list backed by a
     * FilterAdapter. Its constructor also publishes that adapter as mFilterAdapter.
     */
    class FilterViewHolder extends RecyclerView.ViewHolder {
        public LinearLayoutManager linearLayoutManager;

        @BindView(R.id.rv)
        RecyclerView recyclerView;
        public FilterAdapter filterAdapter;
        FilterViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            linearLayoutManager = new LinearLayoutManager(context);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerView.setLayoutManager(linearLayoutManager);
            filterAdapter = new FilterAdapter(view.getContext(),false);
            recyclerView.setAdapter(filterAdapter);
            recyclerView.addOnScrollListener(onScrollListener);
            mFilterAdapter = filterAdapter;
        }

        /**
         * Field initializers run before the constructor body, so this listener already exists when
         * it is added in the constructor.
         */
        private RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int padding = 0;
                int position = linearLayoutManager.findFirstVisibleItemPosition();
                View firstVisibleItem = linearLayoutManager.findViewByPosition(position);
                if (firstVisibleItem != null) {
                    padding = firstVisibleItem.getLeft();
                }
                EventBus.getDefault().post(new FindDesignerPositionEvent(position, padding, FindDesignerPositionEvent.FILTER_IN_RECYCLERVIEW));
            }
        };
    }

    class DesignerItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_u_name)
        TextView tv_name;

        @BindView(R.id.tv_u_area)
        TextView tv_area;

        @BindView(R.id.iv_u_icon)
        SimpleDraweeView iv_icon;

        @BindView(R.id.iv_attention)
        ImageView ivAttention;

        @BindView(R.id.lin_three_drawable)
        LinearLayout three_drawable;

        @BindView(R.id.llUser)
        LinearLayout llUser;
        @BindView(R.id.sdv_1)
        SimpleDraweeView sdw1;

        @BindView(R.id.sdv_2)
        SimpleDraweeView sdw2;

        @BindView(R.id.sdv_3)
        SimpleDraweeView sdw3;

        public DesignerItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            // An aspect ratio of 1 keeps the three photo thumbnails square.
            sdw1.setAspectRatio(1);
            sdw2.setAspectRatio(1);
            sdw3.setAspectRatio(1);
        }
    }

    /**
     * A plain holder for the footer row; its view carries no bindings.
     */
    class BottomViewHolder extends  RecyclerView.ViewHolder {

        BottomViewHolder(View view) {
            super(view);

        }
    }
    /**
     * Holds the banner image, which onBindViewHolder sizes and fills from the first banner entry.
     */
    class BannerViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.rl)
        RelativeLayout relativeLayout;
        @BindView(R.id.ivPhoto)
        SimpleDraweeView simpleDraweeView;
        public BannerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);

        }
    }

}
