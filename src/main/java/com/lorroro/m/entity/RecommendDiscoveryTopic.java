/*
 * Holds a list of strings under rows, left null until assigned.
 */
package com.lorroro.m.entity;

import java.util.List;

public class RecommendDiscoveryTopic {
    public List<String> rows;

    public RecommendDiscoveryTopic() {
    }

}
