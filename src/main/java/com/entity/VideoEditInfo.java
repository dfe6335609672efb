/*
 * Serializable pair of a video path and a time value. toString puts both values in quotes, giving
 * output such as VideoEditInfo{path='a.mp4', time='1500'}.
 */
package com.entity;

import java.io.Serializable;

public class VideoEditInfo implements Serializable {
    public String path;
    public long time;

    @Override
    public String toString() {
        return "VideoEditInfo{" +
                "path='" + path + '\'' +
                ", time='" + time + '\'' +
                '}';
    }
}
