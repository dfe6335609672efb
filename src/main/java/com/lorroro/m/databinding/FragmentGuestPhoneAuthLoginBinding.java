/*
 * Wraps the view tree of the fragment_guest_phone_auth_login layout in typed fields. Both inflate
 * overloads build the tree from that layout resource and hand its root to bind. bind looks up each
 * required child by id in a fixed order and either returns a filled binding or throws on the first
 * id it cannot find. The included third_layout child is exposed as its own
 * LayoutThirdPlatformGroupBinding, not as a plain view. Instances come only from bind, so every
 * field is set once and is non-null after construction.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;

public final class FragmentGuestPhoneAuthLoginBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final View ivBg;
    @NonNull
    public final ImageView ivLogo;
    @NonNull
    public final HHZLoadingView loadingView;
    @NonNull
    public final LayoutThirdPlatformGroupBinding thirdLayout;
    @NonNull
    public final TextView tvDesinerRegist;
    @NonNull
    public final TextView tvJump;
    @NonNull
    public final TextView tvLoginText;
    @NonNull
    public final TextView tvOtherPhone;
    @NonNull
    public final TextView tvPhoneNetworkType;

    /**
     * Private, so bind is the only caller, and it calls this only after every lookup succeeded; no
     * field can be null.
     */
    private FragmentGuestPhoneAuthLoginBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack, @NonNull View ivBg, @NonNull ImageView ivLogo, @NonNull HHZLoadingView loadingView, @NonNull LayoutThirdPlatformGroupBinding thirdLayout, @NonNull TextView tvDesinerRegist, @NonNull TextView tvJump, @NonNull TextView tvLoginText, @NonNull TextView tvOtherPhone, @NonNull TextView tvPhoneNetworkType) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivBg = ivBg;
        this.ivLogo = ivLogo;
        this.loadingView = loadingView;
        this.thirdLayout = thirdLayout;
        this.tvDesinerRegist = tvDesinerRegist;
        this.tvJump = tvJump;
        this.tvLoginText = tvLoginText;
        this.tvOtherPhone = tvOtherPhone;
        this.tvPhoneNetworkType = tvPhoneNetworkType;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * With no parent, the inflater has nothing to build layout params from, so layout_ attributes
     * on the layout's root element are not applied until the root is added to some parent.
     */
    @NonNull
    public static FragmentGuestPhoneAuthLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGuestPhoneAuthLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the root gets layout params of the parent's type, but attach is
        // false so the inflater returns the layout's own root rather than the parent; attaching is
        // done by hand below so bind always receives that root.
        View root = inflater.inflate(R.layout.fragment_guest_phone_auth_login, parent, false);
        // When attachToParent is true, parent must not be null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGuestPhoneAuthLoginBinding bind(@NonNull View rootView) {
        // id always holds the most recently requested id, so the exception at the end names
        // exactly the first view that was missing. For example, if ivBack and ivBg are found but
        // ivLogo is not, the message carries ivLogo's resource name and no later id is checked.
        int id = R.id.ivBack;
        // findChildViewById searches only below rootView, so the root itself is never matched, and
        // a rootView that is not a ViewGroup makes this first lookup fail.
        ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
        if (ivBack != null) {
            id = R.id.ivBg;
            View ivBg = ViewBindings.findChildViewById(rootView, id);
            if (ivBg != null) {
                id = R.id.ivLogo;
                ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
                if (ivLogo != null) {
                    id = R.id.loadingView;
                    HHZLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
                    if (loadingView != null) {
                        id = R.id.third_layout;
                        View thirdLayout = ViewBindings.findChildViewById(rootView, id);
                        if (thirdLayout != null) {
                            // The nested binding is built as soon as the include is found, before
                            // the remaining lookups, so anything its bind throws surfaces ahead of
                            // a later missing id here.
                            LayoutThirdPlatformGroupBinding thirdBinding = LayoutThirdPlatformGroupBinding.bind(thirdLayout);
                            id = R.id.tvDesinerRegist;
                            TextView tvDesinerRegist = ViewBindings.findChildViewById(rootView, id);
                            if (tvDesinerRegist != null) {
                                id = R.id.tvJump;
                                TextView tvJump = ViewBindings.findChildViewById(rootView, id);
                                if (tvJump != null) {
                                    id = R.id.tvLoginText;
                                    TextView tvLoginText = ViewBindings.findChildViewById(rootView, id);
                                    if (tvLoginText != null) {
                                        id = R.id.tvOtherPhone;
                                        TextView tvOtherPhone = ViewBindings.findChildViewById(rootView, id);
                                        if (tvOtherPhone != null) {
                                            id = R.id.tvPhoneNetworkType;
                                            TextView tvPhoneNetworkType = ViewBindings.findChildViewById(rootView, id);
                                            if (tvPhoneNetworkType != null) {
                                                // The cast runs only after all lookups pass; a
                                                // layout whose top element is not a ConstraintLayout
                                                // fails here with ClassCastException.
                                                return new FragmentGuestPhoneAuthLoginBinding((ConstraintLayout) rootView, ivBack, ivBg, ivLogo, loadingView, thirdBinding, tvDesinerRegist, tvJump, tvLoginText, tvOtherPhone, tvPhoneNetworkType);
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
        // Reached only when one lookup returned null; getResourceName turns the stored id into its
        // full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
