/*
 * Contract for an indicator that follows a ViewFlow: it receives view-switch events, scroll
 * offsets through onScrolled, and the flow it tracks through setViewFlow.
 */
package com.lorroro.m.widget;

public interface FlowIndicator extends ViewFlow.ViewSwitchListener
{
  public abstract void onScrolled(int horizontal, int vertical, int oldHorizontal, int oldVertical);
  
  public abstract void setViewFlow(ViewFlow viewFlow);
}
