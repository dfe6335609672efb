/*
 * View binding for dialog_decoration_alert, whose LinearLayout root is exposed both through
 * getRoot and as dialogLayout. bind casts the root first, then resolves four TextViews in order.
 * It throws NullPointerException naming the first id it cannot find.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class DialogDecorationAlertBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    /**
     * Same object as rootView, since bind passes the cast root for both, so any change made
     * through one is visible through the other.
     */
    @NonNull
    public final LinearLayout dialogLayout;
    @NonNull
    public final TextView tvDesc;
    @NonNull
    public final TextView tvLeft;
    @NonNull
    public final TextView tvRight;
    @NonNull
    public final TextView tvTitle;

    private DialogDecorationAlertBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout dialogLayout,
            @NonNull TextView tvDesc, @NonNull TextView tvLeft, @NonNull TextView tvRight, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.dialogLayout = dialogLayout;
        this.tvDesc = tvDesc;
        this.tvLeft = tvLeft;
        this.tvRight = tvRight;
        this.tvTitle = tvTitle;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogDecorationAlertBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return DialogDecorationAlertBinding.inflate(layoutInflater, null, false);
    }

    @NonNull
    public static DialogDecorationAlertBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup,
            boolean attachToParent) {
        // Inflated unattached so that the layout root, not viewGroup, is returned. Attaching
        // happens below when asked for.
        View inflate = layoutInflater.inflate(R.layout.dialog_decoration_alert, viewGroup, false);
        // When this is true, viewGroup must be non-null. The one-argument inflate always passes
        // null together with false.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static DialogDecorationAlertBinding bind(@NonNull View view) {
        int i;
        // The root layout doubles as the dialog layout
        LinearLayout linearLayout = (LinearLayout)view;
        // The cast above runs before any lookup, so a wrong root type fails with
        // ClassCastException before any child is checked. dialogLayout needs no lookup, so it can
        // never be the id reported as missing.
        TextView tvDesc = (TextView)ViewBindings.findChildViewById(view, R.id.tvDesc);
        if (tvDesc != null) {
            TextView tvLeft = (TextView)ViewBindings.findChildViewById(view, R.id.tvLeft);
            if (tvLeft != null) {
                TextView tvRight = (TextView)ViewBindings.findChildViewById(view, R.id.tvRight);
                if (tvRight != null) {
                    TextView tvTitle = (TextView)ViewBindings.findChildViewById(view, R.id.tvTitle);
                    if (tvTitle != null) {
                        // Example: with tvDesc, tvLeft and tvRight present but tvTitle absent,
                        // this return is skipped and i = R.id.tvTitle feeds the exception message.
                        return new DialogDecorationAlertBinding(linearLayout, linearLayout, tvDesc, tvLeft, tvRight, tvTitle);
                    }
                    i = R.id.tvTitle;
                } else {
                    i = R.id.tvRight;
                }
            } else {
                i = R.id.tvLeft;
            }
        } else {
            i = R.id.tvDesc;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
