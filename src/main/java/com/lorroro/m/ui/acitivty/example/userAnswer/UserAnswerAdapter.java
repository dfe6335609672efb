/*
 * Shows a list of RowsInfo answers as cards followed by one footer row, using the base multi-item
 * adapter's header, content and bottom hooks. Each content card shows the question title, the
 * answer text with an image marker, the like and comment counts, and a relative time. Empty fields
 * fall back to fixed placeholder text. Tapping the inner layout reports the position to the
 * registered listener, and tapping the whole row opens AnswerActivity for that answer.
 */
package com.lorroro.m.ui.acitivty.example.userAnswer;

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
import com.lorroro.m.ui.acitivty.answerDetail.AnswerActivity;
import com.lorroro.base.adapter.BaseMultipleItemAdapter;
import com.lorroro.mobile.utils.DialogUtil;
import com.lorroro.mobile.utils.TimeUtils;

import java.util.List;

public class UserAnswerAdapter extends BaseMultipleItemAdapter {

    /**
     * Holds the caller's list reference, so changes the caller makes to that list show up on the
     * next bind.
     */
    private List<RowsInfo> rowsList;

    private OnItemClickListener onItemClickListener;
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
    public UserAnswerAdapter(Context ctx, List<RowsInfo> mFeeds) {
        super(ctx);
        this.rowsList = mFeeds;
        // Asks the base adapter for one bottom row, which onCreateBottomView builds from the
        // footer layout.
        this.mBottomCount = 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderView(ViewGroup parent) {
        // No header view is built for this list.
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
        return rowsList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder baseHolder, int position) {
        // Only content cards receive data; the footer holder keeps its inflated layout as it is.
        if (baseHolder instanceof ContentViewHolder) {
            ContentViewHolder holder = (ContentViewHolder) baseHolder;

            // These defaults stay in place when the matching field is null or empty, because
            // TextUtils.isEmpty treats both cases the same way.
            String title = "默认标题";
            String content = "默认内容";
            String time = "YYMMDD";

            if(!TextUtils.isEmpty(rowsList.get(position).question_info.title)){
                title = rowsList.get(position).question_info.title;
            }

            if(!TextUtils.isEmpty(rowsList.get(position).answer_info.content)) {
                content = rowsList.get(position).answer_info.content;
            }

            if(!TextUtils.isEmpty(rowsList.get(position).answer_info.addtime)){
                time = TimeUtils.formatRelativeTime(rowsList.get(position).answer_info.addtime);
            }


            // Stays 0 when imgs is null, so a row without an image list gets an image count of
            // zero.
            int imgsize = 0;
            if(rowsList.get(position).answer_info.imgs != null){
                imgsize = rowsList.get(position).answer_info.imgs.size();
            }

            int praisenum = rowsList.get(position).counter.like;
            int convenient_num = rowsList.get(position).counter.comment;


            holder.titleTextView.setText(title);
            DialogUtil.insertPicIconToAnswer(holder.contentTextView, content , imgsize);
            holder.praiseTextView.setText("赞");
            holder.commentTextView.setText("评论");

            // The counts are turned into strings first, since TextView.setText(int) would read the
            // int as a string resource id.
            holder.praiseNumTextView.setText(""+praisenum);
            holder.answerNumTextView.setText(""+convenient_num);
            holder.dataTextView.setText(time);

            // The lambda captures the position from this bind, so a later shift in the list can
            // report a stale index.
            holder.baseView.setOnClickListener(v -> onItemClickListener.onItemClick(position));

            // Opens the answer screen for this row's answer_id, passing "myAnswer" and an empty
            // string.
            baseHolder.itemView.setOnClickListener(v -> AnswerActivity.LaunchAnswerActivity(baseHolder.itemView.getContext() , rowsList.get(position).answer_info.answer_id , "myAnswer" , ""));
        }
    }

    static class BottomViewHolder extends RecyclerView.ViewHolder {

        BottomViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Its fields are filled by ButterKnife.bind in the constructor and are null before that call.
     */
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

    public interface OnItemClickListener {
        void onItemClick(int position);
        void onItemTitleClick(int position);
        void onItemContentClick(int position);
    }
}
