/*
 * Binds the frame_publish_home_house views into a container supplied by the caller instead of
 * creating a standalone root. inflateInto inflates the layout straight into the given parent and
 * then binds that parent. bind looks up three option groups (article, house, note), a camera
 * image, and a title and description text for each option, throwing on the first id it cannot
 * find. getRoot therefore returns the caller's ViewGroup, or whatever view was passed to bind, not
 * a view made by this class.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.noober.background.view.BLConstraintLayout;

import java.util.Objects;

public final class FramePublishHomeHouseBinding implements ViewBinding {
    /**
     * Typed as a plain View because the root is whatever the caller passed in, not a view of a
     * fixed class from the layout.
     */
    @NonNull
    private final View rootView;

    /**
     * These three option groups carry ids clArticle, clHouse and clNote. Each is paired with the
     * text fields of the same prefix below.
     */
    @NonNull
    public final BLConstraintLayout articleLayout;

    @NonNull
    public final BLConstraintLayout houseLayout;

    @NonNull
    public final BLConstraintLayout noteLayout;

    @NonNull
    public final AppCompatImageView cameraImage;

    /**
     * Each option has a title and a description text, looked up as tvArticle and tvArticleDesc,
     * tvHouse and tvHouseDesc, tvNote and tvNoteDesc.
     */
    @NonNull
    public final AppCompatTextView articleText;

    @NonNull
    public final AppCompatTextView articleDescText;

    @NonNull
    public final AppCompatTextView houseText;

    @NonNull
    public final AppCompatTextView houseDescText;

    @NonNull
    public final AppCompatTextView noteText;

    @NonNull
    public final AppCompatTextView noteDescText;

    private FramePublishHomeHouseBinding(@NonNull View rootView,
                                         @NonNull BLConstraintLayout articleLayout,
                                         @NonNull BLConstraintLayout houseLayout,
                                         @NonNull BLConstraintLayout noteLayout,
                                         @NonNull AppCompatImageView cameraImage,
                                         @NonNull AppCompatTextView articleText,
                                         @NonNull AppCompatTextView articleDescText,
                                         @NonNull AppCompatTextView houseText,
                                         @NonNull AppCompatTextView houseDescText,
                                         @NonNull AppCompatTextView noteText,
                                         @NonNull AppCompatTextView noteDescText) {
        this.rootView = rootView;
        this.articleLayout = articleLayout;
        this.houseLayout = houseLayout;
        this.noteLayout = noteLayout;
        this.cameraImage = cameraImage;
        this.articleText = articleText;
        this.articleDescText = articleDescText;
        this.houseText = houseText;
        this.houseDescText = houseDescText;
        this.noteText = noteText;
        this.noteDescText = noteDescText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FramePublishHomeHouseBinding inflateInto(@NonNull LayoutInflater inflater,
                                                           @NonNull ViewGroup parent) {
        // Throws NullPointerException with the message "parent" before inflation, so nothing is
        // added when the parent is null.
        Objects.requireNonNull(parent, "parent");
        // The two-argument inflate attaches the layout's views to parent. Calling this twice on
        // one parent adds the views twice, and bind then picks the matches from the earliest child
        // holding each id.
        inflater.inflate(R.layout.frame_publish_home_house, parent);
        // The parent is bound rather than the inflated result, so the binding's root is the
        // caller's container.
        return bind(parent);
    }

    @NonNull
    public static FramePublishHomeHouseBinding bind(@NonNull View rootView) {
        // Breaks out with id set to the first view that is missing.
        int id;
        // Lookups follow the order clArticle, clHouse, clNote, ivCamera, tvArticle, tvArticleDesc,
        // tvHouse, tvHouseDesc, tvNote, tvNoteDesc. The first one missing ends the search.
        missingId: {
            id = R.id.clArticle;
            // If rootView is not a ViewGroup, findChildViewById returns null, so this first lookup
            // fails and clArticle is reported.
            BLConstraintLayout articleLayout = ViewBindings.findChildViewById(rootView, id);
            if (articleLayout == null) {
                break missingId;
            }

            id = R.id.clHouse;
            BLConstraintLayout houseLayout = ViewBindings.findChildViewById(rootView, id);
            if (houseLayout == null) {
                break missingId;
            }

            id = R.id.clNote;
            BLConstraintLayout noteLayout = ViewBindings.findChildViewById(rootView, id);
            if (noteLayout == null) {
                break missingId;
            }

            id = R.id.ivCamera;
            AppCompatImageView cameraImage = ViewBindings.findChildViewById(rootView, id);
            if (cameraImage == null) {
                break missingId;
            }

            id = R.id.tvArticle;
            AppCompatTextView articleText = ViewBindings.findChildViewById(rootView, id);
            if (articleText == null) {
                break missingId;
            }

            id = R.id.tvArticleDesc;
            AppCompatTextView articleDescText = ViewBindings.findChildViewById(rootView, id);
            if (articleDescText == null) {
                break missingId;
            }

            id = R.id.tvHouse;
            AppCompatTextView houseText = ViewBindings.findChildViewById(rootView, id);
            if (houseText == null) {
                break missingId;
            }

            id = R.id.tvHouseDesc;
            AppCompatTextView houseDescText = ViewBindings.findChildViewById(rootView, id);
            if (houseDescText == null) {
                break missingId;
            }

            id = R.id.tvNote;
            AppCompatTextView noteText = ViewBindings.findChildViewById(rootView, id);
            if (noteText == null) {
                break missingId;
            }

            id = R.id.tvNoteDesc;
            AppCompatTextView noteDescText = ViewBindings.findChildViewById(rootView, id);
            if (noteDescText == null) {
                break missingId;
            }

            // rootView is stored without a cast, so any View that contains all ten children is
            // accepted.
            return new FramePublishHomeHouseBinding(rootView, articleLayout, houseLayout, noteLayout,
                    cameraImage, articleText, articleDescText, houseText, houseDescText, noteText,
                    noteDescText);
        }
        // The message carries the full package:id/entry name of the first missing view, for
        // example ending in id/ivCamera when the three groups exist but the camera image does not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
