/*
 * Full-area loading indicator that inflates a layout holding a single image view, sizes it to 250
 * by 195 dp, and shows the loading icon through BaseHhzImageLoader. setVisibility is overridden so
 * the icon is loaded whenever the view becomes visible and swapped out when it is hidden or gone.
 */
package com.lorroro.m.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

public class LoadAnimationView extends RelativeLayout {

    private HhzImageView loadingImageView;
    private int loadingIconRes =  R.mipmap.ic_loading;

    public LoadAnimationView(Context context) {
        super(context);
        // Layout editors skip inflation, so loadingImageView stays null in edit mode.
        if (!isInEditMode()) {
            init(context);
        }
    }

    public LoadAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) {
            init(context);
        }
    }
    
    public HhzImageView getLoadingView(){
        return loadingImageView;
    }

    public void init(Context context) {

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.load_animation_view, this, true);

        loadingImageView = findViewById(R.id.ivLoadingHhz);
        // The cast requires the image's parent in load_animation_view to be a FrameLayout; any
        // other parent throws ClassCastException.
        FrameLayout.LayoutParams params1 = (FrameLayout.LayoutParams) loadingImageView.getLayoutParams();

        params1.width = DisplayUtils.dipToPxSystem(250.0F);
        params1.height = DisplayUtils.dipToPxSystem(195.0F);
        loadingImageView.setLayoutParams(params1);
        startAnimation();
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        VdsAgent.onSetViewVisibility(this,visibility);
        // Any value other than VISIBLE, including INVISIBLE, stops the animation.
        if(visibility == View.VISIBLE){
            startAnimation();
        }else{
            stopAnimation();
        }
    }

    public void startAnimation() {
         BaseHhzImageLoader.setResImage(loadingImageView, loadingIconRes, true);
    }

    public void stopAnimation() {
        // Loads resource id 0 in place of the loading icon.
        BaseHhzImageLoader.loadResourceImage(loadingImageView, 0);
    }
}
