package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorroro.m.R;

/**
 * Views of dialog_sku_activity: a list, a title layout and a close icon, with a RelativeLayout
 * root.
 */
public final class DialogSkuActivityBinding implements ViewBinding {
    @NonNull
    public final ImageView closeIcon;
    @NonNull
    public final RecyclerView listView;
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final RelativeLayout titleLayout;

    private DialogSkuActivityBinding(@NonNull RelativeLayout rootView2, @NonNull RecyclerView listView2, @NonNull RelativeLayout titleLayout2, @NonNull ImageView closeIcon2) {
        this.rootView = rootView2;
        this.listView = listView2;
        this.titleLayout = titleLayout2;
        this.closeIcon = closeIcon2;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogSkuActivityBinding bind(@NonNull View rootView2) {
        String str;
        // The list id is rl_list. DialogSkuActivityDescBinding also reads rl_title and tv_close,
        // so renaming either id changes the R field both classes use.
        RecyclerView listView2 = (RecyclerView) rootView2.findViewById(R.id.rl_list);
        if (listView2 != null) {
            RelativeLayout titleLayout2 = (RelativeLayout) rootView2.findViewById(R.id.rl_title);
            if (titleLayout2 != null) {
                // closeIcon is an ImageView bound to id tv_close, and the message names it
                // tvClose.
                ImageView closeIcon2 = (ImageView) rootView2.findViewById(R.id.tv_close);
                if (closeIcon2 != null) {
                    return new DialogSkuActivityBinding((RelativeLayout) rootView2, listView2, titleLayout2, closeIcon2);
                }
                str = "tvClose";
            } else {
                str = "rlTitle";
            }
        } else {
            str = "rlList";
        }
        throw new NullPointerException("Missing required view with ID: ".concat(str));
    }

    @NonNull
    public static DialogSkuActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSkuActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_sku_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
