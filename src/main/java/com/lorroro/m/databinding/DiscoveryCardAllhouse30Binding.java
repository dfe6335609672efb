/*
 * Binds the views of the discovery_card_allhouse_3_0 layout to typed final fields, so callers can
 * reach them without repeated lookups. Either inflate overload builds the view tree and passes its
 * root to bind. A caller can also hand an already inflated root straight to bind. bind looks up
 * each required child by id in a fixed order and casts the root to LinearLayout. It builds the
 * object only when every lookup succeeds, and otherwise throws with the resource name of the first
 * id that was not found.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.UserNameTextView;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class DiscoveryCardAllhouse30Binding implements ViewBinding {
    /**
     * Top of the bound tree, returned by getRoot; bind passes the same cast root object for llMain
     * as well.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final HhzImageView ivAllHousePic;
    @NonNull
    public final HhzImageView ivAvatar;
    /**
     * Holds the root LinearLayout itself, not a looked-up child, because bind passes the cast root
     * for this constructor argument.
     */
    @NonNull
    public final LinearLayout llMain;
    @NonNull
    public final LinearLayout llUser;
    @NonNull
    public final TextView tvAllHouseTitle;
    @NonNull
    public final TextView tvCollectNum;
    @NonNull
    public final ImageView tvHouseIcon;
    @NonNull
    public final TextView tvHouseInfo;
    @NonNull
    public final TextView tvTag;
    @NonNull
    public final UserNameTextView tvUserName;
    @NonNull
    public final ImageView viewShadow;

    /**
     * Private, so instances come only from bind, after every child lookup has returned a non-null
     * view.
     */
    private DiscoveryCardAllhouse30Binding(@NonNull LinearLayout rootView, @NonNull HhzImageView allHousePic, @NonNull HhzImageView avatar, @NonNull LinearLayout flCenter, @NonNull LinearLayout llUser, @NonNull TextView allHouseTitle, @NonNull TextView collectNum, @NonNull ImageView tvHouseIcon, @NonNull TextView houseInfo, @NonNull TextView houseTag, @NonNull UserNameTextView userName, @NonNull ImageView viewShadow) {
        this.rootView = rootView;
        this.ivAllHousePic = allHousePic;
        this.ivAvatar = avatar;
        this.llMain = flCenter;
        this.llUser = llUser;
        this.tvAllHouseTitle = allHouseTitle;
        this.tvCollectNum = collectNum;
        this.tvHouseIcon = tvHouseIcon;
        this.tvHouseInfo = houseInfo;
        this.tvTag = houseTag;
        this.tvUserName = userName;
        this.viewShadow = viewShadow;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DiscoveryCardAllhouse30Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DiscoveryCardAllhouse30Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false lets a non-null parent supply layout parameters
        // while the inflated root is still returned; attaching is then done by hand below.
        View root = inflater.inflate(R.layout.discovery_card_allhouse_3_0, parent, false);
        // With a true flag and a null parent, addView is called on null and throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DiscoveryCardAllhouse30Binding bind(@NonNull View rootView) {
        // On the first missing child view, break out with its id.
        int id;
        // Each step stores its id before the lookup, so a break leaves id naming the missing view;
        // for example, if ivAllHousePic is found but ivAvatar is not, id holds R.id.ivAvatar and
        // control skips the return.
        missingId: {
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

            // The root is cast rather than looked up; a root that is not a LinearLayout throws
            // ClassCastException here instead of producing the missing-view message.
            LinearLayout flCenter = (LinearLayout) rootView;

            id = R.id.llUser;
            LinearLayout llUser = ViewBindings.findChildViewById(rootView, id);
            if (llUser == null) {
                break missingId;
            }

            id = R.id.tvAllHouseTitle;
            TextView allHouseTitle = ViewBindings.findChildViewById(rootView, id);
            if (allHouseTitle == null) {
                break missingId;
            }

            id = R.id.tvCollectNum;
            TextView collectNum = ViewBindings.findChildViewById(rootView, id);
            if (collectNum == null) {
                break missingId;
            }

            id = R.id.tvHouseIcon;
            ImageView tvHouseIcon = ViewBindings.findChildViewById(rootView, id);
            if (tvHouseIcon == null) {
                break missingId;
            }

            id = R.id.tvHouseInfo;
            TextView houseInfo = ViewBindings.findChildViewById(rootView, id);
            if (houseInfo == null) {
                break missingId;
            }

            // The lookup uses the resource id tv_tag, not the field name tvTag, so renaming the
            // field does not change which view is found.
            id = R.id.tv_tag;
            TextView houseTag = ViewBindings.findChildViewById(rootView, id);
            if (houseTag == null) {
                break missingId;
            }

            id = R.id.tvUserName;
            UserNameTextView userName = ViewBindings.findChildViewById(rootView, id);
            if (userName == null) {
                break missingId;
            }

            id = R.id.viewShadow;
            ImageView viewShadow = ViewBindings.findChildViewById(rootView, id);
            if (viewShadow == null) {
                break missingId;
            }

            // Reached only when all ten lookups succeeded, so every argument is non-null.
            return new DiscoveryCardAllhouse30Binding((LinearLayout) rootView, allHousePic, avatar,
                    flCenter, llUser, allHouseTitle, collectNum, tvHouseIcon, houseInfo, houseTag,
                    userName, viewShadow);
        }
        // Reached only through a break; getResourceName turns the numeric id into its full
        // resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
