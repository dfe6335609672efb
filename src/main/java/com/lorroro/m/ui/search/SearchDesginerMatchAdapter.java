/*
 * Shows a list of users matching a search. Each row has an avatar, a name and a two-state label
 * that marks whether the row's user has the same uid as a given current user. A constructor takes
 * the list and a shared click listener, and optionally the current user and the keyword.
 * onCreateContentViewHolder inflates a row and attaches the listener, and onBindViewHolder passes
 * the list entry together with both optional values to bindData. Each row's view carries its user
 * under tag_entity, so the one shared listener can tell which row was tapped; no header or footer
 * holders are created.
 */
package com.lorroro.m.ui.search;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.entity.HZUserInfo;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseMultipleItemAdapter;
import com.lorroro.m.widget.UserNameTextView;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

import java.util.ArrayList;

import org.apache.commons.lang3.StringUtils;

public class SearchDesginerMatchAdapter extends BaseMultipleItemAdapter {

    private HZUserInfo currentUser;

    private ArrayList<HZUserInfo> users;

    private View.OnClickListener clickListener;

    private String keyword;


    public SearchDesginerMatchAdapter(Context context, ArrayList<HZUserInfo> users, View.OnClickListener clickListener) {
        super(context);
        this.users = users;
        this.clickListener = clickListener;
    }

    public SearchDesginerMatchAdapter(Context context, ArrayList<HZUserInfo> users, View.OnClickListener clickListener, HZUserInfo currentUser, String keyword) {
        super(context);
        this.users = users;
        this.clickListener = clickListener;
        this.currentUser = currentUser;
        this.keyword = keyword;
    }

    @Override
    public int getContentItemCount() {
        // A null list counts as zero rows rather than failing.
        return users != null ? users.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(2131559318, parent, false);
        // Every row gets the same listener instance; the tag set in bindData is what distinguishes
        // rows when it fires.
        return new SearchViewHolder(v, clickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((SearchViewHolder) holder).bindData(users.get(position), currentUser, keyword);
    }

    static class SearchViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_u_name)
        UserNameTextView mTvUName;
        @BindView(R.id.iv_u_icon)
        HhzImageView mIvUIcon;
        @BindView(R.id.iv_link)
        TextView mIvLink;

        SearchViewHolder(View itemView, View.OnClickListener clickListener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(clickListener);
        }


        private void bindData(HZUserInfo bean, HZUserInfo currentUser, String keyword) {
            itemView.setTag(R.id.tag_entity, bean);
            // The match uses TextUtils.equals on uid. With no current user, every row gets the
            // second label.
            if (currentUser != null && TextUtils.equals(bean.uid, currentUser.uid)) {
                mIvLink.setText("已关联");
            } else {
                mIvLink.setText("关联");
            }
            // setUser fills the name view first, and the highlight below reads that rendered text
            // back, so this call has to come before it.
            mTvUName.setUser(bean,false);
            // Highlighting needs a non-empty keyword that occurs in nick, and this check is
            // case-sensitive.
            if (!StringUtils.isEmpty(keyword) && bean.nick.contains(keyword)){
                // highlight the matched part of the shown name
                CharSequence text = mTvUName.getTextView().getText();
                // The start is then found case-insensitively in the displayed text. For example,
                // keyword "an" in the shown name "Dan" gives start 1, so the span covers
                // characters 1 to 3.
                int startValue = text.toString().toLowerCase().indexOf(keyword.toLowerCase());
                SpannableString spannableString = new SpannableString(text);
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#2DB7B5"));
                spannableString.setSpan(colorSpan,startValue, startValue + keyword.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                mTvUName.getTextView().setText(spannableString);
            }
            BaseHhzImageLoader.loadImage(mIvUIcon, bean.avatar);
            // Each bound user has its type field set to "2" in place, so the change is visible to
            // anything else holding the same object.
            bean.type = "2";
        }
    }
}
