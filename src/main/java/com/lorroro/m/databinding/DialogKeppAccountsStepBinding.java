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
import androidx.viewbinding.ViewBinding;

import com.alvolia.commonui.R;

/**
 * Views of dialog_kepp_accounts_step: a head layout, a title, three tip texts and a close icon,
 * with a LinearLayout root.
 */
public final class DialogKeppAccountsStepBinding implements ViewBinding {
    @NonNull
    public final ImageView closeIcon;
    @NonNull
    public final RelativeLayout headLayout;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView tips1Text;
    @NonNull
    public final TextView tips2Text;
    @NonNull
    public final TextView tips3Text;
    @NonNull
    public final TextView titleText;

    /**
     * Four TextViews are passed by position: tips1, tips2, tips3, then title. The call in bind
     * must keep this order, or texts land in the wrong fields without a compile error.
     */
    private DialogKeppAccountsStepBinding(@NonNull LinearLayout rootView2, @NonNull ImageView closeIcon2, @NonNull TextView tips1Text2, @NonNull TextView tips2Text2, @NonNull TextView tips3Text2, @NonNull TextView titleText2, @NonNull RelativeLayout headLayout2) {
        this.rootView = rootView2;
        this.closeIcon = closeIcon2;
        this.tips1Text = tips1Text2;
        this.tips2Text = tips2Text2;
        this.tips3Text = tips3Text2;
        this.titleText = titleText2;
        this.headLayout = headLayout2;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogKeppAccountsStepBinding bind(@NonNull View rootView2) {
        String str;
        // In this file R is com.alvolia.commonui.R, so R.id.ivClose is a commonui id. App ids are
        // written as com.lorroro.m.R, and the title id comes from com.lorroro.base.R.
        ImageView closeIcon2 = (ImageView) rootView2.findViewById(R.id.ivClose);
        if (closeIcon2 != null) {
            TextView tips1Text2 = (TextView) rootView2.findViewById(com.lorroro.m.R.id.tvTips1);
            if (tips1Text2 != null) {
                TextView tips2Text2 = (TextView) rootView2.findViewById(com.lorroro.m.R.id.tvTips2);
                if (tips2Text2 != null) {
                    TextView tips3Text2 = (TextView) rootView2.findViewById(com.lorroro.m.R.id.tvTips3);
                    if (tips3Text2 != null) {
                        TextView titleText2 = (TextView) rootView2.findViewById(com.lorroro.base.R.id.tvTitle);
                        if (titleText2 != null) {
                            // The field headLayout binds id viewHead and must be a RelativeLayout.
                            RelativeLayout headLayout2 = (RelativeLayout) rootView2.findViewById(com.lorroro.m.R.id.viewHead);
                            if (headLayout2 != null) {
                                return new DialogKeppAccountsStepBinding((LinearLayout) rootView2, closeIcon2, tips1Text2, tips2Text2, tips3Text2, titleText2, headLayout2);
                            }
                            str = "viewHead";
                        } else {
                            str = "tvTitle";
                        }
                    } else {
                        str = "tvTips3";
                    }
                } else {
                    str = "tvTips2";
                }
            } else {
                str = "tvTips1";
            }
        } else {
            str = "ivClose";
        }
        throw new NullPointerException("Missing required view with ID: ".concat(str));
    }

    @NonNull
    public static DialogKeppAccountsStepBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogKeppAccountsStepBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout comes from com.lorroro.m.R, even though bare R in this file names the commonui
        // class.
        View root = inflater.inflate(com.lorroro.m.R.layout.dialog_kepp_accounts_step, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
