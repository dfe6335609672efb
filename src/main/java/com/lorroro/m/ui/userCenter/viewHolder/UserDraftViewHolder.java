/*
 * Shows a row whose publish image calls RouteNavigator.openPublish when tapped. create inflates
 * the row layout without attaching it to the parent, and the constructor binds views with
 * ButterKnife before attaching the click handler that uses them.
 */
package com.lorroro.m.ui.userCenter.viewHolder;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.m.R;
import com.lorroro.m.router.RouteNavigator;

public class UserDraftViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.iv_publish)
    ImageView ivPublish;
    @BindView(R.id.tv_draft)
    TextView tvDraft;

    public static UserDraftViewHolder create(ViewGroup parent) {
        View root = LayoutInflater.from(parent.getContext()).inflate(2131558667, parent, false);

        return new UserDraftViewHolder(root);
    }

    public UserDraftViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);

        ivPublish.setOnClickListener(view -> {
            // The click is first passed to VdsAgent. The cast below then requires the item view's
            // context to be an Activity, and openPublish receives it with the fixed arguments
            // "user", true and 13.
            VdsAgent.lambdaOnClick(view);
            if (itemView.getContext() == null) {
                return;
            }
            RouteNavigator.openPublish((Activity) itemView.getContext(), "user", true, 13);
        });
    }
}
