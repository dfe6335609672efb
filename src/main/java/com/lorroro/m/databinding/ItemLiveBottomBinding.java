/*
 * Binds the bottom area of a live screen: a ViewStub, a chat list, three guidelines, two nested
 * chat-item bindings and an unread counter. inflate adds the layout's views into the caller's
 * container and binds that container, so getRoot returns the caller's parent. bind resolves the
 * ids one by one and throws at the first missing view. For the two nested entries, it wraps the
 * found view with ItemLiveUserChatBinding.bind as soon as that view is located, before checking
 * the next id.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.recyclerview.AdaptViewPager2RecyclerView;
import com.noober.background.view.BLTextView;

public final class ItemLiveBottomBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Holds the ViewStub object itself. Calling inflate() on a ViewStub replaces it in the
   * hierarchy, so this reference does not point at the inflated content.
   */
  @NonNull
  public final ViewStub cardStub;

  @NonNull
  public final AdaptViewPager2RecyclerView chatList;

  @NonNull
  public final Guideline guidelineW;

  @NonNull
  public final Guideline guidelineLiveH;

  @NonNull
  public final Guideline guidelineCard;

  /**
   * questionStub and tipStub are nested bindings created from the views with ids questionStub and
   * tipStub, not raw views.
   */
  @NonNull
  public final ItemLiveUserChatBinding questionStub;

  @NonNull
  public final ItemLiveUserChatBinding tipStub;

  /**
   * Bound from the view with id tvUnRead.
   */
  @NonNull
  public final BLTextView unreadLabel;

  private ItemLiveBottomBinding(@NonNull View rootView, @NonNull ViewStub cardStub,
      @NonNull AdaptViewPager2RecyclerView chatListView, @NonNull Guideline guideLineW,
      @NonNull Guideline guideLiveH, @NonNull Guideline guidelineCard,
      @NonNull ItemLiveUserChatBinding questionStub, @NonNull ItemLiveUserChatBinding tipStub,
      @NonNull BLTextView tvUnRead) {
    this.rootView = rootView;
    this.cardStub = cardStub;
    this.chatList = chatListView;
    this.guidelineW = guideLineW;
    this.guidelineLiveH = guideLiveH;
    this.guidelineCard = guidelineCard;
    this.questionStub = questionStub;
    this.tipStub = tipStub;
    this.unreadLabel = tvUnRead;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveBottomBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is only an annotation, so this explicit check makes a null parent fail with the
    // message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, this two-argument inflate attaches the views to parent, and bind then
    // searches parent itself.
    inflater.inflate(R.layout.item_live_bottom, parent);
    return bind(parent);
  }

  @NonNull
  public static ItemLiveBottomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cardStub;
      ViewStub cardStub = ViewBindings.findChildViewById(rootView, id);
      if (cardStub == null) {
        break missingId;
      }

      id = R.id.chatListView;
      AdaptViewPager2RecyclerView chatListView = ViewBindings.findChildViewById(rootView, id);
      if (chatListView == null) {
        break missingId;
      }

      id = R.id.guideLineW;
      Guideline guideLineW = ViewBindings.findChildViewById(rootView, id);
      if (guideLineW == null) {
        break missingId;
      }

      id = R.id.guideLiveH;
      Guideline guideLiveH = ViewBindings.findChildViewById(rootView, id);
      if (guideLiveH == null) {
        break missingId;
      }

      id = R.id.guidelineCard;
      Guideline guidelineCard = ViewBindings.findChildViewById(rootView, id);
      if (guidelineCard == null) {
        break missingId;
      }

      id = R.id.questionStub;
      // Found as a plain View because its typed form is the nested binding built on the next line.
      View questionStub = ViewBindings.findChildViewById(rootView, id);
      if (questionStub == null) {
        break missingId;
      }
      // Runs before tipStub is looked up. Any exception thrown by this nested bind propagates out
      // of this method, and the remaining ids are never checked.
      ItemLiveUserChatBinding binding_questionStub = ItemLiveUserChatBinding.bind(questionStub);

      id = R.id.tipStub;
      View tipStub = ViewBindings.findChildViewById(rootView, id);
      if (tipStub == null) {
        break missingId;
      }
      // Same pattern as questionStub. Both nested bindings come from the same binding class, so
      // both included views must hold the children that ItemLiveUserChatBinding.bind expects.
      ItemLiveUserChatBinding binding_tipStub = ItemLiveUserChatBinding.bind(tipStub);

      id = R.id.tvUnRead;
      BLTextView tvUnRead = ViewBindings.findChildViewById(rootView, id);
      if (tvUnRead == null) {
        break missingId;
      }

      // rootView is passed without a cast, so any container type can host this layout.
      return new ItemLiveBottomBinding(rootView, cardStub, chatListView, guideLineW, guideLiveH,
          guidelineCard, binding_questionStub, binding_tipStub, tvUnRead);
    }
    // Reached only through a break. id still holds the last id that was tried, which is the one
    // reported in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
