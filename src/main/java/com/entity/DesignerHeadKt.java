/*
 * Defines six int constants, 1001 through 1006, one per header type, so each type can be told
 * apart by value.
 */
package com.entity;

public final class DesignerHeadKt {
    public final static int TYPE_HEAD_ARTICLE = 1001;
    public final static int TYPE_HEAD_SERVICE = 1002;
    public final static int TYPE_HEAD_EVALUATION = 1003;
    public final static int TYPE_HEAD_DAILY = 1004;
    public final static int TYPE_HEAD_DRYGOODS = 1005;
    public final static int TYPE_HEAD_INFO = 1006;

}
