/*
 * Binds the views of the discovery_card_allhouse_new layout to typed final fields. The inflate
 * overloads build the tree from that layout and pass its root to bind. bind casts the root to
 * FrameLayout, then looks up six children by id in order, and stops at the first one missing with
 * a NullPointerException naming it. Only when every view is found does it call the private
 * constructor, which stores each view once.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.UserNameTextView;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class DiscoveryCardAllhouseNewBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    /**
     * Same object as rootView, because bind passes the cast root for both constructor arguments.
     */
    @NonNull
    public final FrameLayout cardView;
    @NonNull
    public final HhzImageView ivAllHousePic;
    @NonNull
    public final HhzImageView ivAvatar;
    @NonNull
    public final TextView tvAllHouseTitle;
    @NonNull
    public final TextView tvHouseIcon;
    @NonNull
    public final TextView tvHouseInfo;
    @NonNull
    public final UserNameTextView tvUserName;

    /**
     * Private, so a binding exists only after bind has found every child view.
     */
    private DiscoveryCardAllhouseNewBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout root, @NonNull HhzImageView allHousePic, @NonNull HhzImageView avatar, @NonNull TextView allHouseTitle, @NonNull TextView houseIcon, @NonNull TextView houseInfo, @NonNull UserNameTextView userName) {
        this.rootView = rootView;
        this.cardView = root;
        this.ivAllHousePic = allHousePic;
        this.ivAvatar = avatar;
        this.tvAllHouseTitle = allHouseTitle;
        this.tvHouseIcon = houseIcon;
        this.tvHouseInfo = houseInfo;
        this.tvUserName = userName;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DiscoveryCardAllhouseNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DiscoveryCardAllhouseNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, supplies layout parameters only; attachToParent decides
        // separately whether the root is added, and a true flag with a null parent throws at
        // addView.
        View root = inflater.inflate(R.layout.discovery_card_allhouse_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DiscoveryCardAllhouseNewBinding bind(@NonNull View rootView) {
        // On the first missing child view, break out with its id.
        int id;
        missingId: {
            // This cast runs before any lookup, so a root of another type throws
            // ClassCastException before any id is checked.
            FrameLayout root = (FrameLayout) rootView;

            // findChildViewById searches below rootView and returns null when no descendant has
            // the id; that null is what triggers the break.
            id = R.id.ivAllHousePic;
            HhzImageView allHousePic = ViewBindings.findChildViewById(rootView, id);
            if (allHousePic == null) {
                break missingId;
            }

            id = R.id.ivAvatar;
            HhzImageView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.tvAllHouseTitle;
            TextView allHouseTitle = ViewBindings.findChildViewById(rootView, id);
            if (allHouseTitle == null) {
                break missingId;
            }

            id = R.id.tvHouseIcon;
            TextView houseIcon = ViewBindings.findChildViewById(rootView, id);
            if (houseIcon == null) {
                break missingId;
            }

            id = R.id.tvHouseInfo;
            TextView houseInfo = ViewBindings.findChildViewById(rootView, id);
            if (houseInfo == null) {
                break missingId;
            }

            id = R.id.tvUserName;
            UserNameTextView userName = ViewBindings.findChildViewById(rootView, id);
            if (userName == null) {
                break missingId;
            }

            // The root is cast a second time here for the rootView argument; it is the same object
            // as root.
            return new DiscoveryCardAllhouseNewBinding((FrameLayout) rootView, root, allHousePic,
                    avatar, allHouseTitle, houseIcon, houseInfo, userName);
        }
        // id still holds the value stored just before the failed lookup; for example, a missing
        // tvHouseInfo leaves R.id.tvHouseInfo, and its resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
