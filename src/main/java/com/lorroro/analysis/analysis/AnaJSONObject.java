package com.lorroro.analysis.analysis;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * JSONObject 参数注解
 * 用于标记方法参数为 JSONObject 类型，该参数中的所有键值对都会被添加到统计参数中
 * 支持任意 key
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface AnaJSONObject {
}
