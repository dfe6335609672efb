/*
 * Declares CameraConstants as a final class with no members.
 */
package com.lorroro.m.ui.publish.camera;

public final class CameraConstants {
}
