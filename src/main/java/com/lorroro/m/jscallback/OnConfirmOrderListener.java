/*
 * Adds a callback taking ConfirmOrderActivity entry parameters to the shared web view callbacks.
 */
package com.lorroro.m.jscallback;

import com.lorroro.m.ui.trade.mall.settlement.ConfirmOrderActivity;

public interface OnConfirmOrderListener extends OnShowWebViewListener{
    void setConfirmOrder(ConfirmOrderActivity.EntryParams entryParams);
}
