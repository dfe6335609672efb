/*
 * Wraps the item_im_row_decoration layout, whose root is a LinearLayout, and gives typed fields
 * for twenty-three of its descendants. Both inflate overloads inflate the layout and then call
 * bind, and bind may also be called directly on a view that already holds this layout. bind looks
 * up the views in a fixed order and stops at the first one that is absent; otherwise it passes
 * them all to the private constructor, which stores them in final fields. Two of the lookups are
 * handed on to nested binding classes instead of being kept as plain views.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.lorroro.m.R;

/**
 * Fields are final and assigned only in the constructor, so once bind returns, the set of
 * referenced views cannot change. The views themselves remain mutable and are the same objects
 * that sit in the layout tree.
 */
public final class ItemImRowDecorationBinding implements ViewBinding {
    /**
     * The view bind was called on, kept private so that callers reach it through getRoot, which
     * returns it typed as a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;
    /**
     * The subtree with id contact_layout, already wrapped by
     * LayoutImDecorationContactBinding.bind, so callers reach its inner views through that object
     * rather than through this class.
     */
    @NonNull
    public final LayoutImDecorationContactBinding contactLayout;
    /**
     * Same arrangement as contactLayout, for the subtree with id contact_layout_normal and its own
     * binding type.
     */
    @NonNull
    public final LayoutImDecorationNormalBinding contactLayoutNormal;
    @NonNull
    public final TextView designerShowMore;
    @NonNull
    public final ImageView highIntentionTag;
    /**
     * Must be a TableRow or a subclass in the layout, because bind casts the found view to that
     * type.
     */
    @NonNull
    public final TableRow houseStateLayout;
    @NonNull
    public final ImageView msgStatus;
    @NonNull
    public final RelativeLayout rlNormal;
    /**
     * A FlexboxLayout from the Google flexbox library; the cast in bind needs the layout element
     * to be that class or a subclass.
     */
    @NonNull
    public final FlexboxLayout tabLayout;
    @NonNull
    public final TableLayout tbDecoration;
    /**
     * Looked up by the id timestamp, the same id name that the other row bindings in this package
     * also look up.
     */
    @NonNull
    public final TextView timestamp;
    @NonNull
    public final TextView tvCity;
    @NonNull
    public final TextView tvDesignerName;
    @NonNull
    public final TextView tvEndTime;
    @NonNull
    public final TextView tvFirstDesigner;
    @NonNull
    public final TextView tvFirstUser;
    @NonNull
    public final TextView tvHouseArea;
    @NonNull
    public final TextView tvHouseState;
    @NonNull
    public final TextView tvMoney;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView userDescription;
    @NonNull
    public final TextView userProfile;
    @NonNull
    public final ConstraintLayout userProfileLayout;
    @NonNull
    public final LinearLayout userShowMore;

    /**
     * Private, so the only way to get an instance is through bind, which has checked every
     * argument for null before this runs. Argument order must match the call at the end of bind;
     * many arguments share a type such as TextView, so two swapped ones would still compile.
     */
    private ItemImRowDecorationBinding(@NonNull LinearLayout rootView, @NonNull LayoutImDecorationContactBinding contactLayout, @NonNull LayoutImDecorationNormalBinding contactLayoutNormal, @NonNull TextView designerShowMore, @NonNull ImageView highIntentionTag, @NonNull TableRow houseStateLayout, @NonNull ImageView msgStatus, @NonNull RelativeLayout rlNormal, @NonNull FlexboxLayout tabLayout, @NonNull TableLayout tbDecoration, @NonNull TextView timestamp, @NonNull TextView tvCity, @NonNull TextView tvDesignerName, @NonNull TextView tvEndTime, @NonNull TextView tvFirstDesigner, @NonNull TextView tvFirstUser, @NonNull TextView tvHouseArea, @NonNull TextView tvHouseState, @NonNull TextView tvMoney, @NonNull TextView tvTitle, @NonNull TextView userDescription, @NonNull TextView userProfile, @NonNull ConstraintLayout userProfileLayout, @NonNull LinearLayout userShowMore) {
        this.rootView = rootView;
        this.contactLayout = contactLayout;
        this.contactLayoutNormal = contactLayoutNormal;
        this.designerShowMore = designerShowMore;
        this.highIntentionTag = highIntentionTag;
        this.houseStateLayout = houseStateLayout;
        this.msgStatus = msgStatus;
        this.rlNormal = rlNormal;
        this.tabLayout = tabLayout;
        this.tbDecoration = tbDecoration;
        this.timestamp = timestamp;
        this.tvCity = tvCity;
        this.tvDesignerName = tvDesignerName;
        this.tvEndTime = tvEndTime;
        this.tvFirstDesigner = tvFirstDesigner;
        this.tvFirstUser = tvFirstUser;
        this.tvHouseArea = tvHouseArea;
        this.tvHouseState = tvHouseState;
        this.tvMoney = tvMoney;
        this.tvTitle = tvTitle;
        this.userDescription = userDescription;
        this.userProfile = userProfile;
        this.userProfileLayout = userProfileLayout;
        this.userShowMore = userShowMore;
    }

