/*
 * Binds the survey chat row: a LinearLayout root with two RelativeLayout containers, rlCancel and
 * rlConfirm, and five TextViews for the timestamp, the two button labels and two titles. Both
 * inflate overloads load R.layout.item_im_row_survey and end in bind, which may also be called on
 * a root inflated elsewhere. bind finds the seven children by id in declaration order and throws a
 * NullPointerException naming the first one absent, so a constructed binding always has every
 * field set.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class ItemImRowSurveyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    /**
     * The containers and their labels are separate fields. tvCancel and tvConfirm are each found
     * from the root by their own id, whether or not they sit inside the matching container.
     */
    @NonNull
    public final RelativeLayout rlCancel;
    @NonNull
    public final RelativeLayout rlConfirm;
    @NonNull
    public final TextView timestamp;
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvConfirm;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvTitle2;

    private ItemImRowSurveyBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout rlCancel,
            @NonNull RelativeLayout rlConfirm, @NonNull TextView timestamp, @NonNull TextView tvCancel,
            @NonNull TextView tvConfirm, @NonNull TextView tvTitle, @NonNull TextView tvTitle2) {
        this.rootView = rootView;
        this.rlCancel = rlCancel;
        this.rlConfirm = rlConfirm;
        this.timestamp = timestamp;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvTitle = tvTitle;
        this.tvTitle2 = tvTitle2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemImRowSurveyBinding inflate(@NonNull LayoutInflater inflater) {
        // The root's layout attributes are not applied as layout params without a parent, and the
        // caller must add the view itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemImRowSurveyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent supplies layout params only; addView attaches it when asked, and this
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.item_im_row_survey, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemImRowSurveyBinding bind(@NonNull View rootView) {
        // Breaking out of the block reports the id of the first missing view.
        int id;
        // Seven lookups share one exit. If, say, the five views through tvConfirm are found but
        // tvTitle is missing, id is R.id.tvTitle at the break and tvTitle2 is never checked.
        missingId: {
            id = R.id.rlCancel;
            RelativeLayout rlCancel = ViewBindings.findChildViewById(rootView, id);
            if (rlCancel == null) {
                break missingId;
            }

            id = R.id.rlConfirm;
            RelativeLayout rlConfirm = ViewBindings.findChildViewById(rootView, id);
            if (rlConfirm == null) {
                break missingId;
            }

            id = R.id.timestamp;
            TextView timestamp = ViewBindings.findChildViewById(rootView, id);
            if (timestamp == null) {
                break missingId;
            }

            id = R.id.tvCancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tvConfirm;
            TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tvTitle2;
            TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle2 == null) {
                break missingId;
            }

            // All seven children were found by this point. The cast still requires a LinearLayout
            // root and throws ClassCastException otherwise.
            return new ItemImRowSurveyBinding((LinearLayout) rootView, rlCancel, rlConfirm, timestamp, tvCancel,
                    tvConfirm, tvTitle, tvTitle2);
        }
        // The message carries the resource name of the id left by the failed lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
