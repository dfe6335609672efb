package com.lorroro.m.ui.trade.mall.redPacket;

/**
 * The red packet dialog closed on EventBus: whether the packet was received before it closed.
 */
public class CloseRedPacketEvent {
    public boolean received;

    public CloseRedPacketEvent(boolean received) {
        this.received = received;
    }
}
