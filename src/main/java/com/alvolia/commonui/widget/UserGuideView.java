/*
 * Overlays a small clickable region on a guide image: the group sizes itself to the image and
 * places a 30 dp square child near the image's top-right corner. initViews creates both children
 * for every constructor; setImageResource changes the image and setOnClickHotView attaches the
 * click handler to the region.
 */
package com.alvolia.commonui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lorroro.lib.utils.DisplayUtils;

public class UserGuideView  extends ViewGroup{

    private ImageView guideImage;
    private View hotView;
    /**
     * Cached from getContext() in initViews for the dp conversions in onLayout.
     */
    private Context context;


    public UserGuideView(Context context) {
        super(context);
        initViews();
    }


    public UserGuideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public UserGuideView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }


    private void initViews() {
        context = getContext();
        guideImage = new ImageView(context);
        guideImage.setLayoutParams(new ViewGroup.LayoutParams(android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT));
        hotView = new View(context);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        params.width = DisplayUtils.dipToPx(context, 30);
        params.height = DisplayUtils.dipToPx(context, 30);
        hotView.setLayoutParams(params);
        addView(guideImage);
        addView(hotView);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {

        guideImage.layout(0, 0, guideImage.getMeasuredWidth(), guideImage.getMeasuredHeight());
        // The region's right edge is 10 dp inside the image's right edge and its top is 15 dp
        // down. Example at 2 px per dp, image 400 px wide, region 60 px: left 320, top 30, right
        // 380, bottom 90.
        hotView.layout(guideImage.getMeasuredWidth() - hotView.getMeasuredWidth() - DisplayUtils.dipToPx(context, 10),
                DisplayUtils.dipToPx(context, 15),
                guideImage.getMeasuredWidth() - DisplayUtils.dipToPx(context, 10),
                DisplayUtils.dipToPx(context, 15) + hotView.getMeasuredHeight());
    }

    @Override
    protected void onMeasure(int width, int height) {
        super.onMeasure(width, height);
        measureChild(guideImage, width, height);
        measureChild(hotView, width, height);
        // Own size is the image's size only; the region is placed inside that area.
        setMeasuredDimension(guideImage.getMeasuredWidth(), guideImage.getMeasuredHeight());
    }

    public void setImageResource(int id) {
        guideImage.setImageResource(id);
    }

    public void setOnClickHotView(OnClickListener onClickListener) {
        hotView.setOnClickListener(onClickListener);
    }


    public interface OnRemoveUserGuideListener{
        void onRemove();
    }

}
