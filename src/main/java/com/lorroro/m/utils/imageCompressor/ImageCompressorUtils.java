package com.lorroro.m.utils.imageCompressor;

/**
 * 图片压缩工具类
 */
public final class ImageCompressorUtils {
}
