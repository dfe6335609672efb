package com.lorroro.m.utils;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * File writing and copying as CrashHandler and DisposeAliVideoLicenseService call them.
 */
public class FileUtils {

    /**
     * Writes text to path, after what the file holds when append is true; an error is printed
     * and nothing else happens.
     */
    public static void writeFile(String path, String text, boolean append) {
        try (FileWriter writer = new FileWriter(path, append)) {
            writer.write(text);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies the file at from to to, replacing what to holds; an error is printed and the copy
     * stops there.
     */
    public static void copyFile(String from, String to) {
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
