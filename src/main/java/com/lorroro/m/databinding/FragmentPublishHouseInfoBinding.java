/*
 * Binds the house-info publishing layout's views to typed fields, so callers can use them without
 * looking each one up. Callers either call inflate, which inflates the layout and hands the result
 * to bind, or pass an already-inflated view to bind themselves. bind looks up twenty child views
 * by id in a fixed order. It builds the binding only when every one is found, and otherwise throws
 * naming the first id that was not found. The root view is cast to ScrollView, so the layout's
 * root must be a ScrollView.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;

/**
 * The constructor is private, so instances come only from bind. Every field is final, so a binding
 * stays tied to the single view tree it was built from.
 */
public final class FragmentPublishHouseInfoBinding implements ViewBinding {
  @NonNull
  private final ScrollView scrollRoot;

  @NonNull
  public final HHZLoadingView loadingView;

  @NonNull
  public final LinearLayout constructionLayout;

  @NonNull
  public final LinearLayout designerLayout;

  @NonNull
  public final LinearLayout locationLayout;

  @NonNull
  public final LinearLayout sizeLayout;

  @NonNull
  public final LinearLayout spendLayout;

  @NonNull
  public final TextView constructionTitle;

  @NonNull
  public final TextView constructionContent;

  @NonNull
  public final TextView constructionTips;

  @NonNull
  public final TextView designerTitle;

  @NonNull
  public final TextView designerContent;

  @NonNull
  public final TextView localTips;

  @NonNull
  public final TextView locationTitle;

  @NonNull
  public final TextView locationContent;

  @NonNull
  public final TextView sizeTitle;

  @NonNull
  public final TextView sizeContent;

  @NonNull
  public final TextView sizeTips;

  @NonNull
  public final TextView spendTitle;

  @NonNull
  public final TextView spendContent;

  @NonNull
  public final TextView spendTips;

  /**
   * Stores each argument without checks; bind has already confirmed that none of them is null.
   */
  private FragmentPublishHouseInfoBinding(@NonNull ScrollView scrollRoot,
      @NonNull HHZLoadingView loadingView, @NonNull LinearLayout constructionLayout,
      @NonNull LinearLayout designerLayout, @NonNull LinearLayout locationLayout,
      @NonNull LinearLayout sizeLayout, @NonNull LinearLayout spendLayout,
      @NonNull TextView constructionTitle, @NonNull TextView constructionContent,
      @NonNull TextView constructionTips, @NonNull TextView designerTitle,
      @NonNull TextView designerContent, @NonNull TextView localTips,
      @NonNull TextView locationTitle, @NonNull TextView locationContent,
      @NonNull TextView sizeTitle, @NonNull TextView sizeContent, @NonNull TextView sizeTips,
      @NonNull TextView spendTitle, @NonNull TextView spendContent, @NonNull TextView spendTips) {
    this.scrollRoot = scrollRoot;
    this.loadingView = loadingView;
    this.constructionLayout = constructionLayout;
    this.designerLayout = designerLayout;
    this.locationLayout = locationLayout;
    this.sizeLayout = sizeLayout;
    this.spendLayout = spendLayout;
    this.constructionTitle = constructionTitle;
    this.constructionContent = constructionContent;
    this.constructionTips = constructionTips;
    this.designerTitle = designerTitle;
    this.designerContent = designerContent;
    this.localTips = localTips;
    this.locationTitle = locationTitle;
    this.locationContent = locationContent;
    this.sizeTitle = sizeTitle;
    this.sizeContent = sizeContent;
    this.sizeTips = sizeTips;
    this.spendTitle = spendTitle;
    this.spendContent = spendContent;
    this.spendTips = spendTips;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return scrollRoot;
  }

