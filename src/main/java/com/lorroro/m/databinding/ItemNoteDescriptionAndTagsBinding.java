/*
 * Wraps the note description-and-tags list item layout in an object whose public fields hold its
 * views, ready for use without repeated lookups. A binding comes from inflate, which builds the
 * layout and passes its root to bind, or from bind alone on a view that already exists. bind finds
 * each required child by id in a fixed order and builds the object only when all are found.
 * Otherwise it throws, naming the first missing id. The included brand-activity block becomes a
 * nested binding rather than a plain view.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.span.SimpleDraweeSpanTextView;
import com.lorroro.m.R;
import com.lorroro.m.widget.VoteView;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.m.widget.recyclerview.BetterRecyclerView;
import com.lorroro.m.widget.recyclerview.HhzRecyclerView;

/**
 * Holds the views found once by bind, so callers read fields instead of calling findViewById on
 * each use. All fields are final and are set only in the private constructor.
 */
public final class ItemNoteDescriptionAndTagsBinding implements ViewBinding {
    /**
     * The same object as detailLayout, because bind casts the root to fill both fields. getRoot
     * exposes it under the ConstraintLayout type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final HhzImageView circleAvatar;

    @NonNull
    public final ConstraintLayout articleOrDiaryLayout;

    @NonNull
    public final ConstraintLayout circleLayout;

    @NonNull
    public final ConstraintLayout detailLayout;

    /**
     * A binding for the included layout, not a View. Its views are reached through this object's
     * own fields.
     */
    @NonNull
    public final ItemNoteBrandActivityBinding brandActivity;

    @NonNull
    public final AppCompatImageView articleOrDiaryIcon;

    @NonNull
    public final AppCompatImageView forwardIcon;

    @NonNull
    public final LinearLayoutCompat linearContainer;

    @NonNull
    public final HhzRecyclerView wikiList;

    @NonNull
    public final BetterRecyclerView tagAndTopicList;

    @NonNull
    public final AppCompatTextView articleOrDiaryTitle;

    @NonNull
    public final TextView circleDescription;

    @NonNull
    public final TextView circleName;

    @NonNull
    public final TextView createText;

    @NonNull
    public final SimpleDraweeSpanTextView description;

    @NonNull
    public final TextView title;

    @NonNull
    public final View circleBottomLine;

    @NonNull
    public final View line;

    @NonNull
    public final VoteView voteView;

    private ItemNoteDescriptionAndTagsBinding(@NonNull ConstraintLayout rootView,
        @NonNull HhzImageView circleAvatar, @NonNull ConstraintLayout articleOrDiaryLayout,
        @NonNull ConstraintLayout circleLayout, @NonNull ConstraintLayout detailLayout,
        @NonNull ItemNoteBrandActivityBinding brandActivity,
        @NonNull AppCompatImageView articleOrDiaryIcon, @NonNull AppCompatImageView forwardIcon,
        @NonNull LinearLayoutCompat linearContainer, @NonNull HhzRecyclerView wikiList,
        @NonNull BetterRecyclerView tagAndTopicList,
        @NonNull AppCompatTextView articleOrDiaryTitle, @NonNull TextView circleDescription,
        @NonNull TextView circleName, @NonNull TextView createText,
        @NonNull SimpleDraweeSpanTextView description, @NonNull TextView title,
        @NonNull View circleBottomLine, @NonNull View line, @NonNull VoteView voteView) {
        this.rootView = rootView;
        this.circleAvatar = circleAvatar;
        this.articleOrDiaryLayout = articleOrDiaryLayout;
        this.circleLayout = circleLayout;
        this.detailLayout = detailLayout;
        this.brandActivity = brandActivity;
        this.articleOrDiaryIcon = articleOrDiaryIcon;
        this.forwardIcon = forwardIcon;
        this.linearContainer = linearContainer;
        this.wikiList = wikiList;
        this.tagAndTopicList = tagAndTopicList;
        this.articleOrDiaryTitle = articleOrDiaryTitle;
        this.circleDescription = circleDescription;
        this.circleName = circleName;
        this.createText = createText;
        this.description = description;
        this.title = title;
        this.circleBottomLine = circleBottomLine;
        this.line = line;
        this.voteView = voteView;
    }

