/*
 * Supplies the direction value 2 to the flip handling inherited from AbstractFlipEvent.
 */
package com.lorroro.piclooker.ui.sticker;

public class VerticalFlipEvent extends AbstractFlipEvent {
    @Override
    protected int getFlipDirection() {
        return 2;
    }
}
