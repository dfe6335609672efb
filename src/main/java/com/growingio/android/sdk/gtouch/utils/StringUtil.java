/*
 * String helpers for hex conversion, dotted version comparison, MD5 digests and regex extraction,
 * each a standalone static method.
 */
package com.growingio.android.sdk.gtouch.utils;

import android.text.TextUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtil {

  public static String byteArrayToHex(byte[] bytes) {
    final StringBuilder hexString = new StringBuilder(2 * bytes.length);
    for (int i = 0; i < bytes.length; i++) {
      int value = bytes[i];
      // Lifts signed bytes into 0..255, so -1 becomes 255 and prints "ff"; values under 16 get a
      // leading zero, so 10 prints "0a".
      while (value < 0) {
        value += 256;
      }
      if (value < 16) {
        hexString.append("0");
      }
      hexString.append(Integer.toString(value, 16));
    }
    return hexString.toString();
  }

  /**
   * @param version1 比较版本1
   * @param version2 比较版本2
   * @return -1: 则version1小于version2 0 : 版本相等  1: version1 大于version2
   */
  public static int compareVersion(String version1, String version2) {
    if (version1.equals(version2)) {
      return 0;
    }
    String[] version1Array = version1.split("\\.");
    String[] version2Array = version2.split("\\.");
    int index = 0;
    // 获取最小长度值
    int minLen = Math.min(version1Array.length, version2Array.length);
    long diff = 0;
    // 循环判断每位的大小
    while (index < minLen
        && (diff = Long.parseLong(version1Array[index]) - Long.parseLong(version2Array[index]))
        == 0) {
      index++;
    }
    if (diff == 0) {
      // 如果位数不一致，比较多余位数
      for (int i = index; i < version1Array.length; i++) {
        if (Long.parseLong(version1Array[i]) > 0) {
          return 1;
        }
      }
      for (int i = index; i < version2Array.length; i++) {
        if (Long.parseLong(version2Array[i]) > 0) {
          return -1;
        }
      }
      return 0;
    } else {
      return diff > 0 ? 1 : -1;
    }
  }

  public static String getMD5ForString(String string) {
    String resultStr = string;
    try {
      MessageDigest md = MessageDigest.getInstance("MD5");
      // getBytes uses the platform default charset; if MD5 is unavailable, the input string itself
      // is returned.
      byte[] results = md.digest(string.getBytes());
      StringBuilder md5 = new StringBuilder();
      for (byte result : results) {
        int value = result;
        if (value < 0) {
          value += 256;
        }
        if (value < 16) {
          md5.append("0");
        }
        md5.append(Integer.toHexString(value));
      }
      resultStr = md5.toString();
    } catch (NoSuchAlgorithmException ignore) {
    }
    return resultStr;
  }

  public static String getMatcher(String regex, String temp) {
    String result = "";
    if (TextUtils.isEmpty(temp)) {
      return result;
    }
    Matcher m = Pattern.compile(regex).matcher(temp);
    // Loops to the last match, so the result is the final match of regex in temp, or empty when
    // nothing matches.
    while (m.find()) {
      result = m.group(0);
    }
    return result;
  }

  public static byte[] hexToByteArray(String inHex) {
    byte[] result;
    byte[] hexAsBytes = inHex.getBytes();
    int l = hexAsBytes.length;
    // Input needs an even number of hex characters, two per byte, so "0aff" gives bytes 10 and -1.
    result = new byte[l / 2];
    for (int i = 0; i < l; i = i + 2) {
      String output = new String(hexAsBytes, i, 2);
      result[i / 2] = (byte) Integer.parseInt(output, 16);
    }
    return result;
  }

}
