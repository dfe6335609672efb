/*
 * Static, stateless string helpers: find the longest digit run, wrap marked spans in HTML font
 * tags, format seconds as mm:ss, mask a phone number's middle, and check or strip numeric and
 * whitespace input.
 */
package com.lorroro.lib.utils;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtil {
    /**
     * 找出字符串中的最长的连续数字，返回开始位置和长度
     * int[0] : 开始位置
     * int[1] ：长度
     */
    public static int[] findLongestDigitRun(String source) {
        if (source == null || source.length() == 0) {
            return new int[]{0,0};
        }
        // Ties go to the later run because of the <= below: in "a12b34" both runs have length 2,
        // so {4,2} is returned, and a string with no digits leaves {0,0}. After the inner loop, i
        // points just past the run, which is why its start is i - count.
        int[] ret = new int[]{0,0};
        for(int i=0; i<source.length(); i++) {
            int count = 0;
            // 数一数第i位开始有多少个数字
            while (i<source.length() && Character.isDigit(source.charAt(i))) {
                count++;
                i++;
            }
            // 如果有数字
            if (count != 0) {
                // 看看数量和目前记录的是不是一样多，记录长的那个
                if (ret[1] <= count) {
                    ret[1] = count;
                    ret[0] = i - count;
                }
            }
        }
        return ret;
    }

    public static String highlightBetween(String source, String startMark, String endMark, String color) {
        StringBuilder bu = new StringBuilder();
        // Both marks go into the regex unescaped, and the text between them may hold no character
        // of endMark; with marks "<" and ">" and color "FF0000", "a<b>c" becomes "a<font
        // color=\"#FF0000\">b</font>c".
        Pattern pattern = Pattern.compile("(" + startMark + "[^" + endMark + "]*" + endMark + ")");
        Matcher matcher = pattern.matcher(source);
        while(matcher.find()) {
            String group = matcher.group();
            String replaced = group.substring(startMark.length(), group.length() - endMark.length());
            source = source.replace(group, String.format("<font color=\"#"+ color +"\">%s</font>", replaced));
        }
        bu.append(source);
        return bu.toString();
    }

    public static String formatMinutesSeconds(int duration) {
        int secondsDevidedBy60 = duration / 60;
        // Minutes wrap at 60, so 3725 seconds (62 minutes, 5 seconds) shows as "02:05".
        return String.format("%02d:%02d",  (secondsDevidedBy60 % 60), duration % 60);
    }


    public static String maskPhone(String phone) {
        if (TextUtils.isEmpty(phone) == false && phone.length() >= 8) {
            // Indices 3 to 6 become four asterisks, so "13812345678" gives "138****5678"; null or
            // shorter input is returned as is.
            return phone.substring(0, 3) + "****" + phone.substring(7, phone.length());
        }
        return phone;
    }

    /**
     * 判断  正数
     */
    public static boolean isPositiveNumber(String input) {
        Pattern pattern = Pattern.compile("^\\d+(\\.\\d+)?$");
        Matcher isNumber = pattern.matcher(input);
        // Only unsigned decimals pass the regex; the float test then rejects zeros such as "0.00".
        if (isNumber.matches()) {
            float number = Float.valueOf(input);
            if (number > 0) {
                return true;
            }
        }
        return false;
    }

    public static boolean isDigitsOnly(String inputValue){
        return Pattern.compile("[0-9]+").matcher(inputValue).matches();
    }

    public static String removeWhitespace(String s) {
        if (s != null) {
            // \s* already matches tabs and line breaks, so every whitespace character is removed.
            Pattern p = Pattern.compile("\\s*|\t|\r|\n");
            Matcher m = p.matcher(s);
            s = m.replaceAll("");
            return s;
        } else {
            return "";
        }
    }
}
