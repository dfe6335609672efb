/*
 * Binds the fragment_decoration_task_detail layout, whose FrameLayout root holds an app bar and
 * toolbar, several icons and text views, an editable description field, three plain View children
 * and a loading view. Creation flows from either inflate overload into bind. bind resolves
 * nineteen children by id in one fixed sequence, and the private constructor runs only when all
 * nineteen are found, so every public field is non-null afterwards. A missing or mistyped child
 * aborts the whole bind, and no partial binding is ever returned.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;

public final class FragmentDecorationTaskDetailBinding implements ViewBinding {
    /**
     * Private and exposed only through getRoot, which returns it typed as FrameLayout so callers
     * need no cast.
     */
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final FrameLayout fl;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivEdit;
    @NonNull
    public final ImageView ivMoney;
    @NonNull
    public final ImageView ivStep;
    @NonNull
    public final LinearLayout llPublish;
    @NonNull
    public final HHZLoadingView loadingView;
    /**
     * split1, split2 and split3 are typed as plain View. bind does no cast for them, so a view of
     * any class with these ids is accepted.
     */
    @NonNull
    public final View split1;
    @NonNull
    public final View split2;
    @NonNull
    public final View split3;
    /**
     * This is the androidx appcompat Toolbar, so bind's cast fails with ClassCastException if the
     * layout uses the platform android.widget.Toolbar under this id.
     */
    @NonNull
    public final Toolbar toolBar;
    @NonNull
    public final TextView tvBookkeeping;
    /**
     * Declared as EditText although named like the TextView fields. bind casts the view under
     * R.id.tvDesc to EditText, so the layout must place an EditText or a subclass there, and its
     * text stays editable.
     */
    @NonNull
    public final EditText tvDesc;
    @NonNull
    public final TextView tvMoney;
    @NonNull
    public final TextView tvNum;
    @NonNull
    public final TextView tvPublish;
    @NonNull
    public final TextView tvStep;
    @NonNull
    public final TextView tvTitle;

    /**
     * Receives the resolved views in the same order bind finds them. It performs no checks and
     * relies on bind to supply only non-null views.
     */
    private FragmentDecorationTaskDetailBinding(@NonNull FrameLayout rootView, @NonNull AppBarLayout appBar, @NonNull FrameLayout fl, @NonNull ImageView ivBack, @NonNull ImageView ivEdit, @NonNull ImageView ivMoney, @NonNull ImageView ivStep, @NonNull LinearLayout llPublish, @NonNull HHZLoadingView loadingView, @NonNull View split1, @NonNull View split2, @NonNull View split3, @NonNull Toolbar toolBar, @NonNull TextView tvBookkeeping, @NonNull EditText tvDesc, @NonNull TextView tvMoney, @NonNull TextView tvNum, @NonNull TextView tvPublish, @NonNull TextView tvStep, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.fl = fl;
        this.ivBack = ivBack;
        this.ivEdit = ivEdit;
        this.ivMoney = ivMoney;
        this.ivStep = ivStep;
        this.llPublish = llPublish;
        this.loadingView = loadingView;
        this.split1 = split1;
        this.split2 = split2;
        this.split3 = split3;
        this.toolBar = toolBar;
        this.tvBookkeeping = tvBookkeeping;
        this.tvDesc = tvDesc;
        this.tvMoney = tvMoney;
        this.tvNum = tvNum;
        this.tvPublish = tvPublish;
        this.tvStep = tvStep;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentDecorationTaskDetailBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Shorthand that inflates with no parent and leaves the tree detached; the caller must add
        // getRoot() to a container itself.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FragmentDecorationTaskDetailBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The flag is fixed at false so inflate returns this layout's root, which bind needs,
        // rather than the parent. A given parent still supplies layout params.
        View root = layoutInflater.inflate(R.layout.fragment_decoration_task_detail, viewGroup, false);
        // A true flag requires a non-null viewGroup; with null, addView is called on null and
        // throws NullPointerException.
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDecorationTaskDetailBinding bind(@NonNull View view) {
        // Each id is stored in i before its lookup, and the checks follow the field declaration
        // order. When a check fails, i therefore holds the id of the first view absent from the
        // tree.
        int i = R.id.appBar;
        // The cast runs on the lookup result before the null check. Casting null succeeds in Java,
        // so a missing view reaches the null check, while a present view of the wrong class throws
        // ClassCastException at the cast.
        AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(view, i);
        if (appBar != null) {
            i = R.id.fl;
            FrameLayout fl = (FrameLayout) ViewBindings.findChildViewById(view, i);
            if (fl != null) {
                i = R.id.ivBack;
                ImageView ivBack = (ImageView) ViewBindings.findChildViewById(view, i);
                if (ivBack != null) {
                    i = R.id.ivEdit;
                    ImageView ivEdit = (ImageView) ViewBindings.findChildViewById(view, i);
                    if (ivEdit != null) {
                        i = R.id.ivMoney;
                        ImageView ivMoney = (ImageView) ViewBindings.findChildViewById(view, i);
                        if (ivMoney != null) {
                            i = R.id.ivStep;
                            ImageView ivStep = (ImageView) ViewBindings.findChildViewById(view, i);
                            if (ivStep != null) {
                                i = R.id.llPublish;
                                LinearLayout llPublish = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                if (llPublish != null) {
                                    i = R.id.loadingView;
                                    HHZLoadingView loadingView = (HHZLoadingView) ViewBindings.findChildViewById(view, i);
                                    if (loadingView != null) {
                                        i = R.id.split1;
                                        // No cast here, so only presence is checked.
                                        View split1 = ViewBindings.findChildViewById(view, i);
                                        if (split1 != null) {
                                            i = R.id.split2;
                                            View split2 = ViewBindings.findChildViewById(view, i);
                                            if (split2 != null) {
                                                i = R.id.split3;
                                                View split3 = ViewBindings.findChildViewById(view, i);
                                                if (split3 != null) {
                                                    i = R.id.toolBar;
                                                    Toolbar toolBar = (Toolbar) ViewBindings.findChildViewById(view, i);
                                                    if (toolBar != null) {
                                                        i = R.id.tvBookkeeping;
                                                        TextView tvBookkeeping = (TextView) ViewBindings.findChildViewById(view, i);
                                                        if (tvBookkeeping != null) {
                                                            i = R.id.tvDesc;
                                                            // The cast targets EditText even though the field
                                                            // name starts with tv; a plain TextView under this
                                                            // id throws ClassCastException.
                                                            EditText tvDesc = (EditText) ViewBindings.findChildViewById(view, i);
                                                            if (tvDesc != null) {
                                                                i = R.id.tvMoney;
                                                                TextView tvMoney = (TextView) ViewBindings.findChildViewById(view, i);
                                                                if (tvMoney != null) {
                                                                    // For example, if every view except tvNum is
                                                                    // present, the fifteen earlier lookups succeed, i is
                                                                    // left as R.id.tvNum, and the exception names that
                                                                    // id.
                                                                    i = R.id.tvNum;
                                                                    TextView tvNum = (TextView) ViewBindings.findChildViewById(view, i);
                                                                    if (tvNum != null) {
                                                                        i = R.id.tvPublish;
                                                                        TextView tvPublish = (TextView) ViewBindings.findChildViewById(view, i);
                                                                        if (tvPublish != null) {
                                                                            i = R.id.tvStep;
                                                                            TextView tvStep = (TextView) ViewBindings.findChildViewById(view, i);
                                                                            if (tvStep != null) {
                                                                                i = R.id.tvTitle;
                                                                                TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                if (tvTitle != null) {
                                                                                    // Every argument here has passed its null check. The
                                                                                    // root is cast to FrameLayout, so a root of another
                                                                                    // class throws ClassCastException at this point.
                                                                                    return new FragmentDecorationTaskDetailBinding((FrameLayout) view, appBar, fl, ivBack, ivEdit, ivMoney, ivStep, llPublish, loadingView, split1, split2, split3, toolBar, tvBookkeeping, tvDesc, tvMoney, tvNum, tvPublish, tvStep, tvTitle);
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
                    }
                }
            }
        }
        // getResourceName yields the full name, for example "com.lorroro.m:id/tvTitle" when tvTitle
        // is the first view missing.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
