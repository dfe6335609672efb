/*
 * Binds the views of the fragment_publish_note layout into one object of typed, final fields so
 * callers need no repeated findViewById calls. The two inflate methods inflate that layout and
 * pass its root to bind, which looks up each required child by id, in a fixed order. If every
 * lookup succeeds, the private constructor stores the root and all the children, and getRoot later
 * hands back the root. If any lookup fails, bind stops at the first missing id and throws a
 * NullPointerException naming that id's resource. Once built, a binding is never changed; every
 * field is assigned once in the constructor.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.effective.android.panel.view.content.RelativeContentContainer;
import com.effective.android.panel.view.panel.PanelContainer;
import com.effective.android.panel.view.panel.PanelView;
import com.alvolia.commonui.widget.atedittext.AtEditText;
import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.m.widget.recyclerview.BetterRecyclerView;
import com.lorroro.m.widget.recyclerview.HhzRecyclerView;
import com.kyleduo.switchbutton.SwitchButton;

/**
 * Holds one reference per required view of the layout; instances come only from inflate or bind,
 * because the constructor is private and bind is the single place that checks every view exists.
 */
public final class FragmentPublishNoteBinding implements ViewBinding {
    /**
     * The inflated layout's root, kept private and exposed through getRoot; bind casts the view it
     * is given to LinearLayout, so a layout whose root is another type fails there.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Declared with the AtEditText type rather than plain EditText, so the view with id etPic in
     * the layout must be that class or a subclass, or the typed lookup in bind fails with a
     * ClassCastException.
     */
    @NonNull
    public final AtEditText etPic;

    @NonNull
    public final EditText etTitle;

    @NonNull
    public final RelativeLayout head;

    @NonNull
    public final ImageView ivAddAt;

    @NonNull
    public final ImageView ivAddEmoji;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivCircle;

    /**
     * Uses the custom HhzImageView type; bind's lookup for ivDecorate assigns the found view to
     * this type, so the layout must declare a matching class at that id.
     */
    @NonNull
    public final HhzImageView ivDecorate;

    @NonNull
    public final ImageView ivExampleTips;

    @NonNull
    public final ImageView ivOrigin;

    @NonNull
    public final ImageView ivPre;

    @NonNull
    public final ImageView ivShowOrigin;

    @NonNull
    public final ImageView ivTiming;

    @NonNull
    public final ImageView ivTimingData;

    @NonNull
    public final ImageView ivTips;

    @NonNull
    public final ImageView ivWiki;

    @NonNull
    public final ImageView ivWithArticle;

    @NonNull
    public final LinearLayout linAddPhoto;

    @NonNull
    public final LinearLayout llArticleWithArticle;

    @NonNull
    public final LinearLayout llCircle;

    @NonNull
    public final LinearLayout llContent;

    @NonNull
    public final LinearLayout llDecorate;

    @NonNull
    public final LinearLayout llPre;

    @NonNull
    public final LinearLayout llTag;

    @NonNull
    public final LinearLayout llTiming;

    @NonNull
    public final LinearLayout llTimingData;

    @NonNull
    public final LinearLayout llTool;

    @NonNull
    public final LinearLayout llWiki;

    /**
     * This field and panelAdditionTips are both PanelView instances from the panel library, looked
     * up in bind under panel_addition and panel_addition_tips.
     */
    @NonNull
    public final PanelView panelAddition;

    @NonNull
    public final PanelView panelAdditionTips;

    /**
     * The PanelContainer from the panel library, bound from the id panel_container; like every
     * field here, it is non-null whenever a binding exists.
     */
    @NonNull
    public final PanelContainer panelContainer;

    /**
     * Typed as the panel library's RelativeContentContainer and bound from panel_switch_layout; a
     * layout change to another container class would break the typed lookup in bind.
     */
    @NonNull
    public final RelativeContentContainer panelSwitchLayout;

    /**
     * One of several fields typed BetterRecyclerView (with rlCircle, rlSuggest, rlTag and
     * rlTopic); bind requires each id to resolve to that class.
     */
    @NonNull
    public final BetterRecyclerView rlBill;

