/*
 * Binds the login fragment's views for ButterKnife. bind looks up each required view in the source
 * by id and stores it in the matching field of the target. For each clickable view it installs a
 * debouncing listener that forwards to target.onClick. Every view given a listener is also kept in
 * the returned InnerUnbinder, so unbind can later clear those listeners and null the target's
 * fields. That Unbinder works once: a second unbind call throws.
 */
package com.lorroro.m.ui.account.registerAndLogin;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;

public class IdentityLoginFragment$$ViewBinder<T extends IdentityLoginFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so that each view carrying a listener can be recorded in it as
    // bind goes on. createUnbinder is a protected hook, so a subclass can supply its own
    // InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is missing from the source. Its description string names
    // the field and method to report in that failure.
    view = finder.findRequiredView(source, R.id.tvAreaNum, "field 'tvAreaNum' and method 'onClick'");
    target.tvAreaNum = finder.castView(view, R.id.tvAreaNum, "field 'tvAreaNum'");
    unbinder.view2131756163 = view;
    // DebouncingOnClickListener suppresses repeat clicks in quick succession. All ten listeners
    // call the same target.onClick, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // etTel and etVerifyCode get no listener, so they are not stored in the unbinder. On unbind
    // only their fields are nulled.
    view = finder.findRequiredView(source, R.id.etTel, "field 'etTel'");
    target.etTel = finder.castView(view, R.id.etTel, "field 'etTel'");
    view = finder.findRequiredView(source, R.id.tvNext, "field 'tvNext' and method 'onClick'");
    target.tvNext = finder.castView(view, R.id.tvNext, "field 'tvNext'");
    unbinder.view2131756169 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.etVerifyCode, "field 'etVerifyCode'");
    target.etVerifyCode = finder.castView(view, R.id.etVerifyCode, "field 'etVerifyCode'");
    view = finder.findRequiredView(source, R.id.tvGetCode, "field 'tvGetCode' and method 'onClick'");
    target.tvGetCode = finder.castView(view, R.id.tvGetCode, "field 'tvGetCode'");
    unbinder.view2131756167 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvAccountLogin, "field 'tvAccountLogin' and method 'onClick'");
    target.tvAccountLogin = finder.castView(view, R.id.tvAccountLogin, "field 'tvAccountLogin'");
    unbinder.view2131756410 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvProtocol, "field 'tvProtocol' and method 'onClick'");
    target.tvProtocol = finder.castView(view, R.id.tvProtocol, "field 'tvProtocol'");
    unbinder.view2131756404 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lin_qq, "field 'linQq' and method 'onClick'");
    target.linQq = finder.castView(view, R.id.lin_qq, "field 'linQq'");
    unbinder.view2131756402 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The last four ids have a click handler but no field in the target. Only the view is stored,
    // so that its listener can be removed later.
    view = finder.findRequiredView(source, R.id.tvProblem, "method 'onClick'");
    unbinder.view2131756409 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lin_weixin, "method 'onClick'");
    unbinder.view2131756399 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lin_sina, "method 'onClick'");
    unbinder.view2131756401 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvDesignerRegist, "method 'onClick'");
    unbinder.view2131756408 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The caller keeps this Unbinder and calls unbind when the view hierarchy is torn down.
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target plus each view that received a listener. The numeric field names only pair a
   * view with its listener removal in unbind(T).
   */
  protected static class InnerUnbinder<T extends IdentityLoginFragment> implements Unbinder {
    private T target;

    View view2131756163;

    View view2131756167;

    View view2131756169;

    View view2131756399;

    View view2131756401;

    View view2131756402;

    View view2131756404;

    View view2131756408;

    View view2131756409;

    View view2131756410;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null after the first call, so any second unbind throws
      // IllegalStateException instead of touching the views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Removes every listener set in bind and nulls every field that bind assigned. It is protected
     * and overridable, so a subclass can release extra bindings.
     */
    protected void unbind(T target) {
      view2131756163.setOnClickListener(null);
      target.tvAreaNum = null;
      target.etTel = null;
      view2131756169.setOnClickListener(null);
      target.tvNext = null;
      target.etVerifyCode = null;
      view2131756167.setOnClickListener(null);
      target.tvGetCode = null;
      view2131756410.setOnClickListener(null);
      target.tvAccountLogin = null;
      view2131756404.setOnClickListener(null);
      target.tvProtocol = null;
      view2131756402.setOnClickListener(null);
      target.linQq = null;
      view2131756409.setOnClickListener(null);
      view2131756399.setOnClickListener(null);
      view2131756401.setOnClickListener(null);
      view2131756408.setOnClickListener(null);
    }
  }
}
