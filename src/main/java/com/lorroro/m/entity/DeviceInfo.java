/*
 * Holds one device id string and nothing else.
 */
package com.lorroro.m.entity;

public class DeviceInfo {

    public String device_id;//应用生成的设备id

}
