/*
 * Inflates or wraps the item_notetag_channel layout, a LinearLayout root around one
 * BetterRecyclerView exposed as channelList. Both inflate overloads end in bind, which returns a
 * holder only when the brvChannel id is found and otherwise throws with that id's resource name.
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
import com.lorroro.m.widget.recyclerview.BetterRecyclerView;

public final class ItemNotetagChannelBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final BetterRecyclerView channelList;

    private ItemNotetagChannelBinding(@NonNull LinearLayout rootView, @NonNull BetterRecyclerView brvChannel) {
        this.root = rootView;
        this.channelList = brvChannel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemNotetagChannelBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and no attach, the caller must add the returned root to a container
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNotetagChannelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent here only supplies layout params. Attachment is done by the addView below,
        // which fails with a null parent if attachToParent is true.
        View root = inflater.inflate(R.layout.item_notetag_channel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNotetagChannelBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id set for the error below.
        int id;
        missingId: {
            id = R.id.brvChannel;
            BetterRecyclerView channelList = ViewBindings.findChildViewById(rootView, id);
            if (channelList == null) {
                break missingId;
            }

            // The root must be a LinearLayout; any other root type throws ClassCastException even
            // when the child exists.
            return new ItemNotetagChannelBinding((LinearLayout) rootView, channelList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
