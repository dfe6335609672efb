/*
 * Declares nothing beyond ViewPager.OnPageChangeListener, so any indicator type receives page
 * scroll and selection callbacks.
 */
package com.lorroro.m.widget.indicator.base

import androidx.viewpager.widget.ViewPager

interface IIndicator : ViewPager.OnPageChangeListener
