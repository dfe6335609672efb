/*
 * Wraps one popup record that pairs an EmblemInfo with a string type; popup may be null.
 */
package com.entity;

public class EmblemEntity {

    public static final String TYPE_BADGE = "badge";

    public EmblemInfoEntity popup;

    public static class EmblemInfoEntity {
        public EmblemInfo info;
        public String type;
    }

}