    /**
     * Narrows the ViewBinding return type to ConstraintLayout, so callers need no cast when they
     * add the root to a container.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemNoteDescriptionAndTagsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, LayoutInflater cannot build layout params for the root, so the root's
        // layout_ attributes from the XML are not applied until the view is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNoteDescriptionAndTagsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root gets matching layout params. Passing false makes
        // inflate return the new root rather than the parent, which is the view bind needs.
        View root = inflater.inflate(R.layout.item_note_description_and_tags, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNoteDescriptionAndTagsBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so the code after the block still knows which lookup
        // failed.
        int id;
        // Each failed lookup breaks out of this block to the throw below, with id still set to the
        // failing id. A full pass skips the throw through the return at the end of the block.
        missingId: {
            // The lookups run in this fixed order, so when several ids are missing, the message
            // names the first one reached. For example, if both tv_desc and voteView are absent,
            // only tv_desc is reported.
            id = R.id.circle_avatar;
            HhzImageView circleAvatar = ViewBindings.findChildViewById(rootView, id);
            if (circleAvatar == null) {
                break missingId;
            }

            id = R.id.clArticleOrDiary;
            ConstraintLayout articleOrDiaryLayout = ViewBindings.findChildViewById(rootView, id);
            if (articleOrDiaryLayout == null) {
                break missingId;
            }

            id = R.id.cl_circle;
            ConstraintLayout circleLayout = ViewBindings.findChildViewById(rootView, id);
            if (circleLayout == null) {
                break missingId;
            }

            // No lookup here: the root itself plays this role. If the inflated root is not a
            // ConstraintLayout, this cast throws ClassCastException.
            ConstraintLayout detailLayout = (ConstraintLayout) rootView;

            id = R.id.ctlBrandActivity;
            // Found as a plain View because it is the root of an included layout, and only that
            // layout's binding knows its concrete child types.
            View brandActivity = ViewBindings.findChildViewById(rootView, id);
            if (brandActivity == null) {
                break missingId;
            }
            // Delegates to the included layout's own bind, which looks up that layout's children
            // inside this view.
            ItemNoteBrandActivityBinding binding_brandActivity = ItemNoteBrandActivityBinding.bind(brandActivity);

            id = R.id.ivArticleOrDiaryIcon;
            AppCompatImageView articleOrDiaryIcon = ViewBindings.findChildViewById(rootView, id);
            if (articleOrDiaryIcon == null) {
                break missingId;
            }

            id = R.id.ivForward;
            AppCompatImageView forwardIcon = ViewBindings.findChildViewById(rootView, id);
            if (forwardIcon == null) {
                break missingId;
            }

            id = R.id.llc;
            LinearLayoutCompat linearContainer = ViewBindings.findChildViewById(rootView, id);
            if (linearContainer == null) {
                break missingId;
            }

            id = R.id.rvWiki;
            HhzRecyclerView wikiList = ViewBindings.findChildViewById(rootView, id);
            if (wikiList == null) {
                break missingId;
            }

            id = R.id.tag_and_topic;
            BetterRecyclerView tagAndTopicList = ViewBindings.findChildViewById(rootView, id);
            if (tagAndTopicList == null) {
                break missingId;
            }

            id = R.id.tvArticleOrDiaryTitle;
            AppCompatTextView articleOrDiaryTitle = ViewBindings.findChildViewById(rootView, id);
            if (articleOrDiaryTitle == null) {
                break missingId;
            }

            id = R.id.tv_circle_des;
            TextView circleDescription = ViewBindings.findChildViewById(rootView, id);
            if (circleDescription == null) {
                break missingId;
            }

            id = R.id.tv_circle_name;
            TextView circleName = ViewBindings.findChildViewById(rootView, id);
            if (circleName == null) {
                break missingId;
            }

            id = R.id.tv_create;
            TextView createText = ViewBindings.findChildViewById(rootView, id);
            if (createText == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            SimpleDraweeSpanTextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.view_circle_bottom_line;
            View circleBottomLine = ViewBindings.findChildViewById(rootView, id);
            if (circleBottomLine == null) {
                break missingId;
            }

            id = R.id.view_line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.voteView;
            VoteView voteView = ViewBindings.findChildViewById(rootView, id);
            if (voteView == null) {
                break missingId;
            }

            // The root is cast a second time for rootView, so rootView and detailLayout refer to
            // the same object.
            return new ItemNoteDescriptionAndTagsBinding((ConstraintLayout) rootView, circleAvatar,
                articleOrDiaryLayout, circleLayout, detailLayout, binding_brandActivity,
                articleOrDiaryIcon, forwardIcon, linearContainer, wikiList, tagAndTopicList,
                articleOrDiaryTitle, circleDescription, circleName, createText, description, title,
                circleBottomLine, line, voteView);
        }
        // getResourceName turns the numeric id into its package:type/entry name, so the message
        // names the view rather than an integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
