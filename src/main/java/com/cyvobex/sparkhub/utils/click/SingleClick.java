package com.cyvobex.sparkhub.utils.click;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a click handler that must ignore a repeated click: a call that comes within value()
 * milliseconds of the last one it let through, for the same view, is dropped. SingleClickAspect
 * (woven into the classes at build time) does the dropping.
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface SingleClick {
    long value() default 500;
}
