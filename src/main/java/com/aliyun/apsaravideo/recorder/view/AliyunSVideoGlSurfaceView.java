/*
 * A GLSurfaceView that drops window-visibility changes until a renderer is set, and only then
 * passes them to the base class.
 */
package com.aliyun.apsaravideo.recorder.view;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

/**
 * glView
 */
public class AliyunSVideoGlSurfaceView extends GLSurfaceView {

    private static final String TAG = AliyunSVideoGlSurfaceView.class.getName();

    private GLSurfaceView.Renderer mRenderer;


    public AliyunSVideoGlSurfaceView(Context context) {
        super(context);
    }

    public AliyunSVideoGlSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }


    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        // ignore visibility changes until a renderer has been set
        if (mRenderer == null) { return; }

        super.onWindowVisibilityChanged(visibility);

    }

    @Override
    public void setRenderer(Renderer renderer) {
        super.setRenderer(renderer);
        // Stored after the base call, so if the base rejects the renderer the field stays null and
        // visibility changes are still dropped.
        this.mRenderer = renderer;
    }
}
