/*
 * Loading placeholder that inflates loading_layout into itself, then switches between a loading
 * panel and a reloading panel. The LoadAnimationView runs while loading is shown and while the
 * view is VISIBLE, and stops otherwise. showLoading, showReloading and setVisibility all use
 * loadAnimationView. The code-only constructor assigns it at once, and the XML constructors leave
 * it to onFinishInflate.
 */
package com.lorroro.m.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.lorroro.m.R;
import com.lorroro.m.widget.LoadAnimationView;

public class TitanicTextView extends RelativeLayout {

    private Context mContext;
    private LayoutInflater mInflater;
    private LoadAnimationView loadAnimationView;


    public TitanicTextView(Context context) {
        super(context);

        mContext = context;
        mInflater = LayoutInflater.from(context);

        mInflater.inflate(R.layout.loading_layout, this);
        // A view built in code gets no onFinishInflate call, so the animation view must be found
        // right after inflating.
        loadAnimationView = (LoadAnimationView) findViewById(R.id.loadAnimationView);

    }

    public TitanicTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        mInflater = LayoutInflater.from(context);

        mInflater.inflate(R.layout.loading_layout, this);
    }

    public TitanicTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        mInflater = LayoutInflater.from(context);

        mInflater.inflate(R.layout.loading_layout, this);
    }

    @Override
    protected void onFinishInflate(){
        super.onFinishInflate();
        // loadAnimationView is looked up here for XML inflation, and Android calls onFinishInflate
        // only when this view is inflated from XML.
        loadAnimationView = (LoadAnimationView) findViewById(R.id.loadAnimationView);
        loadAnimationView.startAnimation();
    }

    /**
     * Switches to the reloading panel, hides the loading panel from layout, and stops the
     * animation.
     */
    public void showReloading(){
        findViewById(R.id.reloading_main).setVisibility(View.VISIBLE);
        findViewById(R.id.loading_main).setVisibility(View.GONE);
        loadAnimationView.stopAnimation();

    }

    public void showLoading(){
        findViewById(R.id.reloading_main).setVisibility(View.GONE);
        findViewById(R.id.loading_main).setVisibility(View.VISIBLE);
        loadAnimationView.startAnimation();
    }

    /**
     * Only VISIBLE runs the animation; INVISIBLE and GONE both stop it.
     */
    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if(visibility == View.VISIBLE){
            loadAnimationView.startAnimation();
        } else{
            loadAnimationView.stopAnimation();
        }
    }

}
