/*
 * Serves as the base for timer display views. It owns a countdown timer, registers itself as that
 * timer's tick listener, and on each tick calls the subclass's onTick before forwarding the value
 * to an optional outside listener. setTime and setLifeCycleListener are delegated to the timer,
 * and clicks are forwarded with this view as the source.
 */
package com.lorroro.m.widget.cutDownTimerView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.lorroro.m.widget.cutDownTimerView.CountDownTimerCallbacks.CountTimerImpl;
import com.lorroro.m.widget.cutDownTimerView.CountDownTimerCallbacks.LifeCycleListener;
import com.lorroro.m.widget.cutDownTimerView.CountDownTimerCallbacks.OnCountTimeListener;

/**
 * 时间显示 view
 */
public abstract class BaseTimerView extends LinearLayout implements CountDownTimerCallbacks, OnCountTimeListener {

	private CountDownTimerCallbacks timer = new CountTimerImpl(this);
	private OnCountTimeListener onCountTimeListener;

	/**
	 * Each constructor calls this, so ticks from the default timer reach dispatchTick.
	 */
	protected void initListener() {
		timer.setOnCountTimeListener(this);
	}

	public BaseTimerView(Context context) {
		super(context);
		initListener();
	}

	public BaseTimerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initListener();
	}

	public BaseTimerView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initListener();
	}

	/**
	 * 实现此方法
	 * 刷新时间
	 * @param time
	 */
	public abstract void onTick(long time);

	@Override
	public final void dispatchTick(long time) {
		onTick(time);
		if (onCountTimeListener != null) {
			onCountTimeListener.dispatchTick(time);
		}
	}

	@Override
	public final void setLifeCycleListener(LifeCycleListener listener) {
		timer.setLifeCycleListener(listener);
	}

	@Override
	public final void setOnCountTimeListener(OnCountTimeListener onCountTimeListener) {
		this.onCountTimeListener = onCountTimeListener;
	}

	/**
	 * Only replaces the reference; the registration that initListener performs is not repeated for
	 * the new timer.
	 */
	public void setTimer(CountDownTimerCallbacks timer) {
		this.timer = timer;
	}

	@Override
	public final void setTime(long time) {
		timer.setTime(time);
	}

	@Override
	public void onClick(View view) {
		if (onCountTimeListener != null) {
			onCountTimeListener.onClick(this);
		}
	}
}
