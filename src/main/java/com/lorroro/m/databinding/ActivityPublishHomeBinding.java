/*
 * Binds the activity_publish_home layout, whose root is a ConstraintLayout, and keeps nine of its
 * descendants: a ConvenientBanner, a nested ConstraintLayout, three AppCompatImageViews, a
 * LinearLayout, two AppCompatTextViews and a TextView. Both inflate overloads end in bind, which
 * looks the nine ids up in declaration order. bind throws a NullPointerException naming the first
 * absent id; otherwise it builds the object with every field non-null.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.lorroro.m.R;

public final class ActivityPublishHomeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConvenientBanner cbPlusBanner;

    /**
     * A separate ConstraintLayout found by the clDailyMessage id; it is not the root, which
     * getRoot returns.
     */
    @NonNull
    public final ConstraintLayout clDailyMessage;

    @NonNull
    public final AppCompatImageView ivComma;

    @NonNull
    public final AppCompatImageView ivPublishCancel;

    @NonNull
    public final AppCompatImageView ivScan;

    @NonNull
    public final LinearLayout llScan;

    @NonNull
    public final AppCompatTextView tvDailyDesc;

    @NonNull
    public final AppCompatTextView tvDailyTitle;

    @NonNull
    public final TextView tvScan2PC;

    /**
     * Private; only bind creates instances, and only once every lookup has succeeded.
     */
    private ActivityPublishHomeBinding(@NonNull ConstraintLayout rootView, @NonNull ConvenientBanner cbPlusBanner,
            @NonNull ConstraintLayout clDailyMessage, @NonNull AppCompatImageView ivComma,
            @NonNull AppCompatImageView ivPublishCancel, @NonNull AppCompatImageView ivScan,
            @NonNull LinearLayout llScan, @NonNull AppCompatTextView tvDailyDesc,
            @NonNull AppCompatTextView tvDailyTitle, @NonNull TextView tvScan2PC) {
        this.rootView = rootView;
        this.cbPlusBanner = cbPlusBanner;
        this.clDailyMessage = clDailyMessage;
        this.ivComma = ivComma;
        this.ivPublishCancel = ivPublishCancel;
        this.ivScan = ivScan;
        this.llScan = llScan;
        this.tvDailyDesc = tvDailyDesc;
        this.tvDailyTitle = tvDailyTitle;
        this.tvScan2PC = tvScan2PC;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPublishHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the root gets no layout params from a container, and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPublishHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so this returns the layout's root rather than parent.
        // Attaching, when requested, is done by the addView below.
        View root = inflater.inflate(R.layout.activity_publish_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPublishHomeBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        // Any null lookup breaks out of this block to the throw below; otherwise the block always
        // ends in a return.
        missingId: {
            id = R.id.cbPlusBanner;
            // The lookup is generic, so a view of a different class under this id would throw
            // ClassCastException on assignment instead of yielding null.
            ConvenientBanner cbPlusBanner = ViewBindings.findChildViewById(rootView, id);
            if (cbPlusBanner == null) {
                break missingId;
            }

            id = R.id.clDailyMessage;
            ConstraintLayout clDailyMessage = ViewBindings.findChildViewById(rootView, id);
            if (clDailyMessage == null) {
                break missingId;
            }

            id = R.id.ivComma;
            AppCompatImageView ivComma = ViewBindings.findChildViewById(rootView, id);
            if (ivComma == null) {
                break missingId;
            }

            id = R.id.ivPublishCancel;
            AppCompatImageView ivPublishCancel = ViewBindings.findChildViewById(rootView, id);
            if (ivPublishCancel == null) {
                break missingId;
            }

            id = R.id.ivScan;
            AppCompatImageView ivScan = ViewBindings.findChildViewById(rootView, id);
            if (ivScan == null) {
                break missingId;
            }

            id = R.id.llScan;
            LinearLayout llScan = ViewBindings.findChildViewById(rootView, id);
            if (llScan == null) {
                break missingId;
            }

            id = R.id.tvDailyDesc;
            AppCompatTextView tvDailyDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDailyDesc == null) {
                break missingId;
            }

            id = R.id.tvDailyTitle;
            AppCompatTextView tvDailyTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvDailyTitle == null) {
                break missingId;
            }

            // Declared as plain TextView, so any TextView subclass under tvScan2PC satisfies it.
            id = R.id.tvScan2PC;
            TextView tvScan2PC = ViewBindings.findChildViewById(rootView, id);
            if (tvScan2PC == null) {
                break missingId;
            }

            // The three AppCompatImageViews and two AppCompatTextViews are interchangeable to the
            // compiler here, so their order must match the constructor or views silently end up in
            // the wrong fields.
            return new ActivityPublishHomeBinding((ConstraintLayout) rootView, cbPlusBanner, clDailyMessage, ivComma,
                    ivPublishCancel, ivScan, llScan, tvDailyDesc, tvDailyTitle, tvScan2PC);
        }
        // getResourceName gives the full name of the id that failed; for example, a layout lacking
        // ivScan yields a message ending in id/ivScan.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
