/*
 * Binds the views of the discovery_card_topic_new layout to typed final fields. inflate builds the
 * tree from that layout, and bind then casts its root to LinearLayout and stores it as the content
 * layout too. bind finds four text views by id, stopping at the first absent one with a
 * NullPointerException that names it. The private constructor only assigns fields, so a binding
 * reflects exactly the tree passed to bind.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class DiscoveryCardTopicNewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    /**
     * Holds the root itself: bind passes the cast root for both rootView and this field.
     */
    @NonNull
    public final LinearLayout llContent;
    @NonNull
    public final TextView tvComm;
    @NonNull
    public final TextView tvPraise;
    @NonNull
    public final TextView tvQustionContent;
    @NonNull
    public final TextView tvQustionTitle;

    /**
     * Private; bind is the only caller, and it passes the root twice and only non-null children.
     */
    private DiscoveryCardTopicNewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout root, @NonNull TextView tvComm, @NonNull TextView tvPraise, @NonNull TextView tvQustionContent, @NonNull TextView tvQustionTitle) {
        this.rootView = rootView;
        this.llContent = root;
        this.tvComm = tvComm;
        this.tvPraise = tvPraise;
        this.tvQustionContent = tvQustionContent;
        this.tvQustionTitle = tvQustionTitle;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DiscoveryCardTopicNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DiscoveryCardTopicNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent lends only layout parameters here; attaching happens below when asked, and a
        // null parent with a true flag throws at addView.
        View root = inflater.inflate(R.layout.discovery_card_topic_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DiscoveryCardTopicNewBinding bind(@NonNull View rootView) {
        // On the first missing child view, break out with its id.
        int id;
        missingId: {
            // The cast comes before the lookups, so a root that is not a LinearLayout throws
            // ClassCastException before any id is checked.
            LinearLayout root = (LinearLayout) rootView;

            // Resource ids tv_comm and tv_praise differ in form from the field names; the lookups
            // go by these ids.
            id = R.id.tv_comm;
            TextView tvComm = ViewBindings.findChildViewById(rootView, id);
            if (tvComm == null) {
                break missingId;
            }

            id = R.id.tv_praise;
            TextView tvPraise = ViewBindings.findChildViewById(rootView, id);
            if (tvPraise == null) {
                break missingId;
            }

            id = R.id.tvQustionContent;
            TextView tvQustionContent = ViewBindings.findChildViewById(rootView, id);
            if (tvQustionContent == null) {
                break missingId;
            }

            id = R.id.tvQustionTitle;
            TextView tvQustionTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvQustionTitle == null) {
                break missingId;
            }

            // Reached only when all four text views were found.
            return new DiscoveryCardTopicNewBinding((LinearLayout) rootView, root, tvComm, tvPraise,
                    tvQustionContent, tvQustionTitle);
        }
        // Reached only through a break; id still holds the id last assigned, so, for example, a
        // missing tvQustionTitle reports R.id.tvQustionTitle by resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
