package com.lorroro.m.ui.publish.publishBlankArticle.webEdit;

import android.app.Activity;
import android.net.Uri;
import android.text.Spanned;
import android.view.DragEvent;

import com.entity.UploadPicInfo;
import com.trello.rxlifecycle2.components.support.RxFragment;

import java.util.ArrayList;
import java.util.Map;

/**
 * Base of the web editor fragment: the host activity is its EditorListener (media, auth header and
 * tracking calls) and its EditorDragAndDropListener.
 */
public abstract class EditorFragmentAbstract extends RxFragment {
    protected EditorListener mEditorFragmentListener;
    protected EditorDragAndDropListener mEditorDragAndDropListener;
    /**
     * Headers that the editor's web view sends with each request; none unless set.
     */
    protected Map<String, String> mCustomHttpHeaders;

    public abstract void appendMediaFile(UploadPicInfo uploadPicInfo);

    public abstract Spanned getSpannedContent();

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            mEditorFragmentListener = (EditorListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement EditorListener");
        }
    }

    public enum TrackableEvent {
        MEDIA_BUTTON_TAPPED, LINE_BUTTON_TAPPED, BOLD_BUTTON_TAPPED
    }

    public interface EditorListener {
        void onAddMediaClicked();

        void onMediaUploadCancelClicked(String mediaId, boolean delete);

        String onAuthHeaderRequested(String url);

        void onTrackableEvent(TrackableEvent event);
    }

    public interface EditorDragAndDropListener {
        void onMediaDropped(ArrayList<Uri> mediaUri);

        void onRequestDragAndDropPermissions(DragEvent dragEvent);
    }

    /**
     * What the host of the editor answers besides EditorListener: the drag-and-drop calls.
     */
    public interface EditorCallback extends EditorDragAndDropListener {
    }
}
