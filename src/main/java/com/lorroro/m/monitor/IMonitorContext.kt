/*
 * Empty marker type that bounds the context modules and engines receive.
 */
package com.lorroro.m.monitor

interface IMonitorContext {}
