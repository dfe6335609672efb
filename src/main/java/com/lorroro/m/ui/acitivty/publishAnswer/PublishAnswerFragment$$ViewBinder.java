/*
 * Wires the publish-answer fragment's views and click handling. bind looks up each required view
 * in the source by id and casts it into the matching field of the target. For the submit,
 * add-photo and back views it also installs a click listener that forwards to target.onClick. The
 * returned InnerUnbinder keeps those three clickable views, so unbind can later remove their
 * listeners and null the target's view fields, and it can do so only once per bind.
 */
package com.lorroro.m.ui.acitivty.publishAnswer;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;

public class PublishAnswerFragment$$ViewBinder<T extends PublishAnswerFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with an error naming the quoted field or method if the id is absent
    // from the layout, so every id bound here must exist in the fragment's layout.
    view = finder.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = finder.castView(view, R.id.tvSubmit, "field 'tvSubmit'");
    unbinder.tvSubmitView = view;
    // DebouncingOnClickListener drops further clicks until the current one has been processed, so
    // a quick double tap on submit reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.rvChoosedPhoto, "field 'rvChoosedPhoto'");
    target.rvChoosedPhoto = finder.castView(view, R.id.rvChoosedPhoto, "field 'rvChoosedPhoto'");
    view = finder.findRequiredView(source, R.id.ivAddPhoto, "field 'ivAddPhoto' and method 'onClick'");
    target.ivAddPhoto = finder.castView(view, R.id.ivAddPhoto, "field 'ivAddPhoto'");
    unbinder.ivAddPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvAnswerCount, "field 'tvAnswerCount'");
    target.tvAnswerCount = finder.castView(view, R.id.tvAnswerCount, "field 'tvAnswerCount'");
    view = finder.findRequiredView(source, R.id.edAnswer, "field 'edAnswer'");
    target.edAnswer = finder.castView(view, R.id.edAnswer, "field 'edAnswer'");
    // The back view only gets a click handler and no field receives it, but the unbinder still
    // stores it so the listener can be cleared.
    view = finder.findRequiredView(source, R.id.ivBack, "method 'onClick'");
    unbinder.ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends PublishAnswerFragment> implements Unbinder {
    private T target;

    View tvSubmitView;

    View ivAddPhotoView;

    View ivBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Setting target to null afterwards marks the bindings as released, so a second unbind call
      // throws here instead of touching stale views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      tvSubmitView.setOnClickListener(null);
      target.tvSubmit = null;
      target.tvTitle = null;
      target.rvChoosedPhoto = null;
      ivAddPhotoView.setOnClickListener(null);
      target.ivAddPhoto = null;
      target.tvAnswerCount = null;
      target.edAnswer = null;
      ivBackView.setOnClickListener(null);
    }
  }
}
