/*
 * Binds the info_bottom_with_wiki_comment layout to typed fields. inflate builds the view tree and
 * hands its root to bind, which looks up twenty required children by id and passes them, with the
 * root, to the private constructor. Every lookup must succeed before an instance can exist, so
 * each public field is non-null once bind returns. The first absent child stops the search and
 * raises a NullPointerException naming that child's resource id. The object holds view references
 * only and keeps no other state, so callers read fields directly after inflating or binding an
 * existing view.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.lorroro.lib.widget.LetterSpacingTextView;
import com.lorroro.m.R;

public final class InfoBottomWithWikiCommentBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, which returns the layout's top-level
     * ConstraintLayout. bind casts the passed view to this type, so a root of a different class
     * fails there with ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * Each view below is found under the root by its own id. Its declared type must match the
     * layout's element, or the cast in bind throws.
     */
    @NonNull
    public final LinearLayout chatLayout;
    @NonNull
    public final ConstraintLayout clCollect;
    @NonNull
    public final ConstraintLayout clCommentCounter;
    @NonNull
    public final ConstraintLayout clEditComment;
    @NonNull
    public final ConstraintLayout clFunc;
    @NonNull
    public final ConstraintLayout clPrivate;
    @NonNull
    public final ConstraintLayout clWiki;
    @NonNull
    public final LottieAnimationView collectAnimation;
    @NonNull
    public final View divider;
    @NonNull
    public final ImageView ivCollectIcon;
    @NonNull
    public final ImageView ivCommentIcon;
    @NonNull
    public final ImageView ivPrivateIcon;
    @NonNull
    public final ImageView ivWiki;
    @NonNull
    public final LottieAnimationView privateAnimation;
    @NonNull
    public final TextView tvChat;
    @NonNull
    public final TextView tvCollectNum;
    @NonNull
    public final TextView tvComment;
    @NonNull
    public final TextView tvCommentNum;
    @NonNull
    public final TextView tvPrivateNum;
    @NonNull
    public final LetterSpacingTextView tvWiki;

    /**
     * Stores each looked-up view as given. The constructor is private, so instances come only from
     * bind, after every lookup has returned non-null.
     */
    private InfoBottomWithWikiCommentBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout chatLayout, @NonNull ConstraintLayout clCollect, @NonNull ConstraintLayout clCommentCounter, @NonNull ConstraintLayout clEditComment, @NonNull ConstraintLayout clFunc, @NonNull ConstraintLayout clPrivate, @NonNull ConstraintLayout clWiki, @NonNull LottieAnimationView collectAnimation, @NonNull View divider, @NonNull ImageView ivCollectIcon, @NonNull ImageView ivCommentIcon, @NonNull ImageView ivPrivateIcon, @NonNull ImageView ivWiki, @NonNull LottieAnimationView privateAnimation, @NonNull TextView tvChat, @NonNull TextView tvCollectNum, @NonNull TextView tvComment, @NonNull TextView tvCommentNum, @NonNull TextView tvPrivateNum, @NonNull LetterSpacingTextView tvWiki) {
        this.rootView = rootView;
        this.chatLayout = chatLayout;
        this.clCollect = clCollect;
        this.clCommentCounter = clCommentCounter;
        this.clEditComment = clEditComment;
        this.clFunc = clFunc;
        this.clPrivate = clPrivate;
        this.clWiki = clWiki;
        this.collectAnimation = collectAnimation;
        this.divider = divider;
        this.ivCollectIcon = ivCollectIcon;
        this.ivCommentIcon = ivCommentIcon;
        this.ivPrivateIcon = ivPrivateIcon;
        this.ivWiki = ivWiki;
        this.privateAnimation = privateAnimation;
        this.tvChat = tvChat;
        this.tvCollectNum = tvCollectNum;
        this.tvComment = tvComment;
        this.tvCommentNum = tvCommentNum;
        this.tvPrivateNum = tvPrivateNum;
        this.tvWiki = tvWiki;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Walks the required ids in a fixed order, nesting one check per view, and reaches the
     * constructor only when all twenty lookups return non-null. findChildViewById searches the
     * children of rootView and returns null when none carries the id, so rootView itself is never
     * matched. rootView must already hold this inflated layout; a view from another layout fails
     * at the first id it lacks.
     */
    @NonNull
    public static InfoBottomWithWikiCommentBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so when a check fails it still holds the id that
        // came back null, and the throw below reports exactly that one. For example, if
        // chat_layout and cl_collect are found but cl_comment_counter is not, id equals
        // R.id.cl_comment_counter when the code falls through.
        int id = R.id.chat_layout;
        LinearLayout chatLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (chatLayout != null) {
            id = R.id.cl_collect;
            ConstraintLayout clCollect = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clCollect != null) {
                id = R.id.cl_comment_counter;
                ConstraintLayout clCommentCounter = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                if (clCommentCounter != null) {
                    id = R.id.cl_edit_comment;
                    ConstraintLayout clEditComment = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                    if (clEditComment != null) {
                        id = R.id.cl_func;
                        ConstraintLayout clFunc = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                        if (clFunc != null) {
                            id = R.id.cl_private;
                            ConstraintLayout clPrivate = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                            if (clPrivate != null) {
                                id = R.id.cl_wiki;
                                ConstraintLayout clWiki = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                if (clWiki != null) {
                                    id = R.id.collectAnimation;
                                    LottieAnimationView collectAnimation = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
                                    if (collectAnimation != null) {
                                        id = R.id.divider;
                                        // divider is kept as a plain View, so no cast is made and
                                        // any view type carrying this id is accepted.
                                        View divider = ViewBindings.findChildViewById(rootView, id);
                                        if (divider != null) {
                                            id = R.id.iv_collect_icon;
                                            ImageView ivCollectIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                            if (ivCollectIcon != null) {
                                                id = R.id.iv_comment_icon;
                                                ImageView ivCommentIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                if (ivCommentIcon != null) {
                                                    id = R.id.iv_private_icon;
                                                    ImageView ivPrivateIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                    if (ivPrivateIcon != null) {
                                                        id = R.id.iv_wiki;
                                                        ImageView ivWiki = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                        if (ivWiki != null) {
                                                            id = R.id.privateAnimation;
                                                            LottieAnimationView privateAnimation = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
                                                            if (privateAnimation != null) {
                                                                id = R.id.tv_chat;
                                                                TextView tvChat = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                if (tvChat != null) {
                                                                    id = R.id.tv_collect_num;
                                                                    TextView tvCollectNum = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                    if (tvCollectNum != null) {
                                                                        id = R.id.tv_comment;
                                                                        TextView tvComment = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                        if (tvComment != null) {
                                                                            id = R.id.tv_comment_num;
                                                                            TextView tvCommentNum = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                            if (tvCommentNum != null) {
                                                                                id = R.id.tv_private_num;
                                                                                TextView tvPrivateNum = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                if (tvPrivateNum != null) {
                                                                                    id = R.id.tv_wiki;
                                                                                    LetterSpacingTextView tvWiki = (LetterSpacingTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                    if (tvWiki != null) {
                                                                                        // Reached only when every local is non-null. The
                                                                                        // cast of the root to ConstraintLayout throws
                                                                                        // ClassCastException if bind was handed a view of
                                                                                        // another type.
                                                                                        return new InfoBottomWithWikiCommentBinding((ConstraintLayout) rootView, chatLayout, clCollect, clCommentCounter, clEditComment, clFunc, clPrivate, clWiki, collectAnimation, divider, ivCollectIcon, ivCommentIcon, ivPrivateIcon, ivWiki, privateAnimation, tvChat, tvCollectNum, tvComment, tvCommentNum, tvPrivateNum, tvWiki);
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached whenever any check above fails. getResourceName turns the stored id into its
        // package:type/name form, so the message names the missing view rather than a raw number.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * Inflates with no parent and no attachment. Without a parent, LayoutInflater does not build
     * LayoutParams from the root's layout_* attributes, so the caller must supply them when adding
     * the view.
     */
    @NonNull
    public static InfoBottomWithWikiCommentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates against parent with attachToRoot false, so parent only supplies LayoutParams to the
     * root, and then attaches by hand when asked. This keeps root pointing at the layout's own top
     * view, which bind requires; inflating with attachToRoot true would return the parent instead.
     * parent must be non-null when attachToParent is true, since addView is called on it.
     */
    @NonNull
    public static InfoBottomWithWikiCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.info_bottom_with_wiki_comment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
