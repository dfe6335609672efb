/*
 * Shows questions in a RecyclerView through BaseMultipleItemAdapter, which asks this class for
 * header, content and footer holders. Content rows come from list and show the title, the follow
 * and answer counts, and a relative publish time. Tapping a row routes to that question's talk
 * detail. One footer row is declared, using view_footer.
 */
package com.lorroro.m.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorroro.m.R;
import com.lorroro.m.router.RouterBase;
import com.lorroro.m.base.BaseMultipleItemAdapter;
import com.lorroro.m.ui.bean.QuestionInfo;
import com.lorroro.mobile.utils.TimeUtils;

import java.util.List;

public class QuestionAdapter extends BaseMultipleItemAdapter {
    @BindView(R.id.iv_icon_user)
    SimpleDraweeView ivIconUser;
    @BindView(R.id.ll_num)
    LinearLayout llNum;
    @BindView(R.id.tv_address_user)
    TextView tvAddressUser;
    @BindView(R.id.tv_fans)
    TextView tvFans;
    @BindView(R.id.tv_fans_user)
    TextView tvFansUser;
    @BindView(R.id.tv_gender)
    TextView tvGender;
    @BindView(R.id.tv_info_user)
    TextView tvInfoUser;
    @BindView(R.id.tv_name_user)
    TextView tvNameUser;
    @BindView(R.id.tv_pic_user)
    TextView tvPicUser;
    @BindView(R.id.tv_private)
    TextView tvPrivate;
    @BindView(R.id.tv_private_user)
    TextView tvPrivateUser;
    /**
     * The caller's list as given; its size is the content row count.
     */
    private List<QuestionInfo> list;

    public QuestionAdapter(Context context, List<QuestionInfo> questionInfos) {
        super(context);
        this.list = questionInfos;
        // Inherited footer count, set here to one footer row.
        footerCount = 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderView(ViewGroup parent) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentView(ViewGroup parent, int viewType) {
        return new QuestionViewHolder(inflater.inflate(R.layout.adapter_question, parent, false));
    }

    @Override
    public RecyclerView.ViewHolder onCreateBottomView(ViewGroup parent) {
        return new BottomViewHolder(inflater.inflate(R.layout.view_footer, parent, false));
    }

    @Override
    public int getContentItemCount() {
        // Counts questions only; the footer is not included.
        return list.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only question rows are filled, and the footer holder is left as inflated. position is
        // used unchanged as the index into list.
        if (holder instanceof QuestionViewHolder) {
            QuestionInfo questionInfo = list.get(position);
            // The next lines set the title, the follow and answer counts, and the time. addtime is
            // divided by 1000 and passed as text, so 1500000000000 is formatted from "1500000000".
            Log.d("QuestionAdapter", questionInfo.toString());
            ((QuestionViewHolder) holder).tvTitle.setText(questionInfo.question_info.title);
            ((QuestionViewHolder) holder).tvPrivate.setText("关注  " + questionInfo.counter.follow);
            ((QuestionViewHolder) holder).tvAnswer.setText("回答  " + questionInfo.counter.answer);
            ((QuestionViewHolder) holder).tvTime.setText(TimeUtils.formatRelativeTime(String.valueOf(questionInfo.question_info.addtime / 1000)) + "  " + "发布");
            // The route receives the simple class name of the context that holds the row, then the
            // question id, with the two nulls passed as they stand.
            holder.itemView.setOnClickListener(v -> RouterBase.toTalkDetail(holder.itemView.getContext().getClass().getSimpleName(), questionInfo.question_info.id, null, null));
        }
    }

    /**
     * Holds one question row's four TextViews.
     */
    static class QuestionViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_private)
        TextView tvPrivate;
        @BindView(R.id.tv_answer)
        TextView tvAnswer;
        @BindView(R.id.tv_time)
        TextView tvTime;

        QuestionViewHolder(View view) {
            super(view);
            // Fills the @BindView fields from view. onBindViewHolder depends on this having run
            // before it reads them.
            ButterKnife.bind(this, view);
        }
    }


    static class BottomViewHolder extends RecyclerView.ViewHolder {
        BottomViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
