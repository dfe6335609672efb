/*
 * Shows team size choices as strings under a titled header and keeps one chosen value, matched by
 * text. `selectedItem` holds the chosen string, or an empty string after the user clears the
 * choice. bindData ticks a row when its text equals that value. A row click reads its index from
 * the row tag, toggles the choice, redraws what changed, and reports the new value to the
 * listener. A join point is passed to a click aspect after each click, whether it finishes or
 * throws.
 */
package com.lorroro.m.ui.setting;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.utils.aop.aop.ViewOnClickListenerAspectj;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseMultipleItemAdapter;

import java.util.ArrayList;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class TeamSizeAdapter extends BaseMultipleItemAdapter {

    private ArrayList<String> items;
    private ChooseTeamSizeFragment.TeamSizeCheckListener listener;
    /**
     * Compared with TextUtils.equals, so a null start value means nothing is ticked. It becomes an
     * empty string when the user clears the choice.
     */
    private String selectedItem;

    public TeamSizeAdapter(Context context, ArrayList<String> items, String selectedItem, ChooseTeamSizeFragment.TeamSizeCheckListener listener) {
        super(context);
        this.items = items;
        this.headerCount = 1;
        this.selectedItem = selectedItem;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder createHeaderViewHolder(ViewGroup parent, int viewType) {
        return new HeadViewHolder(inflater.inflate(2131559400, parent, false));
    }

    @Override
    public RecyclerView.ViewHolder createFooterViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder createContentViewHolder(ViewGroup parent, int viewType) {
        return new ContentViewHolder(inflater.inflate(2131559399, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ContentViewHolder) {
            // Maps the adapter position to an items index by skipping the one header row.
            position -= headerCount;
            ContentViewHolder contentViewHolder = (ContentViewHolder) holder;
            contentViewHolder.bindData(position);
        }
    }

    @Override
    public int getDataCount() {
        return items.size();
    }

    static class HeadViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        TextView tvTitle;

        public HeadViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The title is set once when the holder is built, because onBindViewHolder never
            // touches the header.
            tvTitle.setText("请选择你的公司规模");
        }
    }

    class ContentViewHolder extends RecyclerView.ViewHolder {
        private static JoinPoint.StaticPart clickStaticPart = null;
        @BindView(R.id.split)
        View split;
        @BindView(R.id.tv_select)
        TextView tvSelect;
        @BindView(R.id.iv_select)
        ImageView ivSelect;

        static {
            initJoinPoints();
        }

        void onItemClick(View view) {
            // Built before the body so the aspect call in finally receives it even if the body
            // throws.
            JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, view);
            try {
                int position = (int) view.getTag(R.id.tag_position);
                // isCheck is true when the tapped row is not the current choice, so this tap
                // selects it. Tapping the chosen row again clears the choice instead.
                boolean isCheck = !TextUtils.equals(items.get(position), selectedItem);
                if (isCheck) {
                    // Requests a full rebind so the previously ticked row loses its tick. The
                    // rebind runs on a later layout pass, after selectedItem below has been
                    // updated.
                    TeamSizeAdapter.this.notifyDataSetChanged();
                }
                // Worked case: items {"A","B"} with "A" chosen. Tapping B sets selectedItem to "B"
                // and reports ("B", true). Tapping A sets it to "" and reports ("", false).
                selectedItem = isCheck ? items.get(position) : "";
                // Updates this row's icon at once, without waiting for the rebind.
                ivSelect.setImageResource(isCheck ? 2131689629 : 2131689628);
                if (listener != null) {
                    listener.onItemChecked(selectedItem, isCheck);
                }
            } finally {
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
            }
        }

        public ContentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The lambda only forwards to onItemClick, which holds the click logic.
            itemView.setOnClickListener(view -> onItemClick(view));
        }

        // Describes the click handler for the click tracing aspect
        private static void initJoinPoints() {
            Factory factory = new Factory("TeamSizeAdapter.java", ContentViewHolder.class);
            clickStaticPart = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1002", "lambda$new$0", "com.lorroro.m.ui.setting.TeamSizeAdapter$ContentViewHolder",
                            "android.view.View", "v", "", "void"), 84);
        }

        public void bindData(int position) {
            itemView.setTag(R.id.tag_position, position);
            // The first choice hides its split line, and every later one shows it.
            split.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
            tvSelect.setText(items.get(position));
            // A row is ticked only when its text equals the current choice, so an empty choice
            // ticks no row unless an item is itself empty.
            ivSelect.setImageResource(TextUtils.equals(items.get(position), selectedItem) ? 2131689629 : 2131689628);
        }

    }
}
