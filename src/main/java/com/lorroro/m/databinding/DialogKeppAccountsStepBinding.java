/*
 * Binds the accounts step dialog, whose root is a LinearLayout with a RelativeLayout header, a
 * close icon, a title and three tip texts. bind draws ids from three R classes and checks six
 * views in a fixed order, throwing with the first missing name. inflate takes its layout from the
 * app's R and passes the root to bind. The binding only holds the found views.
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
import androidx.viewbinding.ViewBinding;

import com.alvolia.commonui.R;

public final class DialogKeppAccountsStepBinding implements ViewBinding {
    @NonNull
    public final ImageView closeIcon;
    /**
     * Found under the id viewHead, and reported under that name, not headLayout, when it is
     * absent.
     */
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
     * Arguments follow the lookup order, with headLayout last. Because tips1Text, tips2Text,
     * tips3Text and titleText are all TextViews, swapping them here or in the call in bind would
     * compile and misassign views silently.
     */
    private DialogKeppAccountsStepBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeIcon, @NonNull TextView tips1Text, @NonNull TextView tips2Text, @NonNull TextView tips3Text, @NonNull TextView titleText, @NonNull RelativeLayout headLayout) {
        this.rootView = rootView;
        this.closeIcon = closeIcon;
        this.tips1Text = tips1Text;
        this.tips2Text = tips2Text;
        this.tips3Text = tips3Text;
        this.titleText = titleText;
        this.headLayout = headLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogKeppAccountsStepBinding bind(@NonNull View rootView) {
        String missingId;
        // In this file R is com.alvolia.commonui.R, so R.id.ivClose is a commonui id. App ids are
        // written as com.lorroro.m.R, and the title id comes from com.lorroro.base.R.
        ImageView closeIcon = (ImageView) rootView.findViewById(R.id.ivClose);
        if (closeIcon != null) {
            // Lookups continue in the order tvTips1, tvTips2, tvTips3, tvTitle, viewHead after
            // ivClose. The first null ends the chain, so at most one name is ever reported.
            TextView tips1Text = (TextView) rootView.findViewById(com.lorroro.m.R.id.tvTips1);
            if (tips1Text != null) {
                TextView tips2Text = (TextView) rootView.findViewById(com.lorroro.m.R.id.tvTips2);
                if (tips2Text != null) {
                    TextView tips3Text = (TextView) rootView.findViewById(com.lorroro.m.R.id.tvTips3);
                    if (tips3Text != null) {
                        // tvTitle is the only id taken from com.lorroro.base.R. The layout's title
                        // view must use that module's id, or the lookup returns null.
                        TextView titleText = (TextView) rootView.findViewById(com.lorroro.base.R.id.tvTitle);
                        if (titleText != null) {
                            RelativeLayout headLayout = (RelativeLayout) rootView.findViewById(com.lorroro.m.R.id.viewHead);
                            if (headLayout != null) {
                                // The root is cast to LinearLayout, so the layout's top element
                                // must be one.
                                return new DialogKeppAccountsStepBinding((LinearLayout) rootView, closeIcon, tips1Text, tips2Text, tips3Text, titleText, headLayout);
                            }
                            missingId = "viewHead";
                        } else {
                            missingId = "tvTitle";
                        }
                    } else {
                        missingId = "tvTips3";
                    }
                } else {
                    missingId = "tvTips2";
                }
            } else {
                missingId = "tvTips1";
            }
        } else {
            missingId = "ivClose";
        }
        // Every failure path reaches this single throw with exactly one name set.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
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
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
