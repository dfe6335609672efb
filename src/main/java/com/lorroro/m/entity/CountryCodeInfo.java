/*
 * Wraps the list of country code entries, empty by default.
 */
package com.lorroro.m.entity;

import java.util.ArrayList;

public class CountryCodeInfo {
    public ArrayList<CountryCode> code2country = new ArrayList<>();
}
