/*
 * Single callback that hands the implementer the DialogFragment involved in a share action.
 */
package com.lorroro.m.ui.trade.mall.mallDetail.mvp;

import androidx.fragment.app.DialogFragment;

public interface ShareListenerPresenter {

    void onShare(DialogFragment dialog);
}
