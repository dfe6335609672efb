/*
 * Holds a list of strings under rows; it starts null.
 */
package com.entity;

import java.util.List;

public class RecommendDiscoveryTopic {
    public List<String> rows;
}
