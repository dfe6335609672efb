/*
 * Gives typed access to the views of the activity_permission_choose layout, whose root is a
 * LinearLayout, by finding eleven of them once and keeping them in final fields. Both inflate
 * overloads end in bind, which looks the ids up in a fixed order. It then either builds the object
 * or throws a NullPointerException naming the first id it could not find. The view_head child is
 * wrapped by ViewHeaderBinding.bind, so viewHead exposes that nested binding rather than a raw
 * View.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.kyleduo.switchbutton.SwitchButton;

public final class ActivityPermissionChooseBinding implements ViewBinding {
    /**
     * The top view of the inflated layout, returned by getRoot. bind casts whatever view it is
     * given to LinearLayout, so a root of any other class fails there with ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SwitchButton acceptPushSb;

    @NonNull
    public final TextView attentTitle;

    @NonNull
    public final FrameLayout frameAcceptAllComm;

    @NonNull
    public final LinearLayout linAcceptPush;

    @NonNull
    public final LinearLayout llAttention;

    @NonNull
    public final SwitchButton sbAcceptAllComm;

    @NonNull
    public final SwitchButton switchButton;

    @NonNull
    public final TextView tvAcceptAllComm;

    @NonNull
    public final TextView tvAll;

    @NonNull
    public final TextView tvAttention;

    /**
     * The header's own children are reached through this nested binding rather than from the root
     * of this one.
     */
    @NonNull
    public final ViewHeaderBinding viewHead;

    /**
     * Private, so instances come only from bind, after each argument has been checked for null.
     */
    private ActivityPermissionChooseBinding(@NonNull LinearLayout rootView, @NonNull SwitchButton acceptPushSb,
            @NonNull TextView attentTitle, @NonNull FrameLayout frameAcceptAllComm,
            @NonNull LinearLayout linAcceptPush, @NonNull LinearLayout llAttention,
            @NonNull SwitchButton sbAcceptAllComm, @NonNull SwitchButton switchButton,
            @NonNull TextView tvAcceptAllComm, @NonNull TextView tvAll, @NonNull TextView tvAttention,
            @NonNull ViewHeaderBinding viewHead) {
        this.rootView = rootView;
        this.acceptPushSb = acceptPushSb;
        this.attentTitle = attentTitle;
        this.frameAcceptAllComm = frameAcceptAllComm;
        this.linAcceptPush = linAcceptPush;
        this.llAttention = llAttention;
        this.sbAcceptAllComm = sbAcceptAllComm;
        this.switchButton = switchButton;
        this.tvAcceptAllComm = tvAcceptAllComm;
        this.tvAll = tvAll;
        this.tvAttention = tvAttention;
        this.viewHead = viewHead;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPermissionChooseBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no container to build layout params for the root
        // from its layout attributes, and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPermissionChooseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so inflate returns the layout's own root, which bind
        // needs, instead of the parent. The parent still supplies layout params, and the addView
        // below does the attaching.
        View root = inflater.inflate(R.layout.activity_permission_choose, parent, false);
        if (attachToParent) {
            // A true attachToParent needs a non-null parent, since parent is dereferenced here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPermissionChooseBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        missingId: {
            id = R.id.accept_push_sb;
            // Lookups run in this order and stop at the first null, so if attent_title and tv_all
            // were both absent, the message would name only attent_title.
            SwitchButton acceptPushSb = ViewBindings.findChildViewById(rootView, id);
            if (acceptPushSb == null) {
                break missingId;
            }

            id = R.id.attent_title;
            TextView attentTitle = ViewBindings.findChildViewById(rootView, id);
            if (attentTitle == null) {
                break missingId;
            }

            id = R.id.frame_accept_all_comm;
            FrameLayout frameAcceptAllComm = ViewBindings.findChildViewById(rootView, id);
            if (frameAcceptAllComm == null) {
                break missingId;
            }

            id = R.id.lin_accept_push;
            LinearLayout linAcceptPush = ViewBindings.findChildViewById(rootView, id);
            if (linAcceptPush == null) {
                break missingId;
            }

            id = R.id.ll_attention;
            LinearLayout llAttention = ViewBindings.findChildViewById(rootView, id);
            if (llAttention == null) {
                break missingId;
            }

            id = R.id.sb_accept_all_comm;
            SwitchButton sbAcceptAllComm = ViewBindings.findChildViewById(rootView, id);
            if (sbAcceptAllComm == null) {
                break missingId;
            }

            id = R.id.switch_button;
            SwitchButton switchButton = ViewBindings.findChildViewById(rootView, id);
            if (switchButton == null) {
                break missingId;
            }

            id = R.id.tv_accept_all_comm;
            TextView tvAcceptAllComm = ViewBindings.findChildViewById(rootView, id);
            if (tvAcceptAllComm == null) {
                break missingId;
            }

            id = R.id.tv_all;
            TextView tvAll = ViewBindings.findChildViewById(rootView, id);
            if (tvAll == null) {
                break missingId;
            }

            id = R.id.tv_attention;
            TextView tvAttention = ViewBindings.findChildViewById(rootView, id);
            if (tvAttention == null) {
                break missingId;
            }

            id = R.id.view_head;
            // Found as a plain View because only ViewHeaderBinding.bind, on the next line, relies
            // on its contents.
            View viewHead = ViewBindings.findChildViewById(rootView, id);
            if (viewHead == null) {
                break missingId;
            }
            ViewHeaderBinding binding_viewHead = ViewHeaderBinding.bind(viewHead);

            // Argument order has to match the constructor. The three SwitchButton and four
            // TextView arguments are interchangeable to the compiler, so a swap would tie a view
            // to the wrong field without any error.
            return new ActivityPermissionChooseBinding((LinearLayout) rootView, acceptPushSb, attentTitle,
                    frameAcceptAllComm, linAcceptPush, llAttention, sbAcceptAllComm, switchButton, tvAcceptAllComm,
                    tvAll, tvAttention, binding_viewHead);
        }
        // Reached only through a break. getResourceName turns the numeric id into its full
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
