/*
 * Binds RegisterFragment's ten views to its fields and sends clicks on six of them to its onClick.
 * bind looks up each required view by id, casts it into the fragment field, and gives the
 * clickable views a debouncing click listener. It also stores each clickable view on the
 * InnerUnbinder. unbind uses those stored views to remove the listeners, then nulls every bound
 * field, and throws if it is called a second time.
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

public class RegisterFragment$$ViewBinder<T extends RegisterFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before binding so each clickable view can be saved on it as it is
    // bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView raises an error with this description if the layout has no view with this
    // id.
    view = finder.findRequiredView(source, R.id.tvAreaNum, "field 'tvAreaNum' and method 'onClick'");
    target.tvAreaNum = finder.castView(view, R.id.tvAreaNum, "field 'tvAreaNum'");
    // The unbinder keeps its own reference so it can remove the listener independently of the
    // fragment field.
    unbinder.tvAreaNumView = view;
    // Debounced so that a rapid second tap does not call onClick again before the first tap is
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.etTel, "field 'etTel'");
    target.etTel = finder.castView(view, R.id.etTel, "field 'etTel'");
    view = finder.findRequiredView(source, R.id.tvNext, "field 'tvNext' and method 'onClick'");
    target.tvNext = finder.castView(view, R.id.tvNext, "field 'tvNext'");
    unbinder.tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.ivBack, "field 'ivBack'");
    unbinder.ivBackView = view;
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
    unbinder.tvGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvNextDesigner, "field 'tvNextDesigner' and method 'onClick'");
    target.tvNextDesigner = finder.castView(view, R.id.tvNextDesigner, "field 'tvNextDesigner'");
    unbinder.tvNextDesignerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rlSendCode and tvProblem are declared as plain View fields, so the found view is assigned
    // without a cast.
    view = finder.findRequiredView(source, R.id.rlSendCode, "field 'rlSendCode'");
    target.rlSendCode = view;
    // tvProblem is both a field and a click target, so it is stored on the target and on the
    // unbinder.
    view = finder.findRequiredView(source, R.id.tvProblem, "field 'tvProblem' and method 'onClick'");
    target.tvProblem = view;
    unbinder.tvProblemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Subclasses can override this hook to return their own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends RegisterFragment> implements Unbinder {
    /**
     * Nulled after unbinding, so later calls can detect that the bindings are already cleared.
     */
    private T target;

    View tvAreaNumView;

    View tvNextView;

    View ivBackView;

    View tvGetCodeView;

    View tvNextDesignerView;

    View tvProblemView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Calling unbind twice throws instead of clearing the listeners again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * For each clickable view, the listener is removed through the stored view and then the
     * fragment's field is nulled. Non-clickable fields are only nulled.
     */
    protected void unbind(T target) {
      tvAreaNumView.setOnClickListener(null);
      target.tvAreaNum = null;
      target.etTel = null;
      tvNextView.setOnClickListener(null);
      target.tvNext = null;
      target.tvTitle = null;
      ivBackView.setOnClickListener(null);
      target.ivBack = null;
      target.etVerifyCode = null;
      tvGetCodeView.setOnClickListener(null);
      target.tvGetCode = null;
      tvNextDesignerView.setOnClickListener(null);
      target.tvNextDesigner = null;
      target.rlSendCode = null;
      tvProblemView.setOnClickListener(null);
      target.tvProblem = null;
    }
  }
}