  @NonNull
  public static FragmentPublishHouseInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout_ attributes on the layout's root have no container to resolve
    // against, so the inflater does not apply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPublishHouseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without adding the view yet; the view is added on the next line only when asked. parent must
    // be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_publish_house_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPublishHouseInfoBinding bind(@NonNull View rootView) {
    // The name of the first view not found ends up in the exception message.
    int id;
    String idName;
    // Each step records the id and its name before the lookup, and a null result breaks straight
    // to the throw, so idName still names the view that failed. For example, if every view up to
    // tvLocation is found but tvLocalTips is not, the message ends in "tvLocalTips".
    missingId: {
      id = R.id.loadingView;
      idName = "loadingView";
      // findViewById searches rootView itself and all of its descendants, so a view counts as
      // found wherever it is nested.
      HHZLoadingView loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.rlConstruction;
      idName = "rlConstruction";
      LinearLayout constructionLayout = rootView.findViewById(id);
      if (constructionLayout == null) {
        break missingId;
      }

      id = R.id.rlDesigner;
      idName = "rlDesigner";
      LinearLayout designerLayout = rootView.findViewById(id);
      if (designerLayout == null) {
        break missingId;
      }

      id = R.id.rlLocation;
      idName = "rlLocation";
      LinearLayout locationLayout = rootView.findViewById(id);
      if (locationLayout == null) {
        break missingId;
      }

      id = R.id.rlSize;
      idName = "rlSize";
      LinearLayout sizeLayout = rootView.findViewById(id);
      if (sizeLayout == null) {
        break missingId;
      }

      id = R.id.rlSpend;
      idName = "rlSpend";
      LinearLayout spendLayout = rootView.findViewById(id);
      if (spendLayout == null) {
        break missingId;
      }

      id = R.id.tvConstruction;
      idName = "tvConstruction";
      TextView constructionTitle = rootView.findViewById(id);
      if (constructionTitle == null) {
        break missingId;
      }

      id = R.id.tvConstructionContent;
      idName = "tvConstructionContent";
      TextView constructionContent = rootView.findViewById(id);
      if (constructionContent == null) {
        break missingId;
      }

      id = R.id.tvConstructionTips;
      idName = "tvConstructionTips";
      TextView constructionTips = rootView.findViewById(id);
      if (constructionTips == null) {
        break missingId;
      }

      id = R.id.tvDesigner;
      idName = "tvDesigner";
      TextView designerTitle = rootView.findViewById(id);
      if (designerTitle == null) {
        break missingId;
      }

      id = R.id.tvDesignerContent;
      idName = "tvDesignerContent";
      TextView designerContent = rootView.findViewById(id);
      if (designerContent == null) {
        break missingId;
      }

      id = R.id.tvLocalTips;
      idName = "tvLocalTips";
      TextView localTips = rootView.findViewById(id);
      if (localTips == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      idName = "tvLocation";
      TextView locationTitle = rootView.findViewById(id);
      if (locationTitle == null) {
        break missingId;
      }

      id = R.id.tvLocationContent;
      idName = "tvLocationContent";
      TextView locationContent = rootView.findViewById(id);
      if (locationContent == null) {
        break missingId;
      }

      id = R.id.tvSize;
      idName = "tvSize";
      TextView sizeTitle = rootView.findViewById(id);
      if (sizeTitle == null) {
        break missingId;
      }

      id = R.id.tvSizeContent;
      idName = "tvSizeContent";
      TextView sizeContent = rootView.findViewById(id);
      if (sizeContent == null) {
        break missingId;
      }

      id = R.id.tvSizeTips;
      idName = "tvSizeTips";
      TextView sizeTips = rootView.findViewById(id);
      if (sizeTips == null) {
        break missingId;
      }

      id = R.id.tvSpend;
      idName = "tvSpend";
      TextView spendTitle = rootView.findViewById(id);
      if (spendTitle == null) {
        break missingId;
      }

      id = R.id.tvSpendContent;
      idName = "tvSpendContent";
      TextView spendContent = rootView.findViewById(id);
      if (spendContent == null) {
        break missingId;
      }

      id = R.id.tvSpendTips;
      idName = "tvSpendTips";
      TextView spendTips = rootView.findViewById(id);
      if (spendTips == null) {
        break missingId;
      }

      // This line runs only after all twenty lookups have succeeded. The cast throws
      // ClassCastException if the root view is not a ScrollView.
      return new FragmentPublishHouseInfoBinding((ScrollView) rootView, loadingView,
          constructionLayout, designerLayout, locationLayout, sizeLayout, spendLayout,
          constructionTitle, constructionContent, constructionTips, designerTitle, designerContent,
          localTips, locationTitle, locationContent, sizeTitle, sizeContent, sizeTips, spendTitle,
          spendContent, spendTips);
    }
    // Reached only through one of the breaks above, so idName has always been set by the time it
    // is used here.
    throw new NullPointerException("Missing required view with ID: ".concat(idName));
  }
}
