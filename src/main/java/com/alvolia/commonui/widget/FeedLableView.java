/*
 * Inflates a description text, a label text and a triangle image into this vertical layout, and
 * lets callers choose which texts show and how the triangle looks and reacts to clicks.
 * setText(String, String) shows both texts, while setText(int, String) shows exactly one of them
 * according to a style constant. Every visibility change of the two texts is paired with a
 * VdsAgent.onSetViewVisibility call for the same view and value. The click setters split the whole
 * view's listener from the triangle's.
 */
package com.alvolia.commonui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.alvolia.commonui.R;

public class FeedLableView extends LinearLayout {

    /**
     * Style values for setText(int, String); any other value leaves both texts untouched.
     */
    public static final int SHOW_LABEL=1;
    public static final int SHOW_DES=2;


    public FeedLableView(Context context) {
        super(context);
        initView(context);
    }


    private RelativeLayout rootLayout;
    private TextView          descText;
    private TextView          labelText;
    private ImageView         triangleImage;


    /**
     * Inflates with attachToRoot true, so the children become part of this layout; every
     * constructor calls this, so the fields are filled before any setter runs.
     */
    private void initView(Context context) {
        setOrientation(LinearLayout.VERTICAL);
        View v = LayoutInflater.from(context).inflate(R.layout.view_feed_lable, this, true);
        rootLayout = v.findViewById(R.id.rl);
        descText = v.findViewById(R.id.tvtext);
        labelText = v.findViewById(R.id.tvFeedLable);
        triangleImage = v.findViewById(R.id.iv_triangle);
    }

    public FeedLableView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * Only the triangle gets a listener here; the body listener is set to null, which replaces any
     * earlier one.
     */
    public void setOnItemClickListener(View.OnClickListener listener){
        setOnItemClickListener(null,listener);
    }

    public void setOnItemClickListener(OnClickListener onBodyClickListener,OnClickListener onTriangleClickListener){
        setOnClickListener(onBodyClickListener);
        triangleImage.setOnClickListener(onTriangleClickListener);
    }

    public void setText(String describe,String label){
        descText.setVisibility(VISIBLE);
        VdsAgent.onSetViewVisibility(descText, VISIBLE);
        labelText.setVisibility(VISIBLE);
        VdsAgent.onSetViewVisibility(labelText, VISIBLE);
        descText.setText(describe);
        labelText.setText(label);
    }

    public void setText(int style,String text){
        // SHOW_LABEL shows the label and hides the description with GONE so it takes no space;
        // SHOW_DES below does the reverse.
        if(style==SHOW_LABEL){
            labelText.setVisibility(VISIBLE);
            VdsAgent.onSetViewVisibility(labelText, VISIBLE);
            descText.setVisibility(GONE);
            VdsAgent.onSetViewVisibility(descText, GONE);
            labelText.setText(text);
        }
        if (style==SHOW_DES){
            descText.setVisibility(VISIBLE);
            VdsAgent.onSetViewVisibility(descText, VISIBLE);
            labelText.setVisibility(GONE);
            VdsAgent.onSetViewVisibility(labelText, GONE);
            descText.setText(text);
        }
    }

    public void showTriangle(boolean isShow){
        // INVISIBLE rather than GONE keeps the triangle's space, so the rest of the row does not
        // shift when it is hidden.
        triangleImage.setVisibility(isShow?VISIBLE:INVISIBLE);
    }

    public void setTriangleTag(int key,Object tag){
        // Android requires the key to be a resource id, otherwise setTag throws
        // IllegalArgumentException.
        triangleImage.setTag(key,tag);
    }

    public void showTriangle(boolean isShow,int resId){
        // The image is replaced even when isShow is false, so it is ready if the triangle is shown
        // later.
        showTriangle(isShow);
        triangleImage.setImageResource(resId);
    }



    public FeedLableView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public FeedLableView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }


}
