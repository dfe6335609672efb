/*
 * Binds the format_new layout: a LinearLayout root, also exposed as the public formatBarButtons
 * field, and four LinearLayout children located by ID. Whether the tree comes from inflate or from
 * a caller's existing view, bind checks every child and throws NullPointerException naming the
 * first ID it cannot find, so a returned binding never holds a null field.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class FormatNewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout formatBarButtonBold;

    @NonNull
    public final LinearLayout formatBarButtonLine;

    @NonNull
    public final LinearLayout formatBarButtonMedia;

    @NonNull
    public final LinearLayout formatBarButtonWiki;

    @NonNull
    public final LinearLayout formatBarButtons;

    private FormatNewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout formatBarButtonBold,
            @NonNull LinearLayout formatBarButtonLine, @NonNull LinearLayout formatBarButtonMedia,
            @NonNull LinearLayout formatBarButtonWiki, @NonNull LinearLayout formatBarButtons) {
        this.rootView = rootView;
        this.formatBarButtonBold = formatBarButtonBold;
        this.formatBarButtonLine = formatBarButtonLine;
        this.formatBarButtonMedia = formatBarButtonMedia;
        this.formatBarButtonWiki = formatBarButtonWiki;
        this.formatBarButtons = formatBarButtons;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FormatNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FormatNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Handing parent to the inflater with false gives the root parent-appropriate layout
        // params without attaching it; attachment is the job of the branch below, where a null
        // parent with attachToParent true throws NullPointerException.
        View root = inflater.inflate(R.layout.format_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FormatNewBinding bind(@NonNull View rootView) {
        // On the first missing child, fall through and report its resource name.
        int id;
        // Each assignment to id precedes its search, so the break leaves id on the failing ID;
        // with bold and line found but media absent, id is R.id.format_bar_button_media and wiki
        // is never searched.
        missingId: {
            id = R.id.format_bar_button_bold;
            LinearLayout formatBarButtonBold = ViewBindings.findChildViewById(rootView, id);
            if (formatBarButtonBold == null) {
                break missingId;
            }

            id = R.id.format_bar_button_line;
            LinearLayout formatBarButtonLine = ViewBindings.findChildViewById(rootView, id);
            if (formatBarButtonLine == null) {
                break missingId;
            }

            id = R.id.format_bar_button_media;
            LinearLayout formatBarButtonMedia = ViewBindings.findChildViewById(rootView, id);
            if (formatBarButtonMedia == null) {
                break missingId;
            }

            id = R.id.format_bar_button_wiki;
            LinearLayout formatBarButtonWiki = ViewBindings.findChildViewById(rootView, id);
            if (formatBarButtonWiki == null) {
                break missingId;
            }

            // The root itself is taken by cast rather than searched, after the four lookups; so
            // missing children are reported before a wrong root type, and formatBarButtons is the
            // same object getRoot returns.
            LinearLayout formatBarButtons = (LinearLayout) rootView;

            return new FormatNewBinding((LinearLayout) rootView, formatBarButtonBold, formatBarButtonLine,
                    formatBarButtonMedia, formatBarButtonWiki, formatBarButtons);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
