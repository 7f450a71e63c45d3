package com.ixrilin.gametest;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * A single GameTest: a method run inside a structure template.
 *
 * <p>Methods must be static and take a GameTestHelper. Tests with the same
 * batch name share one test environment.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface GameTest {
    /** Id of the structure template; only the part after ':' is used as the path. */
    String template() default "";

    /** Timeout in ticks before the test is failed (default 100). */
    int timeoutTicks() default 100;

    /** Batch name; tests in the same batch share a test environment. */
    String batch() default "default";
}
