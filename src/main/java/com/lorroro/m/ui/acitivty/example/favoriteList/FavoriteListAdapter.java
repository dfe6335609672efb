/*
 * Lists favorited answers from a RowsInfo list, using BaseMultipleItemAdapter for header, content
 * and bottom holders, with one footer row configured. Each content row shows the question title,
 * the answer text with a picture count, like and comment counts, and a relative add time. When a
 * text field is empty, the row shows a fixed default instead. Tapping a content row reports its
 * position through OnItemClickListener, which must be set before the first tap.
 */
package com.lorroro.m.ui.acitivty.example.favoriteList;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorroro.m.R;
import com.lorroro.m.entity.RowsInfo;
import com.lorroro.base.adapter.BaseMultipleItemAdapter;
import com.lorroro.mobile.utils.DialogUtil;
import com.lorroro.mobile.utils.TimeUtils;

import java.util.List;

public class FavoriteListAdapter extends BaseMultipleItemAdapter {

    /**
     * Stored as passed, not copied, so later changes by the caller show up in the next count and
     * bind.
     */
    private List<RowsInfo> rowsList;

    public FavoriteListAdapter(Context context, List<RowsInfo> rowsList) {
        super(context);
        this.rowsList = rowsList;
        // Asks the base adapter for one bottom row, built by onCreateBottomView.
        mBottomCount = 1;
    }

    public void setOnItemClickListener(final OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private OnItemClickListener onItemClickListener;


    /**
     * Of the three callbacks, only onItemClick is invoked in this class.
     */
    interface OnItemClickListener {
        void onItemClick(int position);

        void onItemTitleClick(int position);

        void onItemContentClick(int position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderView(ViewGroup parent) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentView(ViewGroup parent, int viewType) {
        return new ContentViewHolder(mLayoutInflater.inflate(R.layout.example_item, parent, false));
    }

    @Override
    public RecyclerView.ViewHolder onCreateBottomView(ViewGroup parent) {
        return new BottomViewHolder(mLayoutInflater.inflate(R.layout.view_footer, parent, false));
    }

    @Override
    public int getContentItemCount() {
        // Content rows are counted from rowsList alone; the footer is counted by the base class
        // through mBottomCount.
        return rowsList.size();
    }

    static class ContentViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.example_title)
        TextView titleTextView;
        @BindView(R.id.example_content)
        TextView contentTextView;
        @BindView(R.id.layout)
        View baseView;
        @BindView(R.id.example_praise_num)
        TextView praiseNumTextView;
        @BindView(R.id.example_answer_num)
        TextView answerNumTextView;
        @BindView(R.id.example_date)
        TextView dataTextView;
        @BindView(R.id.name1)
        TextView praiseTextView;
        @BindView(R.id.name2)
        TextView commentTextView;

        ContentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class BottomViewHolder extends RecyclerView.ViewHolder {

        BottomViewHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // Footer holders fail this check, so view_footer shows as inflated, with no data bound.
        if (holder instanceof ContentViewHolder) {

            // TextUtils.isEmpty is true for null as well as "", so either case keeps the default
            // title.
            String title = "默认标题";
            String content = "默认内容";
            String date = "YYMMDD";

            if (!TextUtils.isEmpty(rowsList.get(position).question_info.title)) {
                title = rowsList.get(position).question_info.title;
            }

            if (!TextUtils.isEmpty(rowsList.get(position).answer_info.content)) {
                content = rowsList.get(position).answer_info.content;
            }

            if (!TextUtils.isEmpty(rowsList.get(position).answer_info.addtime)) {
                // A non-empty addtime is formatted by TimeUtils.formatRelativeTime; otherwise the
                // date shows the placeholder.
                date = TimeUtils.formatRelativeTime(rowsList.get(position).answer_info.addtime);
            }

            // A null imgs list counts as zero pictures, so a row with no image list gets 0.
            int imgCount = rowsList.get(position).answer_info.imgs == null ? 0 : rowsList.get(position).answer_info.imgs.size();

            // counter is read without a null check, so every row must carry one.
            int likeCount = rowsList.get(position).counter.like;
            int commentCount = rowsList.get(position).counter.comment;

            ((ContentViewHolder) holder).titleTextView.setText(title);
            ((ContentViewHolder) holder).praiseTextView.setText("赞");
            ((ContentViewHolder) holder).commentTextView.setText("评论");
            // The answer text and picture count go to DialogUtil, which fills contentTextView.
            DialogUtil.insertPicIconToAnswer(((ContentViewHolder) holder).contentTextView, content, imgCount);
            ((ContentViewHolder) holder).praiseNumTextView.setText("" + likeCount);
            ((ContentViewHolder) holder).answerNumTextView.setText("" + commentCount);
            ((ContentViewHolder) holder).dataTextView.setText(date);

            ((ContentViewHolder) holder).baseView.setOnClickListener(v -> onItemClickListener.onItemClick(position));
        }
    }
}
