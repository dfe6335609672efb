/*
 * Wraps a list of CountryCode entries that starts empty.
 */
package com.entity;

import java.util.ArrayList;

public class CountryCodeInfo {

    /**
     * code2country : [{"code":"86","countr":"中国"}]
     */

    public ArrayList<CountryCode> code2country = new ArrayList<>();
}
