/*
 * Fills a guide search-result row from a BannerGuide: the title with the keyword highlighted, a
 * one-line flow of its admin tags, the thumbnail and the read count. setInfo reads text, tags and
 * picture from bannerGuide.guide_info and the number from bannerGuide.counter, so both must be
 * non-null. The constructor must have bound the views first.
 */
package com.lorroro.m.ui.acitivty.search.viewHolder;

import android.net.Uri;
import androidx.recyclerview.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorroro.m.R;
import com.lorroro.m.ui.LayoutUtils;
import com.lorroro.m.ui.ValuePaser;
import com.lorroro.m.ui.bean.BannerGuide;
import com.alvolia.commonui.widget.flowlayout.FlowLayout;

import java.util.ArrayList;
import java.util.List;

public class SearchGuideViewHolder extends RecyclerView.ViewHolder{
    @BindView(R.id.iv_icon)
    SimpleDraweeView ivIcon;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.fl_layout)
    FlowLayout flLayout;
    @BindView(R.id.tv_num)
    TextView tvNum;
    public SearchGuideViewHolder(View itemView, View.OnClickListener onClickListener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        itemView.setOnClickListener(onClickListener);
    }
    public void setInfo(BannerGuide bannerGuide, String keyword, View.OnClickListener onClickListener) {
        SpannableStringBuilder textString;
        // The line limit is set before LayoutUtils.initSearchLayout fills the flow layout below.
        flLayout.setMaxLines(1);
        // Starting from an empty list means initSearchLayout always receives a list, even when
        // admin_tag is null or empty and no parsing happens.
        List<String> list = new ArrayList<>();
        if(!TextUtils.isEmpty(bannerGuide.guide_info.admin_tag)) {
            list = ValuePaser.getListFromString(bannerGuide.guide_info.admin_tag);
        }
        String title = bannerGuide.guide_info.title;
        // title and keyword must be non-null. A title without the keyword is set as plain text.
        if(title.contains(keyword)) {
            textString = LayoutUtils.highlight(title, keyword, tvTitle);
            tvTitle.setText(textString);
        }
        else {
            tvTitle.setText(bannerGuide.guide_info.title);
        }
        // These two log calls only print the parsed list and the raw tag string; they change
        // nothing on screen.
        Log.d("devlog", list.toString() + "标签新");
        Log.d("devlog", bannerGuide.guide_info.admin_tag + "标签旧");
        // The keyword is passed along with the tags, so the tag views are built with the same
        // search term as the title.
        LayoutUtils.initSearchLayout(list, flLayout.getContext(), flLayout, keyword);
        ivIcon.setImageURI(Uri.parse(bannerGuide.guide_info.thumb_pic_url));
        // The read count is turned into a String and used as the format argument of the
        // guide_search_read_num resource.
        tvNum.setText(tvNum.getContext().getString(R.string.guide_search_read_num, "" + bannerGuide.counter.read));
    }
}
