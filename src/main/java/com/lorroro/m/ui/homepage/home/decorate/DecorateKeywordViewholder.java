/*
 * Shows a full-width block of hot words laid out by a Flow2Layout, limited to two lines, with a
 * tvMore control that lifts the limit. create inflates the layout, and the constructor makes the
 * row span every column of a staggered grid before binding the views. bindEntity tints llItem and
 * hides everything when there are no words. Otherwise it wires the overflow and expand handlers,
 * then adds the words through KeywordViewUtils. HotWordAdapter and WordViewHolder form a separate
 * item path for a RecyclerView of words: the first position shows no text and ignores taps, and
 * the other positions open their link.
 */
package com.lorroro.m.ui.homepage.home.decorate;

import com.lorroro.m.router.LinkRouter;
import com.lorroro.m.analysis.ServiceLocator;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.entity.DecorateHeadEntity;
import com.lorroro.m.R;
import com.lorroro.m.stat.ClickLogHelper;
import com.lorroro.m.analysis.AnalyticsTracker;
import com.lorroro.m.ui.homepage.common.theme.ThemeColourHelper;
import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.m.utils.KeywordViewUtils;
import com.alvolia.commonui.widget.flowlayout.Flow2Layout;

import java.util.List;

public class DecorateKeywordViewholder extends RecyclerView.ViewHolder {


    @BindView(R.id.llItem)
    LinearLayout llItem;
    @BindView(R.id.llKeyword)
    LinearLayout llKeyword;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.flowLayout)
    Flow2Layout flowLayout;
    @BindView(R.id.tvMore)
    TextView tvMore;
    /**
     * Passed to the overflow listener on each bind. A tap on tvMore raises it to
     * Integer.MAX_VALUE, and the raised value stays for later binds of this holder.
     */
    int maxLine = 2;

    public DecorateKeywordViewholder(View itemView) {
        super(itemView);
        StaggeredGridLayoutManager.LayoutParams lp = new StaggeredGridLayoutManager.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.setFullSpan(true);
        itemView.setLayoutParams(lp);
        ButterKnife.bind(this, itemView);
    }

    public static DecorateKeywordViewholder create(ViewGroup viewGroup) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout
                .ui_decorate_keywords_item, viewGroup, false);
        DecorateKeywordViewholder holder = new DecorateKeywordViewholder(view);
        return holder;
    }

    public void bindEntity(DecorateHeadEntity entity) {
        // entity must not be null. The colour is applied only when it is non-empty; otherwise
        // llItem keeps the colour it already has.
        if (!TextUtils.isEmpty(entity.colour)) {
            ThemeColourHelper.applyColour(entity.colour, llItem);
        }
        List<DecorateHeadEntity.HotWords> data = entity.hot_words;
        if (data == null || data.size() == 0) {
            llKeyword.setVisibility(View.GONE);
            view.setVisibility(View.GONE);
            flowLayout.setVisibility(View.GONE);
            tvMore.setVisibility(View.GONE);
            return;
        }
        llKeyword.setVisibility(View.VISIBLE);
        flowLayout.setVisibility(View.VISIBLE);
        view.setVisibility(View.VISIBLE);
        // Each bind restarts at two lines with tvMore hidden; tvMore appears only when Flow2Layout
        // reports an overflow.
        flowLayout.setMaxLine(2);
        tvMore.setVisibility(View.GONE);
        flowLayout.setOverflowListener(maxLine, new Flow2Layout.OnOverflowListener() {
            @Override
            public void onOverflow() {
                tvMore.setVisibility(View.VISIBLE);
            }
        });
        // Inside the lambda, view is the clicked view, not the field. The tap removes the line
        // limit and hides tvMore again.
        tvMore.setOnClickListener(view -> {
            maxLine = Integer.MAX_VALUE;
            flowLayout.setMaxLine(Integer.MAX_VALUE);
            tvMore.setVisibility(View.GONE);
        });
        KeywordViewUtils.addHotWords(flowLayout, data, flowLayout.getContext());
    }


    public class HotWordAdapter extends RecyclerView.Adapter {
        List<DecorateHeadEntity.HotWords> items;
        /**
         * Supplies the enclosing instance that the inner WordViewHolder needs for owner.new.
         */
        DecorateKeywordViewholder owner;

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((WordViewHolder) holder).bindItem(items.get(position), position, getItemCount());
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_decorte_hotwords_item, parent, false);
            WordViewHolder holder = owner.new WordViewHolder(view);
            // RecyclerView will not return these holders to its pool for reuse.
            holder.setIsRecyclable(false);
            return holder;
        }
    }

    class WordViewHolder extends RecyclerView.ViewHolder {

        private FrameLayout container;
        private TextView label;

        public WordViewHolder(@NonNull View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.container);
            label = itemView.findViewById(R.id.label);
        }

        /**
         * position and size come from the adapter, and size - 1 marks the last row. Paddings are
         * multiples of the px value of 1dp: if 1dp is 3 px, the first row gets 48 px on the left.
         * The last row's right padding comes from dipToPx(16) directly.
         */
        private void bindItem(DecorateHeadEntity.HotWords data, int position, int size) {
            final Context context = container.getContext();
            ClickLogHelper.bindStatSign(data.statSign, label);
            int scaleDensity = DisplayUtils.dipToPx(context, 1);
            if (position == 0) {
                container.setPadding(16 * scaleDensity, 4 * scaleDensity, 0 * scaleDensity, 4 * scaleDensity);
                label.setPadding(0 * scaleDensity, 6 * scaleDensity, 0 * scaleDensity, 6 * scaleDensity);
            } else if (position == size - 1) {
                container.setPadding(0 * scaleDensity, 4 * scaleDensity, DisplayUtils.dipToPx(context, 16),
                        4 * scaleDensity);
                label.setPadding(12 * scaleDensity, 6 * scaleDensity, 12 * scaleDensity, 6 * scaleDensity);
            } else {
                container.setPadding(0 * scaleDensity, 4 * scaleDensity, 0 * scaleDensity, 4 * scaleDensity);
                label.setPadding(12 * scaleDensity, 6 * scaleDensity, 12 * scaleDensity, 6 * scaleDensity);
            }

            // The captured position makes the first row ignore taps. Other rows report the click
            // with id and statSign, then open data.link.
            label.setOnClickListener(view -> {
                if (position != 0) {
                    ServiceLocator.create(AnalyticsTracker.class).hotWordClick(data.id, data.statSign);
                    LinkRouter.openLink(context, data.link,"",null,null);
                }
            });
            // The first row shows no text on a fixed background. Other rows show the keyword on a
            // selected or normal background, chosen by is_pointed.
            if (position == 0) {
                label.setText("");
                label.setBackgroundResource(2131100213);
            } else {
                if (data.is_pointed) {
                    label.setBackgroundResource(R.drawable.hotword_selected_bg);
                } else {

                    label.setBackgroundResource(R.drawable.hotword_normal_bg);
                }
                label.setText(data.keyword);
            }
        }
    }
}
