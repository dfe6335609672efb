/*
 * Binds the views of the fragment_publish_blank layout to typed fields. Those fields are the title
 * bar parts, the preview and publish text views, a content list, a loading view and an included
 * format bar. inflate builds the tree, and bind finds each required view by id in a fixed order,
 * turning the format bar into its own nested binding. The private constructor runs only once every
 * lookup has succeeded, so all ten fields of a returned binding are non-null. If any lookup fails,
 * bind throws and reports the first view it could not find.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.recyclerview.HhzRecyclerView;

public final class FragmentPublishBlankBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootLayout;

    /**
     * Holds the binding made from the format_bar view rather than the view, so that bar's own
     * fields are reached through it.
     */
    @NonNull
    public final FormatNewBinding formatBar;

    @NonNull
    public final TextView ivBack;

    @NonNull
    public final TextView ivSync;

    @NonNull
    public final HhzRecyclerView listContent;

    @NonNull
    public final HHZLoadingView loadingView;

    @NonNull
    public final RelativeLayout rlTitle;

    @NonNull
    public final RelativeLayout rlTitleBar;

    @NonNull
    public final TextView tvPreview;

    @NonNull
    public final TextView tvPublish;

    /**
     * Private; bind is the only caller and passes only views it has already found.
     */
    private FragmentPublishBlankBinding(@NonNull RelativeLayout rootLayout,
            @NonNull FormatNewBinding formatBar, @NonNull TextView ivBack,
            @NonNull TextView ivSync, @NonNull HhzRecyclerView listContent,
            @NonNull HHZLoadingView loadingView, @NonNull RelativeLayout rlTitle,
            @NonNull RelativeLayout rlTitleBar, @NonNull TextView tvPreview,
            @NonNull TextView tvPublish) {
        this.rootLayout = rootLayout;
        this.formatBar = formatBar;
        this.ivBack = ivBack;
        this.ivSync = ivSync;
        this.listContent = listContent;
        this.loadingView = loadingView;
        this.rlTitle = rlTitle;
        this.rlTitleBar = rlTitleBar;
        this.tvPreview = tvPreview;
        this.tvPublish = tvPublish;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentPublishBlankBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing no parent means the root's layout_ attributes produce no LayoutParams until it
        // is added to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPublishBlankBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns the layout root and not parent, which is
        // used only for LayoutParams.
        View root = inflater.inflate(R.layout.fragment_publish_blank, parent, false);
        // A null parent with attachToParent true throws NullPointerException here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPublishBlankBinding bind(@NonNull View rootView) {
        // Stops at the first missing view; id then names it in the error.
        int id;
        // Each lookup sets id first, so a break leaves the error path holding the failed id; the
        // order below fixes which view is reported when several are missing.
        missingId: {
            id = R.id.format_bar;
            View formatBar = ViewBindings.findChildViewById(rootView, id);
            if (formatBar == null) {
                break missingId;
            }
            // The nested binding is built as soon as format_bar is found. If a later lookup fails,
            // it is simply dropped when bind throws.
            FormatNewBinding binding_formatBar = FormatNewBinding.bind(formatBar);

            id = R.id.ivBack;
            TextView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ivSync;
            TextView ivSync = ViewBindings.findChildViewById(rootView, id);
            if (ivSync == null) {
                break missingId;
            }

            id = R.id.list_content;
            HhzRecyclerView listContent = ViewBindings.findChildViewById(rootView, id);
            if (listContent == null) {
                break missingId;
            }

            // This layout uses the id loadingView, not the id loading used by the photo bindings,
            // so those ids do not interchange.
            id = R.id.loadingView;
            HHZLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.rl_title;
            RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
            if (rlTitle == null) {
                break missingId;
            }

            id = R.id.rlTitleBar;
            RelativeLayout rlTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (rlTitleBar == null) {
                break missingId;
            }

            id = R.id.tvPreview;
            TextView tvPreview = ViewBindings.findChildViewById(rootView, id);
            if (tvPreview == null) {
                break missingId;
            }

            id = R.id.tvPublish;
            TextView tvPublish = ViewBindings.findChildViewById(rootView, id);
            if (tvPublish == null) {
                break missingId;
            }

            // Requires the layout root to be a RelativeLayout; another root type throws
            // ClassCastException after every lookup has passed.
            return new FragmentPublishBlankBinding((RelativeLayout) rootView, binding_formatBar,
                    ivBack, ivSync, listContent, loadingView, rlTitle, rlTitleBar, tvPreview,
                    tvPublish);
        }
        // For a missing tvPublish, id still equals R.id.tvPublish and the message ends in its full
        // name in the form package:id/tvPublish.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
