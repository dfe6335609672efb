/*
 * Registers for accelerometer readings when attached and unregisters when detached. Each reading
 * is turned into a shift of at most maxShift per axis, multiplied by direction, and set as the
 * translation of every child.
 */
package com.lorroro.lib.widget;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A layer that follows the tilt of the phone: while attached it listens to the accelerometer and
 * shifts its children against the tilt by up to 10dp, for the foreground of the wiki cards.
 */
public class SensorLayout extends FrameLayout implements SensorEventListener {
    /**
     * Gravity in m/s², the accelerometer's unit: a reading of this size on one axis gives the full
     * shift.
     */
    private static final float MAX_TILT = 9.8f;
    private final float maxShift;
    private SensorManager sensorManager;
    /** 1 moves the children with the tilt, -1 against it. */
    private float direction = 1f;

    public SensorLayout(Context context) {
        this(context, null);
    }

    public SensorLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SensorLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 10dp in pixels, for example 30 px at density 3.
        maxShift = 10 * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        sensorManager = (SensorManager) getContext().getSystemService(Context.SENSOR_SERVICE);
        // Without a sensor manager or an accelerometer nothing is registered, and the children
        // stay where they are.
        Sensor sensor = sensorManager == null ? null : sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (sensor != null) {
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_UI);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (sensorManager != null) {
            // Stops readings from reaching a view that is no longer on screen.
            sensorManager.unregisterListener(this);
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Example: values[0] = 4.9 gives 0.5, and with maxShift 30 px that is 15 px. Readings
        // beyond ±9.8 are clamped to ±1. The y reading is negated because sensor y points to the
        // top of the device while screen y grows downward.
        float dx = clamp(event.values[0] / MAX_TILT) * maxShift * direction;
        float dy = clamp(-event.values[1] / MAX_TILT) * maxShift * direction;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setTranslationX(dx);
            child.setTranslationY(dy);
        }
    }

    public void setDirection(float direction) {
        // The factor is used as given, so values other than ±1 make the shift larger or smaller
        // than maxShift.
        this.direction = direction;
    }

    public float getDirection() {
        return direction;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    private static float clamp(float value) {
        return Math.max(-1f, Math.min(1f, value));
    }
}
