/*
 * Binds the fragment_guest_verify_code_login layout, whose root is a RelativeLayout, to one typed
 * field per required child view. The inflate overloads create the view tree and pass its root to
 * bind. bind checks seventeen ids in a fixed order, nesting one branch per id, and returns a
 * binding only when all are present. Two children are includes: llProtocol becomes a
 * ViewLoginRuleBinding and third_layout becomes a LayoutThirdPlatformGroupBinding, each built by
 * its own bind as soon as its view is found. Any missing id ends the walk with a
 * NullPointerException that names that id.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class FragmentGuestVerifyCodeLoginBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final EditText etTel;
    @NonNull
    public final EditText etVerifyCode;
    @NonNull
    public final FrameLayout frameOneKeyLogin;
    @NonNull
    public final ImageView ivBack;
    /**
     * Despite the prefix, this field and ivQuestion are TextViews; bind assigns whatever view
     * carries each id to that type, so a layout element of an incompatible class fails with
     * ClassCastException.
     */
    @NonNull
    public final TextView ivOneKeyLoginTip;
    @NonNull
    public final TextView ivQuestion;
    @NonNull
    public final LinearLayout linOneKeyLoginTip;
    /**
     * A nested binding for the included protocol layout, not a LinearLayout; code that needs the
     * included view itself has to reach it through this binding.
     */
    @NonNull
    public final ViewLoginRuleBinding llProtocol;
    @NonNull
    public final LinearLayout llTel;
    @NonNull
    public final RelativeLayout rlSendCode;
    /**
     * Second nested binding, created from the view with id third_layout; note the underscore id
     * differs in style from the field name.
     */
    @NonNull
    public final LayoutThirdPlatformGroupBinding thirdLayout;
    @NonNull
    public final TextView tvAccountLogin;
    @NonNull
    public final TextView tvAreaNum;
    @NonNull
    public final TextView tvDesinerRegist;
    @NonNull
    public final TextView tvGetCode;
    @NonNull
    public final TextView tvNext;
    @NonNull
    public final TextView tvOneKeyLogin;

    /**
     * Only bind calls this, so every argument has already been checked non-null.
     */
    private FragmentGuestVerifyCodeLoginBinding(@NonNull RelativeLayout rootView, @NonNull EditText etTel, @NonNull EditText etVerifyCode, @NonNull FrameLayout frameOneKeyLogin, @NonNull ImageView ivBack, @NonNull TextView ivOneKeyLoginTip, @NonNull TextView ivQuestion, @NonNull LinearLayout linOneKeyLoginTip, @NonNull ViewLoginRuleBinding llProtocol, @NonNull LinearLayout llTel, @NonNull RelativeLayout rlSendCode, @NonNull LayoutThirdPlatformGroupBinding thirdLayout, @NonNull TextView tvAccountLogin, @NonNull TextView tvAreaNum, @NonNull TextView tvDesinerRegist, @NonNull TextView tvGetCode, @NonNull TextView tvNext, @NonNull TextView tvOneKeyLogin) {
        this.rootView = rootView;
        this.etTel = etTel;
        this.etVerifyCode = etVerifyCode;
        this.frameOneKeyLogin = frameOneKeyLogin;
        this.ivBack = ivBack;
        this.ivOneKeyLoginTip = ivOneKeyLoginTip;
        this.ivQuestion = ivQuestion;
        this.linOneKeyLoginTip = linOneKeyLoginTip;
        this.llProtocol = llProtocol;
        this.llTel = llTel;
        this.rlSendCode = rlSendCode;
        this.thirdLayout = thirdLayout;
        this.tvAccountLogin = tvAccountLogin;
        this.tvAreaNum = tvAreaNum;
        this.tvDesinerRegist = tvDesinerRegist;
        this.tvGetCode = tvGetCode;
        this.tvNext = tvNext;
        this.tvOneKeyLogin = tvOneKeyLogin;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentGuestVerifyCodeLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach, so the returned root has no layout params
        // from a parent until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGuestVerifyCodeLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is forced false here so inflate returns the layout root itself; attaching
        // happens on the next lines instead, keeping bind's argument the RelativeLayout root
        // rather than the parent.
        View root = inflater.inflate(R.layout.fragment_guest_verify_code_login, parent, false);
        // parent must be non-null whenever attachToParent is true, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGuestVerifyCodeLoginBinding bind(@NonNull View rootView) {
        // Each step overwrites id before its lookup, so when a lookup fails id still holds the
        // failing id for the message at the end. For instance, if everything through llTel exists
        // but rlSendCode is absent, the protocol binding has already been built, third_layout and
        // later ids are never searched, and the error names rlSendCode.
        int id = R.id.etTel;
        // Lookups search only the children of rootView, never rootView itself; if rootView is not
        // a ViewGroup every lookup returns null and bind fails on etTel.
        EditText etTel = ViewBindings.findChildViewById(rootView, id);
        if (etTel != null) {
            id = R.id.etVerifyCode;
            EditText etVerifyCode = ViewBindings.findChildViewById(rootView, id);
            if (etVerifyCode != null) {
                id = R.id.frameOneKeyLogin;
                FrameLayout frameOneKeyLogin = ViewBindings.findChildViewById(rootView, id);
                if (frameOneKeyLogin != null) {
                    id = R.id.ivBack;
                    ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
                    if (ivBack != null) {
                        id = R.id.ivOneKeyLoginTip;
                        TextView ivOneKeyLoginTip = ViewBindings.findChildViewById(rootView, id);
                        if (ivOneKeyLoginTip != null) {
                            id = R.id.ivQuestion;
                            TextView ivQuestion = ViewBindings.findChildViewById(rootView, id);
                            if (ivQuestion != null) {
                                id = R.id.linOneKeyLoginTip;
                                LinearLayout linOneKeyLoginTip = ViewBindings.findChildViewById(rootView, id);
                                if (linOneKeyLoginTip != null) {
                                    id = R.id.llProtocol;
                                    // Fetched as a plain View because it is handed straight to the
                                    // nested binding's bind, which decides what it must contain.
                                    View llProtocol = ViewBindings.findChildViewById(rootView, id);
                                    if (llProtocol != null) {
                                        // Runs before llTel and the later ids are checked, so an
                                        // error raised inside the nested bind takes precedence
                                        // over any later missing id.
                                        ViewLoginRuleBinding protocolBinding = ViewLoginRuleBinding.bind(llProtocol);
                                        id = R.id.llTel;
                                        LinearLayout llTel = ViewBindings.findChildViewById(rootView, id);
                                        if (llTel != null) {
                                            id = R.id.rlSendCode;
                                            RelativeLayout rlSendCode = ViewBindings.findChildViewById(rootView, id);
                                            if (rlSendCode != null) {
                                                id = R.id.third_layout;
                                                View thirdLayout = ViewBindings.findChildViewById(rootView, id);
                                                if (thirdLayout != null) {
                                                    // Same ordering as the protocol include: the nested
                                                    // binding exists before tvAccountLogin and the rest
                                                    // are looked up.
                                                    LayoutThirdPlatformGroupBinding thirdBinding = LayoutThirdPlatformGroupBinding.bind(thirdLayout);
                                                    id = R.id.tvAccountLogin;
                                                    TextView tvAccountLogin = ViewBindings.findChildViewById(rootView, id);
                                                    if (tvAccountLogin != null) {
                                                        id = R.id.tvAreaNum;
                                                        TextView tvAreaNum = ViewBindings.findChildViewById(rootView, id);
                                                        if (tvAreaNum != null) {
                                                            id = R.id.tvDesinerRegist;
                                                            TextView tvDesinerRegist = ViewBindings.findChildViewById(rootView, id);
                                                            if (tvDesinerRegist != null) {
                                                                id = R.id.tvGetCode;
                                                                TextView tvGetCode = ViewBindings.findChildViewById(rootView, id);
                                                                if (tvGetCode != null) {
                                                                    id = R.id.tvNext;
                                                                    TextView tvNext = ViewBindings.findChildViewById(rootView, id);
                                                                    if (tvNext != null) {
                                                                        id = R.id.tvOneKeyLogin;
                                                                        TextView tvOneKeyLogin = ViewBindings.findChildViewById(rootView, id);
                                                                        if (tvOneKeyLogin != null) {
                                                                            // The cast to RelativeLayout happens only here,
                                                                            // after all seventeen lookups succeed, so a wrong
                                                                            // root type is reported only once the children are
                                                                            // all present.
                                                                            return new FragmentGuestVerifyCodeLoginBinding((RelativeLayout) rootView, etTel, etVerifyCode, frameOneKeyLogin, ivBack, ivOneKeyLoginTip, ivQuestion, linOneKeyLoginTip, protocolBinding, llTel, rlSendCode, thirdBinding, tvAccountLogin, tvAreaNum, tvDesinerRegist, tvGetCode, tvNext, tvOneKeyLogin);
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
        // Only reachable when some lookup returned null; the message uses the full resource name
        // of the id that failed.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
