/*
 * Stand-in for the Xiaoneng (Ntalker) SDK's plus-panel functions (cn.xiaoneng; no registry that this build reaches serves it).
 */
package cn.xiaoneng.uiapi;

public enum EPlusFunctionType {
    DEFAULT_CAMERA, DEFAULT_PICTRUE
}