    @NonNull
    public final BetterRecyclerView rlCircle;

    @NonNull
    public final RelativeLayout rlContent;

    /**
     * Typed LinearLayout, and bind looks it up as a LinearLayout under rl_content_base, so this
     * field type and the layout's element type must stay in step.
     */
    @NonNull
    public final LinearLayout rlContentBase;

    /**
     * The only ConstraintLayout field; bind assigns the view at rlLocation to this type.
     */
    @NonNull
    public final ConstraintLayout rlLocation;

    @NonNull
    public final RelativeLayout rlLocationNormal;

    @NonNull
    public final BetterRecyclerView rlSuggest;

    @NonNull
    public final BetterRecyclerView rlTag;

    @NonNull
    public final BetterRecyclerView rlTopic;

    /**
     * Typed HhzRecyclerView, unlike the BetterRecyclerView fields above, and bound from
     * rvChoosedPhoto.
     */
    @NonNull
    public final HhzRecyclerView rvChoosedPhoto;

    /**
     * A SwitchButton from the kyleduo library; switchTiming at the end of the field list has the
     * same type.
     */
    @NonNull
    public final SwitchButton sbNavigationSetup;

    /**
     * This field and scrollContent are both NestedScrollView, bound from the separate ids scroll
     * and scroll_content.
     */
    @NonNull
    public final NestedScrollView scroll;

    @NonNull
    public final NestedScrollView scrollContent;

    @NonNull
    public final TextView tvCircleDefault;

    @NonNull
    public final TextView tvCircleTitle;

    @NonNull
    public final TextView tvCloseKeyboard;

    @NonNull
    public final TextView tvDecorate;

    @NonNull
    public final TextView tvExample;

    @NonNull
    public final TextView tvLocal;

    @NonNull
    public final TextView tvLocalNormal;

    @NonNull
    public final TextView tvMid;

    @NonNull
    public final TextView tvPre;

    @NonNull
    public final TextView tvPublish;

    @NonNull
    public final TextView tvSizeHint;

    @NonNull
    public final TextView tvSizeHintNormal;

    @NonNull
    public final TextView tvTiming;

    @NonNull
    public final TextView tvTimingData;

    @NonNull
    public final TextView tvTopic;

    @NonNull
    public final TextView tvTopicNormal;

    @NonNull
    public final TextView tvWiki;

    @NonNull
    public final TextView tvWikiTitle;

    /**
     * Declared last, after tvWikiTitle, and it stays last in the constructor's parameter list and
     * in the argument list in bind; those lists are matched by position, so a reorder in one must
     * be mirrored in the others.
     */
    @NonNull
    public final SwitchButton switchTiming;

