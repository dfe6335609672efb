/*
 * Holds typed references to the views of the fragment_im_chat_input layout. The inflate overloads
 * inflate that layout and pass the root to bind. bind checks seventeen children in a fixed order
 * and reuses the root itself as the inputMenu view. When a lookup fails, bind throws with the name
 * of the first missing view. Otherwise it builds the instance through the private constructor, so
 * every public field is non-null. Because inputMenu and the private root refer to the same
 * RelativeLayout, changes made through one are visible through the other.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.recyclerview.BetterRecyclerView;

public final class FragmentImChatInputBinding implements ViewBinding {
    /**
     * Root returned by getRoot. bind sets it to the same object as inputMenu.
     */
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final EditText etEditComment;
    /**
     * Not found by a lookup: bind assigns the root view itself here, so this field and getRoot
     * return one object.
     */
    @NonNull
    public final RelativeLayout inputMenu;
    @NonNull
    public final ImageView ivAnswer;
    @NonNull
    public final ImageView ivImAdd;
    @NonNull
    public final LinearLayout llAnswer;
    @NonNull
    public final LinearLayout llCollect;
    @NonNull
    public final LinearLayout llDecoration;
    @NonNull
    public final LinearLayout llIdeabook;
    @NonNull
    public final LinearLayout llPhoto;
    @NonNull
    public final LinearLayout llPlug;
    @NonNull
    public final LinearLayout llQuickQuestion;
    @NonNull
    public final BetterRecyclerView quickQuestion;
    @NonNull
    public final TextView quickQuestionHint;
    @NonNull
    public final LinearLayout rlEditComment;
    @NonNull
    public final BetterRecyclerView rvAnswer;
    @NonNull
    public final TextView tvAnswerAdd;
    @NonNull
    public final TextView tvSend;

    /**
     * The root arrives twice, as rootView and as inputMenu. bind always passes the same object for
     * both, so changing one argument at the call site without the other would break that identity.
     */
    private FragmentImChatInputBinding(@NonNull RelativeLayout rootView, @NonNull EditText etEditComment, @NonNull RelativeLayout inputMenu, @NonNull ImageView ivAnswer,
            @NonNull ImageView ivImAdd, @NonNull LinearLayout llAnswer, @NonNull LinearLayout llCollect, @NonNull LinearLayout llDecoration,
            @NonNull LinearLayout llIdeabook, @NonNull LinearLayout llPhoto, @NonNull LinearLayout llPlug, @NonNull LinearLayout llQuickQuestion,
            @NonNull BetterRecyclerView quickQuestion, @NonNull TextView quickQuestionHint, @NonNull LinearLayout rlEditComment,
            @NonNull BetterRecyclerView rvAnswer, @NonNull TextView tvAnswerAdd, @NonNull TextView tvSend) {
        this.rootView = rootView;
        this.etEditComment = etEditComment;
        this.inputMenu = inputMenu;
        this.ivAnswer = ivAnswer;
        this.ivImAdd = ivImAdd;
        this.llAnswer = llAnswer;
        this.llCollect = llCollect;
        this.llDecoration = llDecoration;
        this.llIdeabook = llIdeabook;
        this.llPhoto = llPhoto;
        this.llPlug = llPlug;
        this.llQuickQuestion = llQuickQuestion;
        this.quickQuestion = quickQuestion;
        this.quickQuestionHint = quickQuestionHint;
        this.rlEditComment = rlEditComment;
        this.rvAnswer = rvAnswer;
        this.tvAnswerAdd = tvAnswerAdd;
        this.tvSend = tvSend;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentImChatInputBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentImChatInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates without attaching and attaches by hand afterwards. parent must be
        // non-null when attachToParent is true, since addView is then called on it.
        View root = inflater.inflate(R.layout.fragment_im_chat_input, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Attachment happens before bind, so a missing view raises the exception while the root is
        // already inside parent.
        return bind(root);
    }

    @NonNull
    public static FragmentImChatInputBinding bind(@NonNull View rootView) {
        // id records the lookup in progress so the exception at the end names the first view that
        // was not found.
        int id = R.id.etEditComment;
        EditText etEditComment = (EditText) ViewBindings.findChildViewById(rootView, R.id.etEditComment);
        if (etEditComment != null) {
            // The root is cast directly because findChildViewById only searches below the root.
            // This cast happens before any other lookup, so a root that is not a RelativeLayout
            // fails here with ClassCastException, before any missing-view message.
            RelativeLayout inputMenu = (RelativeLayout) rootView;
            // id is not updated for inputMenu, because the root cannot be missing; the next value
            // it takes is ivAnswer's.
            id = R.id.ivAnswer;
            ImageView ivAnswer = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivAnswer);
            if (ivAnswer != null) {
                id = R.id.ivImAdd;
                ImageView ivImAdd = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivImAdd);
                if (ivImAdd != null) {
                    id = R.id.llAnswer;
                    LinearLayout llAnswer = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.llAnswer);
                    if (llAnswer != null) {
                        id = R.id.llCollect;
                        LinearLayout llCollect = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.llCollect);
                        if (llCollect != null) {
                            id = R.id.llDecoration;
                            LinearLayout llDecoration = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.llDecoration);
                            if (llDecoration != null) {
                                id = R.id.llIdeabook;
                                LinearLayout llIdeabook = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.llIdeabook);
                                if (llIdeabook != null) {
                                    id = R.id.llPhoto;
                                    LinearLayout llPhoto = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.llPhoto);
                                    if (llPhoto != null) {
                                        id = R.id.llPlug;
                                        LinearLayout llPlug = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.llPlug);
                                        if (llPlug != null) {
                                            id = R.id.ll_quick_question;
                                            LinearLayout llQuickQuestion = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_quick_question);
                                            if (llQuickQuestion != null) {
                                                id = R.id.quick_question;
                                                // Two lists are bound: quickQuestion here and
                                                // rvAnswer further down, both as BetterRecyclerView;
                                                // a wrong type under either ID fails in the cast.
                                                BetterRecyclerView quickQuestion = (BetterRecyclerView) ViewBindings.findChildViewById(rootView, R.id.quick_question);
                                                if (quickQuestion != null) {
                                                    id = R.id.quick_question_hint;
                                                    TextView quickQuestionHint = (TextView) ViewBindings.findChildViewById(rootView, R.id.quick_question_hint);
                                                    if (quickQuestionHint != null) {
                                                        id = R.id.rlEditComment;
                                                        LinearLayout rlEditComment = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.rlEditComment);
                                                        if (rlEditComment != null) {
                                                            id = R.id.rvAnswer;
                                                            BetterRecyclerView rvAnswer = (BetterRecyclerView) ViewBindings.findChildViewById(rootView, R.id.rvAnswer);
                                                            if (rvAnswer != null) {
                                                                id = R.id.tvAnswerAdd;
                                                                TextView tvAnswerAdd = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvAnswerAdd);
                                                                if (tvAnswerAdd != null) {
                                                                    id = R.id.tvSend;
                                                                    TextView tvSend = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvSend);
                                                                    if (tvSend != null) {
                                                                        // Reached only when every lookup returned non-null.
                                                                        // inputMenu is passed as both the first and third
                                                                        // argument, which makes the root and the inputMenu
                                                                        // field the same object.
                                                                        return new FragmentImChatInputBinding(inputMenu, etEditComment, inputMenu, ivAnswer, ivImAdd, llAnswer, llCollect,
                                                                                llDecoration, llIdeabook, llPhoto, llPlug, llQuickQuestion, quickQuestion, quickQuestionHint, rlEditComment,
                                                                                rvAnswer, tvAnswerAdd, tvSend);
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
        // Every nested if falls through here, so this line runs whenever any lookup returned null.
        // For example, if all views up to tvAnswerAdd are found but tvSend is not, id is
        // R.id.tvSend and the message ends in com.lorroro.m:id/tvSend.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
