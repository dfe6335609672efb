/*
 * Shows coupon filter groups in a RecyclerView, one row per CouponFilter. Each row is either a
 * min/max price entry or a set of selectable tags. The adapter only hands each row's CouponFilter
 * to a FilterViewHolder, and the holder picks the layout from the filter's type, fills the title
 * and the selection summary, and handles tag clicks with its own listener. Edits to either price
 * field go straight to the onPriceChange callback given to the constructor. Each row keeps its own
 * list of selected keywords, which bind rebuilds from the filter's isSeclet flags every time.
 */
package com.lorroro.m.ui.trade.mall.goodsList.couponGoodsList;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.entity.CouponFilter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.alvolia.commonui.widget.flowlayout.Flow2Layout;
import com.lorroro.base.adapter.BaseMultipleItemAdapter;
import com.lorroro.m.R;
import com.lorroro.m.utils.RecyclerViewHelper;
import com.utils.aop.aop.ViewOnClickListenerAspectj;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class CouponFilterAdapter extends BaseMultipleItemAdapter {
    public static int ITEM_TYPE_NORMAL = 1;
    public static int ITEM_TYPE_PRICE = 2;
    /**
     * The caller's list is kept by reference, so the row count and the bound data follow any later
     * change the caller makes to it; the adapter itself never adds or removes entries.
     */
    List<CouponFilter> filters;
    /**
     * One callback shared by every holder; it receives only the raw field text, never a row
     * position.
     */
    onPriceChange priceChangeListener;

    /**
     * Callback for the price fields: changeMax gets the upper field's text and changeMinx the
     * lower field's, on every change, including text set during bind and empty text.
     */
    public interface onPriceChange {
        void changeMax(String max);

        void changeMinx(String min);
    }

    @Override // com.lorroro.base.adapter.BaseMultipleItemAdapter
    public int getContentItemCount() {
        return this.filters.size();
    }

    public CouponFilterAdapter(Context context, List<CouponFilter> list, onPriceChange onpricechange) {
        super(context);
        this.filters = list;
        this.priceChangeListener = onpricechange;
    }

    @Override // com.lorroro.base.adapter.BaseMultipleItemAdapter
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup viewGroup, int i) {
        // Every content row gets the same holder type, whatever view type is passed in.
        return FilterViewHolder.create(viewGroup, this.priceChangeListener);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof FilterViewHolder) {
            ((FilterViewHolder) viewHolder).bind(this.filters.get(i));
        }
    }

    @Override // com.lorroro.base.adapter.BaseMultipleItemAdapter
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup viewGroup, int i) {
        // This adapter builds no header row.
        return null;
    }

    @Override // com.lorroro.base.adapter.BaseMultipleItemAdapter
    public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup viewGroup, int i) {
        return null;
    }

    /**
     * Holds one filter row. selectedKeywords belongs to the holder, not to the CouponFilter, so a
     * recycled holder shows the right selection only because bind clears and rebuilds that list.
     */
    static class FilterViewHolder extends RecyclerView.ViewHolder {
        EditText etMax;
        EditText etMin;
        Flow2Layout flowLayout;
        LinearLayout llPrice;
        List<String> selectedKeywords = new ArrayList<>();
        TextView tvSelect;
        TextView tvTitle;

        private void bindViews(View view) {
            this.llPrice = (LinearLayout) view.findViewById(R.id.ll_price);
            this.etMax = (EditText) view.findViewById(R.id.et_max);
            this.etMin = (EditText) view.findViewById(R.id.et_min);
            this.flowLayout = (Flow2Layout) view.findViewById(R.id.fl_filter);
            this.tvSelect = (TextView) view.findViewById(R.id.tv_select);
            this.tvTitle = (TextView) view.findViewById(com.lorroro.base.R.id.tv_title);
        }

        /**
         * Inflates item_coupon_filter against the parent without attaching it, because
         * RecyclerView attaches item views itself.
         */
        public static FilterViewHolder create(ViewGroup viewGroup, onPriceChange onpricechange) {
            return new FilterViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_coupon_filter, viewGroup, false), onpricechange);
        }

        public FilterViewHolder(View view, final onPriceChange onpricechange) {
            super(view);
            bindViews(view);
            // bind calls setText on these fields, so binding a price row also fires
            // afterTextChanged and reports the bound values to the callback, not only what the
            // user types.
            this.etMax.addTextChangedListener(new TextWatcher() {
                @Override // android.text.TextWatcher
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override // android.text.TextWatcher
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override // android.text.TextWatcher
                public void afterTextChanged(Editable s) {
                    onpricechange.changeMax(s.toString());
                }
            });
            this.etMin.addTextChangedListener(new TextWatcher() {
                @Override // android.text.TextWatcher
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override // android.text.TextWatcher
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override // android.text.TextWatcher
                public void afterTextChanged(Editable s) {
                    onpricechange.changeMinx(s.toString());
                }
            });
            this.etMin.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override // android.widget.TextView.OnEditorActionListener
                public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                    // The editor action moves focus to the next view below, and returning true
                    // consumes the action even when nothing below can take focus.
                    View nextView = textView.focusSearch(View.FOCUS_DOWN);
                    if (nextView != null) {
                        nextView.requestFocus(View.FOCUS_DOWN);
                    }
                    return true;
                }
            });
            // Same focus handling as the lower field: the action moves focus downward and is
            // always consumed.
            this.etMax.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override // android.widget.TextView.OnEditorActionListener
                public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                    View nextView = textView.focusSearch(View.FOCUS_DOWN);
                    if (nextView != null) {
                        nextView.requestFocus(View.FOCUS_DOWN);
                    }
                    return true;
                }
            });
        }

        /**
         * Fills one row from its filter, choosing the price layout or the tag layout by type; both
         * paths set the title from type_desc.
         */
        void bind(CouponFilter couponFilter) {
            if (TextUtils.equals(couponFilter.type, "price_range")) {
                this.llPrice.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(this.llPrice, View.VISIBLE);
                this.flowLayout.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(this.flowLayout, View.GONE);
                // Precondition for price_range: list holds at least two entries, and when both
                // titles are non-empty each must parse as an int, otherwise parseInt throws.
                String firstTitle = couponFilter.list.get(0).title;
                String secondTitle = couponFilter.list.get(1).title;
                if (!TextUtils.isEmpty(firstTitle) && !TextUtils.isEmpty(secondTitle)) {
                    // The titles may come in either order: "10" and "50" give a max of 50 and a
                    // min of 10.
                    int maxPrice = Integer.parseInt(firstTitle) > Integer.parseInt(secondTitle) ? Integer.parseInt(firstTitle) : Integer.parseInt(secondTitle);
                    int minPrice = Integer.parseInt(firstTitle) > Integer.parseInt(secondTitle) ? Integer.parseInt(secondTitle) : Integer.parseInt(firstTitle);
                    // A bound of 0 leaves its field empty instead of showing "0".
                    if (maxPrice != 0) {
                        this.etMax.setText(maxPrice + "");
                    } else {
                        this.etMax.setText("");
                    }
                    if (minPrice != 0) {
                        this.etMin.setText(minPrice + "");
                    } else {
                        this.etMin.setText("");
                    }
                } else {
                    // When either bound is missing, each field shows its own title as given (empty
                    // clears it) and the hints are set.
                    this.etMax.setText(secondTitle);
                    this.etMin.setText(firstTitle);
                    this.etMin.setHint("最低价");
                    this.etMax.setHint("最高价");
                }
                // Price rows have no tag selection, so the summary is blanked.
                this.tvTitle.setText(couponFilter.type_desc);
                this.tvSelect.setText("");
                return;
            }
            this.llPrice.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(this.llPrice, View.GONE);
            this.flowLayout.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(this.flowLayout, View.VISIBLE);
            // Rebuilt from scratch on each bind so that selections from a previously bound filter
            // don't carry over.
            this.selectedKeywords.clear();
            for (int i = 0; i < couponFilter.list.size(); i++) {
                if (couponFilter.list.get(i).isSeclet) {
                    this.selectedKeywords.add(couponFilter.list.get(i).title);
                }
            }
            // With nothing flagged, the 全部 placeholder is the only entry; the tag listener relies
            // on it sitting at index 0.
            if (this.selectedKeywords.size() == 0) {
                this.selectedKeywords.add("全部");
            }
            this.tvTitle.setText(couponFilter.type_desc);
            // List.toString gives "[A, B]"; stripping the bracket characters from both ends leaves
            // "A, B" for the summary.
            this.tvSelect.setText(StringUtils.strip(this.selectedKeywords.toString(), "[]"));
            // Passes this holder's tagClickListener, so taps on the bound tags update this row's
            // selectedKeywords and tvSelect.
            RecyclerViewHelper.bindFilterTags(couponFilter, this.itemView.getContext(), this.flowLayout, this.tagClickListener);
        }

        private static JoinPoint.StaticPart ajc$tjp_0 = null;

        static {
            ajc$preClinit();
        }

        /**
         * Builds, once when the class loads, the static join point for the tag listener's onClick;
         * each click passes it to the click aspect.
         */
        private static void ajc$preClinit() {
            Factory factory = new Factory("CouponFilterAdapter.java", FilterViewHolder.class);
            ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorroro.m.ui.trade.mall.goodsList.couponGoodsList.CouponFilterAdapter$FilterViewHolder$5", "android.view.View", "v", "", "void"), 0);
        }

        // Toggles the clicked tag in the selection; "全部" stands in when nothing is selected
        View.OnClickListener tagClickListener = new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            @Instrumented
            public void onClick(View view) {
                // The join point is made before the click body so the finally block can hand it to
                // the aspect even if the body throws.
                JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, view);
                try {
                    VdsAgent.onClick(this, view);
                    // Only views that carry both an item tag and a non-empty keyword tag count;
                    // any other click changes nothing.
                    if (view.getTag(R.id.tag_item) != null
                            && !TextUtils.isEmpty((CharSequence) view.getTag(R.id.tag_keyword))) {
                        String keyword = (String) view.getTag(R.id.tag_keyword);
                        if (FilterViewHolder.this.selectedKeywords.contains(keyword)) {
                            FilterViewHolder.this.selectedKeywords.remove(keyword);
                        } else {
                            FilterViewHolder.this.selectedKeywords.add(keyword);
                        }
                        // Starting from ["全部"], tapping "A" gives ["全部", "A"], and then the
                        // placeholder at index 0 is removed, leaving ["A"]; tapping "A" again
                        // empties the list, so the placeholder comes back.
                        if (FilterViewHolder.this.selectedKeywords.size() == 0) {
                            FilterViewHolder.this.selectedKeywords.add("全部");
                        } else if (TextUtils.equals(FilterViewHolder.this.selectedKeywords.get(0), "全部")) {
                            FilterViewHolder.this.selectedKeywords.remove("全部");
                        }
                        // Only the summary text is refreshed here; this listener does not change
                        // the CouponFilter's isSeclet flags.
                        FilterViewHolder.this.tvSelect.setText(StringUtils.strip(FilterViewHolder.this.selectedKeywords.toString(), "[]"));
                    }
                } finally {
                    ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(point);
                }
            }
        };
    }
}
