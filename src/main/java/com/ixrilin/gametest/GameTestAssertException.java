package com.ixrilin.gametest;

/** Thrown by helper assertions; caught by the runner, which fails the test. */
public class GameTestAssertException extends RuntimeException {
    /**
     * Carries only a message; the runner logs that message as the failure reason.
     */
    public GameTestAssertException(String message) {
        super(message);
    }
}