    /**
     * Satisfies ViewBinding with a covariant LinearLayout return type, so callers need no cast.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent and no attaching. With a null parent the inflater builds no
     * LayoutParams from the root's layout_ attributes, so a later addView gives the view the
     * parent's default params instead.
     */
    @NonNull
    public static ItemImRowDecorationBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Passing viewGroup even when attachToParent is false lets the inflater build LayoutParams of
     * the parent's type from the XML. When attachToParent is true, viewGroup must be non-null,
     * since addView is called on it directly.
     */
    @NonNull
    public static ItemImRowDecorationBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is fixed to false so that inflate returns the layout's own root rather than
        // the parent, and bind needs that root as its starting point; attaching is done by hand
        // below.
        View inflate = layoutInflater.inflate(R.layout.item_im_row_decoration, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // bind receives the freshly inflated root, so a layout file lacking any expected id fails
        // here at inflation time rather than on first use of a field.
        return bind(inflate);
    }

    /**
     * Each lookup is nested inside the previous one's null check, so the views are searched for in
     * declaration order and the first one not found ends the search. A view that is found but is
     * of another class than expected throws ClassCastException from its cast instead.
     */
    @NonNull
    public static ItemImRowDecorationBinding bind(@NonNull View view) {
        // i holds the id being searched for right now; it is updated before each lookup so the
        // exception at the end can name exactly which view was missing.
        int i = R.id.contact_layout;
        // ViewBindings.findChildViewById searches the descendants of view, not view itself, and
        // returns null rather than throwing when the id is absent.
        View contactLayoutView = ViewBindings.findChildViewById(view, R.id.contact_layout);
        if (contactLayoutView != null) {
            // The nested binding is built as soon as its root is found; if that nested bind
            // throws, this method ends with that exception and none of the later lookups run.
            LayoutImDecorationContactBinding contactLayout = LayoutImDecorationContactBinding.bind(contactLayoutView);
            i = R.id.contact_layout_normal;
            View contactLayoutNormalView = ViewBindings.findChildViewById(view, R.id.contact_layout_normal);
            if (contactLayoutNormalView != null) {
                LayoutImDecorationNormalBinding contactLayoutNormal = LayoutImDecorationNormalBinding.bind(contactLayoutNormalView);
                i = R.id.designer_show_more;
                // From here on each found view is cast straight to its field type; the cast comes
                // before the null check, but a null passes a cast without error.
                TextView designerShowMore = (TextView) ViewBindings.findChildViewById(view, R.id.designer_show_more);
                if (designerShowMore != null) {
                    i = R.id.high_intention_tag;
                    ImageView highIntentionTag = (ImageView) ViewBindings.findChildViewById(view, R.id.high_intention_tag);
                    if (highIntentionTag != null) {
                        i = R.id.house_state_layout;
                        TableRow houseStateLayout = (TableRow) ViewBindings.findChildViewById(view, R.id.house_state_layout);
                        if (houseStateLayout != null) {
                            i = R.id.msgStatus;
                            ImageView msgStatus = (ImageView) ViewBindings.findChildViewById(view, R.id.msgStatus);
                            if (msgStatus != null) {
                                i = R.id.rl_normal;
                                RelativeLayout rlNormal = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.rl_normal);
                                if (rlNormal != null) {
                                    i = R.id.tab_layout;
                                    FlexboxLayout tabLayout = (FlexboxLayout) ViewBindings.findChildViewById(view, R.id.tab_layout);
                                    if (tabLayout != null) {
                                        i = R.id.tbDecoration;
                                        TableLayout tbDecoration = (TableLayout) ViewBindings.findChildViewById(view, R.id.tbDecoration);
                                        if (tbDecoration != null) {
                                            i = R.id.timestamp;
                                            TextView timestamp = (TextView) ViewBindings.findChildViewById(view, R.id.timestamp);
                                            if (timestamp != null) {
                                                i = R.id.tvCity;
                                                TextView tvCity = (TextView) ViewBindings.findChildViewById(view, R.id.tvCity);
                                                if (tvCity != null) {
                                                    i = R.id.tvDesignerName;
                                                    TextView tvDesignerName = (TextView) ViewBindings.findChildViewById(view, R.id.tvDesignerName);
                                                    if (tvDesignerName != null) {
                                                        i = R.id.tvEndTime;
                                                        TextView tvEndTime = (TextView) ViewBindings.findChildViewById(view, R.id.tvEndTime);
                                                        if (tvEndTime != null) {
                                                            i = R.id.tvFirstDesigner;
                                                            TextView tvFirstDesigner = (TextView) ViewBindings.findChildViewById(view, R.id.tvFirstDesigner);
                                                            if (tvFirstDesigner != null) {
                                                                i = R.id.tvFirstUser;
                                                                TextView tvFirstUser = (TextView) ViewBindings.findChildViewById(view, R.id.tvFirstUser);
                                                                if (tvFirstUser != null) {
                                                                    i = R.id.tvHouseArea;
                                                                    TextView tvHouseArea = (TextView) ViewBindings.findChildViewById(view, R.id.tvHouseArea);
                                                                    if (tvHouseArea != null) {
                                                                        i = R.id.tvHouseState;
                                                                        TextView tvHouseState = (TextView) ViewBindings.findChildViewById(view, R.id.tvHouseState);
                                                                        if (tvHouseState != null) {
                                                                            i = R.id.tvMoney;
                                                                            TextView tvMoney = (TextView) ViewBindings.findChildViewById(view, R.id.tvMoney);
                                                                            if (tvMoney != null) {
                                                                                i = R.id.tvTitle;
                                                                                TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tvTitle);
                                                                                if (tvTitle != null) {
                                                                                    i = R.id.user_description;
                                                                                    TextView userDescription = (TextView) ViewBindings.findChildViewById(view, R.id.user_description);
                                                                                    if (userDescription != null) {
                                                                                        i = R.id.user_profile;
                                                                                        TextView userProfile = (TextView) ViewBindings.findChildViewById(view, R.id.user_profile);
                                                                                        if (userProfile != null) {
                                                                                            i = R.id.user_profile_layout;
                                                                                            ConstraintLayout userProfileLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.user_profile_layout);
                                                                                            if (userProfileLayout != null) {
                                                                                                i = R.id.user_show_more;
                                                                                                LinearLayout userShowMore = (LinearLayout) ViewBindings.findChildViewById(view, R.id.user_show_more);
                                                                                                if (userShowMore != null) {
                                                                                                    // Reached only when all twenty-three lookups
                                                                                                    // succeeded. The root itself is cast to
                                                                                                    // LinearLayout, so binding a view whose root is
                                                                                                    // another class throws ClassCastException even
                                                                                                    // though every child was found.
                                                                                                    return new ItemImRowDecorationBinding((LinearLayout) view, contactLayout, contactLayoutNormal, designerShowMore, highIntentionTag, houseStateLayout, msgStatus, rlNormal, tabLayout, tbDecoration, timestamp, tvCity, tvDesignerName, tvEndTime, tvFirstDesigner, tvFirstUser, tvHouseArea, tvHouseState, tvMoney, tvTitle, userDescription, userProfile, userProfileLayout, userShowMore);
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
                            }
                        }
                    }
                }
            }
        }
        // Example: if contact_layout and contact_layout_normal are found but designer_show_more is
        // not, i still holds R.id.designer_show_more. getResourceName turns that id into a name of
        // the form package:id/designer_show_more, which is appended to the message. A missing view
        // is reported as a NullPointerException.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
