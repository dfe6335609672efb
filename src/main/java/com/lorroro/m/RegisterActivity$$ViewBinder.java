/*
 * Binds the registration screen's views to the activity's fields and sends clicks on five of them
 * to the activity's onClick, then returns an unbinder that undoes the work. bind looks up each
 * view by id through the Finder and casts it into the target field. For each clickable view it
 * also keeps the raw View in the InnerUnbinder, so that view's listener can be cleared later.
 * unbind is meant to run once, after bind; a second call throws because the first one drops the
 * target.
 */
package com.lorroro.m;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ViewBinder<T> {
  /**
   * Each lookup passes a description naming the field, and the method when a click is bound, for
   * the library's error message if that view is not found.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.vh_iv_back, "field 'mVhIvBack'");
    target.mVhIvBack = finder.castView(view, R.id.vh_iv_back, "field 'mVhIvBack'");
    view = finder.findRequiredView(source, R.id.vh_tv_right, "field 'mVhTvRight' and method 'onClick'");
    target.mVhTvRight = finder.castView(view, R.id.vh_tv_right, "field 'mVhTvRight'");
    unbinder.vhTvRightView = view;
    // DebouncingOnClickListener drops rapid repeat taps and forwards the rest through doClick. All
    // five listeners call the same target.onClick, which then switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.et_account, "field 'mEtAccount'");
    target.mEtAccount = finder.castView(view, R.id.et_account, "field 'mEtAccount'");
    view = finder.findRequiredView(source, R.id.tv_protocol, "field 'mTvProtocol' and method 'onClick'");
    target.mTvProtocol = finder.castView(view, R.id.tv_protocol, "field 'mTvProtocol'");
    unbinder.tvProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.lin_protocol, "field 'mLinProtocol'");
    target.mLinProtocol = finder.castView(view, R.id.lin_protocol, "field 'mLinProtocol'");
    view = finder.findRequiredView(source, R.id.tv_login, "field 'mTvLogin' and method 'onClick'");
    target.mTvLogin = finder.castView(view, R.id.tv_login, "field 'mTvLogin'");
    unbinder.tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.lin_sina, "field 'mLinSina' and method 'onClick'");
    target.mLinSina = finder.castView(view, R.id.lin_sina, "field 'mLinSina'");
    unbinder.linSinaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.lin_weixin, "field 'mLinWeixin' and method 'onClick'");
    target.mLinWeixin = finder.castView(view, R.id.lin_weixin, "field 'mLinWeixin'");
    unbinder.linWeixinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    return unbinder;
  }

  /**
   * Overriding this lets a subclass binder return an InnerUnbinder subclass that clears extra
   * bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target plus the views that got listeners; after unbind only the target reference is
   * dropped, and the View fields stay set.
   */
  protected static class InnerUnbinder<T extends RegisterActivity> implements Unbinder {
    private T target;

    View vhTvRightView;

    View tvProtocolView;

    View tvLoginView;

    View linSinaView;

    View linWeixinView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Nulling target after clearing makes a repeated unbind hit the IllegalStateException instead
     * of writing into the activity again.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are removed through the saved View references rather than the target fields,
     * because those fields are being nulled in this same method.
     */
    protected void unbind(T target) {
      target.mVhIvBack = null;
      vhTvRightView.setOnClickListener(null);
      target.mVhTvRight = null;
      target.mEtAccount = null;
      tvProtocolView.setOnClickListener(null);
      target.mTvProtocol = null;
      target.mLinProtocol = null;
      tvLoginView.setOnClickListener(null);
      target.mTvLogin = null;
      linSinaView.setOnClickListener(null);
      target.mLinSina = null;
      linWeixinView.setOnClickListener(null);
      target.mLinWeixin = null;
    }
  }
}
