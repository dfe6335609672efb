/*
 * Shows one picture from a URI and collects tags placed on it into photoInfo.remark_tags. A tap
 * stores its position as fractions of the picture area in tapX and tapY, then starts
 * WriteTagActivity. The returned tag is given those fractions and added to the list. showTags
 * redraws every tag by scaling the fractions back to the area's current size.
 */
package com.lorroro.m.ui.acitivty;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorroro.m.R;
import com.lorroro.m.entity.PhotoInfo;
import com.lorroro.m.entity.PhotoTag;
import com.lorroro.m.ui.view.LabelView;

/**
 * Tags one picture (EditReleaseActivity's second step): a tap on the picture opens WriteTagActivity, and the tag
 * that it hands back stands at the tapped point (fractions of the picture's size, as the tag views read them).
 * 完成 hands the photo with its tags back under "photoInfo".
 */
public class EditShareActivity extends BaseActivity {
    private static final String PARAM_URI = "uri";
    private static final int REQUEST_TAG = 1;

    private PhotoInfo photoInfo;
    private RelativeLayout rlTags;
    private float tapX;
    private float tapY;

    public static void LaunchActivityForResultSecondEditNative(Activity activity, int requestCode, String uri, PhotoInfo photoInfo) {
        Intent intent = new Intent(activity, EditShareActivity.class);
        // Besides the picture URI and photo info, the caller's simple class name travels under
        // "pre_page".
        intent.putExtra("pre_page", activity.getClass().getSimpleName());
        intent.putExtra(PARAM_URI, uri);
        intent.putExtra(EditReleaseActivity.PARAM_PHOTO_INFO, photoInfo);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_share);
        photoInfo = getIntent().getParcelableExtra(EditReleaseActivity.PARAM_PHOTO_INFO);
        // Without an incoming photo info, tagging starts from a new, empty one.
        if (photoInfo == null) {
            photoInfo = new PhotoInfo();
        }
        SimpleDraweeView ivPic = findViewById(R.id.iv_pic);
        ivPic.setImageURI(Uri.parse(getIntent().getStringExtra(PARAM_URI)));
        rlTags = findViewById(R.id.rl_pic);
        // The listener returns true for every event. Consuming the down event is what makes the
        // view receive the matching ACTION_UP.
        rlTags.setOnTouchListener((v, event) -> {
            // A view not yet measured is skipped, which keeps the division from running with a
            // zero size.
            if (event.getAction() == MotionEvent.ACTION_UP && v.getWidth() > 0 && v.getHeight() > 0) {
                // Tapping at (270, 480) in a 1080 by 1920 area stores 0.25 and 0.25.
                tapX = event.getX() / v.getWidth();
                tapY = event.getY() / v.getHeight();
                WriteTagActivity.LaunchActivity(EditShareActivity.this, REQUEST_TAG);
            }
            return true;
        });
        findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            Intent data = new Intent();
            data.putExtra(EditReleaseActivity.PARAM_PHOTO_INFO, photoInfo);
            setResult(Activity.RESULT_OK, data);
            finish();
        });
        // Posted so it runs after layout. Before that, the area's size is zero and every tag would
        // be placed at the top-left corner.
        rlTags.post(this::showTags);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The last tap's fractions are used, since tapX and tapY hold only the most recent tap.
        if (requestCode == REQUEST_TAG && resultCode == Activity.RESULT_OK && data != null && data.hasExtra("tap_pid_tag")) {
            PhotoTag tag = data.getParcelableExtra("tap_pid_tag");
            tag.center_local.x = tapX;
            tag.center_local.y = tapY;
            photoInfo.remark_tags.add(tag);
            showTags();
        }
    }

    private void showTags() {
        // Every tag is rebuilt from the list, so clearing first keeps tags from being drawn twice.
        rlTags.removeAllViews();
        for (PhotoTag tag : photoInfo.remark_tags) {
            LabelView labelView = new LabelView(this);
            labelView.init(tag);
            // The fractions are scaled back to pixels. At 0.25 in a 1080-wide area, the tag sits
            // at x 270.
            labelView.draw(rlTags, (int) (rlTags.getWidth() * tag.center_local.x), (int) (rlTags.getHeight() * tag.center_local.y), tag.center_local.arrow != 1);
        }
    }
}
