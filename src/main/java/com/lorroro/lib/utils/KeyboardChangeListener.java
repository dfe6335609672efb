/*
 * Reports the keyboard showing or hiding by watching the activity content view's height through a
 * global layout listener. The first nonzero height is kept as the baseline. Each later change is
 * compared with it: equal means hidden, and a difference means shown with that difference as the
 * height. Callers set a KeyBoardListener and call unregisterLayoutListener when they are done.
 */
package com.lorroro.lib.utils;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;

public class KeyboardChangeListener implements ViewTreeObserver.OnGlobalLayoutListener{

	private static final String TAG = "ListenerHandler";
	private View contentView;
	private int previousHeight;
	private int initialHeight;
	private KeyBoardListener keyBoardListener;
	
	public KeyboardChangeListener(Activity context){
		
		// With a null activity, no view is found and nothing is registered, so unregistering does
		// nothing.
		if(context==null){
			return;
		}
		contentView = findContentView(context);
		if(contentView != null){
			registerLayoutListener();
		}
		
	}
	
	public interface KeyBoardListener{
		void onKeyboardChanged(boolean keyboardShown, int keyboardHeight);
	}
	
    private void registerLayoutListener() {
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    private View findContentView(Activity context) {
        return context.findViewById(android.R.id.content);
    }
    
    //移除布局变化监听
    public void unregisterLayoutListener(){
    	// removeOnGlobalLayoutListener only exists from API 16, so below that the listener stays
    	// registered.
    	if (contentView != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            contentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
    }
    
    public void setKeyBoardListener(KeyBoardListener keyBoardListener){
    	this.keyBoardListener = keyBoardListener;
    }
	
	@Override
	public void onGlobalLayout() {

        int currentHeight = contentView.getHeight();
        // A zero height before the first layout is ignored, so it never becomes the baseline.
        if(currentHeight == 0){
        	return ;
        }
        boolean hasChange = false;
        // previousHeight is 0 only before the first measurement, so this records the baseline
        // without reporting anything.
        if (previousHeight == 0) {
            hasChange = false;
            previousHeight = currentHeight;
            initialHeight = currentHeight;
        } else {
        	if(previousHeight != currentHeight){
        		hasChange = true;
        		previousHeight = currentHeight;
        	}else{
        		hasChange = false;
        	}
        }
        
        if(hasChange){
        	boolean isShow = true;
        	int keyboard = 0;
        	// With a baseline of 1800 and a current height of 1000, it reports shown with 800; a
        	// return to 1800 reports hidden with 0. A height above the baseline gives a negative
        	// value that is still reported as shown.
        	if(initialHeight == currentHeight){
        		 isShow = false;
        	}else{
        		keyboard = initialHeight - currentHeight;
        	}
			if(keyBoardListener != null){
				keyBoardListener.onKeyboardChanged(isShow, keyboard);
			}
        }
	}
}
