/*
 * Binds the views of the fragment_publish_main layout to typed final fields, so callers reach each
 * child without their own lookups. Callers either inflate the layout through one of the two
 * inflate methods or pass an existing root to bind, and both inflate paths end in bind. bind looks
 * up all 43 required children by resource id in a fixed order, casts each to its declared type and
 * passes them to the private constructor, which only stores them. The first child not found stops
 * the work with a NullPointerException naming that field, so an instance exists only when every
 * child was found.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.effective.android.panel.view.PanelSwitchLayout;
import com.effective.android.panel.view.content.LinearContentContainer;
import com.effective.android.panel.view.panel.PanelContainer;
import com.effective.android.panel.view.panel.PanelView;
import com.alvolia.commonui.widget.atedittext.AtEditText;
import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.m.widget.recyclerview.BetterRecyclerView;
import com.lorroro.m.widget.recyclerview.HhzRecyclerView;

/**
 * Every public field is final and set once in the constructor, so a binding keeps pointing at the
 * views found when it was built and holds no reference to the inflater or parent.
 */
public final class FragmentPublishMainBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot; its type means the whole root handed to bind must
     * be a PanelSwitchLayout.
     */
    @NonNull
    private final PanelSwitchLayout rootView;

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
    public final ImageView ivAddTag;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final HhzImageView ivDecorate;

    @NonNull
    public final ImageView ivLocal;

    @NonNull
    public final ImageView ivOrigin;

    @NonNull
    public final ImageView ivPre;

    @NonNull
    public final ImageView ivShowOrigin;

    @NonNull
    public final ImageView ivTopic;

    @NonNull
    public final ImageView ivWiki;

    /**
     * The field name differs from its resource id lin_add_photo; the same
     * camelCase-versus-snake_case split applies to panelAddition, panelContainer,
     * panelSwitchLayout, rlContent, scrollContent and tvDecorate.
     */
    @NonNull
    public final LinearLayout linAddPhoto;

    @NonNull
    public final LinearLayout llDecorate;

    @NonNull
    public final LinearLayout llLocal;

    @NonNull
    public final LinearLayout llPre;

    @NonNull
    public final LinearLayout llTool;

    @NonNull
    public final LinearLayout llTopic;

    @NonNull
    public final LinearLayout llWiki;

    @NonNull
    public final PanelView panelAddition;

    @NonNull
    public final PanelContainer panelContainer;

    /**
     * Despite its name this field is a LinearContentContainer found among the root's descendants,
     * not the PanelSwitchLayout root itself.
     */
    @NonNull
    public final LinearContentContainer panelSwitchLayout;

    @NonNull
    public final BetterRecyclerView rlBill;

    @NonNull
    public final RelativeLayout rlContent;

    @NonNull
    public final HhzRecyclerView rlDecorate;

    @NonNull
    public final BetterRecyclerView rlSuggest;

    @NonNull
    public final BetterRecyclerView rlTopic;

    @NonNull
    public final HhzRecyclerView rvChoosedPhoto;

    @NonNull
    public final NestedScrollView scrollContent;

    @NonNull
    public final TextView tvCloseKeyboard;

    @NonNull
    public final TextView tvDecorate;

    @NonNull
    public final TextView tvHint;

    @NonNull
    public final TextView tvHintTopic;

    @NonNull
    public final TextView tvLocal;

    @NonNull
    public final TextView tvMid;

    @NonNull
    public final TextView tvPre;

    @NonNull
    public final TextView tvPublish;

    @NonNull
    public final TextView tvSizeHint;

    @NonNull
    public final TextView tvTopic;

    @NonNull
    public final TextView tvWiki;

    @NonNull
    public final TextView tvWikiTitle;

    /**
     * Private, so bind is the only way to build an instance. Many parameters share a type, such as
     * the twelve TextView and ten plain ImageView parameters, so swapping two of them in the call
     * at the end of bind still compiles but wires a field to the wrong view.
     */
    private FragmentPublishMainBinding(@NonNull PanelSwitchLayout rootView, @NonNull AtEditText etPic,
            @NonNull EditText etTitle, @NonNull RelativeLayout head, @NonNull ImageView ivAddAt,
            @NonNull ImageView ivAddEmoji, @NonNull ImageView ivAddTag, @NonNull ImageView ivBack,
            @NonNull HhzImageView ivDecorate, @NonNull ImageView ivLocal, @NonNull ImageView ivOrigin,
            @NonNull ImageView ivPre, @NonNull ImageView ivShowOrigin, @NonNull ImageView ivTopic,
            @NonNull ImageView ivWiki, @NonNull LinearLayout linAddPhoto, @NonNull LinearLayout llDecorate,
            @NonNull LinearLayout llLocal, @NonNull LinearLayout llPre, @NonNull LinearLayout llTool,
            @NonNull LinearLayout llTopic, @NonNull LinearLayout llWiki, @NonNull PanelView panelAddition,
            @NonNull PanelContainer panelContainer, @NonNull LinearContentContainer panelSwitchLayout,
            @NonNull BetterRecyclerView rlBill, @NonNull RelativeLayout rlContent,
            @NonNull HhzRecyclerView rlDecorate, @NonNull BetterRecyclerView rlSuggest,
            @NonNull BetterRecyclerView rlTopic, @NonNull HhzRecyclerView rvChoosedPhoto,
            @NonNull NestedScrollView scrollContent, @NonNull TextView tvCloseKeyboard,
            @NonNull TextView tvDecorate, @NonNull TextView tvHint, @NonNull TextView tvHintTopic,
            @NonNull TextView tvLocal, @NonNull TextView tvMid, @NonNull TextView tvPre,
            @NonNull TextView tvPublish, @NonNull TextView tvSizeHint, @NonNull TextView tvTopic,
            @NonNull TextView tvWiki, @NonNull TextView tvWikiTitle) {
        // No null checks happen here; the @NonNull annotations only document the contract, and the
        // real guarantee comes from the checks in bind.
        this.rootView = rootView;
        this.etPic = etPic;
        this.etTitle = etTitle;
        this.head = head;
        this.ivAddAt = ivAddAt;
        this.ivAddEmoji = ivAddEmoji;
        this.ivAddTag = ivAddTag;
        this.ivBack = ivBack;
        this.ivDecorate = ivDecorate;
        this.ivLocal = ivLocal;
        this.ivOrigin = ivOrigin;
        this.ivPre = ivPre;
        this.ivShowOrigin = ivShowOrigin;
        this.ivTopic = ivTopic;
        this.ivWiki = ivWiki;
        this.linAddPhoto = linAddPhoto;
        this.llDecorate = llDecorate;
        this.llLocal = llLocal;
        this.llPre = llPre;
        this.llTool = llTool;
        this.llTopic = llTopic;
        this.llWiki = llWiki;
        this.panelAddition = panelAddition;
        this.panelContainer = panelContainer;
        this.panelSwitchLayout = panelSwitchLayout;
        this.rlBill = rlBill;
        this.rlContent = rlContent;
        this.rlDecorate = rlDecorate;
        this.rlSuggest = rlSuggest;
        this.rlTopic = rlTopic;
        this.rvChoosedPhoto = rvChoosedPhoto;
        this.scrollContent = scrollContent;
        this.tvCloseKeyboard = tvCloseKeyboard;
        this.tvDecorate = tvDecorate;
        this.tvHint = tvHint;
        this.tvHintTopic = tvHintTopic;
        this.tvLocal = tvLocal;
        this.tvMid = tvMid;
        this.tvPre = tvPre;
        this.tvPublish = tvPublish;
        this.tvSizeHint = tvSizeHint;
        this.tvTopic = tvTopic;
        this.tvWiki = tvWiki;
        this.tvWikiTitle = tvWikiTitle;
    }

    /**
     * Narrows the View return type of ViewBinding.getRoot to PanelSwitchLayout, so callers need no
     * cast.
     */
    @Override
    @NonNull
    public PanelSwitchLayout getRoot() {
        // Returns the same view that was passed to bind, not a copy or a new inflation.
        return rootView;
    }

    /**
     * Same as calling the three-argument form with no parent and no attaching; with a null parent,
     * LayoutInflater does not turn the root element's layout_ attributes into LayoutParams.
     */
    @NonNull
    public static FragmentPublishMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPublishMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflates with attachToRoot false, so the call returns the layout's own root
        // rather than the parent. The parent, when given, is still used to build the root's
        // LayoutParams.
        View root = inflater.inflate(R.layout.fragment_publish_main, parent, false);
        // When attachToParent is true, parent must be non-null; with a null parent the addView
        // call throws a NullPointerException.
        if (attachToParent) {
            // Attaching is done here by hand, so the parent gains the root before bind checks for
            // children.
            parent.addView(root);
        }
        // Because attaching happens first, a missing child makes bind throw after the root has
        // already been added to the parent.
        return bind(root);
    }

    /**
     * Works on any view that already holds this layout, such as one inflated elsewhere; every
     * lookup searches rootView and its descendants.
     */
    @NonNull
    public static FragmentPublishMainBinding bind(@NonNull View rootView) {
        // Each lookup records its view name first, so a failed lookup reports which view is missing.
        String missingId;
        // Each null check breaks out of this labeled block straight to the throw below. The only
        // normal way out of the block is the return, so the throw runs only after a failed lookup.
        missingView: {
            // Lookups run in this order and stop at the first miss, so only that one view is
            // reported. For example, if both etTitle and tvHint are absent, the message names
            // etTitle and tvHint is never checked.
            missingId = "etPic";
            // If a view with this id exists but has another type, the cast throws a
            // ClassCastException instead of the NullPointerException at the end; every cast below
            // behaves the same way.
            AtEditText etPic = (AtEditText) rootView.findViewById(R.id.etPic);
            if (etPic == null) {
                break missingView;
            }

            missingId = "etTitle";
            EditText etTitle = (EditText) rootView.findViewById(R.id.etTitle);
            if (etTitle == null) {
                break missingView;
            }

            missingId = "head";
            RelativeLayout head = (RelativeLayout) rootView.findViewById(R.id.head);
            if (head == null) {
                break missingView;
            }

            missingId = "ivAddAt";
            ImageView ivAddAt = (ImageView) rootView.findViewById(R.id.ivAddAt);
            if (ivAddAt == null) {
                break missingView;
            }

            missingId = "ivAddEmoji";
            ImageView ivAddEmoji = (ImageView) rootView.findViewById(R.id.ivAddEmoji);
            if (ivAddEmoji == null) {
                break missingView;
            }

            missingId = "ivAddTag";
            ImageView ivAddTag = (ImageView) rootView.findViewById(R.id.ivAddTag);
            if (ivAddTag == null) {
                break missingView;
            }

            missingId = "ivBack";
            ImageView ivBack = (ImageView) rootView.findViewById(R.id.ivBack);
            if (ivBack == null) {
                break missingView;
            }

            missingId = "ivDecorate";
            // HhzImageView is cast directly, so the layout must use exactly that class or a
            // subclass for ivDecorate.
            HhzImageView ivDecorate = (HhzImageView) rootView.findViewById(R.id.ivDecorate);
            if (ivDecorate == null) {
                break missingView;
            }

            missingId = "ivLocal";
            ImageView ivLocal = (ImageView) rootView.findViewById(R.id.ivLocal);
            if (ivLocal == null) {
                break missingView;
            }

            missingId = "ivOrigin";
            ImageView ivOrigin = (ImageView) rootView.findViewById(R.id.ivOrigin);
            if (ivOrigin == null) {
                break missingView;
            }

            missingId = "ivPre";
            ImageView ivPre = (ImageView) rootView.findViewById(R.id.ivPre);
            if (ivPre == null) {
                break missingView;
            }

            missingId = "ivShowOrigin";
            ImageView ivShowOrigin = (ImageView) rootView.findViewById(R.id.ivShowOrigin);
            if (ivShowOrigin == null) {
                break missingView;
            }

            missingId = "ivTopic";
            ImageView ivTopic = (ImageView) rootView.findViewById(R.id.ivTopic);
            if (ivTopic == null) {
                break missingView;
            }

            missingId = "ivWiki";
            ImageView ivWiki = (ImageView) rootView.findViewById(R.id.ivWiki);
            if (ivWiki == null) {
                break missingView;
            }

            missingId = "linAddPhoto";
            // The recorded name is the field name, so a failure here reads "Missing required view
            // with ID: linAddPhoto" even though the layout id is lin_add_photo.
            LinearLayout linAddPhoto = (LinearLayout) rootView.findViewById(R.id.lin_add_photo);
            if (linAddPhoto == null) {
                break missingView;
            }

            missingId = "llDecorate";
            LinearLayout llDecorate = (LinearLayout) rootView.findViewById(R.id.llDecorate);
            if (llDecorate == null) {
                break missingView;
            }

            missingId = "llLocal";
            LinearLayout llLocal = (LinearLayout) rootView.findViewById(R.id.llLocal);
            if (llLocal == null) {
                break missingView;
            }

            missingId = "llPre";
            LinearLayout llPre = (LinearLayout) rootView.findViewById(R.id.llPre);
            if (llPre == null) {
                break missingView;
            }

            missingId = "llTool";
            LinearLayout llTool = (LinearLayout) rootView.findViewById(R.id.llTool);
            if (llTool == null) {
                break missingView;
            }

            missingId = "llTopic";
            LinearLayout llTopic = (LinearLayout) rootView.findViewById(R.id.llTopic);
            if (llTopic == null) {
                break missingView;
            }

            missingId = "llWiki";
            LinearLayout llWiki = (LinearLayout) rootView.findViewById(R.id.llWiki);
            if (llWiki == null) {
                break missingView;
            }

            missingId = "panelAddition";
            // panelAddition and panelContainer are panel-library views looked up like any other
            // child; a plain View under these ids would fail the cast.
            PanelView panelAddition = (PanelView) rootView.findViewById(R.id.panel_addition);
            if (panelAddition == null) {
                break missingView;
            }

            missingId = "panelContainer";
            PanelContainer panelContainer = (PanelContainer) rootView.findViewById(R.id.panel_container);
            if (panelContainer == null) {
                break missingView;
            }

            missingId = "panelSwitchLayout";
            // Found as a descendant of the root; it is a different view from the PanelSwitchLayout
            // root, which is cast separately in the return below.
            LinearContentContainer panelSwitchLayout =
                    (LinearContentContainer) rootView.findViewById(R.id.panel_switch_layout);
            if (panelSwitchLayout == null) {
                break missingView;
            }

            missingId = "rlBill";
            BetterRecyclerView rlBill = (BetterRecyclerView) rootView.findViewById(R.id.rlBill);
            if (rlBill == null) {
                break missingView;
            }

            missingId = "rlContent";
            // Reported as rlContent on failure, while the layout id is rl_content.
            RelativeLayout rlContent = (RelativeLayout) rootView.findViewById(R.id.rl_content);
            if (rlContent == null) {
                break missingView;
            }

            missingId = "rlDecorate";
            HhzRecyclerView rlDecorate = (HhzRecyclerView) rootView.findViewById(R.id.rlDecorate);
            if (rlDecorate == null) {
                break missingView;
            }

            missingId = "rlSuggest";
            BetterRecyclerView rlSuggest = (BetterRecyclerView) rootView.findViewById(R.id.rlSuggest);
            if (rlSuggest == null) {
                break missingView;
            }

            missingId = "rlTopic";
            BetterRecyclerView rlTopic = (BetterRecyclerView) rootView.findViewById(R.id.rlTopic);
            if (rlTopic == null) {
                break missingView;
            }

            missingId = "rvChoosedPhoto";
            // The two HhzRecyclerView children, rlDecorate and rvChoosedPhoto, share a type with
            // each other, while rlBill, rlSuggest and rlTopic share BetterRecyclerView.
            HhzRecyclerView rvChoosedPhoto = (HhzRecyclerView) rootView.findViewById(R.id.rvChoosedPhoto);
            if (rvChoosedPhoto == null) {
                break missingView;
            }

            missingId = "scrollContent";
            // Reported as scrollContent on failure, while the layout id is scroll_content.
            NestedScrollView scrollContent = (NestedScrollView) rootView.findViewById(R.id.scroll_content);
            if (scrollContent == null) {
                break missingView;
            }

            missingId = "tvCloseKeyboard";
            TextView tvCloseKeyboard = (TextView) rootView.findViewById(R.id.tvCloseKeyboard);
            if (tvCloseKeyboard == null) {
                break missingView;
            }

            missingId = "tvDecorate";
            // Reported as tvDecorate on failure, while the layout id is tv_decorate.
            TextView tvDecorate = (TextView) rootView.findViewById(R.id.tv_decorate);
            if (tvDecorate == null) {
                break missingView;
            }

            missingId = "tvHint";
            TextView tvHint = (TextView) rootView.findViewById(R.id.tvHint);
            if (tvHint == null) {
                break missingView;
            }

            missingId = "tvHintTopic";
            TextView tvHintTopic = (TextView) rootView.findViewById(R.id.tvHintTopic);
            if (tvHintTopic == null) {
                break missingView;
            }

            missingId = "tvLocal";
            TextView tvLocal = (TextView) rootView.findViewById(R.id.tvLocal);
            if (tvLocal == null) {
                break missingView;
            }

            missingId = "tvMid";
            TextView tvMid = (TextView) rootView.findViewById(R.id.tvMid);
            if (tvMid == null) {
                break missingView;
            }

            missingId = "tvPre";
            TextView tvPre = (TextView) rootView.findViewById(R.id.tvPre);
            if (tvPre == null) {
                break missingView;
            }

            missingId = "tvPublish";
            TextView tvPublish = (TextView) rootView.findViewById(R.id.tvPublish);
            if (tvPublish == null) {
                break missingView;
            }

            missingId = "tvSizeHint";
            TextView tvSizeHint = (TextView) rootView.findViewById(R.id.tvSizeHint);
            if (tvSizeHint == null) {
                break missingView;
            }

            missingId = "tvTopic";
            TextView tvTopic = (TextView) rootView.findViewById(R.id.tvTopic);
            if (tvTopic == null) {
                break missingView;
            }

            missingId = "tvWiki";
            TextView tvWiki = (TextView) rootView.findViewById(R.id.tvWiki);
            if (tvWiki == null) {
                break missingView;
            }

            missingId = "tvWikiTitle";
            // Last lookup; reaching the line after its check means all 43 children were found.
            TextView tvWikiTitle = (TextView) rootView.findViewById(R.id.tvWikiTitle);
            if (tvWikiTitle == null) {
                break missingView;
            }

            // The root itself is never searched for; it is cast to PanelSwitchLayout only here,
            // after all children were found, so a root of another type fails with a
            // ClassCastException at this point.
            return new FragmentPublishMainBinding((PanelSwitchLayout) rootView, etPic, etTitle, head, ivAddAt,
                    ivAddEmoji, ivAddTag, ivBack, ivDecorate, ivLocal, ivOrigin, ivPre, ivShowOrigin, ivTopic, ivWiki,
                    linAddPhoto, llDecorate, llLocal, llPre, llTool, llTopic, llWiki, panelAddition, panelContainer,
                    panelSwitchLayout, rlBill, rlContent, rlDecorate, rlSuggest, rlTopic, rvChoosedPhoto, scrollContent,
                    tvCloseKeyboard, tvDecorate, tvHint, tvHintTopic, tvLocal, tvMid, tvPre, tvPublish, tvSizeHint,
                    tvTopic, tvWiki, tvWikiTitle);
        }
        // missingId is always assigned before any break can run, so the message always holds the
        // name of the lookup that failed.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
