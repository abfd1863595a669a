package com.dratetia.support.network;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Where a service interface is served: the release or test base URL, or the dynamic host stored
 * under dynamicHostKey when one is set.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface HostConfig {
    int signMethod() default 0;

    String releaseUrl();

    String testUrl();

    String dynamicHostKey() default "";
}
