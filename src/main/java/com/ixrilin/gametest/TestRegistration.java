/*
 * Collects tests by reflection over IxriLinTests when the class initializes, then exposes them in
 * two steps: each test body goes into a deferred test-function registry keyed by the lowercased
 * method name, and on RegisterGameTestsEvent each test is registered under that same id with a
 * per-batch environment and a structure id. register must be given the mod bus so that both the
 * deferred register and the event listener are attached.
 */
package com.ixrilin.gametest;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Consumer;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.gametest.framework.FunctionGameTestInstance;
import net.minecraft.gametest.framework.GameTestHelper;
import net.minecraft.gametest.framework.TestData;
import net.minecraft.gametest.framework.TestEnvironmentDefinition;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.event.RegisterGameTestsEvent;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Registers the reflectively collected {@link GameTest} and {@link GameTestGenerator}
 * tests from {@link IxriLinTests} as test functions and registers a test
 * for each of them in {@link RegisterGameTestsEvent}.
 */
public final class TestRegistration {
	private static final DeferredRegister<Consumer<GameTestHelper>> FUNCTIONS = DeferredRegister.create(Registries.TEST_FUNCTION, "ixrilin");
	/**
	 * This must stay above the static block, because static initializers run in textual order and
	 * the loop would otherwise read a null list.
	 */
	private static final List<TestFunction> TESTS = collect();

	static {
		for (TestFunction test : TESTS) {
			// The registry id is the lowercased name, so test names must stay distinct after
			// lowercasing.
			FUNCTIONS.register(id(test), test::function);
		}
	}

	private TestRegistration() {
	}

	public static void register(IEventBus modBus) {
		FUNCTIONS.register(modBus);
		modBus.addListener(TestRegistration::onRegisterTests);
	}

	private static String id(TestFunction test) {
		return test.name().toLowerCase(Locale.ROOT);
	}

	private static void onRegisterTests(RegisterGameTestsEvent event) {
		// One shared environment per batch.
		Map<String, Holder<TestEnvironmentDefinition<?>>> environments = new HashMap<>();
		for (TestFunction test : TESTS) {
			// computeIfAbsent registers each batch's environment only once, with an empty
			// definition array, and later tests in that batch reuse the same holder.
			Holder<TestEnvironmentDefinition<?>> environment = environments.computeIfAbsent(
				test.batch(),
				batch -> event.registerEnvironment(Identifier.fromNamespaceAndPath("ixrilin", batch), new TestEnvironmentDefinition[0])
			);
			// Only the text after the first ':' is used, so "mod:arena" gives "arena"; without a
			// colon indexOf returns -1 and the whole string is used.
			Identifier structure = Identifier.fromNamespaceAndPath("ixrilin", test.template().substring(test.template().indexOf(':') + 1));
			// This key has to match the id used in the static block, or the test would point at an
			// unregistered function.
			var function = ResourceKey.create(Registries.TEST_FUNCTION, Identifier.fromNamespaceAndPath("ixrilin", id(test)));
			event.registerTest(
				Identifier.fromNamespaceAndPath("ixrilin", id(test)),
				new FunctionGameTestInstance(function, new TestData(environment, structure, test.timeoutTicks(), 0, true))
			);
		}
	}

	private static List<TestFunction> collect() {
		List<TestFunction> tests = new ArrayList<>();
		for (Method m : IxriLinTests.class.getDeclaredMethods()) {
			try {
				// Generators are invoked with no arguments and no receiver, so they must be
				// static; the unchecked cast means wrong element types only fail later.
				if (m.isAnnotationPresent(GameTestGenerator.class)) {
					@SuppressWarnings("unchecked")
					Collection<TestFunction> made = (Collection<TestFunction>) m.invoke(null);
					tests.addAll(made);
				}
				GameTest t = m.getAnnotation(GameTest.class);
				if (t != null) {
					tests.add(new TestFunction(t.batch(), m.getName(), t.template(), t.timeoutTicks(), 0L, true, h -> invoke(m, h)));
				}
			} catch (ReflectiveOperationException e) {
				// A failure here happens during static initialization and therefore surfaces as
				// ExceptionInInitializerError.
				throw new IllegalStateException(e);
			}
		}
		return tests;
	}

	private static void invoke(Method m, GameTestHelper h) {
		try {
			m.invoke(null, h);
		} catch (InvocationTargetException e) {
			// Rethrow runtime exceptions unwrapped so the runner reports them as they are.
			if (e.getCause() instanceof RuntimeException r) {
				throw r;
			}
			// Checked exceptions and Errors thrown by the test are wrapped, because only
			// RuntimeExceptions pass the check above.
			throw new IllegalStateException(e.getCause());
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
	}
}
