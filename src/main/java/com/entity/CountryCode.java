/*
 * Holds a code and a country name, both as strings.
 */
package com.entity;

public class CountryCode {

    /**
     * code : 86
     * countr : 中国
     */

    public String code;
    public String countr;

    /**
     * Prints both fields in single quotes; a null field prints as null.
     */
    @Override
    public String toString() {
        return "CountryCode{" +
                "code='" + code + '\'' +
                ", countr='" + countr + '\'' +
                '}';
    }
}
