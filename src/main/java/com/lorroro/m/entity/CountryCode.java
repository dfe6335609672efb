/*
 * One country name and calling code pair.
 */
package com.lorroro.m.entity;

public class CountryCode {

    public String countr;
    public String code;

    @Override
    public String toString() {
        // Prints code before countr, for example CountryCode{code='…', countr='…'}.
        return "CountryCode{" +
                "code='" + code + '\'' +
                ", countr='" + countr + '\'' +
                '}';
    }
}
