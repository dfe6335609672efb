/*
 * Observer for ApiModel<String> values whose onChanged ignores every value.
 */
package com.lorroro.m.ui.publish.noteTag

import androidx.lifecycle.Observer
import com.lorroro.base.net.ApiModel

internal object EmptyApiObserver : Observer<ApiModel<String>> {
    override fun onChanged(model: ApiModel<String>) {
    }

}
