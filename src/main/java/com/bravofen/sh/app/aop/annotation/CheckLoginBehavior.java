package com.bravofen.sh.app.aop.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 判断用户是否登录
 */

@Target({ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)//该注解的生命周期 .runtime->运行时->jvm加载之后->任然不变
public @interface CheckLoginBehavior {

}
