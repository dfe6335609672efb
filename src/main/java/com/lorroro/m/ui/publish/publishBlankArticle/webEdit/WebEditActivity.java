/*
 * Routed screen that hosts an EditFragment and forwards activity-level events to it: photo and
 * cover picker results, back presses and drag-and-drop permission requests. onCreate creates or
 * recovers the fragment into mEditorFragment, and the other handlers act only when that reference
 * is set. The route values param_id and can_be_save are passed to the fragment only when it is
 * first built.
 */
package com.lorroro.m.ui.publish.publishBlankArticle.webEdit;

import android.annotation.TargetApi;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.DragEvent;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.entity.MediaFile;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseBlueLifyCycleActivity;
import com.lorroro.m.ui.common.UserGuideFragment;

import java.util.ArrayList;

@Route(path = "/publish/experienceArticle")
public class WebEditActivity extends BaseBlueLifyCycleActivity implements EditorFragmentAbstract.EditorListener,
        EditorFragmentAbstract.EditorCallback {
    private EditFragment mEditorFragment;
    /**
     * Defaults apply when the route supplies no value, and both fields are read only once, when
     * onCreate builds the fragment.
     */
    @Autowired
    public String param_id = "";
    @Autowired
    public boolean can_be_save = true;
    public static final String NEW_MEDIA_POST = "NEW_MEDIA_POST";
    public static final String NEW_MEDIA_GALLERY = "NEW_MEDIA_GALLERY";
    public static final String NEW_MEDIA_POST_EXTRA = "NEW_MEDIA_POST_ID";
    public static final String NEW_MEDIA_GALLERY_EXTRA_IDS = "NEW_MEDIA_GALLERY_EXTRA_IDS";

    private static final int SELECT_PHOTO_MENU_POSITION = 0;
    private static final int CAPTURE_PHOTO_MENU_POSITION = 1;
    private String mMediaCapturePath = "";
    private View mMenuView = null ;

    public static int QUICK_POST_PHOTO_CAMERA = 0;
    public static int QUICK_POST_PHOTO_LIBRARY = 1;

    public static final int MEDIA_PERMISSION_REQUEST_CODE    = 1;
    public static final int DRAG_AND_DROP_MEDIA_PERMISSION_REQUEST_CODE = 3;

    private ArrayList<Uri> mDroppedMediaUris;
    public static final int REQUEST_CODE_ADD_PHOTO = 999;
    public static final int REQUEST_CHOOSE_COVER = 998;

    @TargetApi(Build.VERSION_CODES.N)
    private void requestTemporaryPermissions(DragEvent event) {
        requestDragAndDropPermissions(event);
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Photo results are forwarded only with a non-null data intent, while cover results are
        // forwarded even when data is null. Results with other codes or without RESULT_OK are
        // ignored.
        if (requestCode == REQUEST_CODE_ADD_PHOTO && resultCode == RESULT_OK ) {
            if (data != null && mEditorFragment != null) {
                mEditorFragment.addPhotoResult(data);
            }

        } else if (requestCode == REQUEST_CHOOSE_COVER && resultCode == RESULT_OK ) {
            if (mEditorFragment != null) {
                mEditorFragment.chooseCoverResult(data);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // A user guide shown under the tag "user_guide_tag" takes the back press first.
        UserGuideFragment guideFragment =
                (UserGuideFragment) getSupportFragmentManager().findFragmentByTag("user_guide_tag");
        if (guideFragment != null) {
            guideFragment.onBackPressed();
        } else {
            // super.onBackPressed is never called, so closing the screen is left to the fragment's
            // goBack.
            if (mEditorFragment != null) {
                mEditorFragment.goBack();
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        setContentView(R.layout.activity_fragment_container);

        // After recreation the fragment manager has already put the editor back into the
        // container, so it is looked up by container id rather than created again. A failed lookup
        // falls through to creation.
        if (bundle != null) {
            mEditorFragment = (EditFragment) getSupportFragmentManager().findFragmentById(R.id.container);
        }
        if (mEditorFragment == null) {
            mEditorFragment = EditFragment.newInstance(param_id, can_be_save);
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.container, mEditorFragment)
                    .commit();
        }
    }

    public void onFeaturedImageChanged(long mediaId) {
    }
    public void onRequestDragAndDropPermissions(DragEvent dragEvent) {
        // N is the level this call requires.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            requestTemporaryPermissions(dragEvent);
        }
    }
    public void onSettingsClicked() {
    }

    @Override
    public void onAddMediaClicked() {
    }

    public void onMediaRetryClicked(String mediaId) {
    }

    @Override
    public void onMediaUploadCancelClicked (String localMediaId, boolean deleteMedia) {
    }

    public void saveMediaFile(MediaFile mediaFile){

    }

    public void onMediaDropped(ArrayList<Uri> uriList) {

    }

    @Override
    public String onAuthHeaderRequested(String url) {
        return null;
    }

    @Override
    public void onTrackableEvent(EditorFragmentAbstract.TrackableEvent event) {

    }

    public void onVideoPressInfoRequested(String videoId) {

    }
}
