/*
 * Binds the dialog_screenshot_share layout, whose root is a RelativeLayout, to a holder with
 * eleven typed child fields. They are a divider, a LinearLayout container, an HhzImageView, two
 * title TextViews, five RelativeLayout rows and a final TextView. The inflate overloads build the
 * view tree and pass its root to bind. bind looks up each child by ID in field order and
 * constructs the holder only after every lookup succeeds. A missing child aborts the whole bind
 * with a NullPointerException carrying the resource name of the first ID not found.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

/**
 * Each field is final and non-null by construction, so code holding an instance can use any of
 * them without checks.
 */
public final class DialogScreenshotShareBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final View dividerV;

    @NonNull
    public final LinearLayout shareLl;

    @NonNull
    public final HhzImageView shareSrceenshotImage;

    @NonNull
    public final TextView shareSrceenshotTitel1;

    @NonNull
    public final TextView shareSrceenshotTitel2;

    @NonNull
    public final RelativeLayout shareToFeedbackRl;

    @NonNull
    public final RelativeLayout shareToFriendsRl;

    @NonNull
    public final RelativeLayout shareToQqRl;

    @NonNull
    public final RelativeLayout shareToWeiboRl;

    @NonNull
    public final RelativeLayout shareToWeixinRl;

    @NonNull
    public final TextView tvCancle;

    /**
     * Five parameters share the RelativeLayout type, so their order matters. bind passes
     * shareToFeedbackRl, shareToFriendsRl, shareToQqRl, shareToWeiboRl and shareToWeixinRl in the
     * same positions, and the compiler would not catch a swap.
     */
    private DialogScreenshotShareBinding(@NonNull RelativeLayout rootView, @NonNull View dividerV,
            @NonNull LinearLayout shareLl, @NonNull HhzImageView shareSrceenshotImage,
            @NonNull TextView shareSrceenshotTitel1, @NonNull TextView shareSrceenshotTitel2,
            @NonNull RelativeLayout shareToFeedbackRl, @NonNull RelativeLayout shareToFriendsRl,
            @NonNull RelativeLayout shareToQqRl, @NonNull RelativeLayout shareToWeiboRl,
            @NonNull RelativeLayout shareToWeixinRl, @NonNull TextView tvCancle) {
        this.rootView = rootView;
        this.dividerV = dividerV;
        this.shareLl = shareLl;
        this.shareSrceenshotImage = shareSrceenshotImage;
        this.shareSrceenshotTitel1 = shareSrceenshotTitel1;
        this.shareSrceenshotTitel2 = shareSrceenshotTitel2;
        this.shareToFeedbackRl = shareToFeedbackRl;
        this.shareToFriendsRl = shareToFriendsRl;
        this.shareToQqRl = shareToQqRl;
        this.shareToWeiboRl = shareToWeiboRl;
        this.shareToWeixinRl = shareToWeixinRl;
        this.tvCancle = tvCancle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root's width and height attributes are not applied as
     * LayoutParams and nothing is attached. The caller places the returned root.
     */
    @NonNull
    public static DialogScreenshotShareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot is always false in the inflater call, so the only attach is the explicit
     * parent.addView below. That call throws NullPointerException when attachToParent is true and
     * parent is null.
     */
    @NonNull
    public static DialogScreenshotShareBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_screenshot_share, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Expects rootView to be a RelativeLayout holding all eleven IDs among its descendants. The
     * search skips rootView itself and covers its children and their subtrees.
     */
    @NonNull
    public static DialogScreenshotShareBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before every lookup, so at a break it names exactly the view that was not
        // found.
        missingId: {
            // dividerV is typed only as View, so a view of any class with this ID satisfies the
            // lookup.
            id = R.id.divider_v;
            View dividerV = ViewBindings.findChildViewById(rootView, id);
            if (dividerV == null) {
                break missingId;
            }

            id = R.id.share_ll;
            LinearLayout shareLl = ViewBindings.findChildViewById(rootView, id);
            if (shareLl == null) {
                break missingId;
            }

            id = R.id.share_srceenshot_image;
            // The lookup's generic result is assigned straight to HhzImageView. A view of another
            // class with this ID fails with ClassCastException rather than the missing-view
            // message.
            HhzImageView shareSrceenshotImage = ViewBindings.findChildViewById(rootView, id);
            if (shareSrceenshotImage == null) {
                break missingId;
            }

            id = R.id.share_srceenshot_titel1;
            TextView shareSrceenshotTitel1 = ViewBindings.findChildViewById(rootView, id);
            if (shareSrceenshotTitel1 == null) {
                break missingId;
            }

            id = R.id.share_srceenshot_titel2;
            TextView shareSrceenshotTitel2 = ViewBindings.findChildViewById(rootView, id);
            if (shareSrceenshotTitel2 == null) {
                break missingId;
            }

            id = R.id.share_to_feedback_rl;
            RelativeLayout shareToFeedbackRl = ViewBindings.findChildViewById(rootView, id);
            if (shareToFeedbackRl == null) {
                break missingId;
            }

            id = R.id.share_to_friends_rl;
            RelativeLayout shareToFriendsRl = ViewBindings.findChildViewById(rootView, id);
            if (shareToFriendsRl == null) {
                break missingId;
            }

            id = R.id.share_to_qq_rl;
            RelativeLayout shareToQqRl = ViewBindings.findChildViewById(rootView, id);
            if (shareToQqRl == null) {
                break missingId;
            }

            id = R.id.share_to_weibo_rl;
            RelativeLayout shareToWeiboRl = ViewBindings.findChildViewById(rootView, id);
            if (shareToWeiboRl == null) {
                break missingId;
            }

            id = R.id.share_to_weixin_rl;
            RelativeLayout shareToWeixinRl = ViewBindings.findChildViewById(rootView, id);
            if (shareToWeixinRl == null) {
                break missingId;
            }

            id = R.id.tvCancle;
            TextView tvCancle = ViewBindings.findChildViewById(rootView, id);
            if (tvCancle == null) {
                break missingId;
            }

            // Reached only when all eleven lookups returned views, and casting rootView to
            // RelativeLayout is the final check.
            return new DialogScreenshotShareBinding((RelativeLayout) rootView, dividerV, shareLl,
                    shareSrceenshotImage, shareSrceenshotTitel1, shareSrceenshotTitel2,
                    shareToFeedbackRl, shareToFriendsRl, shareToQqRl, shareToWeiboRl,
                    shareToWeixinRl, tvCancle);
        }
        // Example: with share_to_qq_rl absent and the views before it present, the eighth lookup
        // breaks with id equal to R.id.share_to_qq_rl. The lookups for shareToWeiboRl,
        // shareToWeixinRl and tvCancle never run, and the message names share_to_qq_rl.
        String missingId = rootView.getResources().getResourceName(id);
        // The message is the fixed prefix plus that resource name, and no holder is returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
