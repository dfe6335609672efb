/*
 * Binds the fragment_ask_merchant_send layout, a LinearLayout root holding an EditText, an
 * AvatarWithIconView and two text views. inflate builds the tree and calls bind. bind finds the
 * four children by id, throws at the first missing one, and otherwise returns an instance whose
 * final fields keep those references.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.lorroro.m.R;
import com.lorroro.m.widget.AvatarWithIconView;

public final class FragmentAskMerchantSendBinding implements ViewBinding {
    @NonNull
    public final EditText contentEdit;
    /**
     * The iv_head view must be an AvatarWithIconView or a subclass of it; bind casts it to that
     * type.
     */
    @NonNull
    public final AvatarWithIconView headAvatar;
    @NonNull
    public final TextView questionNumText;
    /**
     * Typed AppCompatTextView, so the view with id tv_store_name must be an AppCompatTextView or a
     * subclass at runtime, or the cast in bind throws ClassCastException.
     */
    @NonNull
    public final AppCompatTextView storeNameText;
    @NonNull
    private final LinearLayout root;

    private FragmentAskMerchantSendBinding(@NonNull LinearLayout root, @NonNull EditText contentEdit, @NonNull AvatarWithIconView headAvatar, @NonNull TextView questionNumText, @NonNull AppCompatTextView storeNameText) {
        this.root = root;
        this.contentEdit = contentEdit;
        this.headAvatar = headAvatar;
        this.questionNumText = questionNumText;
        this.storeNameText = storeNameText;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static FragmentAskMerchantSendBinding inflate(@NonNull LayoutInflater inflater) {
        return FragmentAskMerchantSendBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAskMerchantSendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so the layout root is returned; parent only supplies layout params
        // and must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_ask_merchant_send, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return FragmentAskMerchantSendBinding.bind(root);
    }

    @NonNull
    public static FragmentAskMerchantSendBinding bind(@NonNull View rootView) {
        String missingId;
        // Checks run in the order et_content, iv_head, tv_question_num, tv_store_name; error names
        // use the camelCase forms, so et_content is reported as "etContent".
        EditText contentEdit = (EditText) rootView.findViewById(R.id.et_content);
        if (contentEdit == null) {
            missingId = "etContent";
        } else {
            AvatarWithIconView headAvatar = (AvatarWithIconView) rootView.findViewById(R.id.iv_head);
            if (headAvatar == null) {
                missingId = "ivHead";
            } else {
                TextView questionNumText = (TextView) rootView.findViewById(R.id.tv_question_num);
                if (questionNumText == null) {
                    missingId = "tvQuestionNum";
                } else {
                    AppCompatTextView storeNameText = (AppCompatTextView) rootView.findViewById(R.id.tv_store_name);
                    if (storeNameText == null) {
                        missingId = "tvStoreName";
                    } else {
                        return new FragmentAskMerchantSendBinding((LinearLayout) rootView, contentEdit, headAvatar, questionNumText, storeNameText);
                    }
                }
            }
        }
        // Reached only on a null lookup; the message ends with the recorded camelCase name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
