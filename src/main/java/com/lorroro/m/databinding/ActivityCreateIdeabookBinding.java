/*
 * Binds the idea book creation layout: two edit fields, seven text views, a switch, two constraint
 * layouts, two relative layouts, an image and a loading view, all under a RelativeLayout root.
 * inflate builds the tree from R.layout.activity_create_ideabook and hands it to bind, which
 * resolves fifteen children one after another and constructs the binding only when all are found.
 * The binding stores references and keeps no other state, so callers read and drive the views
 * directly through the public fields.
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
import com.kyleduo.switchbutton.SwitchButton;

public final class ActivityCreateIdeabookBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final ConstraintLayout clDesc;
    @NonNull
    public final EditText etEditIdeaBookDesc;
    @NonNull
    public final EditText etEditIdeaBookTitle;
    @NonNull
    public final ImageView ivLeft;
    /**
     * Typed as ConstraintLayout, so the view declared under llEditIdeaBookTitle must be a
     * ConstraintLayout or bind throws ClassCastException.
     */
    @NonNull
    public final ConstraintLayout llEditIdeaBookTitle;
    /**
     * Declared with the app's own widget type, so the layout must use that class for this ID for
     * the cast in bind to succeed.
     */
    @NonNull
    public final HHZLoadingView loadingView;
    @NonNull
    public final RelativeLayout rlBottom;
    @NonNull
    public final RelativeLayout rlTitleBar;
    /**
     * SwitchButton comes from an imported library rather than the platform, and the layout must
     * declare that class for this ID.
     */
    @NonNull
    public final SwitchButton switchButton;
    @NonNull
    public final TextView tvDescNum;
    @NonNull
    public final TextView tvEditIdeaBookDescText;
    @NonNull
    public final TextView tvIdeaTitle;
    @NonNull
    public final TextView tvRight;
    @NonNull
    public final TextView tvSetPrivate;
    @NonNull
    public final TextView tvTitle;

    /**
     * Arguments are stored in the order bind passes them; most are TextViews or RelativeLayouts,
     * so swapping two of the same type would still compile but bind the wrong view.
     */
    private ActivityCreateIdeabookBinding(@NonNull RelativeLayout rootView, @NonNull ConstraintLayout clDesc, @NonNull EditText etEditIdeaBookDesc, @NonNull EditText etEditIdeaBookTitle, @NonNull ImageView ivLeft, @NonNull ConstraintLayout llEditIdeaBookTitle, @NonNull HHZLoadingView loadingView, @NonNull RelativeLayout rlBottom, @NonNull RelativeLayout rlTitleBar, @NonNull SwitchButton switchButton, @NonNull TextView tvDescNum, @NonNull TextView tvEditIdeaBookDescText, @NonNull TextView tvIdeaTitle, @NonNull TextView tvRight, @NonNull TextView tvSetPrivate, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.clDesc = clDesc;
        this.etEditIdeaBookDesc = etEditIdeaBookDesc;
        this.etEditIdeaBookTitle = etEditIdeaBookTitle;
        this.ivLeft = ivLeft;
        this.llEditIdeaBookTitle = llEditIdeaBookTitle;
        this.loadingView = loadingView;
        this.rlBottom = rlBottom;
        this.rlTitleBar = rlTitleBar;
        this.switchButton = switchButton;
        this.tvDescNum = tvDescNum;
        this.tvEditIdeaBookDescText = tvEditIdeaBookDescText;
        this.tvIdeaTitle = tvIdeaTitle;
        this.tvRight = tvRight;
        this.tvSetPrivate = tvSetPrivate;
        this.tvTitle = tvTitle;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityCreateIdeabookBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCreateIdeabookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is done by addView after inflating, so attachToParent true requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.activity_create_ideabook, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCreateIdeabookBinding bind(@NonNull View rootView) {
        // Each found view lets the next lookup run, and id is updated before each one; e.g. if
        // tvDescNum were absent, the first nine lookups succeed, id becomes R.id.tvDescNum, and
        // the exception names that ID.
        int id = R.id.clDesc;
        // ViewBindings.findChildViewById searches the children of rootView and their descendants,
        // not rootView itself, and returns null when rootView is not a ViewGroup.
        ConstraintLayout clDesc = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.clDesc);
        if (clDesc != null) {
            id = R.id.etEditIdeaBookDesc;
            EditText etEditIdeaBookDesc = (EditText) ViewBindings.findChildViewById(rootView, R.id.etEditIdeaBookDesc);
            if (etEditIdeaBookDesc != null) {
                id = R.id.etEditIdeaBookTitle;
                EditText etEditIdeaBookTitle = (EditText) ViewBindings.findChildViewById(rootView, R.id.etEditIdeaBookTitle);
                if (etEditIdeaBookTitle != null) {
                    id = R.id.ivLeft;
                    ImageView ivLeft = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivLeft);
                    if (ivLeft != null) {
                        id = R.id.llEditIdeaBookTitle;
                        ConstraintLayout llEditIdeaBookTitle = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.llEditIdeaBookTitle);
                        if (llEditIdeaBookTitle != null) {
                            id = R.id.loadingView;
                            HHZLoadingView loadingView = (HHZLoadingView) ViewBindings.findChildViewById(rootView, R.id.loadingView);
                            if (loadingView != null) {
                                id = R.id.rlBottom;
                                RelativeLayout rlBottom = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rlBottom);
                                if (rlBottom != null) {
                                    id = R.id.rlTitleBar;
                                    RelativeLayout rlTitleBar = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rlTitleBar);
                                    if (rlTitleBar != null) {
                                        id = R.id.switchButton;
                                        SwitchButton switchButton = (SwitchButton) ViewBindings.findChildViewById(rootView, R.id.switchButton);
                                        if (switchButton != null) {
                                            id = R.id.tvDescNum;
                                            TextView tvDescNum = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvDescNum);
                                            if (tvDescNum != null) {
                                                id = R.id.tvEditIdeaBookDescText;
                                                TextView tvEditIdeaBookDescText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvEditIdeaBookDescText);
                                                if (tvEditIdeaBookDescText != null) {
                                                    id = R.id.tvIdeaTitle;
                                                    TextView tvIdeaTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvIdeaTitle);
                                                    if (tvIdeaTitle != null) {
                                                        id = R.id.tvRight;
                                                        TextView tvRight = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvRight);
                                                        if (tvRight != null) {
                                                            id = R.id.tvSetPrivate;
                                                            TextView tvSetPrivate = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvSetPrivate);
                                                            if (tvSetPrivate != null) {
                                                                id = R.id.tvTitle;
                                                                TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvTitle);
                                                                if (tvTitle != null) {
                                                                    // All fifteen children are found at this point; the
                                                                    // root is cast to RelativeLayout, which throws
                                                                    // ClassCastException if the layout root is another
                                                                    // type.
                                                                    return new ActivityCreateIdeabookBinding((RelativeLayout) rootView, clDesc, etEditIdeaBookDesc, etEditIdeaBookTitle, ivLeft, llEditIdeaBookTitle, loadingView, rlBottom, rlTitleBar, switchButton, tvDescNum, tvEditIdeaBookDescText, tvIdeaTitle, tvRight, tvSetPrivate, tvTitle);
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
                }
            }
        }
        // Any null lookup falls through the nested ifs to here, reporting only the first missing
        // ID even when later ones are missing too.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
