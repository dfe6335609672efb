/*
 * Fills a topic search-result row from a BannerQuestion: the question title with the keyword
 * highlighted, a one-line flow of admin tags and the joiner count. setInfo reads
 * bannerQuestion.question_info for the title and tags and bannerQuestion.counter for the number,
 * so both must be non-null. Views are bound in the constructor, which must run before setInfo.
 */
package com.lorroro.m.ui.acitivty.search.viewHolder;

import androidx.recyclerview.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorroro.m.R;
import com.lorroro.m.ui.LayoutUtils;
import com.lorroro.m.ui.ValuePaser;
import com.lorroro.m.ui.bean.BannerQuestion;
import com.alvolia.commonui.widget.flowlayout.FlowLayout;

import java.util.ArrayList;
import java.util.List;

public class SearchTopicViewHolder extends RecyclerView.ViewHolder{
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.fl_layout)
    FlowLayout flLayout;
    @BindView(R.id.tv_num)
    TextView tvNum;
    public SearchTopicViewHolder(View itemView, View.OnClickListener onClickListener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        itemView.setOnClickListener(onClickListener);
    }

    public void setInfo(BannerQuestion bannerQuestion, String keyword, View.OnClickListener onClickListener) {
        SpannableStringBuilder textString;
        // The single-line limit is applied before initSearchLayout adds the tags.
        flLayout.setMaxLines(1);
        String title = bannerQuestion.question_info.title;
        // A non-null keyword is required by contains. A non-matching title is shown as plain text.
        if(title.contains(keyword)) {
            textString = LayoutUtils.highlight(title, keyword, tvTitle);
            tvTitle.setText(textString);
        }
        else {
            tvTitle.setText(title);
        }
        // The empty default gives initSearchLayout a list even when admin_tag is null or zero
        // length and nothing is parsed.
        List<String> list = new ArrayList<>();
        if(!TextUtils.isEmpty(bannerQuestion.question_info.admin_tag)) {
            list = ValuePaser.getListFromString(bannerQuestion.question_info.admin_tag);
        }
        // The keyword is passed with the tags, so the tag flow is built with the same search term
        // as the title.
        LayoutUtils.initSearchLayout(list, flLayout.getContext(), flLayout, keyword);
        // The joiner count becomes the format argument of topic_search_join_num.
        tvNum.setText(tvNum.getContext().getString(R.string.topic_search_join_num, "" + bannerQuestion.counter.joiner));
    }
}
