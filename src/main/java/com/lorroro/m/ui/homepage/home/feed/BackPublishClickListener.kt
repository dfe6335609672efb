/*
 * Callbacks from background-publish rows, passing the item whose retry or close was tapped.
 */
package com.lorroro.m.ui.homepage.home.feed

import com.lorroro.m.entity.BackPublishInfoDelegate

interface BackPublishClickListener
{
    fun onRetry(backgroundPublishInfo: BackPublishInfoDelegate)

    fun onClose(backgroundPublishInfo: BackPublishInfoDelegate)

}
