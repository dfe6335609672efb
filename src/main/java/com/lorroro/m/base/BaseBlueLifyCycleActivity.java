package com.lorroro.m.base;

/**
 * The lifecycle base (page transitions, user guide, memory trimming) of the older web and photo
 * screens that were built on it; they get all of it from BaseLifyCycleActivity.
 */
public class BaseBlueLifyCycleActivity extends BaseLifyCycleActivity {
}
