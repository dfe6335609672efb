package com.entity;

/**
 * 无效空实体
 */

public final class Empty {
}
