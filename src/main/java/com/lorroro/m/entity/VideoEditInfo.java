/*
 * Serializable pair of a path and a long time, with a toString that prints both.
 */
package com.lorroro.m.entity;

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
