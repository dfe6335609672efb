/*
 * Holds typed references to the views of the fragment_virtual_phone_list layout: a RecyclerView
 * for the list, an empty-state layout with its own add button, a bottom button, a history label
 * and a title bar with a back icon. The inflate overloads inflate the layout and hand its root to
 * bind, which resolves each child by ID in order. bind returns a binding only when every view is
 * found and otherwise throws an exception naming the first missing ID.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class FragmentVirtualPhoneListBinding implements ViewBinding {
    @NonNull
    public final TextView bottomButton;
    @NonNull
    public final TextView btnEmptyAdd;
    @NonNull
    public final LinearLayout emptyLayout;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final RecyclerView phoneListView;
    @NonNull
    public final RelativeLayout rlTitleBar;
    /**
     * Exposed only through getRoot. bind casts the incoming root to ConstraintLayout, which fails
     * with ClassCastException for any other root type.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView tvHistory;
    @NonNull
    public final TextView tvTitle;

    private FragmentVirtualPhoneListBinding(@NonNull ConstraintLayout rootView, @NonNull TextView bottomButton, @NonNull TextView btnEmptyAdd, @NonNull LinearLayout emptyLayout, @NonNull ImageView ivBack, @NonNull RecyclerView phoneListView, @NonNull RelativeLayout rlTitleBar, @NonNull TextView tvHistory, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.bottomButton = bottomButton;
        this.btnEmptyAdd = btnEmptyAdd;
        this.emptyLayout = emptyLayout;
        this.ivBack = ivBack;
        this.phoneListView = phoneListView;
        this.rlTitleBar = rlTitleBar;
        this.tvHistory = tvHistory;
        this.tvTitle = tvTitle;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentVirtualPhoneListBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root gets no layout parameters from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentVirtualPhoneListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so the returned view is the layout root that bind expects.
        // Attaching happens below.
        View root = inflater.inflate(R.layout.fragment_virtual_phone_list, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true while parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentVirtualPhoneListBinding bind(@NonNull View rootView) {
        // i is updated before each lookup, so on failure it holds the first ID not found. For
        // example, if the first four views exist but phone_list_view does not, control falls
        // through with i equal to R.id.phone_list_view.
        int i = R.id.bottom_button;
        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.bottom_button);
        if (textView != null) {
            i = R.id.btn_empty_add;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.btn_empty_add);
            if (textView2 != null) {
                i = R.id.empty_layout;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.empty_layout);
                if (linearLayout != null) {
                    i = R.id.iv_back;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_back);
                    if (imageView != null) {
                        i = R.id.phone_list_view;
                        // The cast assumes the view with this ID is a RecyclerView or a subclass;
                        // otherwise ClassCastException is thrown instead of the missing-view
                        // error.
                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.phone_list_view);
                        if (recyclerView != null) {
                            i = R.id.rlTitleBar;
                            RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rlTitleBar);
                            if (relativeLayout != null) {
                                i = R.id.tv_history;
                                TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_history);
                                if (textView3 != null) {
                                    i = R.id.tv_title;
                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_title);
                                    if (textView4 != null) {
                                        // Reached only when all eight lookups returned non-null
                                        // views.
                                        return new FragmentVirtualPhoneListBinding((ConstraintLayout) rootView, textView, textView2, linearLayout, imageView, recyclerView, relativeLayout, textView3, textView4);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Converts the saved ID into its resource name so the exception identifies the missing
        // view.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
