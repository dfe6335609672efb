/*
 * Renders an article's question-and-answer list by inflating one row per question into a
 * container. The whole section is hidden when the list is empty.
 */
package com.lorroro.m.ui.viewHolder;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.entity.ArticleDetailsEntity;
import com.entity.ArticleQA;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.m.R;
import com.lorroro.mobile.utils.HhzBizUtils;

/**
 * <b>功能说明: </b>文章的问答。
 */
public class ItemQAViewHolder extends RecyclerView.ViewHolder {

    LinearLayout questionContainer;
    LinearLayout questionList;

    public ItemQAViewHolder(View itemView) {
        super(itemView);
        HhzBizUtils.Companion.setFullSpanLayout(itemView);
        questionContainer = itemView.findViewById(R.id.lin_question_container);
        questionList = itemView.findViewById(R.id.lin_question);
    }

    public void bindQuestions(ArticleDetailsEntity.ArticleDetails data) {
        ArticleDetailsEntity.ArticleDetails.ArticleDetailsInfo.ArticleQuestionInfo articleQuestionInfo = data.article_info.question_info;
        // question_info and its question_list must be non-null; only the list size decides whether
        // the section is shown.
        int size = articleQuestionInfo.question_list.size();

        if (size > 0) {
            // Old rows are removed first because the holder is reused; without this, a rebind
            // would append a second copy of every question.
            questionList.removeAllViews();
            questionContainer.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(questionContainer, View.VISIBLE);
            LayoutInflater inflater = LayoutInflater.from(itemView.getContext());
            for (int i = 0; i < size; i++) {
                ArticleQA articleQuestion = articleQuestionInfo.question_list.get(i);
                // The row is inflated with no parent, so the size attributes on the root of its
                // layout file are not applied; addView below gives it the container's default
                // layout params instead.
                LinearLayout questionLayout = (LinearLayout) inflater.inflate(R.layout.article_question, null);
                //设置问答
                TextView titleView = questionLayout.findViewById(R.id.tv_title);
                TextView answerView = questionLayout.findViewById(R.id.tv_answer);
                titleView.setText(articleQuestion.title);
                answerView.setText(articleQuestion.text);
                // Each row gets 12 dp of top padding converted to pixels for the device, for
                // example 36 px at density 3. This spaces every question, including the first,
                // from what is above it.
                questionLayout.setPadding(0, DisplayUtils.dipToPx(questionList.getContext(), 12.0F), 0, 0);
                questionList.addView(questionLayout);
            }
        } else {
            // Only the container is hidden; rows from an earlier bind stay inside it but are not
            // visible.
            questionContainer.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(questionContainer, View.GONE);
        }
    }
}
