/*
 * Declares an empty final constants holder for the snapshot view package.
 */
package com.lorroro.m.ui.snapshot.view;

public final class SnapShotConstants {
}
