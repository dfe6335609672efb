/*
 * Distinguishes evaluations of a designer from those of a decoration company.
 */
package com.lorroro.m.ui.decoration.common.evaluate;

public enum EvaluateType {

    /**
     * 设计师评价
     */
    DESIGNER,

    /**
     * 装修公司评价
     */
    DECORATION_COMPANY
}
