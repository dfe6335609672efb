/*
 * Fills the goods detail list for one MallGoodsInfo: header rows chosen by the goods status, then
 * content rows for a web description, a divider line and related goods, then one footer row.
 * updateGoodsType builds the header types and headerCount. getContentItemCount and getItemViewType
 * lay out the content rows from goodsInfo.status and goodsList. onBindViewHolder picks the bind
 * call by holder class and turns an adapter position into a list index. Constructor listeners go
 * to the holders the create methods build, and the setters store data that the next bind reads.
 */
package com.lorroro.m.ui.mall.spuDetail;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.entity.MallGoodsInfo;
import com.entity.PhotoListInfo;
import com.entity.SkuFilter;
import com.entity.SkuInfo;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseMultipleItemAdapter;
import com.lorroro.m.ui.mall.spuDetail.viewHolder.MallGoodsActivityViewHolder;
import com.lorroro.m.ui.mall.spuDetail.viewHolder.MallGoodsDescViewHolder;
import com.lorroro.m.ui.mall.spuDetail.viewHolder.MallGoodsImgsViewHolder;
import com.lorroro.m.ui.mall.spuDetail.viewHolder.MallGoodsInfoViewHolder;
import com.lorroro.m.ui.mall.spuDetail.viewHolder.MallGoodsLimitViewHolder;
import com.lorroro.m.ui.mall.spuDetail.viewHolder.MallGoodsListNewViewHolder;
import com.lorroro.m.ui.mall.spuDetail.viewHolder.MallGoodsParamsViewHolder;
import com.lorroro.m.ui.mall.spuDetail.viewHolder.MallGoodsShopViewHolder;
import com.lorroro.m.ui.mall.spuDetail.viewHolder.MallGoodsTeamViewHolder;
import com.lorroro.m.ui.mall.spuDetail.viewHolder.MallGoodsWebDescViewHolder;
import com.lorroro.m.ui.mall.spuDetail.viewHolder.MallTeamGoodsListViewHolder;
import com.lorroro.m.ui.viewHolder.BottomViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MallGoodsDetailAdapter extends BaseMultipleItemAdapter {

    /**
     * View types for header rows, added to headerTypes by updateGoodsType and matched again in
     * onCreateGoodsViewHolder to pick the holder.
     */
    private int typeInfo = 0;
    private int typeActivity = 1;
    private int typeParams = 2;
    private int typeImages = 3;
    private int typeShop = 4;
    private int typeTeam = 5;

    /**
     * Set only by updateGoodsType; it selects team list rows over normal list rows in
     * getItemViewType and picks the divider title in LineViewHolder.
     */
    int goodsType = 0;

    MallGoodsInfo goodsInfo;

    List<MallGoodsInfo> goodsList;

    SkuInfo skuInfo;
    List<PhotoListInfo> photoList = new ArrayList<>();
    SkuFilter skuFilter;

    View.OnClickListener activityFirstListener;
    View.OnClickListener activityThirdListener;
    View.OnClickListener paramsFirstListener;
    View.OnClickListener paramsSecondListener;
    View.OnClickListener imagesFirstListener;
    View.OnClickListener imagesSecondListener;
    View.OnClickListener imagesThirdListener;
    View.OnClickListener shopFirstListener;
    View.OnClickListener shopSecondListener;
    View.OnClickListener listFirstListener;
    View.OnClickListener infoListener;
    View.OnClickListener activitySecondListener;
    View.OnClickListener teamListener;
    View.OnClickListener listSecondListener;

    public MallGoodsDetailAdapter(Context context, List<MallGoodsInfo> goodsList, MallGoodsInfo goodsInfo, View.OnClickListener activityFirstListener,
                                  View.OnClickListener activityThirdListener, View.OnClickListener paramsFirstListener, View.OnClickListener paramsSecondListener,
                                  View.OnClickListener imagesFirstListener, View.OnClickListener imagesSecondListener, View.OnClickListener imagesThirdListener,
                                  View.OnClickListener shopFirstListener, View.OnClickListener shopSecondListener, View.OnClickListener listFirstListener,
                                  View.OnClickListener infoListener, View.OnClickListener activitySecondListener, View.OnClickListener teamListener, View.OnClickListener listSecondListener) {

        super(context);
        this.goodsInfo = goodsInfo;
        this.goodsList = goodsList;

        // Header rows appear only after updateGoodsType runs, since it is the only place that
        // fills headerTypes; the single footer row holds the BottomViewHolder.
        headerCount = 0;
        footerCount = 1;

        this.activityFirstListener = activityFirstListener;
        this.activityThirdListener = activityThirdListener;
        this.paramsFirstListener = paramsFirstListener;
        this.paramsSecondListener = paramsSecondListener;
        this.imagesFirstListener = imagesFirstListener;
        this.imagesSecondListener = imagesSecondListener;
        this.imagesThirdListener = imagesThirdListener;
        this.shopFirstListener = shopFirstListener;
        this.shopSecondListener = shopSecondListener;
        this.listFirstListener = listFirstListener;
        this.infoListener = infoListener;
        this.activitySecondListener = activitySecondListener;
        this.teamListener = teamListener;
        this.listSecondListener = listSecondListener;
    }

    public void setSkuInfo(SkuInfo skuInfo) {
        this.skuInfo = skuInfo;
    }

    public void updateCouponTips(List<String> couponTips) {
        // Replaces the tips inside the current goodsInfo in place and does not notify the adapter,
        // so the caller refreshes the rows; goodsInfo must not be null here.
        goodsInfo.couponTips.clear();
        goodsInfo.couponTips.addAll(couponTips);
    }

    public void setPhotoList(List<PhotoListInfo> photoList) {
        // Kept by reference and read when the images header row binds; no notification is sent
        // here.
        this.photoList = photoList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType) {
        // Content view types as getItemViewType returns them: 3 web description, 2 divider line, 1
        // normal goods list, 4 team goods list; 0 builds the description holder.
        if (viewType == 0) {
            return new MallGoodsDescViewHolder(inflater.inflate(2131558605, parent, false));
        } else if (viewType == 2) {
            return new LineViewHolder(inflater.inflate(2131558609, parent, false));
        } else if (viewType == 1) {
            // Both goods list holders receive listFirstListener; only the normal one also gets
            // listSecondListener.
            return MallGoodsListNewViewHolder.create(parent, 0, listFirstListener, listSecondListener);
        } else if (viewType == 4) {
            return MallTeamGoodsListViewHolder.create(parent, listFirstListener);
        } else if (viewType == 3) {
            return new MallGoodsWebDescViewHolder(inflater.inflate(2131558613, parent, false));
        }
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateGoodsViewHolder(ViewGroup parent, int viewType) {
        if (viewType == typeInfo) {
            return MallGoodsInfoViewHolder.create(parent, infoListener);
        } else if (viewType == typeActivity) {
            return new MallGoodsActivityViewHolder(inflater.inflate(2131558604, parent, false), activityFirstListener, activitySecondListener, activityThirdListener);
        } else if (viewType == typeParams) {
            return new MallGoodsParamsViewHolder(inflater.inflate(2131558610, parent, false), paramsFirstListener, paramsSecondListener);
        } else if (viewType == typeImages) {
            return new MallGoodsImgsViewHolder(inflater.inflate(2131558607, parent, false), imagesFirstListener, imagesSecondListener, imagesThirdListener);
        } else if (viewType == typeShop) {
            return new MallGoodsShopViewHolder(inflater.inflate(2131558611, parent, false), shopFirstListener, shopSecondListener);
        } else if (viewType == typeTeam) {
            return MallGoodsTeamViewHolder.create(parent, teamListener);
        }
        return null;
    }

    // Content rows: web description (on sale only), divider line, then the goods list
    @Override
    public int getItemViewType(int position) {
        // Only positions for which the base adapter reports 9799 get a content type chosen here;
        // every other position keeps the base type, and offsets count from the first content row.
        if (super.getItemViewType(position) == 9799) {
            if (goodsList != null && goodsList.size() != 0) {
                // With status 1, headerCount 6 and four goods, positions 6 and 7 give 3 and 2, and
                // positions 8 to 11 give 4 for team goods or 1 otherwise.
                if (goodsInfo.status == 1) {
                    if (position - headerCount == 0) {
                        return 3;
                    } else if (position - headerCount == 1) {
                        return 2;
                    }
                    if (goodsType == MallGoodsInfo.GOODS_TYPE_TEAM) {
                        return 4;
                    }
                    return 1;
                } else {
                    if (position - headerCount == 0) {
                        return 2;
                    }
                    if (goodsType == MallGoodsInfo.GOODS_TYPE_TEAM) {
                        return 4;
                    }
                    return 1;
                }
            } else {
                // With a null or empty list, getContentItemCount counts two content rows for
                // status 1 and one otherwise, so only offsets 0 and 1 exist and the fall-through
                // below is not reached.
                if (goodsInfo.status == 1) {
                    if (position - headerCount == 0) {
                        return 3;
                    } else if (position - headerCount == 1) {
                        return 2;
                    }
                } else {
                    return 2;
                }
            }
        }
        return super.getItemViewType(position);
    }


    /**
     * Rebuilds the header rows from goodsInfo.status and the given type without notifying the
     * adapter. Status 1 gets info, activity, params, an optional team row, images and shop, making
     * five or six headers; any other status gets only the info row.
     */
    public void updateGoodsType(int type) {
        goodsType = type;
        headerCount = 0;
        headerTypes.clear();
        if (goodsInfo.status == 1) {
            headerTypes.add(typeInfo);
            headerCount++;

            headerTypes.add(typeActivity);
            headerCount++;

            headerTypes.add(typeParams);
            headerCount++;


            // The team row needs both the passed type and the goods' own activity_type to equal
            // the team type.
            if (goodsType == MallGoodsInfo.GOODS_TYPE_TEAM && goodsInfo.activity_type == MallGoodsInfo.GOODS_TYPE_TEAM) {
                headerTypes.add(typeTeam);
                headerCount++;
            }

            headerTypes.add(typeImages);
            headerCount++;

            headerTypes.add(typeShop);
            headerCount++;
        } else if (goodsInfo.status == 11) {
            headerTypes.add(typeInfo);
            headerCount++;
        } else {
            headerTypes.add(typeInfo);
            headerCount++;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof MallGoodsLimitViewHolder) {
            ((MallGoodsLimitViewHolder) viewHolder).bind(goodsInfo);
        } else if (viewHolder instanceof MallGoodsInfoViewHolder) {
            ((MallGoodsInfoViewHolder) viewHolder).bindGoodsInfo(goodsInfo, goodsType);
        } else if (viewHolder instanceof MallGoodsActivityViewHolder) {
            ((MallGoodsActivityViewHolder) viewHolder).bindData(goodsInfo);
        } else if (viewHolder instanceof MallGoodsParamsViewHolder) {
            ((MallGoodsParamsViewHolder) viewHolder).bindInfo(goodsInfo, skuInfo, skuFilter);
        } else if (viewHolder instanceof MallGoodsImgsViewHolder) {
            ((MallGoodsImgsViewHolder) viewHolder).bind(photoList);
        } else if (viewHolder instanceof MallGoodsShopViewHolder) {
            ((MallGoodsShopViewHolder) viewHolder).bindInfo(goodsInfo);
        } else if (viewHolder instanceof MallGoodsDescViewHolder) {
            // The index into goods_detail counts from the first content row, so offset 0 is the
            // row right after the headers.
            int p = position - headerCount;
            ((MallGoodsDescViewHolder) viewHolder).bindItem(goodsInfo, goodsInfo.goods_detail.get(p), p);
        } else if (viewHolder instanceof MallGoodsListNewViewHolder) {
            if (goodsInfo.status == 1) {
                // Skips the web description and divider rows: with headerCount 6, position 8 binds
                // goodsList index 0.
                int p = position - headerCount - 2;
                ((MallGoodsListNewViewHolder) viewHolder).bindGoods(goodsList.get(p), p);
            } else {
                // Only the divider precedes the list when status is not 1, so position headerCount
                // + 1 binds index 0.
                int p = position - headerCount - 1;
                ((MallGoodsListNewViewHolder) viewHolder).bindGoods(goodsList.get(p), p);
            }
        } else if (viewHolder instanceof LineViewHolder) {
            ((LineViewHolder) viewHolder).bindData(goodsInfo, goodsList == null ? 0 : goodsList.size(), goodsType);
        } else if (viewHolder instanceof BottomViewHolder) {
            ((BottomViewHolder) viewHolder).setTipText("没有更多商品了");
        } else if (viewHolder instanceof MallGoodsWebDescViewHolder) {
            ((MallGoodsWebDescViewHolder) viewHolder).bind(goodsInfo.goods_detail_h5);
        } else if (viewHolder instanceof MallGoodsTeamViewHolder) {
            ((MallGoodsTeamViewHolder) viewHolder).bind(goodsInfo);
        } else if (viewHolder instanceof MallTeamGoodsListViewHolder) {
            // Same offsets as the normal list rows, since team rows take the same positions.
            if (goodsInfo.status == 1) {
                int p = position - headerCount - 2;
                ((MallTeamGoodsListViewHolder) viewHolder).bind(goodsList.get(p));
            } else {
                int p = position - headerCount - 1;
                ((MallTeamGoodsListViewHolder) viewHolder).bind(goodsList.get(p));
            }
        }
    }

    public void setSkuFilter(SkuFilter skuFilter) {
        this.skuFilter = skuFilter;
    }

    @Override
    public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int viewType) {
        return BottomViewHolder.create(parent);
    }

    /**
     * Replaces the data and redraws every row, but headerTypes and headerCount keep the status
     * seen by the last updateGoodsType call, so a changed status needs that call too.
     */
    public void setGoodsInfo(MallGoodsInfo goodsInfo) {
        this.goodsInfo = goodsInfo;
        notifyDataSetChanged();
    }


    public static class LineViewHolder extends RecyclerView.ViewHolder {

        /**
         * The ViewBinder for this holder assigns these five views by id in ButterKnife.bind and
         * nulls them on unbind.
         */
        @BindView(R.id.tv_goods)
        TextView tvGoods;
        @BindView(R.id.iv_no_goods)
        ImageView ivNoGoods;
        @BindView(R.id.tv_no_goods)
        TextView tvNoGoods;
        @BindView(R.id.fl_null)
        RelativeLayout flNull;
        @BindView(R.id.ll_base)
        LinearLayout llBase;

        public LineViewHolder(View v) {
            super(v);

            // Full span makes the divider row cross every column when the list uses a staggered
            // grid; these params replace whatever the inflater set.
            StaggeredGridLayoutManager.LayoutParams lp = new StaggeredGridLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.setFullSpan(true);
            v.setLayoutParams(lp);
            ButterKnife.bind(this, v);
        }

        public void bindData(MallGoodsInfo goodsInfo, int goodsSize, int goodsType) {
            // Statuses 1, 10 and 11 show the divider block; every other status hides it whole and
            // leaves the placeholder and title untouched.
            if (goodsInfo.status == 1 || goodsInfo.status == 10 || goodsInfo.status == 11) {
                llBase.setVisibility(View.VISIBLE);
                // Each visibility change is also reported to VdsAgent right after it is applied.
                VdsAgent.onSetViewVisibility(llBase, View.VISIBLE);
                // The empty placeholder shows only when there are no related goods, including a
                // null goodsList, which the adapter passes as 0.
                if (goodsSize == 0) {
                    flNull.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(flNull, View.VISIBLE);
                } else {
                    flNull.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(flNull, View.GONE);
                }
                // The title depends only on whether goodsType is the normal type; every other type
                // gets the second string.
                if (goodsType == MallGoodsInfo.GOODS_TYPE_NORMAL) {
                    tvGoods.setText(tvGoods.getResources().getString(2131887048));
                } else {
                    tvGoods.setText(tvGoods.getResources().getString(2131887049));
                }
            } else {
                llBase.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(llBase, View.GONE);
            }
        }

        /**
         * Shows the block and hides the placeholder regardless of status or list size.
         */
        public void showContent() {
            llBase.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(llBase, View.VISIBLE);
            flNull.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(flNull, View.GONE);
        }
    }

    /**
     * Must stay in step with getItemViewType and the index offsets in onBindViewHolder: list size
     * plus two rows for status 1, plus one divider otherwise, and zero while goodsInfo is null.
     */
    @Override
    public int getContentItemCount() {
        int count = 0;
        if (goodsInfo != null) {
            if (goodsList != null) {
                count = count + goodsList.size();
            }
            if (goodsInfo.status == 1) {
                count = count + 2;
            } else if (goodsInfo.status == 11) {
                count++;
            } else {
                count++;
            }
        }
        return count;
    }
}
