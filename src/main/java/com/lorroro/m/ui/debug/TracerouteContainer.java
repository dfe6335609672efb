package com.lorroro.m.ui.debug;

/**
 * One hop of a TraceRoute: the host name, its ip and the round trip time in milliseconds.
 */
public class TracerouteContainer {

    private String hostname;
    private String ip;
    private float ms;

    public TracerouteContainer(String hostname, String ip, float ms) {
        this.hostname = hostname;
        this.ip = ip;
        this.ms = ms;
    }

    public String getIp() {
        return ip;
    }

    public void setHostname(String hostname) {
        this.hostname = hostname;
    }

    @Override
    public String toString() {
        return hostname + " (" + ip + ") " + ms + "ms";
    }
}
