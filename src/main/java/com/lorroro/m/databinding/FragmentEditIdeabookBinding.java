/*
 * Holds typed references to the views of the fragment_edit_ideabook layout, with a RelativeLayout
 * as its root. The inflate overloads create the view tree from that layout and pass its root to
 * bind. bind resolves 14 child views by id, one after another, including EditTexts, a kyleduo
 * SwitchButton and a HHZLoadingView. It returns an instance only once every lookup has produced a
 * view. At the first failed lookup it throws a NullPointerException naming that id, so no instance
 * is ever built with a missing child.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;
import com.kyleduo.switchbutton.SwitchButton;

public final class FragmentEditIdeabookBinding implements ViewBinding {
    /**
     * The layout root, returned by getRoot. bind casts the given root to RelativeLayout, so the
     * layout's top element must be one.
     */
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final EditText etEditIdeaBookDesc;
    @NonNull
    public final EditText etEditIdeaBookTitle;
    @NonNull
    public final ImageView ivLeft;
    @NonNull
    public final LinearLayout llEditIdeaBookTitle;
    @NonNull
    public final HHZLoadingView loadingView;
    /**
     * rlBottom and rlTitleBar are RelativeLayouts inside the tree, found by id in bind, and are
     * separate from the root, which is never looked up by id.
     */
    @NonNull
    public final RelativeLayout rlBottom;
    @NonNull
    public final RelativeLayout rlTitleBar;
    /**
     * The lookup result is cast to SwitchButton on assignment, so the view with the switchButton
     * id must be that class or bind throws ClassCastException.
     */
    @NonNull
    public final SwitchButton switchButton;
    @NonNull
    public final TextView tvDeleteIdeaBook;
    @NonNull
    public final TextView tvDescNum;
    @NonNull
    public final TextView tvEditIdeaBookDescText;
    @NonNull
    public final TextView tvRight;
    @NonNull
    public final TextView tvSetPrivate;
    @NonNull
    public final TextView tvTitle;

    /**
     * Only bind constructs instances, after all fourteen lookups have succeeded, so every argument
     * arrives non-null and the constructor only stores it.
     */
    private FragmentEditIdeabookBinding(@NonNull RelativeLayout rootView,
        @NonNull EditText etEditIdeaBookDesc, @NonNull EditText etEditIdeaBookTitle,
        @NonNull ImageView ivLeft, @NonNull LinearLayout llEditIdeaBookTitle,
        @NonNull HHZLoadingView loadingView, @NonNull RelativeLayout rlBottom,
        @NonNull RelativeLayout rlTitleBar, @NonNull SwitchButton switchButton,
        @NonNull TextView tvDeleteIdeaBook, @NonNull TextView tvDescNum,
        @NonNull TextView tvEditIdeaBookDescText, @NonNull TextView tvRight,
        @NonNull TextView tvSetPrivate, @NonNull TextView tvTitle) {
        this.rootLayout = rootView;
        this.etEditIdeaBookDesc = etEditIdeaBookDesc;
        this.etEditIdeaBookTitle = etEditIdeaBookTitle;
        this.ivLeft = ivLeft;
        this.llEditIdeaBookTitle = llEditIdeaBookTitle;
        this.loadingView = loadingView;
        this.rlBottom = rlBottom;
        this.rlTitleBar = rlTitleBar;
        this.switchButton = switchButton;
        this.tvDeleteIdeaBook = tvDeleteIdeaBook;
        this.tvDescNum = tvDescNum;
        this.tvEditIdeaBookDescText = tvEditIdeaBookDescText;
        this.tvRight = tvRight;
        this.tvSetPrivate = tvSetPrivate;
        this.tvTitle = tvTitle;
    }

    /**
     * Returns the root narrowed to RelativeLayout, so callers need no cast to use RelativeLayout
     * methods.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    /**
     * With no parent, LayoutInflater has no container to build layout params from, so the root's
     * layout_ attributes are ignored until the view is added somewhere.
     */
    @NonNull
    public static FragmentEditIdeabookBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEditIdeabookBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the layout's own root, which bind needs.
        // With true it would return parent instead. Passing parent still gives the root layout
        // params that suit it.
        View root = inflater.inflate(R.layout.fragment_edit_ideabook, parent, false);
        // parent must be non-null when attachToParent is true, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEditIdeabookBinding bind(@NonNull View rootView) {
        // id lives outside the labeled block so the code after it can still read the id whose
        // lookup failed.
        int id;
        // Each lookup is tried in field order, and a null result breaks out at once, so views
        // listed after the missing one are not searched for.
        missingId: {
            id = R.id.etEditIdeaBookDesc;
            // findChildViewById searches under rootView for the id and returns null when nothing
            // matches. The generic result is cast to EditText here.
            EditText etEditIdeaBookDesc = ViewBindings.findChildViewById(rootView, id);
            if (etEditIdeaBookDesc == null) {
                break missingId;
            }

            id = R.id.etEditIdeaBookTitle;
            EditText etEditIdeaBookTitle = ViewBindings.findChildViewById(rootView, id);
            if (etEditIdeaBookTitle == null) {
                break missingId;
            }

            id = R.id.ivLeft;
            ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
            if (ivLeft == null) {
                break missingId;
            }

            id = R.id.llEditIdeaBookTitle;
            LinearLayout llEditIdeaBookTitle = ViewBindings.findChildViewById(rootView, id);
            if (llEditIdeaBookTitle == null) {
                break missingId;
            }

            id = R.id.loadingView;
            HHZLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.rlBottom;
            RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
            if (rlBottom == null) {
                break missingId;
            }

            id = R.id.rlTitleBar;
            RelativeLayout rlTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (rlTitleBar == null) {
                break missingId;
            }

            id = R.id.switchButton;
            SwitchButton switchButton = ViewBindings.findChildViewById(rootView, id);
            if (switchButton == null) {
                break missingId;
            }

            id = R.id.tvDeleteIdeaBook;
            TextView tvDeleteIdeaBook = ViewBindings.findChildViewById(rootView, id);
            if (tvDeleteIdeaBook == null) {
                break missingId;
            }

            id = R.id.tvDescNum;
            TextView tvDescNum = ViewBindings.findChildViewById(rootView, id);
            if (tvDescNum == null) {
                break missingId;
            }

            id = R.id.tvEditIdeaBookDescText;
            TextView tvEditIdeaBookDescText = ViewBindings.findChildViewById(rootView, id);
            if (tvEditIdeaBookDescText == null) {
                break missingId;
            }

            id = R.id.tvRight;
            TextView tvRight = ViewBindings.findChildViewById(rootView, id);
            if (tvRight == null) {
                break missingId;
            }

            id = R.id.tvSetPrivate;
            TextView tvSetPrivate = ViewBindings.findChildViewById(rootView, id);
            if (tvSetPrivate == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only if all fourteen children were found. The cast still requires rootView
            // to be a RelativeLayout, or it throws ClassCastException.
            return new FragmentEditIdeabookBinding((RelativeLayout) rootView, etEditIdeaBookDesc,
                etEditIdeaBookTitle, ivLeft, llEditIdeaBookTitle, loadingView, rlBottom, rlTitleBar,
                switchButton, tvDeleteIdeaBook, tvDescNum, tvEditIdeaBookDescText, tvRight,
                tvSetPrivate, tvTitle);
        }
        // Example: if tvSetPrivate were absent, the thirteen lookups before it succeed, then id is
        // set to R.id.tvSetPrivate, its lookup returns null, and control breaks here.
        // getResourceName then yields the package:id/tvSetPrivate name, which ends the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
