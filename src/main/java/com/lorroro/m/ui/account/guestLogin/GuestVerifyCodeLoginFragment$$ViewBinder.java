/*
 * Wires the views of GuestVerifyCodeLoginFragment's layout into the fragment's fields, and routes
 * clicks on ten of those views to the fragment's single onClick. bind looks up each view in
 * source, casts it to the field's type and assigns it. For each clickable view it also installs a
 * debouncing listener and records the view in an InnerUnbinder. The returned unbinder must be
 * called once, when the fragment's view goes away, to null the fields and detach the listeners.
 */
package com.lorroro.m.ui.account.guestLogin;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;

/**
 * T is bounded by the fragment type, so a subclass of the fragment can reuse these bindings, since
 * it has the same fields and the same onClick.
 */
public class GuestVerifyCodeLoginFragment$$ViewBinder<T extends GuestVerifyCodeLoginFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created first so that each view that gets a listener can be recorded in
        // it as binding proceeds.
        InnerUnbinder unbinder = createUnbinder(target);
        View view;
        // findRequiredView throws if the id is not found in source, and the quoted description
        // goes into the error message. castView then throws if the view is not the field's type,
        // so a layout that lacks any of these ids fails here rather than later with a null field.
        view = finder.findRequiredView(source, R.id.ivTitle, "field 'ivTitle'");
        target.ivTitle =
                finder.castView(view, R.id.ivTitle, "field 'ivTitle'");
        view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
        target.tvTitle =
                finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.ivAccountLogin, "field 'ivAccountLogin'");
        target.ivAccountLogin =
                finder.castView(view, R.id.ivAccountLogin, "field 'ivAccountLogin'");
        view =
                finder.findRequiredView(source, R.id.tvAreaNum, "field 'tvAreaNum' and method 'onClick'");
        target.tvAreaNum =
                finder.castView(view, R.id.tvAreaNum, "field 'tvAreaNum'");
        // The view is kept in the unbinder because unbind must still reach it to remove the
        // listener after the fragment field has been nulled.
        unbinder.tvAreaNumView = view;
        // A DebouncingOnClickListener drops further clicks on any debounced view until a posted
        // re-enable has run on the main thread. A fast double tap on tvGetCode, for example,
        // reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.etTel, "field 'etTel'");
        target.etTel =
                finder.castView(view, R.id.etTel, "field 'etTel'");
        view = finder.findRequiredView(source, R.id.rlSendCode, "field 'rlSendCode'");
        // rlSendCode's field is declared as View, so the found view is assigned without a cast.
        target.rlSendCode = view;
        view = finder.findRequiredView(source, R.id.etVerifyCode, "field 'etVerifyCode'");
        target.etVerifyCode =
                finder.castView(view, R.id.etVerifyCode, "field 'etVerifyCode'");
        view =
                finder.findRequiredView(source, R.id.tvGetCode, "field 'tvGetCode' and method 'onClick'");
        target.tvGetCode =
                finder.castView(view, R.id.tvGetCode, "field 'tvGetCode'");
        unbinder.tvGetCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view =
                finder.findRequiredView(source, R.id.tvNext, "field 'tvNext' and method 'onClick'");
        target.tvNext =
                finder.castView(view, R.id.tvNext, "field 'tvNext'");
        unbinder.tvNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view =
                finder.findRequiredView(source, R.id.lin_weixin, "field 'lin_weixin' and method 'onClick'");
        target.lin_weixin =
                finder.castView(view, R.id.lin_weixin, "field 'lin_weixin'");
        unbinder.linWeixinView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.llThirdPlatform, "field 'llThirdPlatform'");
        target.llThirdPlatform =
                finder.castView(view, R.id.llThirdPlatform, "field 'llThirdPlatform'");
        view = finder.findRequiredView(source, R.id.rlGuestLoginTop, "field 'rlGuestLoginTop'");
        target.rlGuestLoginTop =
                finder.castView(view, R.id.rlGuestLoginTop, "field 'rlGuestLoginTop'");
        view =
                finder.findRequiredView(source, R.id.lin_qq, "field 'linQq' and method 'onClick'");
        target.linQq =
                finder.castView(view, R.id.lin_qq, "field 'linQq'");
        unbinder.linQqView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // These five views have a click binding but no fragment field, so the unbinder entry is
        // their only reference.
        view = finder.findRequiredView(source, R.id.tvAccountLogin, "method 'onClick'");
        unbinder.tvAccountLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.ivQuestion, "method 'onClick'");
        unbinder.ivQuestionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.lin_sina, "method 'onClick'");
        unbinder.linSinaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.tvProtocol, "method 'onClick'");
        unbinder.tvProtocolView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.tvDesinerRegist, "method 'onClick'");
        unbinder.tvDesinerRegistView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        return unbinder;
    }

    /**
     * The factory is protected so that a subclass binder can return an InnerUnbinder subclass that
     * clears extra bindings.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    /**
     * Holds the target and the clickable views from one bind call; each view field is written in
     * bind and read in unbind.
     */
    protected static class InnerUnbinder<T extends GuestVerifyCodeLoginFragment> implements Unbinder {
        private T target;

        View tvAreaNumView;

        View tvGetCodeView;

        View tvNextView;

        View ivQuestionView;

        View linWeixinView;

        View linSinaView;

        View linQqView;

        View tvProtocolView;

        View tvAccountLoginView;

        View tvDesinerRegistView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // target doubles as the already-unbound flag, so a second unbind throws instead of
            // running against nulled state.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Nulls each view field and removes every listener bind installed. This list must stay in
         * step with bind, because any listener left attached keeps holding the target it captured.
         */
        protected void unbind(T target) {
            target.ivTitle = null;
            target.tvTitle = null;
            target.ivAccountLogin = null;
            tvAreaNumView.setOnClickListener(null);
            target.tvAreaNum = null;
            target.etTel = null;
            target.rlSendCode = null;
            target.etVerifyCode = null;
            tvGetCodeView.setOnClickListener(null);
            target.tvGetCode = null;
            tvNextView.setOnClickListener(null);
            target.tvNext = null;
            linWeixinView.setOnClickListener(null);
            target.lin_weixin = null;
            target.llThirdPlatform = null;
            target.rlGuestLoginTop = null;
            linQqView.setOnClickListener(null);
            target.linQq = null;
            tvAccountLoginView.setOnClickListener(null);
            ivQuestionView.setOnClickListener(null);
            linSinaView.setOnClickListener(null);
            tvProtocolView.setOnClickListener(null);
            tvDesinerRegistView.setOnClickListener(null);
        }
    }
}
