package com.lorroro.base.utils.bitmap;

/**
 * 无论成功或失败,都会执行
 */
public interface BitmapCacheListener{
    /*
     * img 保存的路径
     * success 是否保存成功
     */
    void onCacheResult(String img,boolean success);
}
