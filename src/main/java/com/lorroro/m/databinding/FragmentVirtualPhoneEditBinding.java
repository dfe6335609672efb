/*
 * Holds typed references to the views of the fragment_virtual_phone_edit layout: name and phone
 * text fields with their labels, save and delete controls, a title bar and a loading view. Callers
 * get an instance from either inflate overload, which inflates the layout and passes its root to
 * bind, or by calling bind on a root they already have. bind looks up every required child by ID
 * in a fixed order. It either builds the binding from all of them or throws an exception naming
 * the first ID it could not find, so a returned binding never holds a missing view.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;

public final class FragmentVirtualPhoneEditBinding implements ViewBinding {
    @NonNull
    public final TextView btnSave;
    @NonNull
    public final EditText editName;
    @NonNull
    public final EditText editPhone;
    @NonNull
    public final TextView itemName;
    @NonNull
    public final TextView itemPhone;
    @NonNull
    public final ImageView ivBack;
    /**
     * line1 and line2 are typed as plain View, so bind looks them up without a cast and accepts a
     * view of any type under those IDs.
     */
    @NonNull
    public final View line1;
    @NonNull
    public final View line2;
    @NonNull
    public final HHZLoadingView loadingView;
    @NonNull
    public final RelativeLayout rlTitleBar;
    /**
     * Kept private and exposed through getRoot. bind casts the root it receives to
     * ConstraintLayout, so a root of any other type raises ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView tvDel;
    @NonNull
    public final TextView tvTitle;

    private FragmentVirtualPhoneEditBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnSave, @NonNull EditText editName, @NonNull EditText editPhone, @NonNull TextView itemName, @NonNull TextView itemPhone, @NonNull ImageView ivBack, @NonNull View line1, @NonNull View line2, @NonNull HHZLoadingView loadingView, @NonNull RelativeLayout rlTitleBar, @NonNull TextView tvDel, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnSave = btnSave;
        this.editName = editName;
        this.editPhone = editPhone;
        this.itemName = itemName;
        this.itemPhone = itemPhone;
        this.ivBack = ivBack;
        this.line1 = line1;
        this.line2 = line2;
        this.loadingView = loadingView;
        this.rlTitleBar = rlTitleBar;
        this.tvDel = tvDel;
        this.tvTitle = tvTitle;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentVirtualPhoneEditBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the root is inflated without layout parameters from any
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentVirtualPhoneEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never told to attach, so the parent only supplies layout parameters.
        // Attaching is done separately below so that bind always receives the layout's own root
        // and not the parent.
        View root = inflater.inflate(R.layout.fragment_virtual_phone_edit, parent, false);
        if (attachToParent) {
            // parent is nullable in the signature, but a null parent combined with attachToParent
            // true throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentVirtualPhoneEditBinding bind(@NonNull View rootView) {
        // i always holds the ID currently being looked up, so when a lookup returns null and the
        // nested ifs fall through, i names that view. For example, if btn_save and edit_name are
        // found but edit_phone is not, i is R.id.edit_phone when control falls through, and the
        // message names it.
        int i = R.id.btn_save;
        // Each cast assumes the view under that ID has the declared type. A view of another type
        // raises ClassCastException instead of the missing-view error.
        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.btn_save);
        if (textView != null) {
            i = R.id.edit_name;
            EditText editText = (EditText) ViewBindings.findChildViewById(rootView, R.id.edit_name);
            if (editText != null) {
                i = R.id.edit_phone;
                EditText editText2 = (EditText) ViewBindings.findChildViewById(rootView, R.id.edit_phone);
                if (editText2 != null) {
                    i = R.id.item_name;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.item_name);
                    if (textView2 != null) {
                        i = R.id.item_phone;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, R.id.item_phone);
                        if (textView3 != null) {
                            i = R.id.iv_back;
                            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_back);
                            if (imageView != null) {
                                i = R.id.line1;
                                View line1View = ViewBindings.findChildViewById(rootView, R.id.line1);
                                if (line1View != null) {
                                    i = R.id.line2;
                                    View line2View = ViewBindings.findChildViewById(rootView, R.id.line2);
                                    if (line2View != null) {
                                        i = R.id.loading_view;
                                        HHZLoadingView loadingView = (HHZLoadingView) ViewBindings.findChildViewById(rootView, R.id.loading_view);
                                        if (loadingView != null) {
                                            i = R.id.rlTitleBar;
                                            RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rlTitleBar);
                                            if (relativeLayout != null) {
                                                i = R.id.tv_del;
                                                TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_del);
                                                if (textView4 != null) {
                                                    i = R.id.tv_title;
                                                    TextView textView5 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_title);
                                                    if (textView5 != null) {
                                                        // Reached only after all twelve lookups succeed; the
                                                        // constructor takes the root first and then the
                                                        // views in lookup order.
                                                        return new FragmentVirtualPhoneEditBinding((ConstraintLayout) rootView, textView, editText, editText2, textView2, textView3, imageView, line1View, line2View, loadingView, relativeLayout, textView4, textView5);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only a failed lookup reaches this point. getResourceName turns the saved numeric ID into
        // its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
