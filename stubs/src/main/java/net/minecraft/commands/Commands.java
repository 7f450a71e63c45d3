// Stand-in for Minecraft.
package net.minecraft.commands;

import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import org.jspecify.annotations.Nullable;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** The console commands: setblock, summon, kill, time set, weather clear, tp, stop. */
public final class Commands {
    private static final Logger LOG = LoggerFactory.getLogger("Commands");

    private Commands() {}

    /** Runs one command (leading slash optional) and returns its feedback line, also logged. */
    public static String execute(MinecraftServer server, @Nullable Entity source, String command) {
        String result;
        try {
            result = run(server, source, command.strip().replaceFirst("^/", "").split("\\s+"));
        } catch (RuntimeException e) {
            result = "Error: " + (e.getMessage() == null ? e : e.getMessage());
        }
        LOG.info("[{}] {}", command.strip(), result);
        return result;
    }

    private static String run(MinecraftServer server, @Nullable Entity source, String[] a) {
        ServerLevel level = server.overworld();
        switch (a[0]) {
            case "setblock": {
                need(a, 5);
                BlockPos pos = new BlockPos((int) Math.floor(coord(a[1], source, 0)), (int) Math.floor(coord(a[2], source, 1)),
                        (int) Math.floor(coord(a[3], source, 2)));
                Block block = BuiltInRegistries.BLOCK.getValue(id(a[4]));
                if (block == null) throw new IllegalArgumentException("Unknown block " + a[4]);
                level.setBlockAndUpdate(pos, block.defaultBlockState());
                return "Changed the block at " + pos.getX() + " " + pos.getY() + " " + pos.getZ();
            }
            case "summon": {
                need(a, 2);
                EntityType<?> type = BuiltInRegistries.ENTITY_TYPE.getValue(id(a[1]));
                if (type == null) throw new IllegalArgumentException("Unknown entity " + a[1]);
                Entity e = type.create(level, EntitySpawnReason.COMMAND);
                if (e == null) throw new IllegalArgumentException("Cannot summon " + a[1]);
                double x = a.length > 4 ? coord(a[2], source, 0) : here(source, 0);
                double y = a.length > 4 ? coord(a[3], source, 1) : here(source, 1);
                double z = a.length > 4 ? coord(a[4], source, 2) : here(source, 2);
                e.snapTo(x, y, z, 0f, 0f);
                // The tags are matched as plain text in the joined arguments, with no parsing,
                // whereas the game reads full NBT.
                String nbt = a.length > 5 ? String.join("", List.of(a).subList(5, a.length)) : "";
                if (nbt.contains("Invulnerable:1b")) e.setInvulnerable(true);
                if (e instanceof Mob mob && nbt.contains("NoAI:1b")) mob.setNoAi(true);
                if (e instanceof Mob mob && nbt.contains("PersistenceRequired:1b")) mob.setPersistenceRequired();
                level.addFreshEntity(e);
                return "Summoned new " + a[1];
            }
            case "kill": {
                need(a, 2);
                int n = 0;
                for (Entity e : level.getAllEntities()) {
                    if (!e.isRemoved() && matches(a[1], e, source)) { e.kill(level); n++; }
                }
                return "Killed " + n + " entities";
            }
            case "time": {
                need(a, 3);
                // Only the word after the subcommand counts, so "time add 100" sets the time to
                // 100, unlike the game, where add adds to the time.
                long t = switch (a[2]) {
                    case "day" -> 1000; case "noon" -> 6000; case "night" -> 13000; case "midnight" -> 18000;
                    default -> Long.parseLong(a[2]);
                };
                level.setDayTime(t);
                return "Set the time to " + t;
            }
            // Any weather arguments are ignored and the weather always clears, whereas the game
            // needs clear, rain or thunder.
            case "weather":
                level.setWeatherClear();
                return "Set the weather to clear";
            case "tp": case "teleport": {
                // A leading selector is skipped and the source itself is moved, whereas the game
                // teleports the selected entities.
                int i = a.length > 1 && a[1].startsWith("@") ? 2 : 1;
                need(a, i + 3);
                if (source == null) throw new IllegalArgumentException("No entity to teleport");
                double x = coord(a[i], source, 0), y = coord(a[i + 1], source, 1), z = coord(a[i + 2], source, 2);
                // A rotation given as ~ counts from zero here, not from the source's facing as in
                // the game.
                if (a.length > i + 4) source.snapTo(x, y, z, (float) coord(a[i + 3], null, 0), (float) coord(a[i + 4], null, 0));
                else source.teleportTo(x, y, z);
                return "Teleported to " + x + " " + y + " " + z;
            }
            case "stop":
                server.halt();
                return "Stopping the server";
            default:
                throw new IllegalArgumentException("Unknown command " + a[0]);
        }
    }

    private static void need(String[] a, int n) {
        if (a.length < n) throw new IllegalArgumentException("Incomplete command " + String.join(" ", a));
    }

    private static Identifier id(String s) {
        int c = s.indexOf(':');
        return c < 0 ? Identifier.fromNamespaceAndPath("minecraft", s) : Identifier.fromNamespaceAndPath(s.substring(0, c), s.substring(c + 1));
    }

    private static double here(@Nullable Entity source, int axis) {
        if (source == null) return axis == 1 ? Level.GROUND_Y : 0; // the console stands at the world spawn
        return axis == 0 ? source.getX() : axis == 1 ? source.getY() : source.getZ();
    }

    /** A number, or ~ / ~n relative to the source. */
    private static double coord(String s, @Nullable Entity source, int axis) {
        if (!s.startsWith("~")) return Double.parseDouble(s);
        return here(source, axis) + (s.length() > 1 ? Double.parseDouble(s.substring(1)) : 0);
    }

    /** @e, @e[type=id], @s. */
    private static boolean matches(String selector, Entity e, @Nullable Entity source) {
        if (selector.equals("@s")) return e == source;
        if (!selector.startsWith("@e")) return false;
        int t = selector.indexOf("type=");
        if (t < 0) return true;
        String id = selector.substring(t + 5).replaceAll("[],].*", "");
        return e.getType() == BuiltInRegistries.ENTITY_TYPE.getValue(id(id));
    }
}
