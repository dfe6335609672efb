package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

/**
 * Holds the views of item_associated_store, found once in bind so callers need no findViewById.
 * Every field is set there and is never null.
 */
public final class ItemAssociatedStoreBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * This is the same object as rootView, exposed under a second name.
     */
    @NonNull
    public final ConstraintLayout storeParent;
    @NonNull
    public final HhzImageView storeIcon;
    @NonNull
    public final ImageView storeSign;
    @NonNull
    public final TextView storeAddress;
    @NonNull
    public final TextView storeName;
    @NonNull
    public final TextView storeTitle;
    @NonNull
    public final View vStoreLine;

    @NonNull
    public static ItemAssociatedStoreBinding bind(@NonNull View view) {
        // The cast runs before any lookup, so a root of another type fails with ClassCastException
        // rather than the missing-view message.
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        // i always holds the id being looked up. The exception below therefore names the first
        // missing view, for example tvStoreName when only that one is absent.
        int i = R.id.ivStoreIcon;
        HhzImageView hhzImageView = ViewBindings.findChildViewById(view, R.id.ivStoreIcon);
        if (hhzImageView != null) {
            i = R.id.ivStoreSign;
            ImageView imageView = ViewBindings.findChildViewById(view, R.id.ivStoreSign);
            if (imageView != null) {
                i = R.id.tvStoreAddress;
                TextView textView = ViewBindings.findChildViewById(view, R.id.tvStoreAddress);
                if (textView != null) {
                    i = R.id.tvStoreName;
                    TextView textView2 = ViewBindings.findChildViewById(view, R.id.tvStoreName);
                    if (textView2 != null) {
                        i = R.id.tvStoreTitle;
                        TextView textView3 = ViewBindings.findChildViewById(view, R.id.tvStoreTitle);
                        if (textView3 != null) {
                            i = R.id.vStoreLine;
                            View view2 = ViewBindings.findChildViewById(view, R.id.vStoreLine);
                            if (view2 != null) {
                                // The root is passed twice, once as rootView and once as
                                // storeParent.
                                return new ItemAssociatedStoreBinding(constraintLayout, constraintLayout, hhzImageView, imageView, textView, textView2, textView3, view2);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ItemAssociatedStoreBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemAssociatedStoreBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflated with attachToParent false, so the parent only supplies layout params. Attaching
        // is done by hand below.
        View inflate = layoutInflater.inflate(R.layout.item_associated_store, viewGroup, false);
        if (attachToParent) {
            // viewGroup must be non-null when attachToParent is true, or this throws
            // NullPointerException.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private ItemAssociatedStoreBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintLayout2, @NonNull HhzImageView hhzImageView, @NonNull ImageView imageView, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull View view) {
        this.rootView = constraintLayout;
        this.storeParent = constraintLayout2;
        this.storeIcon = hhzImageView;
        this.storeSign = imageView;
        this.storeAddress = textView;
        this.storeName = textView2;
        this.storeTitle = textView3;
        this.vStoreLine = view;
    }
}
