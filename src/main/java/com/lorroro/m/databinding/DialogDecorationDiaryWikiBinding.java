/*
 * View binding for dialog_decoration_diary_wiki: a ConstraintLayout root with a close image, an
 * XTabLayout, a title TextView and a ViewPager. inflate builds the tree, and bind resolves these
 * four by snake_case ids such as R.id.tab_decoration_wiki, mapping them to camelCase fields. bind
 * throws NullPointerException naming the first id it does not find.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.lorroro.m.R;
import com.lorroro.m.widget.xtablayout.XTabLayout;

public final class DialogDecorationDiaryWikiBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView ivClose;
    /**
     * Held beside vpWiki. The binding only finds both views and does not connect the tabs to the
     * pager, so callers must link them.
     */
    @NonNull
    public final XTabLayout tabDecorationWiki;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final ViewPager vpWiki;

    private DialogDecorationDiaryWikiBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
            @NonNull XTabLayout tabDecorationWiki, @NonNull TextView tvTitle, @NonNull ViewPager vpWiki) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.tabDecorationWiki = tabDecorationWiki;
        this.tvTitle = tvTitle;
        this.vpWiki = vpWiki;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogDecorationDiaryWikiBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent and without attaching, which suits a view that will become
        // dialog content.
        return DialogDecorationDiaryWikiBinding.inflate(layoutInflater, null, false);
    }

    @NonNull
    public static DialogDecorationDiaryWikiBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Attach false keeps the returned view the inflated root. The parent, if one is given,
        // only supplies layout params.
        View inflate = layoutInflater.inflate(R.layout.dialog_decoration_diary_wiki, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static DialogDecorationDiaryWikiBinding bind(@NonNull View view) {
        int i;
        // Lookup order is iv_close, tab_decoration_wiki, tv_title, vp_wiki. For example, a layout
        // missing both tab_decoration_wiki and vp_wiki reports only tab_decoration_wiki.
        ImageView ivClose = (ImageView)ViewBindings.findChildViewById(view, R.id.iv_close);
        if (ivClose != null) {
            XTabLayout tabDecorationWiki = (XTabLayout)ViewBindings.findChildViewById(view, R.id.tab_decoration_wiki);
            if (tabDecorationWiki != null) {
                TextView tvTitle = (TextView)ViewBindings.findChildViewById(view, R.id.tv_title);
                if (tvTitle != null) {
                    ViewPager vpWiki = (ViewPager)ViewBindings.findChildViewById(view, R.id.vp_wiki);
                    if (vpWiki != null) {
                        return new DialogDecorationDiaryWikiBinding((ConstraintLayout)view, ivClose, tabDecorationWiki, tvTitle, vpWiki);
                    }
                    i = R.id.vp_wiki;
                } else {
                    i = R.id.tv_title;
                }
            } else {
                i = R.id.tab_decoration_wiki;
            }
        } else {
            i = R.id.iv_close;
        }
        // getResourceName maps the stored int back to its package:id/name string. The names it
        // reports are the snake_case XML ids, not the field names.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
