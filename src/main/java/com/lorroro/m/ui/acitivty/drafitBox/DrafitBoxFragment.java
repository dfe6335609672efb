package com.lorroro.m.ui.acitivty.drafitBox;

/**
 * Description: 草稿箱
 */
public class DrafitBoxFragment {
}
