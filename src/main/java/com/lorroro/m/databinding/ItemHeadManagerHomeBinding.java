/*
 * Binds the views of the item_head_manager_home layout. inflate builds the view tree and hands it
 * to bind, which finds the tip image and the guide text by ID. bind puts both, with the
 * RelativeLayout root, in a holder whose fields never change. bind also works on a view that is
 * already inflated, and it stops with an exception that names the first required ID it cannot
 * find.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class ItemHeadManagerHomeBinding implements ViewBinding {
    @NonNull
    public final TextView guideText;
    @NonNull
    public final ImageView tipImage;
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public static ItemHeadManagerHomeBinding bind(@NonNull View rootView) {
        // id always holds the ID being looked up, so a null result lets the error message name
        // that view; iv_tip is checked before tv_guide.
        int id = R.id.iv_tip;
        ImageView ivTip = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_tip);
        if (ivTip != null) {
            id = R.id.tv_guide;
            TextView tvGuide = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_guide);
            if (tvGuide != null) {

                return new ItemHeadManagerHomeBinding(
                        (RelativeLayout) rootView,
                        ivTip,
                        tvGuide
                );
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemHeadManagerHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemHeadManagerHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached and added afterwards, so the parent's layout params
        // still apply and bind gets the new item itself; a true flag with a null parent fails at
        // addView.
        View view = inflater.inflate(R.layout.item_head_manager_home, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return ItemHeadManagerHomeBinding.bind(view);
    }

    private ItemHeadManagerHomeBinding(
            @NonNull RelativeLayout rootView,
            @NonNull ImageView tipImage,
            @NonNull TextView guideText
    ) {
        this.root = rootView;
        this.tipImage = tipImage;
        this.guideText = guideText;
    }

}
