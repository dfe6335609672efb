/*
 * Binds the views of the item_live_user_bottom_controller layout, whose children are inflated
 * straight into a caller-supplied container. Unlike the other bindings here, there is one inflate
 * method and it requires a non-null parent: the layout is added into that parent and the parent
 * itself is then passed to bind, so getRoot() returns the caller's container. bind resolves twelve
 * children by id in a fixed sequence and builds the binding only when every one is found. The
 * first absent child aborts with a NullPointerException naming its id.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.span.SimpleDraweeSpanTextView;
import com.alvolia.commonui.widget.TextSwitchButtonView;
import com.alvolia.commonui.widget.atedittext.AtEditText;
import com.lorroro.m.R;

import java.util.Objects;

public final class ItemLiveUserBottomControllerBinding implements ViewBinding {
    /**
     * Typed as plain View because it is whatever container the caller passed to inflate or the
     * view passed to bind; no cast is made on it.
     */
    @NonNull
    private final View rootView;
    @NonNull
    public final AtEditText etComment;
    @NonNull
    public final Guideline guideLineComment;
    @NonNull
    public final ImageView ivEmoji;
    @NonNull
    public final ImageView ivLike;
    @NonNull
    public final ImageView ivQuestion;
    @NonNull
    public final ImageView ivUserFullScreen;
    @NonNull
    public final ImageView ivUserMore;
    @NonNull
    public final ImageView ivUserTreasureChest;
    @NonNull
    public final TextSwitchButtonView switchButton;
    @NonNull
    public final SimpleDraweeSpanTextView tvCommentView;
    @NonNull
    public final TextView tvSend;
    @NonNull
    public final View vBg;
    
    /**
     * Called only from bind after all twelve lookups succeed, so every field is non-null.
     */
    private ItemLiveUserBottomControllerBinding(@NonNull View rootView, @NonNull AtEditText etComment, @NonNull Guideline guideLineComment, @NonNull ImageView ivEmoji, @NonNull ImageView ivLike, @NonNull ImageView ivQuestion, @NonNull ImageView ivUserFullScreen, @NonNull ImageView ivUserMore, @NonNull ImageView ivUserTreasureChest, @NonNull TextSwitchButtonView switchButton, @NonNull SimpleDraweeSpanTextView tvCommentView, @NonNull TextView tvSend, @NonNull View vBg) {
        this.rootView = rootView;
        this.etComment = etComment;
        this.guideLineComment = guideLineComment;
        this.ivEmoji = ivEmoji;
        this.ivLike = ivLike;
        this.ivQuestion = ivQuestion;
        this.ivUserFullScreen = ivUserFullScreen;
        this.ivUserMore = ivUserMore;
        this.ivUserTreasureChest = ivUserTreasureChest;
        this.switchButton = switchButton;
        this.tvCommentView = tvCommentView;
        this.tvSend = tvSend;
        this.vBg = vBg;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Has no attach flag: the layout is always attached, and each call adds the layout's children
     * to parent again.
     */
    @NonNull
    public static ItemLiveUserBottomControllerBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Fails fast with a NullPointerException whose message is "parent" before anything is
        // inflated, since the children need a container to be added to.
        Objects.requireNonNull(parent, "parent");
        // The two-argument inflate attaches the children to parent and returns parent, so its
        // result is not needed and bind is called on parent directly.
        inflater.inflate(R.layout.item_live_user_bottom_controller, parent);
        // Binding starts from the parent, so the lookups search everything inside it, including
        // views that were already there before this inflate.
        return bind(parent);
    }

    @NonNull
    public static ItemLiveUserBottomControllerBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The order of checks decides which id is reported: etComment is tested first and vBg
            // last, so a layout missing both reports etComment.
            id = R.id.etComment;
            // findChildViewById is generic, so a view of the wrong class under this id throws
            // ClassCastException at the assignment rather than breaking out of the block.
            AtEditText etComment = ViewBindings.findChildViewById(rootView, id);
            if (etComment == null) {
                break missingId;
            }

            id = R.id.guideLineComment;
            Guideline guideLineComment = ViewBindings.findChildViewById(rootView, id);
            if (guideLineComment == null) {
                break missingId;
            }

            id = R.id.ivEmoji;
            ImageView ivEmoji = ViewBindings.findChildViewById(rootView, id);
            if (ivEmoji == null) {
                break missingId;
            }

            id = R.id.ivLike;
            ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
            if (ivLike == null) {
                break missingId;
            }

            id = R.id.ivQuestion;
            ImageView ivQuestion = ViewBindings.findChildViewById(rootView, id);
            if (ivQuestion == null) {
                break missingId;
            }

            id = R.id.ivUserFullScreen;
            ImageView ivUserFullScreen = ViewBindings.findChildViewById(rootView, id);
            if (ivUserFullScreen == null) {
                break missingId;
            }

            id = R.id.ivUserMore;
            ImageView ivUserMore = ViewBindings.findChildViewById(rootView, id);
            if (ivUserMore == null) {
                break missingId;
            }

            id = R.id.ivUserTreasureChest;
            ImageView ivUserTreasureChest = ViewBindings.findChildViewById(rootView, id);
            if (ivUserTreasureChest == null) {
                break missingId;
            }

            id = R.id.switchButton;
            TextSwitchButtonView switchButton = ViewBindings.findChildViewById(rootView, id);
            if (switchButton == null) {
                break missingId;
            }

            id = R.id.tvCommentView;
            SimpleDraweeSpanTextView tvCommentView = ViewBindings.findChildViewById(rootView, id);
            if (tvCommentView == null) {
                break missingId;
            }

            id = R.id.tvSend;
            TextView tvSend = ViewBindings.findChildViewById(rootView, id);
            if (tvSend == null) {
                break missingId;
            }

            id = R.id.vBg;
            // vBg is held as a plain View, so a view of any class with this id satisfies the
            // lookup.
            View vBg = ViewBindings.findChildViewById(rootView, id);
            if (vBg == null) {
                break missingId;
            }

            return new ItemLiveUserBottomControllerBinding(rootView, etComment, guideLineComment,
                    ivEmoji, ivLike, ivQuestion, ivUserFullScreen, ivUserMore, ivUserTreasureChest,
                    switchButton, tvCommentView, tvSend, vBg);
        }
        // Builds the message from the resource name, for example "com.lorroro.m:id/vBg" when vBg is
        // absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
