/*
 * Gives typed, null-checked access to the views of the fragment_generate_tag layout: one text
 * input, a container and five text views. Both inflate overloads inflate the layout and pass its
 * root to bind, which can also be called on an existing hierarchy. bind looks up seven ids in a
 * fixed order, stops at the first missing one, and otherwise builds the holder with the root cast
 * to LinearLayout. Each instance only refers to views of the hierarchy it was bound to.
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
import androidx.viewbinding.ViewBinding;

import com.lorroro.m.R;

/**
 * The constructor is private, so instances come only from bind; all eight references are final.
 */
public final class FragmentGenerateTagBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final EditText generateEdit;

    /**
     * A LinearLayout found by ll_main, held apart from the root even though the root is also a
     * LinearLayout; findViewById also checks the root's own id, so ll_main could match the root
     * itself.
     */
    @NonNull
    public final LinearLayout mainLayout;

    @NonNull
    public final TextView generateText;

    @NonNull
    public final TextView tipsText;

    /**
     * tipsText1 to tipsText3 are separate views with their own ids, looked up after tipsText.
     */
    @NonNull
    public final TextView tipsText1;

    @NonNull
    public final TextView tipsText2;

    @NonNull
    public final TextView tipsText3;

    /**
     * Parameter order must match the call in bind; five parameters share the type TextView, so
     * swapped arguments would still compile.
     */
    private FragmentGenerateTagBinding(@NonNull LinearLayout rootLayout,
            @NonNull EditText generateEdit, @NonNull LinearLayout mainLayout,
            @NonNull TextView generateText, @NonNull TextView tipsText, @NonNull TextView tipsText1,
            @NonNull TextView tipsText2, @NonNull TextView tipsText3) {
        this.rootLayout = rootLayout;
        this.generateEdit = generateEdit;
        this.mainLayout = mainLayout;
        this.generateText = generateText;
        this.tipsText = tipsText;
        this.tipsText1 = tipsText1;
        this.tipsText2 = tipsText2;
        this.tipsText3 = tipsText3;
    }

    /**
     * Returns the root typed as LinearLayout instead of plain View.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentGenerateTagBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root's XML layout attributes are not converted into any
        // container's LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGenerateTagBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // inflate returns the layout's own root only because attachToRoot is false; attachToParent
        // true requires a non-null parent, since addView is then called on it.
        View root = inflater.inflate(R.layout.fragment_generate_tag, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGenerateTagBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one is reported by name.
        String missingId;
        // Any break missing jumps past the return to the throw; the constructor is reached only
        // when all seven ids resolve.
        missing: {
            missingId = "etGenerate";
            EditText generateEdit = rootView.findViewById(R.id.etGenerate);
            if (generateEdit == null) {
                break missing;
            }

            missingId = "llMain";
            LinearLayout mainLayout = rootView.findViewById(R.id.ll_main);
            if (mainLayout == null) {
                break missing;
            }

            missingId = "tvGenerate";
            TextView generateText = rootView.findViewById(R.id.tvGenerate);
            if (generateText == null) {
                break missing;
            }

            missingId = "tvTips";
            TextView tipsText = rootView.findViewById(R.id.tvTips);
            if (tipsText == null) {
                break missing;
            }

            // Example: with tvTips present but tvTips1 absent, missingId is tvTips1 when the break
            // fires, and lookups for tvTips2 and tvTips3 never run.
            missingId = "tvTips1";
            TextView tipsText1 = rootView.findViewById(R.id.tvTips1);
            if (tipsText1 == null) {
                break missing;
            }

            missingId = "tvTips2";
            TextView tipsText2 = rootView.findViewById(R.id.tvTips2);
            if (tipsText2 == null) {
                break missing;
            }

            missingId = "tvTips3";
            TextView tipsText3 = rootView.findViewById(R.id.tvTips3);
            if (tipsText3 == null) {
                break missing;
            }

            // The root is cast rather than looked up, so a root that is not a LinearLayout fails
            // with ClassCastException after all checks pass.
            return new FragmentGenerateTagBinding((LinearLayout) rootView, generateEdit, mainLayout,
                    generateText, tipsText, tipsText1, tipsText2, tipsText3);
        }
        // missingId always holds the name assigned just before the lookup that returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
