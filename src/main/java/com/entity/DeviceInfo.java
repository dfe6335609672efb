/*
 * Holds only a device id string, which stays null until set.
 */
package com.entity;

public class DeviceInfo {
    public String device_id;
}
