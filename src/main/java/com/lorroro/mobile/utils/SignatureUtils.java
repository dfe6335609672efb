/*
 * Signs request parameters by sorting them by name and percent-encoding them into key=value pairs
 * joined by '&'. The result is signed with HMAC-SHA1, keyed by the secret plus "&", then
 * Base64-encoded. generateNonce returns a random non-negative int that differs from the previous
 * one, which is tracked in the static lastNonce. Failures yield empty arrays or empty strings
 * rather than exceptions.
 */
package com.lorroro.mobile.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.codec.binary.Base64;

public class SignatureUtils {
    private static final String ENCODING_UTF8 = "utf8";
    private static final String ENCODING_NAME_UTF8 = "UTF-8";
    public static int lastNonce = 0;

    /**
     * For example, {b=2, a=1} becomes "a=1&b=2" before signing. If the HMAC step fails, its empty
     * result makes the returned signature "".
     */
    public static String signRequest(Map<String, String> parameter, String accessKeySecret)  {
// 按照参数名排序
// 生成规范化请求字符串
        String canonicalQueryString = buildCanonicalQuery(parameter);
// 计算签名
        byte[] signBytes = hmacSha1(accessKeySecret + "&", canonicalQueryString);
        String signature = base64ToString(signBytes);
        return signature;
    }

    public static String buildQueryString(Map<String, String> params) {
        StringBuilder result = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            result.append(percentEncode(entry.getKey()));
            result.append("=");
            result.append(percentEncode(entry.getValue()));
            result.append("&");
        }
        // This drops the trailing '&', so "a=1&" becomes "a=1"; an empty map returns "".
        if (result.length() > 1) {
            result.setLength(result.length() - 1);
        }
        return result.toString();
    }

    public static String buildCanonicalQuery(Map<String, String> parameter) {
        // TreeMap sorts keys by case-sensitive String order, so "B" sorts before "a".
        TreeMap<String, String> treeMap = new TreeMap();
        treeMap.putAll(parameter);
        return buildQueryString(treeMap);
    }

    public static int generateNonce() {
        Random random = new Random();
        int nonce = 0;
        int i = 0;
        // Up to 10 draws in the range 0 to MAX_VALUE-1 are made, and the first value that differs
        // from lastNonce is stored and returned. If all 10 draws equal lastNonce, the last draw is
        // returned and lastNonce is not updated.
        while (i < 10) {
            nonce = random.nextInt(Integer.MAX_VALUE);
            if (lastNonce != nonce) {
                lastNonce = nonce;
                break;
            }
            i++;
        }
        return nonce;
    }

    public static byte[] hmacSha1(String accessKeySecret,
                                  String baseString)  {
        // The result starts as an empty array, so a failing algorithm lookup, key init or encoding
        // returns zero bytes.
        byte[] result = new byte[0];
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            SecretKeySpec secretKey = new SecretKeySpec(
                    accessKeySecret.getBytes(ENCODING_UTF8),
                    "HmacSHA1");
            mac.init(secretKey);
            result = mac.doFinal(baseString.getBytes(ENCODING_UTF8));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static String base64ToString(byte[] content) {
        if (content == null)
            return "";
        // Null input, empty input and encoding failures all yield "".
        if (content.length == 0)
            return "";
        String result = "";
        try {
            // With chunking set to false, the Base64 output is a single line with no line breaks.
            result = new String(Base64.encodeBase64(content, false), ENCODING_UTF8);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return result;
    }

    public static String percentEncode(String value) {
        try {
            // URLEncoder uses form encoding, and the replacements turn it into percent-encoding:
            // "a b*~" becomes "a+b*%7E" and then "a%20b%2A~". A null value returns null, which
            // StringBuilder.append writes as "null".
            return value == null ?
                    null :
                    URLEncoder.encode(value, ENCODING_UTF8).replace("+", "%20")
                            .replace("*", "%2A").replace("%7E", "~");
        } catch (Exception e) {
            // Any encoding exception yields an empty string.
            return "";
        }
    }
}