    /**
     * Only stores references and performs no lookups or checks; bind has already confirmed that
     * every argument is non-null before calling it.
     */
    private FragmentPublishNoteBinding(
        @NonNull LinearLayout rootView,
        @NonNull AtEditText etPic,
        @NonNull EditText etTitle,
        @NonNull RelativeLayout head,
        @NonNull ImageView ivAddAt,
        @NonNull ImageView ivAddEmoji,
        @NonNull ImageView ivBack,
        @NonNull ImageView ivCircle,
        @NonNull HhzImageView ivDecorate,
        @NonNull ImageView ivExampleTips,
        @NonNull ImageView ivOrigin,
        @NonNull ImageView ivPre,
        @NonNull ImageView ivShowOrigin,
        @NonNull ImageView ivTiming,
        @NonNull ImageView ivTimingData,
        @NonNull ImageView ivTips,
        @NonNull ImageView ivWiki,
        @NonNull ImageView ivWithArticle,
        @NonNull LinearLayout linAddPhoto,
        @NonNull LinearLayout llArticleWithArticle,
        @NonNull LinearLayout llCircle,
        @NonNull LinearLayout llContent,
        @NonNull LinearLayout llDecorate,
        @NonNull LinearLayout llPre,
        @NonNull LinearLayout llTag,
        @NonNull LinearLayout llTiming,
        @NonNull LinearLayout llTimingData,
        @NonNull LinearLayout llTool,
        @NonNull LinearLayout llWiki,
        @NonNull PanelView panelAddition,
        @NonNull PanelView panelAdditionTips,
        @NonNull PanelContainer panelContainer,
        @NonNull RelativeContentContainer panelSwitchLayout,
        @NonNull BetterRecyclerView rlBill,
        @NonNull BetterRecyclerView rlCircle,
        @NonNull RelativeLayout rlContent,
        @NonNull LinearLayout rlContentBase,
        @NonNull ConstraintLayout rlLocation,
        @NonNull RelativeLayout rlLocationNormal,
        @NonNull BetterRecyclerView rlSuggest,
        @NonNull BetterRecyclerView rlTag,
        @NonNull BetterRecyclerView rlTopic,
        @NonNull HhzRecyclerView rvChoosedPhoto,
        @NonNull SwitchButton sbNavigationSetup,
        @NonNull NestedScrollView scroll,
        @NonNull NestedScrollView scrollContent,
        @NonNull TextView tvCircleDefault,
        @NonNull TextView tvCircleTitle,
        @NonNull TextView tvCloseKeyboard,
        @NonNull TextView tvDecorate,
        @NonNull TextView tvExample,
        @NonNull TextView tvLocal,
        @NonNull TextView tvLocalNormal,
        @NonNull TextView tvMid,
        @NonNull TextView tvPre,
        @NonNull TextView tvPublish,
        @NonNull TextView tvSizeHint,
        @NonNull TextView tvSizeHintNormal,
        @NonNull TextView tvTiming,
        @NonNull TextView tvTimingData,
        @NonNull TextView tvTopic,
        @NonNull TextView tvTopicNormal,
        @NonNull TextView tvWiki,
        @NonNull TextView tvWikiTitle,
        @NonNull SwitchButton switchTiming) {
        // Each assignment copies a parameter into the field of the same name; since every field is
        // final, these are the only writes the binding ever receives.
        this.rootView = rootView;
        this.etPic = etPic;
        this.etTitle = etTitle;
        this.head = head;
        this.ivAddAt = ivAddAt;
        this.ivAddEmoji = ivAddEmoji;
        this.ivBack = ivBack;
        this.ivCircle = ivCircle;
        this.ivDecorate = ivDecorate;
        this.ivExampleTips = ivExampleTips;
        this.ivOrigin = ivOrigin;
        this.ivPre = ivPre;
        this.ivShowOrigin = ivShowOrigin;
        this.ivTiming = ivTiming;
        this.ivTimingData = ivTimingData;
        this.ivTips = ivTips;
        this.ivWiki = ivWiki;
        this.ivWithArticle = ivWithArticle;
        this.linAddPhoto = linAddPhoto;
        this.llArticleWithArticle = llArticleWithArticle;
        this.llCircle = llCircle;
        this.llContent = llContent;
        this.llDecorate = llDecorate;
        this.llPre = llPre;
        this.llTag = llTag;
        this.llTiming = llTiming;
        this.llTimingData = llTimingData;
        this.llTool = llTool;
        this.llWiki = llWiki;
        this.panelAddition = panelAddition;
        this.panelAdditionTips = panelAdditionTips;
        this.panelContainer = panelContainer;
        this.panelSwitchLayout = panelSwitchLayout;
        this.rlBill = rlBill;
        this.rlCircle = rlCircle;
        this.rlContent = rlContent;
        this.rlContentBase = rlContentBase;
        this.rlLocation = rlLocation;
        this.rlLocationNormal = rlLocationNormal;
        this.rlSuggest = rlSuggest;
        this.rlTag = rlTag;
        this.rlTopic = rlTopic;
        this.rvChoosedPhoto = rvChoosedPhoto;
        this.sbNavigationSetup = sbNavigationSetup;
        this.scroll = scroll;
        this.scrollContent = scrollContent;
        this.tvCircleDefault = tvCircleDefault;
        this.tvCircleTitle = tvCircleTitle;
        this.tvCloseKeyboard = tvCloseKeyboard;
        this.tvDecorate = tvDecorate;
        this.tvExample = tvExample;
        this.tvLocal = tvLocal;
        this.tvLocalNormal = tvLocalNormal;
        this.tvMid = tvMid;
        this.tvPre = tvPre;
        this.tvPublish = tvPublish;
        this.tvSizeHint = tvSizeHint;
        this.tvSizeHintNormal = tvSizeHintNormal;
        this.tvTiming = tvTiming;
        this.tvTimingData = tvTimingData;
        this.tvTopic = tvTopic;
        this.tvTopicNormal = tvTopicNormal;
        this.tvWiki = tvWiki;
        this.tvWikiTitle = tvWikiTitle;
        this.switchTiming = switchTiming;
    }

