package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorroro.m.R;

/**
 * Views of dialog_choose_map with a ConstraintLayout root: four TextViews held as baiduText,
 * cancelText, gaodeText and infoText.
 */
public final class DialogChooseMapBinding implements ViewBinding {
    @NonNull
    public final TextView baiduText;
    @NonNull
    public final TextView cancelText;
    @NonNull
    public final TextView gaodeText;
    @NonNull
    public final TextView infoText;
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * All four arguments are TextViews, so only their position ties them to a field. Reordering
     * either this list or the call in bind alone compiles but binds the wrong text.
     */
    private DialogChooseMapBinding(@NonNull ConstraintLayout rootView2, @NonNull TextView baiduText2, @NonNull TextView cancelText2, @NonNull TextView gaodeText2, @NonNull TextView infoText2) {
        this.rootView = rootView2;
        this.baiduText = baiduText2;
        this.cancelText = cancelText2;
        this.gaodeText = gaodeText2;
        this.infoText = infoText2;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogChooseMapBinding bind(@NonNull View rootView2) {
        String str;
        TextView baiduText2 = (TextView) rootView2.findViewById(R.id.tvBaidu);
        if (baiduText2 != null) {
            TextView cancelText2 = (TextView) rootView2.findViewById(R.id.tvCancel);
            if (cancelText2 != null) {
                // The id is tvGaoDe with a capital D, and the message repeats it as written.
                TextView gaodeText2 = (TextView) rootView2.findViewById(R.id.tvGaoDe);
                if (gaodeText2 != null) {
                    TextView infoText2 = (TextView) rootView2.findViewById(R.id.tvInfo);
                    if (infoText2 != null) {
                        return new DialogChooseMapBinding((ConstraintLayout) rootView2, baiduText2, cancelText2, gaodeText2, infoText2);
                    }
                    str = "tvInfo";
                } else {
                    str = "tvGaoDe";
                }
            } else {
                str = "tvCancel";
            }
        } else {
            str = "tvBaidu";
        }
        throw new NullPointerException("Missing required view with ID: ".concat(str));
    }

    @NonNull
    public static DialogChooseMapBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogChooseMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so the parent only gives layout params. A null parent is
        // only allowed when attachToParent is false.
        View root = inflater.inflate(R.layout.dialog_choose_map, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
