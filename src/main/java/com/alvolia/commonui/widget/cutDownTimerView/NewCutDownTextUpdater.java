package com.alvolia.commonui.widget.cutDownTimerView;

/**
 * The updater of the new team timers; it writes the same numbers and separators as
 * CutDownTextUpdater.
 */
public class NewCutDownTextUpdater extends CutDownTextUpdater {

    public NewCutDownTextUpdater(int timeTextId, int suffixTextId, boolean unitSuffix) {
        super(timeTextId, suffixTextId, unitSuffix);
    }
}
