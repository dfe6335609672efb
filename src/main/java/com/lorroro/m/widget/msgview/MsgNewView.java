/*
 * FrameLayout that inflates msg_new_num, holding a Fresco SimpleDraweeView for a picture and a
 * TextView used as a new-message marker. The two image setters pass their argument straight to the
 * drawee. setHasNewMsg only toggles the marker between VISIBLE and GONE.
 */
package com.lorroro.m.widget.msgview;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorroro.m.R;

public class MsgNewView extends FrameLayout{

	private SimpleDraweeView mImgView = null;
	private TextView mTextView = null;
	
	public MsgNewView(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		LayoutInflater.from(context).inflate(R.layout.msg_new_num, this, true);
		mImgView = (SimpleDraweeView)findViewById(R.id.iv_icon_user);
		mTextView = (TextView)findViewById(R.id.tv_num);
	}
	
	public void setImageURI(Uri uri){
		mImgView.setImageURI(uri);
	}

	public void setImageUrl(String url){
		mImgView.setImageURI(url);
	}

	/**
	 * 设置是否显示新消息提示
	 */
	public void setHasNewMsg(boolean hasNewMsg){
		if(hasNewMsg){
			mTextView.setVisibility(View.VISIBLE);
		}else{
			// GONE also frees the marker's layout space.
			mTextView.setVisibility(View.GONE);
		}
	}

}
