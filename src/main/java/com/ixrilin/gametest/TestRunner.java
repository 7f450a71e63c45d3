/*
 * Collects test functions from IxriLinTests by reflection, then drives them from the server tick
 * event, one at a time. Shared static state holds the current test, its helper and a tick counter;
 * a null test means the next tick should start the next entry in TESTS. start must run first:
 * until it sets server, the tick handler returns immediately.
 */
package com.ixrilin.gametest;

import com.ixrilin.dev.ShowcaseServer;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Minimal GameTest harness: collects {@code @GameTest} methods and
 * {@code @GameTestGenerator} results, runs the tests one at a time on server
 * ticks over a cleared platform at the origin, logs PASS/FAIL, and raises the
 * showcase ready flag when all tests are done.
 */
public final class TestRunner {

    private static final Logger LOG = LogManager.getLogger("ixrilin/test");

    public static final BlockPos ORIGIN = new BlockPos(1000, 210, 1040);

    /** Template sizes (x, y, z) so the floor matches the template footprint. */
    private static final Map<String, int[]> SIZES = Map.of(
            "small", new int[]{5, 5, 5},
            "village", new int[]{17, 6, 17},
            "arena", new int[]{11, 6, 11});

    /**
     * Non-null only between start and finish; the tick handler uses it as its on/off switch.
     */
    private static MinecraftServer server;
    private static final List<TestFunction> TESTS = new ArrayList<>();
    private static final List<String> FAILURES = new ArrayList<>();

    private static int index;
    private static int ticks;
    private static TestFunction test;
    private static GameTestHelper helper;

    private TestRunner() {
    }

    /**
     * Resets the result lists and index before scanning, so the runner can be started again after
     * finish has run.
     */
    public static void start(MinecraftServer minecraftServer) {
        server = minecraftServer;
        TESTS.clear();
        FAILURES.clear();
        index = 0;
        for (var m : IxriLinTests.class.getDeclaredMethods()) {
            try {
                // Generator methods are invoked as static with no arguments, and their returned
                // collection is appended as is.
                if (m.isAnnotationPresent(GameTestGenerator.class)) {
                    @SuppressWarnings("unchecked")
                    var made = (Collection<TestFunction>) m.invoke(null);
                    TESTS.addAll(made);
                }
                var t = m.getAnnotation(GameTest.class);
                if (t != null) {
                    TESTS.add(new TestFunction(t.batch(), m.getName(), t.template(),
                            t.timeoutTicks(), 0L, true, h -> invoke(m, h)));
                }
            } catch (ReflectiveOperationException e) {
                // Any reflection failure aborts start before the runner registers, so no tests
                // run.
                throw new IllegalStateException(e);
            }
        }
        LOG.info("running {} tests", TESTS.size());
        MinecraftForge.EVENT_BUS.register(TestRunner.class);
    }

    /**
     * Unwraps InvocationTargetException so that a GameTestAssertException thrown by the test
     * reaches the tick handler with its own message.
     */
    private static void invoke(Method m, GameTestHelper h) {
        try {
            m.invoke(null, h);
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof RuntimeException r) {
                throw r;
            }
            throw new IllegalStateException(e.getCause());
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        // Only the END phase counts, so each server tick advances the runner once.
        if (event.phase != TickEvent.Phase.END || server == null) {
            return;
        }
        ServerLevel level = server.m_129783_();

        // The tick that starts a test does not count toward its timeout; counting begins on the
        // following tick.
        if (test == null) {
            if (index >= TESTS.size()) {
                finish();
                return;
            }
            test = TESTS.get(index++);
            // The size key is the text after the first colon: "mod:village" gives "village" and
            // {17, 6, 17}. With no colon, indexOf returns -1, so the whole template string is
            // used.
            prepare(level, SIZES.get(test.template().substring(test.template().indexOf(':') + 1)));
            helper = new GameTestHelper(level, ORIGIN);
            ticks = 0;
            try {
                // This runs the test body synchronously. If it throws, the test fails at once, and
                // the next tick starts the following test.
                test.function().accept(helper);
            } catch (Throwable t) {
                result(false, t.getMessage());
            }
            return;
        }

        // succeed takes priority over a condition. A throwing condition is retried every tick
        // until the timeout. With timeoutTicks 100, it gets up to 100 tries and fails with the
        // last exception's message.
        ticks++;
        if (helper.succeeded) {
            result(true, null);
        } else if (helper.condition != null) {
            try {
                helper.condition.run();
                result(true, null);
            } catch (Throwable t) {
                if (ticks >= test.timeoutTicks()) {
                    result(false, t.getMessage());
                }
            }
        } else if (ticks >= test.timeoutTicks()) {
            // Reached only when the body neither called succeed nor registered a condition.
            result(false, "timed out without a result");
        }
    }

    /** Air platform with a stone floor exactly under the template footprint. */
    private static void prepare(ServerLevel level, int[] size) {
        // Remove all non-player entities nearby first.
        var area = new AABB(ORIGIN).m_82400_(80.0);
        // Searches a box that extends 80 blocks from the origin in every direction, and skips
        // server players so that observers stay in the world.
        for (var e : level.m_6249_((Entity) null, area,
                e -> !(e instanceof ServerPlayer))) {
            e.m_146870_();
        }
        // Clears a fixed 22 by 8 by 42 block volume for every template; only the x and z sizes
        // shape the floor. For "village", stone covers x 0..16 and z 0..16 at y 0.
        for (int x = -2; x < 20; x++) {
            for (int z = -2; z < 40; z++) {
                for (int y = 0; y < 8; y++) {
                    boolean floor = y == 0 && x >= 0 && z >= 0 && x < size[0] && z < size[2];
                    level.m_7731_(ORIGIN.m_142082_(x, y, z),
                            floor ? Blocks.f_50069_.m_49966_() : Blocks.f_50016_.m_49966_(), 2);
                }
            }
        }
    }

    /**
     * Clearing test and helper lets the next tick pick up the next test.
     */
    private static void result(boolean ok, String message) {
        if (ok) {
            LOG.info("PASS {}", test.name());
        } else {
            LOG.error("FAIL {}: {}", test.name(), message);
            FAILURES.add(test.name() + ": " + message);
        }
        test = null;
        helper = null;
    }

    /**
     * Clearing server and unregistering stop any further ticks from running; only then is the
     * showcase marked ready.
     */
    private static void finish() {
        LOG.info("TESTS: {}/{} passed", TESTS.size() - FAILURES.size(), TESTS.size());
        FAILURES.forEach(f -> LOG.error("  failed: {}", f));
        server = null;
        MinecraftForge.EVENT_BUS.unregister(TestRunner.class);
        ShowcaseServer.ready = true;
    }

}
