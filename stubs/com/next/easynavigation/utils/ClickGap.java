// Stand-in for EasyNavigation (com.next.easynavigation.utils.ClickGap): marks a click handler
// whose woven body goes through AspectUtil.clickGap.
package com.next.easynavigation.utils;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface ClickGap {
}
