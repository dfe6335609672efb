/*
 * Shows a one-time guide image over a full-screen layout, chosen by a type constant and positioned
 * from coordinates the caller passes in. onCreate reads type, left and top from the intent, picks
 * the image and keeps it invisible until a delayed runnable positions it through
 * changeGuideLocation. Tapping the layout or pressing back writes that guide type's preference
 * flag as false and closes the activity.
 */
package com.lorroro.m.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorroro.m.R;
import com.lorroro.m.app.JApplication;
import com.lorroro.m.utils.DensityUtil;
import com.lorroro.m.utils.SharedPrefenceUtil;

public class UserGuideActivity extends AppCompatActivity {
    public static final int GUIDE_TYPE_COLLECTED = 0;
    public static final int GUIDE_TYPE_IDEABOOK = 1;
    public static final int GUIDE_TYPE_PHOTOWALL = 2;
    public static final int GUIDE_TYPE_TOPIC = 3;
    /**
     * Each of these defaults to 0 when the extra is missing, so a missing type behaves as
     * GUIDE_TYPE_COLLECTED.
     */
    int type;
    int leftOrRight;
    int topOrBotton;
    private static final String PARAMS_TYPE = "type";
    private static final String PARAMS_LEFT = "left";
    private static final String PARAMS_TOP = "top";

    @BindView(R.id.rl_guide)
    RelativeLayout rlGuide;
    @BindView(R.id.ivGuide)
    ImageView ivGuide;

    /**
     * In changeGuideLocation, left is used directly as a margin, while top is offset by rlGuide's
     * on-screen y.
     */
    public static void LaunchActivity(Context context, int type, int left, int top) {
        Intent i = new Intent(context, UserGuideActivity.class);
        i.putExtra(PARAMS_TYPE, type);
        i.putExtra(PARAMS_LEFT, left);
        i.putExtra(PARAMS_TOP, top);
        context.startActivity(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        ButterKnife.bind(this);
        type = getIntent().getIntExtra(PARAMS_TYPE, 0);
        leftOrRight = getIntent().getIntExtra(PARAMS_LEFT, 0);
        topOrBotton = getIntent().getIntExtra(PARAMS_TOP, 0);
        // Stays invisible until changeGuideLocation has placed it, so it is not shown at its
        // default layout position.
        ivGuide.setVisibility(View.INVISIBLE);
        switch (type) {
            case GUIDE_TYPE_COLLECTED:
                ivGuide.setImageResource(R.mipmap.guide_first_collect);
                break;
            case GUIDE_TYPE_IDEABOOK:
                ivGuide.setImageResource(R.mipmap.guide_create_ideabook);
                break;
            case GUIDE_TYPE_PHOTOWALL:
                ivGuide.setImageResource(R.mipmap.guide_first_use_old);
                break;
            case GUIDE_TYPE_TOPIC:
                ivGuide.setImageResource(R.mipmap.guide_first_in_question);
                break;
            default:
                break;
        }
        // Runs the positioning 100 ms later rather than inside onCreate, where the image height
        // and rlGuide's screen location are read.
        ivGuide.postDelayed(runnable,100);

    }

    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            changeGuideLocation();

        }
    };

    /**
     * For three of the types the image sits above the given top point: top minus rlGuide's screen
     * y minus the image height minus 16 dp. For example, top 900, screen y 60, height 200 and 16
     * dp converting to 48 px give a topMargin of 592, leaving the image's bottom 48 px above the
     * point. The topic guide instead sits 16 dp below the point, pinned 32 dp from the right edge.
     */
    private void changeGuideLocation() {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivGuide.getLayoutParams();
        int[] location = new int[2];
        rlGuide.getLocationOnScreen(location);
        switch(type){
            case GUIDE_TYPE_COLLECTED:
                layoutParams.leftMargin = leftOrRight - DensityUtil.dip2px(this, 16);
                layoutParams.topMargin = topOrBotton - location[1] - ivGuide.getHeight() - DensityUtil.dip2px(this, 16);
                break;
            case GUIDE_TYPE_IDEABOOK:
                layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                layoutParams.topMargin = topOrBotton - location[1] - ivGuide.getHeight() - DensityUtil.dip2px(this, 16);
                break;
            case GUIDE_TYPE_PHOTOWALL:
                layoutParams.leftMargin = leftOrRight - DensityUtil.dip2px(this, 16);
                layoutParams.topMargin = topOrBotton - location[1] - ivGuide.getHeight() - DensityUtil.dip2px(this, 16);
                break;
            case GUIDE_TYPE_TOPIC:
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                layoutParams.rightMargin = DensityUtil.dip2px(this, 32);
                layoutParams.topMargin = topOrBotton - location[1] + DensityUtil.dip2px(this, 16);
                break;

        }
        ivGuide.setLayoutParams(layoutParams);
        ivGuide.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.rl_guide)
    public void onClick() {
        onBackPressed();
    }

    /**
     * Each known type clears its own show-guide flag before finishing; a type outside the four
     * constants matches no case, so back neither writes a flag nor finishes.
     */
    @Override
    public void onBackPressed() {
        switch (type) {
            case GUIDE_TYPE_COLLECTED:
                SharedPrefenceUtil.insertBoolean(this, JApplication.SHOWCOLLECTFIRST, false);
                finish();
                break;
            case GUIDE_TYPE_IDEABOOK:
                SharedPrefenceUtil.insertBoolean(this, JApplication.SHOWIDEABOOKGUIDE, false);
                finish();
                break;
            case GUIDE_TYPE_PHOTOWALL:
                SharedPrefenceUtil.insertBoolean(this, JApplication.SHOWOLDPHOTOGUIDE, false);
                finish();
                break;
            case GUIDE_TYPE_TOPIC:
                SharedPrefenceUtil.insertBoolean(this, JApplication.SHOWQUESTIONGUIDE, false);
                finish();
                break;
        }
    }
}
