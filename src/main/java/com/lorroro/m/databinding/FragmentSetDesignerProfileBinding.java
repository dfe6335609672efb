/*
 * Binds the fragment_set_designer_profile layout, a RelativeLayout root with eight named children,
 * into final fields. Both inflate overloads pass the new tree to bind. bind looks up each child by
 * id and builds the object only when all of them are found; otherwise it throws with the resource
 * name of the first id that is missing. Nothing else is stored, so the object is just a typed view
 * of that tree.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.noober.background.view.BLTextView;

public final class FragmentSetDesignerProfileBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final EditText etInfo;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final RelativeLayout rlInfo;
    @NonNull
    public final RelativeLayout rlTitleBar;
    @NonNull
    public final TextView tvCommentCount;
    @NonNull
    public final BLTextView tvComplete;
    @NonNull
    public final TextView tvSubTitle;
    @NonNull
    public final TextView tvTitle;

    /**
     * Reachable only through bind, which has already checked every argument for null; here the
     * references are simply stored.
     */
    private FragmentSetDesignerProfileBinding(@NonNull RelativeLayout rootView, @NonNull EditText etInfo,
                                               @NonNull ImageView ivBack, @NonNull RelativeLayout rlInfo,
                                               @NonNull RelativeLayout rlTitleBar, @NonNull TextView tvCommentCount,
                                               @NonNull BLTextView tvComplete, @NonNull TextView tvSubTitle,
                                               @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.etInfo = etInfo;
        this.ivBack = ivBack;
        this.rlInfo = rlInfo;
        this.rlTitleBar = rlTitleBar;
        this.tvCommentCount = tvCommentCount;
        this.tvComplete = tvComplete;
        this.tvSubTitle = tvSubTitle;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the root given to bind itself, not a copy.
        return rootView;
    }

    @NonNull
    public static FragmentSetDesignerProfileBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means the root's layout_* attributes are dropped and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSetDesignerProfileBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching lets the parent build the root's layout
        // params; attaching is decided separately below.
        View root = inflater.inflate(R.layout.fragment_set_designer_profile, parent, false);
        // A true flag with a null parent fails at addView, so parent is required whenever
        // attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSetDesignerProfileBinding bind(@NonNull View rootView) {
        // Looks up every required child; on the first missing one, leaves the block with its id.
        int id;
        // A failed lookup breaks out of this block with id holding the failed id; a full pass
        // returns from inside the block.
        missingId: {
            // Order matters for reporting: if etInfo and tvComplete were both absent, only etInfo
            // would be named.
            id = R.id.etInfo;
            EditText etInfo = ViewBindings.findChildViewById(rootView, id);
            if (etInfo == null) {
                break missingId;
            }

            id = R.id.ivBack;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.rlInfo;
            RelativeLayout rlInfo = ViewBindings.findChildViewById(rootView, id);
            if (rlInfo == null) {
                break missingId;
            }

            id = R.id.rlTitleBar;
            RelativeLayout rlTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (rlTitleBar == null) {
                break missingId;
            }

            id = R.id.tvCommentCount;
            TextView tvCommentCount = ViewBindings.findChildViewById(rootView, id);
            if (tvCommentCount == null) {
                break missingId;
            }

            id = R.id.tvComplete;
            // tvComplete is typed as the library's BLTextView, so a plain TextView under this id
            // would not match that type.
            BLTextView tvComplete = ViewBindings.findChildViewById(rootView, id);
            if (tvComplete == null) {
                break missingId;
            }

            id = R.id.tvSubTitle;
            TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSubTitle == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The RelativeLayout cast throws ClassCastException if the layout's root is some other
            // type.
            return new FragmentSetDesignerProfileBinding((RelativeLayout) rootView, etInfo, ivBack,
                    rlInfo, rlTitleBar, tvCommentCount, tvComplete, tvSubTitle, tvTitle);
        }
        // An id that no resource matches would make getResourceName throw instead of building the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
