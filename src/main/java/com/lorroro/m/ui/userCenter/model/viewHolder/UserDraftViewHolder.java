/*
 * Shows the draft row with a count label and a publish icon that opens the draft list. create
 * inflates the row without attaching it, and setDraftCount fills the label.
 */
package com.lorroro.m.ui.userCenter.model.viewHolder;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.m.R;
import com.lorroro.m.router.RouteNavigator;

public class UserDraftViewHolder extends RecyclerView.ViewHolder {
    TextView draftText;
    ImageView publishView;

    public UserDraftViewHolder(View itemView) {
        super(itemView);
        publishView = itemView.findViewById(R.id.iv_publish);
        draftText = itemView.findViewById(R.id.tv_draft);


        publishView.setOnClickListener(v -> openPublishPage(itemView, v));
    }

    /**
     * The context is cast to Activity, so the holder has to be inflated from an Activity context
     * or the click throws ClassCastException.
     */
    private static void openPublishPage(View itemView, View v) {
        VdsAgent.lambdaOnClick(v);
        if (itemView.getContext() != null) {
            RouteNavigator.toDraftListForResult((Activity) itemView.getContext(), "user", true, 0x0D);
        }
    }

    public static UserDraftViewHolder create(ViewGroup viewGroup) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_user_draft, viewGroup, false);
        return new UserDraftViewHolder(view);
    }

    public void setDraftCount(String draftCount) {
        // The user_draft string is used as a String.format pattern with draftCount as its single
        // argument, so it needs a specifier that accepts a String, such as %s.
        draftText.setText(String.format(draftText.getResources().getString(R.string.user_draft), draftCount));
    }
}
