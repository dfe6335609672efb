/*
 * Shows one row per CouponFilter: a price_range filter becomes two number fields, and any other
 * type becomes a flow layout of tags with a summary of the selected titles. Every row holder gets
 * the same FilterChangeListener, which receives the raw text of the min and max fields on each
 * edit. A tag row keeps its own selectedTags list: bindFilter rebuilds it from the filter's flags,
 * and tagClickListener then toggles entries in it and rewrites the summary text.
 */
package com.lorroro.m.ui.mall.goodsList.couponGoodsList;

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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.entity.CouponFilter;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseMultipleItemAdapter;
import com.lorroro.m.utils.RecyclerViewHelper;
import com.alvolia.commonui.widget.flowlayout.Flow2Layout;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class CouponFilterAdapter extends BaseMultipleItemAdapter {

    /**
     * The list is kept as passed, not copied, and getDataCount and onBindViewHolder index it
     * directly.
     */
    List<CouponFilter> filters;

    FilterChangeListener listener;

    public CouponFilterAdapter(Context context, List<CouponFilter> filters, FilterChangeListener listener) {
        super(context);
        this.filters = filters;
        this.listener = listener;
    }

    @Override
    public int getDataCount() {
        return filters.size();
    }

    @Override
    public RecyclerView.ViewHolder createContentViewHolder(ViewGroup parent, int viewType) {
        return FilterViewHolder.create(parent, listener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Holders of any other type are left unbound.
        if (holder instanceof FilterViewHolder) {
            FilterViewHolder viewHolder = (FilterViewHolder) holder;
            viewHolder.bindFilter(filters.get(position));
        }
    }

    @Override
    public RecyclerView.ViewHolder createFooterViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateEmptyViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    static class FilterViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvSelect)
        TextView tvSelect;
        @BindView(R.id.flFilter)
        Flow2Layout flFilter;
        @BindView(R.id.et_min)
        EditText etMin;
        @BindView(R.id.et_max)
        EditText etMax;
        @BindView(R.id.ll_price)
        LinearLayout llPrice;

        public static FilterViewHolder create(ViewGroup parent, FilterChangeListener listener) {
            // Inflates with attachToRoot false, because the RecyclerView attaches the row itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_coupon_filter, parent, false);
            return new FilterViewHolder(view, listener);
        }

        public FilterViewHolder(View itemView, FilterChangeListener listener) {
            super(itemView);
            // This must run before the listeners are added below, since etMax and etMin are still
            // null until it binds them.
            ButterKnife.bind(this, itemView);
            // The watcher fires on every text change, including the setText calls in bindFilter,
            // so binding a price row also reports its values to the listener.
            etMax.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Passes the whole current text, which may be empty or not a number.
                    listener.changeMax(s.toString());

                }
            });
            etMin.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    listener.changeMinx(s.toString());
                }
            });
            // Moves focus to the next view below, and returns true so the action counts as
            // handled.
            etMin.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView view, int action, KeyEvent keyEvent) {
                    View nextView = view.focusSearch(View.FOCUS_DOWN);
                    if (nextView != null) {
                        nextView.requestFocus(View.FOCUS_DOWN);
                    }
                    return true;
                }
            });
            etMax.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView view, int action, KeyEvent keyEvent) {
                    View nextView = view.focusSearch(View.FOCUS_DOWN);
                    if (nextView != null) {
                        nextView.requestFocus(View.FOCUS_DOWN);
                    }

                    return true;
                }
            });
        }

        /**
         * Belongs to one holder and lives across its reuses; only a tag row clears it in
         * bindFilter, and a price row leaves it untouched.
         */
        List<String> selectedTags = new ArrayList<>();

        void bindFilter(CouponFilter filter) {

            if (TextUtils.equals("price_range", filter.type)) {
                llPrice.setVisibility(View.VISIBLE);
                flFilter.setVisibility(View.GONE);
                // Reads the first two entries as the bounds, so a price_range filter with fewer
                // than two entries throws here.
                String min = filter.list.get(0).title;
                String max = filter.list.get(1).title;
                if (!TextUtils.isEmpty(min) && !TextUtils.isEmpty(max)) {
                    // the two bounds may come in either order
                    int maxPrice;
                    // parseInt throws on non-integer text. Example: min "500" and max "100" give
                    // maxPrice 500 and minPrice 100.
                    if (Integer.parseInt(min) > Integer.parseInt(max)) {
                        maxPrice = Integer.parseInt(min);
                    } else {
                        maxPrice = Integer.parseInt(max);
                    }
                    int minPrice;
                    if (Integer.parseInt(min) > Integer.parseInt(max)) {
                        minPrice = Integer.parseInt(max);
                    } else {
                        minPrice = Integer.parseInt(min);
                    }
                    // A zero bound shows as an empty field. Example: "0" and "200" leave etMin
                    // empty and set etMax to "200".
                    if (maxPrice != 0) {
                        etMax.setText("" + maxPrice);
                    }else{
                        etMax.setText("");
                    }
                    if (minPrice != 0) {
                        etMin.setText("" + minPrice);
                    }else{
                        etMin.setText("");
                    }
                }else{
                    // If either title is empty, each field shows its own title as given (empty
                    // clears it) and the hints are set.
                    etMax.setText(max);
                    etMin.setText(min);
                    etMin.setHint("最低价");
                    etMax.setHint("最高价");
                }
                tvTitle.setText(filter.type_desc);
                // A price row shows no selection summary.
                tvSelect.setText("");
            } else {
                llPrice.setVisibility(View.GONE);
                flFilter.setVisibility(View.VISIBLE);
                // Rebuilds from the flags on each bind, so a recycled holder drops the tags of the
                // row it showed before.
                selectedTags.clear();
                for (int i = 0; i < filter.list.size(); i++) {
                    if (filter.list.get(i).isSeclet) {
                        selectedTags.add(filter.list.get(i).title);
                    }
                }
                // The placeholder "全部" stands for no selection, so the summary is never empty.
                if(selectedTags.size() == 0)
                    selectedTags.add("全部");
                tvTitle.setText(filter.type_desc);
                // strip the brackets of List.toString()
                tvSelect.setText(StringUtils.strip(selectedTags.toString(), "[]"));
                // Hands over tagClickListener, so clicks on this row's tags update selectedTags
                // and tvSelect.
                RecyclerViewHelper.bindFilterTags(filter, itemView.getContext(), flFilter, tagClickListener);
            }
        }

        /**
         * Toggles the clicked tag's key in selectedTags. Example: from ["全部"], a click on A gives
         * ["全部", "A"], the placeholder is then removed and ["A"] is left; a second click on A
         * gives [], which becomes ["全部"] again.
         */
        View.OnClickListener tagClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acts only when the flDrages tag is set and the flPositions tag is non-empty
                // text; that text is the key that gets toggled.
                if (v.getTag(R.id.flDrages) != null && !TextUtils.isEmpty((CharSequence) v.getTag(R.id.flPositions))) {

                    String key = (String) v.getTag(R.id.flPositions);
                    if (selectedTags.contains(key)) {
                        selectedTags.remove(key);
                    } else {
                        selectedTags.add(key);
                    }
                    // "全部" stands in only while nothing else is selected
                    if(selectedTags.size() == 0){
                        selectedTags.add("全部");
                    }else if(TextUtils.equals(selectedTags.get(0), "全部")){
                        selectedTags.remove("全部");
                    }
                    // Two selections, A and B, show as "A, B".
                    tvSelect.setText(StringUtils.strip(selectedTags.toString(), "[]"));

                }
            }
        };
    }

    /**
     * Both methods get the field's text unparsed and may get an empty string.
     */
    public interface FilterChangeListener {
        void changeMinx(String value);
        void changeMax(String value);
    }
}
