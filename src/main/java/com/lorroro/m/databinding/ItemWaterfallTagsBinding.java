/*
 * Binds the item_waterfall_tags layout: a LinearLayout root holding a header container, a
 * TableLayout and two text views. The inflate overloads inflate the layout and then call bind.
 * bind requires all four children and throws naming the first one absent.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class ItemWaterfallTagsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final RelativeLayout rlHead;
    @NonNull
    public final TableLayout tableLayout;
    @NonNull
    public final TextView tvHead;
    @NonNull
    public final TextView tvTitle;

    private ItemWaterfallTagsBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout rlHead, @NonNull TableLayout tableLayout, @NonNull TextView tvHead, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.rlHead = rlHead;
        this.tableLayout = tableLayout;
        this.tvHead = tvHead;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemWaterfallTagsBinding bind(@NonNull View rootView) {
        // Lookups run rlHead, tableLayout, tvHead, tv_title, and id always names the current one.
        // If tableLayout is missing, the message reports R.id.tableLayout even though rlHead was
        // found.
        int id = R.id.rlHead;
        RelativeLayout rlHead = ViewBindings.findChildViewById(rootView, R.id.rlHead);
        if (rlHead != null) {
            id = R.id.tableLayout;
            TableLayout tableLayout = ViewBindings.findChildViewById(rootView, R.id.tableLayout);
            if (tableLayout != null) {
                id = R.id.tvHead;
                TextView tvHead = ViewBindings.findChildViewById(rootView, R.id.tvHead);
                if (tvHead != null) {
                    // The field tvTitle is filled from the id tv_title, so the id in the layout
                    // and the field name differ in form.
                    id = R.id.tv_title;
                    TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
                    if (tvTitle != null) {
                        // The root must be a LinearLayout for this cast.
                        return new ItemWaterfallTagsBinding((LinearLayout) rootView, rlHead, tableLayout, tvHead, tvTitle);
                    }
                }
            }
        }
        // Reached only after a lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemWaterfallTagsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater,  null, false);
    }

    @NonNull
    public static ItemWaterfallTagsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so bind receives the item root itself; addView below attaches it when
        // requested, and then needs a non-null parent.
        View root = inflater.inflate(R.layout.item_waterfall_tags, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
