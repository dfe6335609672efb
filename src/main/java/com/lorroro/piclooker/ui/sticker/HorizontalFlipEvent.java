/*
 * Supplies the direction value 1 to the flip handling inherited from AbstractFlipEvent.
 */
package com.lorroro.piclooker.ui.sticker;

public class HorizontalFlipEvent extends AbstractFlipEvent {

    @Override
    protected int getFlipDirection() {
        return 1;
    }
}
