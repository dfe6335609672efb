package com.lorroro.m.utils.imageCompressor;

/**
 * 图片压缩工厂类
 */
public final class ImageCompressorFactory {
}
