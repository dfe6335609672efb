/*
 * Reads a three-character base-36 number at a fixed offset after the last slash of a URL, logging
 * and returning 0 when the text does not parse.
 */
package com.lorroro.m.ui;

import com.orhanobut.logger.Logger;

public class BitmapUtils {
    public static int getWidth(String url) {
        int index = url.lastIndexOf("/");
        // getWidth reads characters 7 to 9 after the last slash; getHeight reads 10 to 12.
        String hs = url.substring(index + 7, index + 10);
        int newheight = 0;
        try {
            newheight = Integer.parseInt(hs, 36);
        } catch (Exception e) {
            Logger.d("丢图");
        }
        return newheight;
    }

    public static int getHeight(String url) {
        int index = url.lastIndexOf("/");
        String ws = url.substring(index + 10, index + 13);
        int newwidth = 0;
        try {
            newwidth = Integer.parseInt(ws, 36);
        } catch (Exception e) {
            Logger.d("丢图");
        }
        return newwidth;
    }
}
