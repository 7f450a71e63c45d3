// Stand-in for Minecraft.
package net.minecraft.world.level.gamerules;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** A world's game rule values. */
public class GameRules {
    public static final GameRule<Boolean> MOB_GRIEFING = new GameRule<>("mob_griefing", true), ADVANCE_TIME = new GameRule<>("advance_time", true);
    private final Map<GameRule<?>, Object> values = new ConcurrentHashMap<>();

    /**
     * Nothing fills values, so each rule gives its default.
     */
    @SuppressWarnings("unchecked") public <T> T get(GameRule<T> rule) { return (T) values.getOrDefault(rule, rule.defaultValue()); }
}