    /**
     * Returns the same root instance that was passed to bind, typed as LinearLayout rather than
     * View through a covariant override of the ViewBinding method.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with no parent and no attaching, so the result is a standalone tree; with a null
     * parent the inflater cannot build LayoutParams for the root, and the root's layout_
     * attributes are not applied until it is added somewhere.
     */
    @NonNull
    public static FragmentPublishNoteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When parent is given, the inflater uses it to create the root's LayoutParams. Passing
     * attachToParent as true with a null parent reaches parent.addView on null and throws a
     * NullPointerException, so attaching requires a parent.
     */
    @NonNull
    public static FragmentPublishNoteBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false. With true, LayoutInflater would return the
        // parent instead of the layout's root, and bind would then search and cast the wrong view.
        View root = inflater.inflate(R.layout.fragment_publish_note, parent, false);
        // Attaching here, after inflation and before binding, gives the same tree as inflating
        // with attachToRoot true while still keeping the layout root in hand.
        if (attachToParent) {
            parent.addView(root);
        }
        // If the layout lacks a required id, the exception from bind comes after the root may
        // already have been added to parent in the step above.
        return bind(root);
    }

    /**
     * Works on any view tree, not only one from inflate, such as a view that was inflated
     * elsewhere; the tree must contain every required id, and its root must be a LinearLayout.
     */
    @NonNull
    public static FragmentPublishNoteBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be reported by resource name.
        int id;
        // A labeled block is used so that any failed lookup can jump to the shared error path
        // below with a plain break; the return inside the block is reached only when all lookups
        // succeed.
        missingId: {
            id = R.id.etPic;
            // The lookup is generic, so assigning to an AtEditText local is an unchecked cast; a
            // view of the wrong class at this id throws ClassCastException here instead of the
            // missing-view error.
            AtEditText etPic = ViewBindings.findChildViewById(rootView, id);
            if (etPic == null) {
                // Stops at the first missing view; later ids are not checked, so when several are
                // absent only the earliest in this order is reported.
                break missingId;
            }

            id = R.id.etTitle;
            EditText etTitle = ViewBindings.findChildViewById(rootView, id);
            if (etTitle == null) {
                break missingId;
            }

            id = R.id.head;
            RelativeLayout head = ViewBindings.findChildViewById(rootView, id);
            if (head == null) {
                break missingId;
            }

            id = R.id.ivAddAt;
            ImageView ivAddAt = ViewBindings.findChildViewById(rootView, id);
            if (ivAddAt == null) {
                break missingId;
            }

            id = R.id.ivAddEmoji;
            ImageView ivAddEmoji = ViewBindings.findChildViewById(rootView, id);
            if (ivAddEmoji == null) {
                break missingId;
            }

            id = R.id.ivBack;
            // For example, if every id from etPic to ivAddEmoji is found but ivBack is absent,
            // this break leaves id equal to R.id.ivBack, and the thrown message ends with that
            // id's resource name in the form package:id/ivBack.
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ivCircle;
            ImageView ivCircle = ViewBindings.findChildViewById(rootView, id);
            if (ivCircle == null) {
                break missingId;
            }

            id = R.id.ivDecorate;
            HhzImageView ivDecorate = ViewBindings.findChildViewById(rootView, id);
            if (ivDecorate == null) {
                break missingId;
            }

            // Bound to the field ivExampleTips even though the id is spelled iv_example_tips; when
            // renaming either the field or the id, search for both spellings.
            id = R.id.iv_example_tips;
            ImageView ivExampleTips = ViewBindings.findChildViewById(rootView, id);
            if (ivExampleTips == null) {
                break missingId;
            }

            id = R.id.ivOrigin;
            ImageView ivOrigin = ViewBindings.findChildViewById(rootView, id);
            if (ivOrigin == null) {
                break missingId;
            }

            id = R.id.ivPre;
            ImageView ivPre = ViewBindings.findChildViewById(rootView, id);
            if (ivPre == null) {
                break missingId;
            }

            id = R.id.ivShowOrigin;
            ImageView ivShowOrigin = ViewBindings.findChildViewById(rootView, id);
            if (ivShowOrigin == null) {
                break missingId;
            }

            id = R.id.ivTiming;
            ImageView ivTiming = ViewBindings.findChildViewById(rootView, id);
            if (ivTiming == null) {
                break missingId;
            }

            id = R.id.ivTimingData;
            ImageView ivTimingData = ViewBindings.findChildViewById(rootView, id);
            if (ivTimingData == null) {
                break missingId;
            }

            id = R.id.ivTips;
            ImageView ivTips = ViewBindings.findChildViewById(rootView, id);
            if (ivTips == null) {
                break missingId;
            }

            id = R.id.ivWiki;
            ImageView ivWiki = ViewBindings.findChildViewById(rootView, id);
            if (ivWiki == null) {
                break missingId;
            }

            id = R.id.ivWithArticle;
            ImageView ivWithArticle = ViewBindings.findChildViewById(rootView, id);
            if (ivWithArticle == null) {
                break missingId;
            }

            // The id lin_add_photo is stored in the field linAddPhoto; several other ids below
            // (ll_content, ll_tag, rl_content, scroll_content, tv_decorate and others) follow the
            // same split between id spelling and field spelling.
            id = R.id.lin_add_photo;
            LinearLayout linAddPhoto = ViewBindings.findChildViewById(rootView, id);
            if (linAddPhoto == null) {
                break missingId;
            }

            id = R.id.llArticleWithArticle;
            LinearLayout llArticleWithArticle = ViewBindings.findChildViewById(rootView, id);
            if (llArticleWithArticle == null) {
                break missingId;
            }

            id = R.id.llCircle;
            LinearLayout llCircle = ViewBindings.findChildViewById(rootView, id);
            if (llCircle == null) {
                break missingId;
            }

            id = R.id.ll_content;
            LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
            if (llContent == null) {
                break missingId;
            }

            id = R.id.llDecorate;
            LinearLayout llDecorate = ViewBindings.findChildViewById(rootView, id);
            if (llDecorate == null) {
                break missingId;
            }

            id = R.id.llPre;
            LinearLayout llPre = ViewBindings.findChildViewById(rootView, id);
            if (llPre == null) {
                break missingId;
            }

            id = R.id.ll_tag;
            LinearLayout llTag = ViewBindings.findChildViewById(rootView, id);
            if (llTag == null) {
                break missingId;
            }

            id = R.id.llTiming;
            LinearLayout llTiming = ViewBindings.findChildViewById(rootView, id);
            if (llTiming == null) {
                break missingId;
            }

            id = R.id.llTimingData;
            LinearLayout llTimingData = ViewBindings.findChildViewById(rootView, id);
            if (llTimingData == null) {
                break missingId;
            }

            id = R.id.llTool;
            LinearLayout llTool = ViewBindings.findChildViewById(rootView, id);
            if (llTool == null) {
                break missingId;
            }

            id = R.id.llWiki;
            LinearLayout llWiki = ViewBindings.findChildViewById(rootView, id);
            if (llWiki == null) {
                break missingId;
            }

            // The two PanelView ids are looked up one after the other; if both are missing, only
            // panel_addition is named in the exception.
            id = R.id.panel_addition;
            PanelView panelAddition = ViewBindings.findChildViewById(rootView, id);
            if (panelAddition == null) {
                break missingId;
            }

            id = R.id.panel_addition_tips;
            PanelView panelAdditionTips = ViewBindings.findChildViewById(rootView, id);
            if (panelAdditionTips == null) {
                break missingId;
            }

            id = R.id.panel_container;
            PanelContainer panelContainer = ViewBindings.findChildViewById(rootView, id);
            if (panelContainer == null) {
                break missingId;
            }

            id = R.id.panel_switch_layout;
            RelativeContentContainer panelSwitchLayout = ViewBindings.findChildViewById(rootView, id);
            if (panelSwitchLayout == null) {
                break missingId;
            }

            id = R.id.rlBill;
            BetterRecyclerView rlBill = ViewBindings.findChildViewById(rootView, id);
            if (rlBill == null) {
                break missingId;
            }

            id = R.id.rlCircle;
            BetterRecyclerView rlCircle = ViewBindings.findChildViewById(rootView, id);
            if (rlCircle == null) {
                break missingId;
            }

            id = R.id.rl_content;
            RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
            if (rlContent == null) {
                break missingId;
            }

            // The local here is typed LinearLayout, which must agree with both the rlContentBase
            // field and the constructor parameter, or the code does not compile.
            id = R.id.rl_content_base;
            LinearLayout rlContentBase = ViewBindings.findChildViewById(rootView, id);
            if (rlContentBase == null) {
                break missingId;
            }

            // Assigned to a ConstraintLayout local; a layout that uses another container at
            // rlLocation fails with ClassCastException here rather than with the missing-view
            // message.
            id = R.id.rlLocation;
            ConstraintLayout rlLocation = ViewBindings.findChildViewById(rootView, id);
            if (rlLocation == null) {
                break missingId;
            }

            id = R.id.rlLocationNormal;
            RelativeLayout rlLocationNormal = ViewBindings.findChildViewById(rootView, id);
            if (rlLocationNormal == null) {
                break missingId;
            }

            id = R.id.rlSuggest;
            BetterRecyclerView rlSuggest = ViewBindings.findChildViewById(rootView, id);
            if (rlSuggest == null) {
                break missingId;
            }

            id = R.id.rl_tag;
            BetterRecyclerView rlTag = ViewBindings.findChildViewById(rootView, id);
            if (rlTag == null) {
                break missingId;
            }

            id = R.id.rlTopic;
            BetterRecyclerView rlTopic = ViewBindings.findChildViewById(rootView, id);
            if (rlTopic == null) {
                break missingId;
            }

            // The lookup expects HhzRecyclerView; a plain RecyclerView at this id fails the cast.
            id = R.id.rvChoosedPhoto;
            HhzRecyclerView rvChoosedPhoto = ViewBindings.findChildViewById(rootView, id);
            if (rvChoosedPhoto == null) {
                break missingId;
            }

            id = R.id.sbNavigationSetup;
            SwitchButton sbNavigationSetup = ViewBindings.findChildViewById(rootView, id);
            if (sbNavigationSetup == null) {
                break missingId;
            }

            id = R.id.scroll;
            NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
            if (scroll == null) {
                break missingId;
            }

            id = R.id.scroll_content;
            NestedScrollView scrollContent = ViewBindings.findChildViewById(rootView, id);
            if (scrollContent == null) {
                break missingId;
            }

            id = R.id.tvCircleDefault;
            TextView tvCircleDefault = ViewBindings.findChildViewById(rootView, id);
            if (tvCircleDefault == null) {
                break missingId;
            }

            id = R.id.tvCircleTitle;
            TextView tvCircleTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvCircleTitle == null) {
                break missingId;
            }

            id = R.id.tvCloseKeyboard;
            TextView tvCloseKeyboard = ViewBindings.findChildViewById(rootView, id);
            if (tvCloseKeyboard == null) {
                break missingId;
            }

            id = R.id.tv_decorate;
            TextView tvDecorate = ViewBindings.findChildViewById(rootView, id);
            if (tvDecorate == null) {
                break missingId;
            }

            id = R.id.tvExample;
            TextView tvExample = ViewBindings.findChildViewById(rootView, id);
            if (tvExample == null) {
                break missingId;
            }

            id = R.id.tvLocal;
            TextView tvLocal = ViewBindings.findChildViewById(rootView, id);
            if (tvLocal == null) {
                break missingId;
            }

            id = R.id.tvLocalNormal;
            TextView tvLocalNormal = ViewBindings.findChildViewById(rootView, id);
            if (tvLocalNormal == null) {
                break missingId;
            }

            id = R.id.tvMid;
            TextView tvMid = ViewBindings.findChildViewById(rootView, id);
            if (tvMid == null) {
                break missingId;
            }

            id = R.id.tvPre;
            TextView tvPre = ViewBindings.findChildViewById(rootView, id);
            if (tvPre == null) {
                break missingId;
            }

            id = R.id.tvPublish;
            TextView tvPublish = ViewBindings.findChildViewById(rootView, id);
            if (tvPublish == null) {
                break missingId;
            }

            id = R.id.tvSizeHint;
            TextView tvSizeHint = ViewBindings.findChildViewById(rootView, id);
            if (tvSizeHint == null) {
                break missingId;
            }

            id = R.id.tvSizeHintNormal;
            TextView tvSizeHintNormal = ViewBindings.findChildViewById(rootView, id);
            if (tvSizeHintNormal == null) {
                break missingId;
            }

            id = R.id.tvTiming;
            TextView tvTiming = ViewBindings.findChildViewById(rootView, id);
            if (tvTiming == null) {
                break missingId;
            }

            id = R.id.tvTimingData;
            TextView tvTimingData = ViewBindings.findChildViewById(rootView, id);
            if (tvTimingData == null) {
                break missingId;
            }

            id = R.id.tvTopic;
            TextView tvTopic = ViewBindings.findChildViewById(rootView, id);
            if (tvTopic == null) {
                break missingId;
            }

            id = R.id.tvTopicNormal;
            TextView tvTopicNormal = ViewBindings.findChildViewById(rootView, id);
            if (tvTopicNormal == null) {
                break missingId;
            }

            id = R.id.tvWiki;
            TextView tvWiki = ViewBindings.findChildViewById(rootView, id);
            if (tvWiki == null) {
                break missingId;
            }

            id = R.id.tvWikiTitle;
            TextView tvWikiTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvWikiTitle == null) {
                break missingId;
            }

            // Last lookup in the block; a missing switchTiming is reported only after every
            // earlier view has been found.
            id = R.id.switchTiming;
            SwitchButton switchTiming = ViewBindings.findChildViewById(rootView, id);
            if (switchTiming == null) {
                break missingId;
            }

            // The cast to LinearLayout happens only after all lookups pass, so a tree with the
            // wrong root type but missing children reports the missing view first, while one with
            // all children but a different root throws ClassCastException here. Arguments are
            // passed in the constructor's parameter order.
            return new FragmentPublishNoteBinding((LinearLayout) rootView, etPic, etTitle, head,
                ivAddAt, ivAddEmoji, ivBack, ivCircle, ivDecorate, ivExampleTips, ivOrigin, ivPre,
                ivShowOrigin, ivTiming, ivTimingData, ivTips, ivWiki, ivWithArticle, linAddPhoto,
                llArticleWithArticle, llCircle, llContent, llDecorate, llPre, llTag, llTiming,
                llTimingData, llTool, llWiki, panelAddition, panelAdditionTips, panelContainer,
                panelSwitchLayout, rlBill, rlCircle, rlContent, rlContentBase, rlLocation,
                rlLocationNormal, rlSuggest, rlTag, rlTopic, rvChoosedPhoto, sbNavigationSetup,
                scroll, scrollContent, tvCircleDefault, tvCircleTitle, tvCloseKeyboard, tvDecorate,
                tvExample, tvLocal, tvLocalNormal, tvMid, tvPre, tvPublish, tvSizeHint,
                tvSizeHintNormal, tvTiming, tvTimingData, tvTopic, tvTopicNormal, tvWiki,
                tvWikiTitle, switchTiming);
        }
        // Reached only through a break, so id still holds the id of the lookup that returned null;
        // getResourceName turns it into a readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException is thrown instead of returning null, so callers of inflate and
        // bind never receive a partly filled binding; the message carries the resource name from
        // the line above.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
