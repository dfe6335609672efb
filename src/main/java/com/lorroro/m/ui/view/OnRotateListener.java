/*
 * Callback receiving a rotation in degrees about a focus point.
 */
package com.lorroro.m.ui.view;

interface OnRotateListener {
    void onRotate(float degrees, float focusX, float focusY);
}
