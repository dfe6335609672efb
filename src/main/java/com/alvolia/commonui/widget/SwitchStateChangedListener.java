/*
 * Callback interface with one method that receives a boolean state.
 */
package com.alvolia.commonui.widget;

public interface SwitchStateChangedListener {
	public void onStateChanged(boolean isON);
}
