/*
 * Holds one list row that has no swipe action. The constructor binds the views and sets the
 * caller's click listener on the whole item view. bindInfo fills the row from a reply and tags the
 * item view with it, and hide collapses the row.
 */
package com.lorroro.m.ui.userCenter.im.frequentlyReply;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.entity.FrequentlyReplyInfo;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.m.R;

public class FrequentlyReplyNoSwipeViewHolder extends RecyclerView.ViewHolder {

    public FrequentlyReplyNoSwipeViewHolder(View view, View.OnClickListener onClickListener) {
        super(view);
        ButterKnife.bind(this, view);
        view.setOnClickListener(onClickListener);

    }

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.ll_root)
    View llRoot;

    public void bindInfo(FrequentlyReplyInfo infoInfo) {
        // The row is made visible first because this holder may have been hidden earlier.
        llRoot.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(llRoot, View.VISIBLE);
        // A null or empty title hides the name line; its text is still set either way.
        if (TextUtils.isEmpty(infoInfo.title)) {
            tvName.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(tvName, View.GONE);
        } else {
            tvName.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(tvName, View.VISIBLE);
        }
        tvName.setText(infoInfo.title);
        tvDesc.setText(infoInfo.content);
        // The reply is tagged on itemView, the same view that gets the click listener, so the
        // handler can read it back by this key.
        itemView.setTag(2131364298, infoInfo);
    }

    public void hide () {
        // GONE makes the row take no space in the list.
        llRoot.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(llRoot, View.GONE);
    }

}
