package com.cyvobex.sparkhub.utils.click;

import android.os.SystemClock;
import android.view.View;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Runs a method marked @SingleClick only when its last accepted call for the same view is at least
 * the annotation's value() milliseconds old; a quicker repeat returns without running it. The view
 * is the first View argument; a handler without one is keyed by its object. Different views, and
 * different marked methods, have their own timers. Time is SystemClock's uptime, so it does not
 * jump with the wall clock.
 */
@Aspect
public class SingleClickAspect {

    /** Last accepted call per view (held weakly) and per method. */
    private static final Map<Object, Map<String, Long>> LAST_CLICKS = new WeakHashMap<>();

    @Around("execution(@com.cyvobex.sparkhub.utils.click.SingleClick * *(..)) && @annotation(singleClick)")
    public Object aroundSingleClick(ProceedingJoinPoint joinPoint, SingleClick singleClick) throws Throwable {
        Object key = null;
        for (Object arg : joinPoint.getArgs()) {
            if (arg instanceof View) {
                key = arg;
                break;
            }
        }
        if (key == null) {
            key = joinPoint.getThis() != null ? joinPoint.getThis() : joinPoint.getSignature().getDeclaringType();
        }
        String method = joinPoint.getSignature().toLongString();
        long now = SystemClock.uptimeMillis();
        synchronized (LAST_CLICKS) {
            Map<String, Long> byMethod = LAST_CLICKS.get(key);
            if (byMethod == null) {
                byMethod = new HashMap<>();
                LAST_CLICKS.put(key, byMethod);
            }
            Long last = byMethod.get(method);
            if (last != null && now - last < singleClick.value()) {
                return null;
            }
            byMethod.put(method, now);
        }
        return joinPoint.proceed();
    }
}
