/*
 * Binds the fragment_article_edit_city layout, giving typed access to two HhzRecyclerView lists
 * (rvProvince, rvCity), the text views tvCannel and tvCommit, and a plain View v. inflate builds
 * the view tree and hands it to bind; bind checks five children in a fixed order and either
 * returns a fully populated binding or throws naming the first one missing.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.recyclerview.HhzRecyclerView;

public final class FragmentArticleEditCityBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final HhzRecyclerView rvCity;
    @NonNull
    public final HhzRecyclerView rvProvince;
    @NonNull
    public final TextView tvCannel;
    @NonNull
    public final TextView tvCommit;
    @NonNull
    public final View v;

    /**
     * Receives views already null-checked by bind; nothing else can call it.
     */
    private FragmentArticleEditCityBinding(@NonNull ConstraintLayout rootView, @NonNull HhzRecyclerView rvCity, @NonNull HhzRecyclerView rvProvince, @NonNull TextView tvCannel, @NonNull TextView tvCommit, @NonNull View v) {
        this.rootView = rootView;
        this.rvCity = rvCity;
        this.rvProvince = rvProvince;
        this.tvCannel = tvCannel;
        this.tvCommit = tvCommit;
        this.v = v;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentArticleEditCityBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment; the caller adds getRoot() to a container
        // later.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentArticleEditCityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the root take layout params from parent without being
        // added yet; the add happens below only when requested.
        View root = inflater.inflate(R.layout.fragment_article_edit_city, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentArticleEditCityBinding bind(@NonNull View rootView) {
        // Lookup order is rvCity, rvProvince, tvCannel, tvCommit, v, and id is updated before
        // each, so with rvCity and rvProvince present but tvCannel missing the thrown message
        // names tvCannel.
        int id = R.id.rvCity;
        HhzRecyclerView rvCity = (HhzRecyclerView) ViewBindings.findChildViewById(rootView, R.id.rvCity);
        if (rvCity != null) {
            id = R.id.rvProvince;
            HhzRecyclerView rvProvince = (HhzRecyclerView) ViewBindings.findChildViewById(rootView, R.id.rvProvince);
            if (rvProvince != null) {
                id = R.id.tvCannel;
                TextView tvCannel = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvCannel);
                if (tvCannel != null) {
                    id = R.id.tvCommit;
                    TextView tvCommit = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvCommit);
                    if (tvCommit != null) {
                        id = R.id.v;
                        // v is kept as a plain View, so any widget type under that id passes
                        // without a cast.
                        View v = ViewBindings.findChildViewById(rootView, R.id.v);
                        if (v != null) {
                            // Root must be a ConstraintLayout or the cast fails.
                            return new FragmentArticleEditCityBinding((ConstraintLayout) rootView, rvCity, rvProvince, tvCannel, tvCommit, v);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
