/*
 * Feeds a RecyclerView with an optional summary header row, one row per evaluation and one footer
 * row. setData adds each page's entries to the designers list, clearing it on refresh, and sets
 * the base class's headerCount and footerCount fields. It also records the fold count and the
 * is_over flag that decide what the footer shows. onBindViewHolder dispatches by holder type, and
 * content rows subtract headerCount from the adapter position to index designers. The
 * constructor's click listeners go to every content holder, except the fold listener, which is
 * attached to the footer.
 */
package com.lorroro.m.ui.userCenter.evaluateDesigner;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.entity.EvaluateDesignerInfo;
import com.entity.EvaluateDesignerInfoList;
import com.entity.DesignerNewEvaluateEntity;
import com.lorroro.lib.widget.CenteredImageSpan;
import com.lorroro.m.base.BaseMultipleItemAdapter;
import com.lorroro.m.ui.viewHolder.BottomViewHolder;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class EvaluateDesignerListAdapter extends BaseMultipleItemAdapter {

    /**
     * Evaluations from every page loaded since the last refresh, in arrival order; adapter
     * position minus headerCount indexes into it.
     */
    private List<EvaluateDesignerInfo> designers = new ArrayList<>();

    private boolean isCompany;

    private View.OnClickListener itemClickListener;
    private View.OnClickListener avatarClickListener;
    private View.OnClickListener picClickListener;
    private View.OnClickListener relaHouseClickListener;
    private View.OnClickListener replyPicClickListener;
    private View.OnClickListener foldClickListener;

    /**
     * Kept across page loads and replaced only when a page carries a summary, so a header seen on
     * page 1 survives later pages without one; cleared on refresh.
     */
    private EvaluateDesignerInfoList.Summary summary;

    /**
     * Number of folded evaluations reported by the latest page; above zero it adds the
     * folded-count text and click handler to the footer.
     */
    private int foldNum;
    /**
     * Taken from the latest page's is_over; 0 keeps the footer in its loading state, any other
     * value shows the end state.
     */
    private int isOver;

    public EvaluateDesignerListAdapter(Context context, boolean isCompany,
                                       View.OnClickListener itemClickListener,
                                       View.OnClickListener avatarClickListener,
                                       View.OnClickListener picClickListener,
                                       View.OnClickListener relaHouseClickListener,
                                       View.OnClickListener replyPicClickListener,
                                       View.OnClickListener foldClickListener) {
        super(context);
        this.isCompany = isCompany;
        this.itemClickListener = itemClickListener;
        this.avatarClickListener = avatarClickListener;
        this.picClickListener = picClickListener;
        this.relaHouseClickListener = relaHouseClickListener;
        this.replyPicClickListener = replyPicClickListener;
        this.foldClickListener = foldClickListener;
    }

    /**
     * Pass isRefresh true for the first page so old rows and the summary are dropped before the
     * new page is appended.
     */
    public void setData(EvaluateDesignerInfoList model, boolean isRefresh) {
        if (isRefresh) {
            this.designers.clear();
            summary = null;
        }
        if (model != null) {
            if (model.summary != null) {
                summary = model.summary;
            }
            // For example, a refreshed first page carrying a summary gives headerCount 1, and a
            // later page without one keeps it at 1 because summary is still set.
            headerCount = summary == null ? 0 : 1;
            if (model.list != null && model.list.size() > 0) {
                // each entry wraps the evaluation under "info"
                for (DesignerNewEvaluateEntity item : model.list) {
                    // Entries whose getEvaluateList() returns null are skipped, so designers can
                    // grow by less than model.list.size().
                    if (item.getEvaluateList() != null) this.designers.add(item.getEvaluateList());
                }
            }
            this.foldNum = model.fold_num;
            this.isOver = model.is_over;
        }
        // The footer row is always counted, even when model is null, so the loading or end state
        // stays visible.
        footerCount = 1;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder createFooterViewHolder(ViewGroup parent, int viewType) {
        return BottomViewHolder.create(parent);
    }

    @Override
    public RecyclerView.ViewHolder createContentViewHolder(ViewGroup parent, int viewType) {
        return new EvaluateDesignerViewHolder(inflater.inflate(2131559330, parent, false)
                , isCompany, itemClickListener, avatarClickListener, picClickListener, relaHouseClickListener, replyPicClickListener);
    }

    @Override
    public RecyclerView.ViewHolder createHeaderViewHolder(ViewGroup parent, int viewType) {
        return new EvaluateDesignerHeadViewHolder(inflater.inflate(2131559333, parent, false), isCompany);
    }

    /**
     * Takes a data index, not an adapter position; positions past the end give null instead of
     * throwing.
     */
    public EvaluateDesignerInfo getItem(int position) {
        if (position >= designers.size()) return null;
        return designers.get(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatches by holder type; with a header present, adapter position 3 binds
        // designers.get(2) with index 2.
        if (holder instanceof EvaluateDesignerHeadViewHolder) {
            ((EvaluateDesignerHeadViewHolder)holder).bindData(summary);

        }else if (holder instanceof EvaluateDesignerViewHolder) {
            ((EvaluateDesignerViewHolder) holder).bindData(designers.get(position - headerCount), position - headerCount);
        } else if (holder instanceof BottomViewHolder) {
            BottomViewHolder bottomViewHolder = (BottomViewHolder) holder;
            // 0 means more pages remain, so the footer shows loading; any other value means the
            // list is complete.
            if (isOver == 0) {
                bottomViewHolder.showLoading();
            } else {
                bottomViewHolder.showNormalTime();
                if (foldNum > 0) {
                    // the trailing space carries the icon span
                    CenteredImageSpan fontSpan2 = new CenteredImageSpan(bottomViewHolder.normalTimeText.getContext(), 2131690102);
                    SpannableStringBuilder builder2 = new SpannableStringBuilder("已折叠" + foldNum + "条对您帮助不大的评价  ");
                    // SPAN_EXCLUSIVE_EXCLUSIVE stops text inserted at either edge of the final
                    // character from joining the icon span.
                    builder2.setSpan(fontSpan2, builder2.length() - 1, builder2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    bottomViewHolder.normalTimeText.setText(builder2);
                    bottomViewHolder.normalTimeText.setTextSize(TypedValue.COMPLEX_UNIT_DIP,14);
                    // Tapping the footer opens the folded list only when folded evaluations exist.
                    bottomViewHolder.itemView.setOnClickListener(foldClickListener);
                }
            }
        }
    }

    @Override
    public int getDataCount() {
        return designers.size();
    }
}
