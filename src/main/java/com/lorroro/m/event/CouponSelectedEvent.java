package com.lorroro.m.event;

/**
 * A coupon was chosen in the cart's coupon dialog; the dialog closes on it. Carries no data.
 */
public class CouponSelectedEvent {
}
