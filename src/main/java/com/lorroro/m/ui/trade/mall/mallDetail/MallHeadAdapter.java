/*
 * Builds a mall detail list of up to three parts: a banner header that appears once setBanner is
 * called, a body of ContentInfo rows, and a brand footer when that banner has brands.
 * getItemViewType turns each content's type code into a view type, and onCreateContentViewHolder
 * turns that view type into a holder. onBindViewHolder then reads the same content again at
 * position - headerCount. The header and footer both bind the banner field, while content rows
 * read the list given to the constructor, and each click listener passed in goes to one kind of
 * holder.
 */
package com.lorroro.m.ui.trade.mall.mallDetail;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.entity.ContentInfo;
import com.entity.MallBanner;
import com.lorroro.base.adapter.BaseMultipleItemAdapter;
import com.lorroro.base.utils.LogUtils;
import com.lorroro.m.R;
import com.lorroro.m.databinding.AdapterMallBannerBinding;
import com.lorroro.m.databinding.AdapterMallBrandBinding;
import com.lorroro.m.databinding.AdapterMallSingerBannerBinding;
import com.lorroro.m.ui.trade.mall.mallDetail.viewHolder.MallBannerViewHolder;
import com.lorroro.m.ui.trade.mall.mallDetail.viewHolder.MallDefaultLineViewHolder;
import com.lorroro.m.ui.trade.mall.mallDetail.viewHolder.MallDetailBannerViewHolder;
import com.lorroro.m.ui.trade.mall.mallDetail.viewHolder.MallDetailBrandViewHolder;
import com.lorroro.m.ui.trade.mall.mallDetail.viewHolder.MallDetailHeadViewHolder;
import com.lorroro.m.ui.trade.mall.mallDetail.viewHolder.MallLinViewHolder;
import com.lorroro.m.ui.trade.mall.mallDetail.viewHolder.MallSellGoodsViewHolder;
import com.lorroro.m.ui.trade.mall.mallDetail.viewHolder.MallWebSmallViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MallHeadAdapter extends BaseMultipleItemAdapter {

    /**
     * Bound into both the header row and the footer row; setBanner assigns it together with the
     * counts that make those rows appear.
     */
    public MallBanner banner;
    View.OnClickListener bannerFirstListener;
    View.OnClickListener bannerSecondListener;
    View.OnClickListener brandListener;
    View.OnClickListener webSmallListener;
    View.OnClickListener headListener;
    View.OnClickListener sellGoodsListener;
    View.OnClickListener bannerListener;
    View.OnClickListener linListener;
    /**
     * View types returned by getItemViewType. Their values are unrelated to the content type codes
     * they stand for: for example, content type 1028 maps to TYPE_WEB_SMALL, which is 7. Codes
     * 1031, 1029, 1030 and 0 are passed through unchanged instead.
     */
    public static final int TYPE_SPECIAL = 1;
    public static final int TYPE_LARGE_SPECIAL = 2;
    public static final int TYPE_1009 = 3;
    public static final int TYPE_BANNER = 4;
    public static final int TYPE_1011 = 5;
    public static final int TYPE_LINE = 6;
    public static final int TYPE_WEB_SMALL = 7;
    public static final int TYPE_1026 = 8;
    public static final int TYPE_HEAD = 9;
    public static final int TYPE_1007 = 10;
    public static final int TYPE_40 = 40;
    public static final int TYPE_DEFAULT = 50;
    /**
     * A header row gets the banner holder only when its view type equals this value, which starts
     * at 0; any other header type yields null.
     */
    public int bannerPosition;

    public MallHeadAdapter(Context context, List<ContentInfo> contentInfoList, View.OnClickListener bannerFirstListener, View.OnClickListener bannerSecondListener, View.OnClickListener brandListener, View.OnClickListener webSmallListener, View.OnClickListener headListener, View.OnClickListener sellGoodsListener, View.OnClickListener bannerListener, View.OnClickListener linListener) {
        super(context);
        this.bannerPosition = 0;
        contents = new ArrayList<>();
        this.bannerFirstListener = bannerFirstListener;
        // The list passed in replaces the empty one just assigned, so the adapter reads the
        // caller's list itself. Changes the caller makes appear only after a notify call, and a
        // null list makes getContentItemCount throw.
        contents = contentInfoList;
        this.bannerSecondListener = bannerSecondListener;
        this.brandListener = brandListener;
        this.webSmallListener = webSmallListener;
        this.headListener = headListener;
        this.sellGoodsListener = sellGoodsListener;
        this.bannerListener = bannerListener;
        this.linListener = linListener;
    }

    /**
     * banner must not be null. headerCount becomes 1, so from then on content rows read contents
     * at position - 1. footerCount is only ever raised to 1, so a later banner with an empty brand
     * list still keeps the brand row. Nothing is notified here.
     */
    public void setBanner(MallBanner banner) {
        this.banner = banner;
        headerCount = 1;
        if (banner.brand_list != null && banner.brand_list.size() > 0) {
            footerCount = 1;
        }
    }

    /**
     * Indexed by position - headerCount, because the banner header, once set, takes adapter
     * position 0.
     */
    List<ContentInfo> contents;

    @Override
    public RecyclerView.ViewHolder onCreateBottomViewHolder(ViewGroup parent, int viewType) {
        // Ignores viewType: the bottom row is always the brand holder, and it exists only after
        // setBanner has seen a non-empty brand list.
        AdapterMallBrandBinding binding = AdapterMallBrandBinding.inflate(inflater, parent, false);
        return new MallDetailBrandViewHolder(binding, brandListener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_LINE) {
            return new MallDefaultLineViewHolder(inflater.inflate(R.layout.adapter_mall_line, parent, false));
        } else if (viewType == TYPE_WEB_SMALL) {
            return new MallWebSmallViewHolder(inflater.inflate(R.layout.adapter_mall_web_small, parent, false), webSmallListener);
        } else if (viewType == TYPE_HEAD) {
            return new MallDetailHeadViewHolder(inflater.inflate(R.layout.adapter_mall_header, parent, false), headListener);
        } else if (viewType == 1031 || viewType == 1029) {
            return new MallSellGoodsViewHolder(inflater.inflate(R.layout.adapter_mall_sell_goods, parent, false), viewType, sellGoodsListener);
        } else if (viewType == 1030) {
            return new MallSellGoodsViewHolder(inflater.inflate(R.layout.adapter_mall_sell_goods, parent, false), viewType, sellGoodsListener);
        } else if (viewType == TYPE_BANNER) {
            AdapterMallSingerBannerBinding binding = AdapterMallSingerBannerBinding.inflate(inflater, parent, false);
            return new MallBannerViewHolder(binding, bannerListener);
        } else if (viewType == TYPE_1026) {
            return new MallLinViewHolder(inflater.inflate(R.layout.adapter_mall_lin, parent, false), linListener);
        } else if (viewType == TYPE_1011) {
            return new MallLinViewHolder(inflater.inflate(R.layout.adapter_mall_lin, parent, false), linListener);
        }
        // Every other view type, among them TYPE_1007, TYPE_SPECIAL, TYPE_LARGE_SPECIAL,
        // TYPE_1009, 0 and TYPE_DEFAULT, gets a plain line holder.
        return MallDefaultLineViewHolder.create(parent);
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
        if (viewType == bannerPosition) {
            return new MallDetailBannerViewHolder(AdapterMallBannerBinding.inflate(inflater, parent, false), bannerFirstListener, bannerSecondListener);
        }
        return null;
    }


    @Override
    public int getContentItemCount() {
        return contents.size();
    }

    @Override
    public int getItemViewType(int position) {
        int superItemViewType = super.getItemViewType(position);
        // 9799 marks a content row; map it by the content's type
        if (superItemViewType == 9799) {
            // Worked example: with a banner set, headerCount is 1, so adapter position 3 reads
            // contents[2]. If that content's type is 1028, the row becomes TYPE_WEB_SMALL and
            // later binds contents[2] with index 2.
            if (contents.get(position - headerCount).type == 1007) {
                return TYPE_1007;
            } else if (contents.get(position - headerCount).type == 1008) {
                // Content of type 1008 must carry special_info, or this read throws
                // NullPointerException. Both possible results fall to the default line holder.
                if (contents.get(position - headerCount).special_info.is_large_special == 1) {
                    return TYPE_LARGE_SPECIAL;
                } else {
                    return TYPE_SPECIAL;
                }
            } else if (contents.get(position - headerCount).type == 1009) {
                return TYPE_1009;
            } else if (contents.get(position - headerCount).type == 1011) {
                return TYPE_1011;
            } else if (contents.get(position - headerCount).type == 6) {
                return TYPE_LINE;
            } else if (contents.get(position - headerCount).type == 1028) {
                return TYPE_WEB_SMALL;
            } else if (contents.get(position - headerCount).type == 1026) {
                return TYPE_1026;
            } else if (contents.get(position - headerCount).type == 1205) {
                return TYPE_HEAD;
            } else if (contents.get(position - headerCount).type == 1031) {
                return 1031;
            } else if (contents.get(position - headerCount).type == 1029) {
                return 1029;
            } else if (contents.get(position - headerCount).type == 1030) {
                return 1030;
            } else if (contents.get(position - headerCount).type == 0) {
                return 0;
            } else {
                // Type 1027 is only logged; it and any unlisted code become TYPE_DEFAULT.
                ContentInfo contentInfo = contents.get(position - headerCount);
                if (contentInfo.type == 1027) {
                    LogUtils.info("getItemViewType", "getItemViewType --- " + contentInfo.type);
                }
                return TYPE_DEFAULT;
            }
        }
        // Header and footer rows keep the base adapter's own view type.
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Line and default rows get no data; every other row is bound from its content, as in
        // MallDetailAdapter.
        if (holder instanceof MallDetailBannerViewHolder) {
            ((MallDetailBannerViewHolder) holder).bindData(banner);
        } else if (holder instanceof MallDetailBrandViewHolder) {
            ((MallDetailBrandViewHolder) holder).bindData(banner);
        } else if (holder instanceof MallBannerViewHolder) {
            // Subtracting headerCount gives the same index that getItemViewType used for this
            // position.
            int index = position - headerCount;
            ((MallBannerViewHolder) holder).bindData(contents.get(index).mall_banner_list);
        } else if (holder instanceof MallSellGoodsViewHolder) {
            ((MallSellGoodsViewHolder) holder).bindContent(contents.get(position - headerCount));
        } else if (holder instanceof MallDetailHeadViewHolder) {
            ((MallDetailHeadViewHolder) holder).bindData(contents.get(position - headerCount).flash_sale_module);
        } else if (holder instanceof MallWebSmallViewHolder) {
            ((MallWebSmallViewHolder) holder).bindSpecialOrBanner(contents.get(position - headerCount), position - headerCount);
        } else if (holder instanceof MallLinViewHolder) {
            int index = position - headerCount;
            // Type 1026 binds mall_two_oneline; the other type routed to this holder, 1011, binds
            // mall_recommend_list.
            if (contents.get(index).type == 1026) {
                ((MallLinViewHolder) holder).bindBipartiteBanners(contents.get(index).mall_two_oneline);
            } else {
                ((MallLinViewHolder) holder).bindRecommendBanners(contents.get(index).mall_recommend_list);
            }
        }
    }
}
