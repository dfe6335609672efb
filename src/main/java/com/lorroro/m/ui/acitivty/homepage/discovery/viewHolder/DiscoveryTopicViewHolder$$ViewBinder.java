/*
 * Attaches the four text views of a topic card to its holder and loads the topic category label
 * from string resources. bind finds each required view in the source by id and casts it into the
 * matching field, then fetches the string through the source's Context. The returned InnerUnbinder
 * later nulls the four view fields once and leaves the label string in place.
 */
package com.lorroro.m.ui.acitivty.homepage.discovery.viewHolder;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;

public class DiscoveryTopicViewHolder$$ViewBinder<T extends DiscoveryTopicViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A view that is absent from the source fails here, named by the field description passed in.
    view = finder.findRequiredView(source, R.id.tvCardCatergory, "field 'tvCardCatergory'");
    target.tvCardCatergory = finder.castView(view, R.id.tvCardCatergory, "field 'tvCardCatergory'");
    view = finder.findRequiredView(source, R.id.tvQustionTitle, "field 'tvQustionTitle'");
    target.tvQustionTitle = finder.castView(view, R.id.tvQustionTitle, "field 'tvQustionTitle'");
    view = finder.findRequiredView(source, R.id.tvQustionContent, "field 'tvQustionContent'");
    target.tvQustionContent = finder.castView(view, R.id.tvQustionContent, "field 'tvQustionContent'");
    view = finder.findRequiredView(source, R.id.tvQustionHot, "field 'tvQustionHot'");
    target.tvQustionHot = finder.castView(view, R.id.tvQustionHot, "field 'tvQustionHot'");
    // The label is read through the same source as the views, so it comes from that context's
    // resources.
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    target.catergoryTopic = res.getString(R.string.discovery_card_catergory_topic);
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends DiscoveryTopicViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against clearing twice, since the target is nulled after the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Only the view fields are cleared; catergoryTopic keeps its string.
     */
    protected void unbind(T target) {
      target.tvCardCatergory = null;
      target.tvQustionTitle = null;
      target.tvQustionContent = null;
      target.tvQustionHot = null;
    }
  }
}
