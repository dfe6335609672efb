/*
 * Single-method callback that hands an int index to whoever implements transfermsg.
 */
package com.lorroro.m.widget;

/***
 * 底部更新标签
 *
 */
public interface IFragmentCallListener {
	
	public void transfermsg(int index);
}
