/*
 * View binding for the dialog_course_evaluation layout. Its ConstraintLayout root holds thirteen
 * required children: three StarBarLayout widgets, a TextEditTextView, an image view, a nested
 * ConstraintLayout and seven TextViews. inflate produces the view tree and passes its root to
 * bind, which resolves the children one at a time in a fixed order and only then calls the private
 * constructor. A single missing id aborts the whole binding with a NullPointerException that names
 * it, so either every field is set or no binding exists.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.lib.widget.StarBarLayout;
import com.lorroro.lib.widget.TextEditTextView;
import com.lorroro.m.R;

public final class DialogCourseEvaluationBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * A nested ConstraintLayout looked up as a child by id. It is a different view from rootView,
     * which is the inflated root itself.
     */
    @NonNull
    public final ConstraintLayout clEditContent;
    /**
     * courseStar, teacherStar and ueStar share the StarBarLayout type, so callers must tell them
     * apart by field name. bind resolves them at different points in its lookup order.
     */
    @NonNull
    public final StarBarLayout courseStar;
    /**
     * Typed as the library's TextEditTextView, so the cast in bind throws ClassCastException if
     * the view under this id is not of that type.
     */
    @NonNull
    public final TextEditTextView etEvaluate;
    @NonNull
    public final AppCompatImageView ivClose;
    @NonNull
    public final StarBarLayout teacherStar;
    @NonNull
    public final TextView tvCommit;
    @NonNull
    public final TextView tvEditNum;
    @NonNull
    public final TextView tvEvaluate;
    @NonNull
    public final TextView tvSubTitle0;
    @NonNull
    public final TextView tvSubTitle1;
    @NonNull
    public final TextView tvSubTitle2;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final StarBarLayout ueStar;

    /**
     * All fourteen views arrive in the order bind found them. The constructor only stores them and
     * makes no checks of its own.
     */
    private DialogCourseEvaluationBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clEditContent,
            @NonNull StarBarLayout courseStar, @NonNull TextEditTextView etEvaluate,
            @NonNull AppCompatImageView ivClose, @NonNull StarBarLayout teacherStar, @NonNull TextView tvCommit,
            @NonNull TextView tvEditNum, @NonNull TextView tvEvaluate, @NonNull TextView tvSubTitle0,
            @NonNull TextView tvSubTitle1, @NonNull TextView tvSubTitle2, @NonNull TextView tvTitle,
            @NonNull StarBarLayout ueStar) {
        this.rootView = rootView;
        this.clEditContent = clEditContent;
        this.courseStar = courseStar;
        this.etEvaluate = etEvaluate;
        this.ivClose = ivClose;
        this.teacherStar = teacherStar;
        this.tvCommit = tvCommit;
        this.tvEditNum = tvEditNum;
        this.tvEvaluate = tvEvaluate;
        this.tvSubTitle0 = tvSubTitle0;
        this.tvSubTitle1 = tvSubTitle1;
        this.tvSubTitle2 = tvSubTitle2;
        this.tvTitle = tvTitle;
        this.ueStar = ueStar;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * When attachToParent is true, viewGroup must be non-null or addView throws
     * NullPointerException. The one-argument overload avoids this by always passing null with
     * false.
     */
    @NonNull
    public static DialogCourseEvaluationBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup,
            boolean attachToParent) {
        // Attach is forced to false here so the inflater returns the layout root, while the parent
        // still supplies layout params for it.
        View inflate = layoutInflater.inflate(R.layout.dialog_course_evaluation, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static DialogCourseEvaluationBinding bind(@NonNull View view) {
        // i records which id failed. Every branch that does not return assigns it before the
        // shared throw at the end.
        int i;
        // The nesting walks the thirteen ids in declaration order. For example, if clEditContent
        // through tvEvaluate all exist but tvSubTitle0 is missing, the chain stops there with i =
        // R.id.tvSubTitle0, and tvSubTitle1, tvSubTitle2, tvTitle and ueStar are never looked up.
        ConstraintLayout clEditContent = (ConstraintLayout)ViewBindings.findChildViewById(view, R.id.clEditContent);
        if (clEditContent != null) {
            StarBarLayout courseStar = (StarBarLayout)ViewBindings.findChildViewById(view, R.id.courseStar);
            if (courseStar != null) {
                TextEditTextView etEvaluate = (TextEditTextView)ViewBindings.findChildViewById(view, R.id.etEvaluate);
                if (etEvaluate != null) {
                    AppCompatImageView ivClose = (AppCompatImageView)ViewBindings.findChildViewById(view, R.id.ivClose);
                    if (ivClose != null) {
                        StarBarLayout teacherStar = (StarBarLayout)ViewBindings.findChildViewById(view, R.id.teacherStar);
                        if (teacherStar != null) {
                            TextView tvCommit = (TextView)ViewBindings.findChildViewById(view, R.id.tvCommit);
                            if (tvCommit != null) {
                                TextView tvEditNum = (TextView)ViewBindings.findChildViewById(view, R.id.tvEditNum);
                                if (tvEditNum != null) {
                                    TextView tvEvaluate = (TextView)ViewBindings.findChildViewById(view, R.id.tvEvaluate);
                                    if (tvEvaluate != null) {
                                        TextView tvSubTitle0 = (TextView)ViewBindings.findChildViewById(view, R.id.tvSubTitle0);
                                        if (tvSubTitle0 != null) {
                                            TextView tvSubTitle1 = (TextView)ViewBindings.findChildViewById(view, R.id.tvSubTitle1);
                                            if (tvSubTitle1 != null) {
                                                TextView tvSubTitle2 = (TextView)ViewBindings.findChildViewById(view, R.id.tvSubTitle2);
                                                if (tvSubTitle2 != null) {
                                                    TextView tvTitle = (TextView)ViewBindings.findChildViewById(view, R.id.tvTitle);
                                                    if (tvTitle != null) {
                                                        StarBarLayout ueStar = (StarBarLayout)ViewBindings.findChildViewById(view, R.id.ueStar);
                                                        if (ueStar != null) {
                                                            // The root cast requires the layout's root to be a
                                                            // ConstraintLayout. Any other root type throws
                                                            // ClassCastException even when every child was
                                                            // found.
                                                            return new DialogCourseEvaluationBinding((ConstraintLayout)view, clEditContent, courseStar, etEvaluate, ivClose, teacherStar, tvCommit, tvEditNum, tvEvaluate, tvSubTitle0, tvSubTitle1, tvSubTitle2, tvTitle, ueStar);
                                                        }
                                                        i = R.id.ueStar;
                                                    } else {
                                                        i = R.id.tvTitle;
                                                    }
                                                } else {
                                                    i = R.id.tvSubTitle2;
                                                }
                                            } else {
                                                i = R.id.tvSubTitle1;
                                            }
                                        } else {
                                            i = R.id.tvSubTitle0;
                                        }
                                    } else {
                                        i = R.id.tvEvaluate;
                                    }
                                } else {
                                    i = R.id.tvEditNum;
                                }
                            } else {
                                i = R.id.tvCommit;
                            }
                        } else {
                            i = R.id.teacherStar;
                        }
                    } else {
                        i = R.id.ivClose;
                    }
                } else {
                    i = R.id.etEvaluate;
                }
            } else {
                i = R.id.courseStar;
            }
        } else {
            i = R.id.clEditContent;
        }
        // Example: a missing ueStar yields "Missing required view with ID: " followed by its
        // resource name, ending in id/ueStar.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static DialogCourseEvaluationBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return DialogCourseEvaluationBinding.inflate(layoutInflater, null, false);
    }
}
