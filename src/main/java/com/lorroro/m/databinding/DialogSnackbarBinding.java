/*
 * Holds typed references to the views of the dialog_snackbar layout so callers can reach them
 * without repeated lookups. Either inflate overload builds the layout from
 * R.layout.dialog_snackbar and passes the root to bind, which resolves twelve child views by ID
 * and returns a holder whose fields never change. bind can also be called directly on a root view
 * inflated elsewhere. All references are final and set once in the private constructor, so a
 * binding always reflects the view tree it was built from. If any required ID is absent, bind
 * throws instead of returning a partial binding.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class DialogSnackbarBinding implements ViewBinding {
    /**
     * The layout's outermost view; kept private and reachable only through getRoot, unlike the
     * public child references below.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ConstraintLayout cl;
    @NonNull
    public final FrameLayout fl;
    @NonNull
    public final ImageView ivClose;
    /**
     * Declared with the HhzImageView type, so bind casts the found view to that class and fails
     * with ClassCastException if the layout declares an incompatible view for this ID.
     */
    @NonNull
    public final HhzImageView ivGuideIcon;
    @NonNull
    public final HhzImageView ivGuideIconCircle;
    @NonNull
    public final HhzImageView ivTag;
    @NonNull
    public final LinearLayout llTitleMore;
    @NonNull
    public final ConstraintLayout relaGuide;
    @NonNull
    public final TextView tvGuideButton;
    @NonNull
    public final TextView tvGuideSubTitle;
    @NonNull
    public final TextView tvGuideTag;
    @NonNull
    public final TextView tvGuideTitle;

    /**
     * Private so instances come only from bind, which has already checked that every argument was
     * found and is non-null.
     */
    private DialogSnackbarBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout cl, @NonNull FrameLayout fl, @NonNull ImageView ivClose, @NonNull HhzImageView ivGuideIcon, @NonNull HhzImageView ivGuideIconCircle, @NonNull HhzImageView ivTag, @NonNull LinearLayout llTitleMore, @NonNull ConstraintLayout relaGuide, @NonNull TextView tvGuideButton, @NonNull TextView tvGuideSubTitle, @NonNull TextView tvGuideTag, @NonNull TextView tvGuideTitle) {
        this.rootView = rootView;
        this.cl = cl;
        this.fl = fl;
        this.ivClose = ivClose;
        this.ivGuideIcon = ivGuideIcon;
        this.ivGuideIconCircle = ivGuideIconCircle;
        this.ivTag = ivTag;
        this.llTitleMore = llTitleMore;
        this.relaGuide = relaGuide;
        this.tvGuideButton = tvGuideButton;
        this.tvGuideSubTitle = tvGuideSubTitle;
        this.tvGuideTag = tvGuideTag;
        this.tvGuideTitle = tvGuideTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent, so LayoutInflater cannot create layout params for the root and its
     * layout_ attributes from the XML are not applied.
     */
    @NonNull
    public static DialogSnackbarBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * A non-null viewGroup lends its layout params to the inflated root even when attachToParent
     * is false; attachToParent true requires viewGroup to be non-null.
     */
    @NonNull
    public static DialogSnackbarBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is always false so LayoutInflater returns the layout root itself rather
        // than the parent; attaching, when asked, is done by hand on the next lines.
        View root = layoutInflater.inflate(R.layout.dialog_snackbar, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child in a fixed order and stops at the first one missing; the cast of view to
     * ConstraintLayout at the end means view must be the layout's root.
     */
    @NonNull
    public static DialogSnackbarBinding bind(@NonNull View view) {
        // id always holds the ID currently being looked up, so when a lookup returns null the
        // exception can name exactly that view. For example, if cl and fl are found but iv_close
        // is not, id is R.id.iv_close when control falls through to the throw.
        int id = R.id.cl;
        // findChildViewById searches the view's descendants, not the view itself.
        ConstraintLayout cl = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cl);
        if (cl != null) {
            id = R.id.fl;
            FrameLayout fl = (FrameLayout) ViewBindings.findChildViewById(view, R.id.fl);
            if (fl != null) {
                id = R.id.iv_close;
                ImageView ivClose = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_close);
                if (ivClose != null) {
                    id = R.id.ivGuideIcon;
                    HhzImageView ivGuideIcon = (HhzImageView) ViewBindings.findChildViewById(view, R.id.ivGuideIcon);
                    if (ivGuideIcon != null) {
                        id = R.id.ivGuideIconCircle;
                        HhzImageView ivGuideIconCircle = (HhzImageView) ViewBindings.findChildViewById(view, R.id.ivGuideIconCircle);
                        if (ivGuideIconCircle != null) {
                            id = R.id.iv_tag;
                            HhzImageView ivTag = (HhzImageView) ViewBindings.findChildViewById(view, R.id.iv_tag);
                            if (ivTag != null) {
                                id = R.id.llTitleMore;
                                LinearLayout llTitleMore = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llTitleMore);
                                if (llTitleMore != null) {
                                    id = R.id.relaGuide;
                                    ConstraintLayout relaGuide = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.relaGuide);
                                    if (relaGuide != null) {
                                        id = R.id.tvGuideButton;
                                        TextView tvGuideButton = (TextView) ViewBindings.findChildViewById(view, R.id.tvGuideButton);
                                        if (tvGuideButton != null) {
                                            id = R.id.tvGuideSubTitle;
                                            TextView tvGuideSubTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tvGuideSubTitle);
                                            if (tvGuideSubTitle != null) {
                                                id = R.id.tvGuideTag;
                                                TextView tvGuideTag = (TextView) ViewBindings.findChildViewById(view, R.id.tvGuideTag);
                                                if (tvGuideTag != null) {
                                                    id = R.id.tvGuideTitle;
                                                    TextView tvGuideTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tvGuideTitle);
                                                    if (tvGuideTitle != null) {
                                                        // Reached only when all twelve lookups succeeded.
                                                        return new DialogSnackbarBinding((ConstraintLayout) view, cl, fl, ivClose, ivGuideIcon, ivGuideIconCircle, ivTag, llTitleMore, relaGuide, tvGuideButton, tvGuideSubTitle, tvGuideTag, tvGuideTitle);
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
        // Reports the missing view by its full resource name, resolved from the view's Resources.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
