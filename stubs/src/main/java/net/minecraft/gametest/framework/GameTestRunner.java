// Stand-in for Minecraft.
package net.minecraft.gametest.framework;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import net.fabricmc.fabric.api.gametest.v1.GameTest;
import net.fabricmc.loader.impl.Launch;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;

/** Runs every @GameTest of the fabric-gametest entrypoints, one after the other, each on its own area. */
public final class GameTestRunner {
    private GameTestRunner() {}

    /** Returns {passed, failed}; prints PASS/FAIL lines and the summary line. */
    public static int[] runAll(MinecraftServer server) {
        int passed = 0, failed = 0, index = 0;
        for (Object suite : Launch.entrypoints("fabric-gametest", Object.class)) {
            List<Method> tests = new ArrayList<>();
            for (Method m : suite.getClass().getMethods()) if (m.isAnnotationPresent(GameTest.class)) tests.add(m);
            tests.sort(Comparator.comparing(Method::getName));
            for (Method test : tests) {
                // Each test runs alone on an area 256 blocks further along x; Minecraft runs
                // batches side by side.
                GameTestHelper helper = new GameTestHelper(server.overworld(), new BlockPos(256 * index++, 63, 0));
                String error = run(server, suite, test, helper);
                if (error == null) passed++; else failed++;
                System.out.println(error == null ? "PASS " + test.getName() : "FAIL " + test.getName() + ": " + error);
            }
        }
        System.out.println(passed + " passed, " + failed + " failed");
        return new int[] {passed, failed};
    }

    /** Runs one test; null when it passed, else the reason. */
    static String run(MinecraftServer server, Object suite, Method test, GameTestHelper helper) {
        try {
            test.invoke(suite, helper);
        } catch (InvocationTargetException e) {
            return reason(e.getCause());
        } catch (ReflectiveOperationException e) {
            return reason(e);
        }
        String last = "timed out";
        int maxTicks = test.getAnnotation(GameTest.class).maxTicks();
        for (int tick = 0; ; tick++) {
            if (helper.succeeded) return null;
            if (helper.successCheck != null) {
                try {
                    helper.successCheck.run();
                    return null;
                } catch (GameTestAssertException | AssertionError e) {
                    last = e.getMessage();
                } catch (RuntimeException e) {
                    return reason(e);
                }
            }
            if (tick >= maxTicks) return last;
            try {
                server.tickServer();
            } catch (RuntimeException e) {
                return reason(e);
            }
        }
    }

    private static String reason(Throwable t) {
        if (!(t instanceof GameTestAssertException || t instanceof AssertionError)) t.printStackTrace();
        return t instanceof GameTestAssertException ? t.getMessage() : String.valueOf(t);
    }
}
