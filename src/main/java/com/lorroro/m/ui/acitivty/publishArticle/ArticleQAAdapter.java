/*
 * Shows an article's question-and-answer pairs in a RecyclerView, followed by a single add-new
 * bottom row. Rows read from a caller-supplied ArrayList of ArticleQA. Binding stamps each row's
 * index as R.id.tag_position on the question area and the delete icon, so the click listeners can
 * map a tap back to a list entry. Deleting goes through an internal listener: it removes the
 * tagged entry from the shared list, refreshes every row, and then tells the caller through
 * OnQADeleteListener.
 */
package com.lorroro.m.ui.acitivty.publishArticle;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daimajia.swipe.SwipeLayout;
import com.lorroro.m.R;
import com.lorroro.base.adapter.BaseMultipleItemAdapter;
import com.lorroro.m.ui.bean.ArticleQA;

import java.util.ArrayList;

public class ArticleQAAdapter extends BaseMultipleItemAdapter {

    private ArrayList<ArticleQA> qaList;
    private View.OnClickListener onQuestionClickListener;
    private View.OnClickListener onQaDeleteClickListener;
    private View.OnClickListener onAddQustionClickListener;

    /**
     * Called after the entry is removed and the adapter notified, so the implementer already sees
     * the shortened list.
     */
    public interface OnQADeleteListener {
        void onDelete();
    }

    public ArticleQAAdapter(Context context, ArrayList<ArticleQA> qaList,
                            View.OnClickListener onQuestionClickListener, View.OnClickListener onAddQustionClickListener,
                            OnQADeleteListener onQADeleteListener) {
        super(context);
        this.qaList = qaList;
        this.onQuestionClickListener = onQuestionClickListener;
        this.onAddQustionClickListener = onAddQustionClickListener;
        // The anonymous listener captures the constructor arguments. qaList is the same object as
        // the field, so a removal here also changes the caller's list.
        this.onQaDeleteClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: with [A, B, C], deleting on row 1 removes B and leaves [A, C].
                // intValue() yields a primitive, so remove(int) by index is chosen, not
                // remove(Object). The cast relies on the tag set in onBindViewHolder.
                qaList.remove(((Integer) v.getTag(R.id.tag_position)).intValue());
                // A full refresh rebinds every row. That renumbers the position tags and moves the
                // card background to the new last row.
                notifyDataSetChanged();
                onQADeleteListener.onDelete();
            }
        };

        // The inherited bottom count is set to one, matching the add-new row built in
        // onCreateBottomView.
        mBottomCount = 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderView(ViewGroup parent) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentView(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_article_qa, parent, false);
        return new QAViewHolder(view, onQuestionClickListener, onQaDeleteClickListener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateBottomView(ViewGroup parent) {
        return new AddNewBottomViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bottom_add_new, parent, false),
                onAddQustionClickListener);
    }

    @Override
    public int getContentItemCount() {
        return qaList != null ? qaList.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof QAViewHolder) {
            QAViewHolder qaViewHolder = (QAViewHolder) holder;
            ArticleQA articleQA = qaList.get(position);
            // Only entries with type 1 can be swiped; all others stay fixed.
            qaViewHolder.swlQa.setSwipeEnabled(articleQA.type == 1);
            // ivQAGo and tvAnswer toggle as opposites. An entry without answer text shows ivQAGo
            // and hides tvAnswer, and an entry with text does the reverse.
            qaViewHolder.ivQAGo.setVisibility(TextUtils.isEmpty(articleQA.text) ? View.VISIBLE : View.GONE);
            qaViewHolder.tvAnswer.setVisibility(TextUtils.isEmpty(articleQA.text) ? View.GONE : View.VISIBLE);
            qaViewHolder.tvQuestion.setText(articleQA.title);
            qaViewHolder.tvAnswer.setText(articleQA.text);
            qaViewHolder.llQA.setTag(R.id.tag_position, position);
            qaViewHolder.ivDeleteQa.setTag(R.id.tag_position, position);
            // Example with three entries: position 2 gets the card drawable and no bottomLine,
            // while positions 0 and 1 get a white background with the line visible.
            qaViewHolder.swlQa.setBackgroundResource(position == getContentItemCount() - 1 ? R.drawable.card : R.color.white);
            qaViewHolder.bottomLine.setVisibility(position == getContentItemCount() - 1 ? View.GONE : View.VISIBLE);
        }
    }

    static class AddNewBottomViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvAddNew)
        TextView tvAddNew;

        AddNewBottomViewHolder(View view, View.OnClickListener onAddQustionClickListener) {
            super(view);
            ButterKnife.bind(this, view);
            tvAddNew.setOnClickListener(onAddQustionClickListener);
            tvAddNew.setText(tvAddNew.getContext().getString(R.string.publish_article_add_qa));
        }
    }

    static class QAViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivQAGo)
        ImageView ivQAGo;
        @BindView(R.id.tvQuestion)
        TextView tvQuestion;
        @BindView(R.id.tvAnswer)
        TextView tvAnswer;
        @BindView(R.id.ivDeleteQa)
        ImageView ivDeleteQa;
        @BindView(R.id.swlQa)
        SwipeLayout swlQa;
        @BindView(R.id.bottomLine)
        View bottomLine;
        @BindView(R.id.llQA)
        LinearLayout llQA;

        QAViewHolder(View view, View.OnClickListener onQuestionClickListener,
                     View.OnClickListener onQaDeleteClickListener) {
            super(view);
            ButterKnife.bind(this, view);
            llQA.setOnClickListener(onQuestionClickListener);
            ivDeleteQa.setOnClickListener(onQaDeleteClickListener);
        }
    }
}
