/*
 * Pairs an icon with a count label, both inflated from water_num; the setters forward to the two
 * children, and the label hides itself when given empty text.
 */
package com.alvolia.commonui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.alvolia.commonui.R;

/**
 * 瀑布流界面的图片文字组件
 */
public class WaterfallImgNumView extends LinearLayout {
	private ImageView icon = null;
	private TextView numText = null;

	/**
	 * The only constructor takes an AttributeSet, the form used when inflating from XML.
	 */
	public WaterfallImgNumView(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater inflater = LayoutInflater.from(context);
		inflater.inflate(R.layout.water_num, this, true);
		icon = (ImageView) findViewById(R.id.iv_icon_user);
		numText = (TextView) findViewById(R.id.tv_num);
	}
	public ImageView getImageView(){
		return icon;
	}

	public void setImageDrawable(Drawable drawable) {
		icon.setImageDrawable(drawable);
	}

	public void setImageResource(int res) {
		icon.setImageResource(res);
	}

	public void setImgVisibility(int visibility) {
		icon.setVisibility(visibility);
	}
	public void setText(String text){
		if(TextUtils.isEmpty(text)){
			// Empty or null text resets the label to 0 and hides it; any other text is shown.
			numText.setText("0");
			numText.setVisibility(View.GONE);
			VdsAgent.onSetViewVisibility(numText, View.GONE);
		}else{
			numText.setText(text);
			numText.setVisibility(View.VISIBLE);
			VdsAgent.onSetViewVisibility(numText, View.VISIBLE);
		}
	}

	public void setTextColor(int textColor) {
		// Takes a color resource id, resolved through ContextCompat, not a color value.
		numText.setTextColor(ContextCompat.getColor(getContext(),textColor));
	}

	public void setTextSize(float context) {
		numText.setTextSize(context);
	}

	public void showNum(boolean isVisable) {
		int visibility = isVisable?View.VISIBLE:View.GONE;
		numText.setVisibility(visibility);
		VdsAgent.onSetViewVisibility(numText, visibility);
	}

	public void setTextColor(String contextColor) {
		// Takes hex digits without the '#'; for example "FF0000" becomes "#FF0000".
		// Color.parseColor throws IllegalArgumentException on a malformed value.
		numText.setTextColor(Color.parseColor("#"+contextColor));
	}
	public void setTextSize(int dimension){
		// The int overload widens to the float setter, so both sizes are in sp.
		numText.setTextSize(dimension);
	}
	
	
	
	
}
