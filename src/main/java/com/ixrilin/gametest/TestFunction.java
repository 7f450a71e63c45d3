package com.ixrilin.gametest;

import java.util.function.Consumer;

import net.minecraft.gametest.framework.GameTestHelper;

/**
 * A test collected for registration: its batch, name, structure template,
 * timeout and body.
 */
public final class TestFunction {
	/**
	 * Batch, template and timeout are read only at registration time.
	 */
	private final String batch;
	private final String name;
	private final String template;
	private final int timeoutTicks;
	private final Consumer<GameTestHelper> function;

	/**
	 * setupTicks and required are accepted but not stored, so every registered test uses zero
	 * setup ticks and is required regardless of what a generator passes.
	 */
	public TestFunction(String batch, String name, String template, int timeoutTicks, long setupTicks, boolean required, Consumer<GameTestHelper> function) {
		this.batch = batch;
		this.name = name;
		this.template = template;
		this.timeoutTicks = timeoutTicks;
		this.function = function;
	}

	/** Batch name; tests in the same batch share a test environment. */
	public String batch() { return batch; }
	/** Test name (lowercased for the registry id). */
	public String name() { return name; }
	/** Structure template id; only the part after ':' is used. */
	public String template() { return template; }
	/** Timeout in ticks before the test is failed. */
	public int timeoutTicks() { return timeoutTicks; }
	/** The test body. */
	public Consumer<GameTestHelper> function() { return function; }
}
