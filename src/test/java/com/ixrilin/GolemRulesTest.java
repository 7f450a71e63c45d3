/*
 * Checks the damage numbers golem combat depends on: the per-prey multiplier of
 * GolemAbilities.damageAgainst against a base of 4, COPPER's oxidation and lightning modifiers,
 * and NOTE's doubling on every fourth shot. Prey mobs come from mob(), which builds six types
 * through a fresh EntityType and takes the rest from the built-in registry. Live golems are
 * spawned in the shared TestWorld level, and their damage is read back through
 * TestWorld.shotDamage.
 */
package com.ixrilin;

import static org.junit.jupiter.api.Assertions.*;

import com.ixrilin.entity.PlusSnowGolem;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.monster.Blaze;
import net.minecraft.world.entity.monster.Ghast;
import net.minecraft.world.entity.monster.Guardian;
import net.minecraft.world.entity.monster.Phantom;
import net.minecraft.world.entity.monster.Vex;
import net.minecraft.world.entity.monster.zombie.Drowned;
import net.minecraft.world.entity.monster.zombie.Zombie;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

/** The damage rules golem combat rests on: bonus damage by prey, and the golem's own damage modifiers. */
class GolemRulesTest {
    /**
     * Every test instance uses the one shared level; TestWorld boots the mod and creates the
     * server the first time it is asked.
     */
    private final ServerLevel level = TestWorld.level();

    /** A mob of a type the stand-in does not register, built through an unregistered EntityType. */
    private <T extends LivingEntity> T unregistered(EntityType.EntityFactory<T> factory, String name) {
        // Builds an EntityType keyed under the vanilla namespace with the given name, without
        // registering it, and creates one mob from it, so the check sees that mob's class.
        return EntityType.Builder.of(factory, MobCategory.MONSTER)
                .build(ResourceKey.create(Registries.ENTITY_TYPE, Identifier.withDefaultNamespace(name)))
                .create(level, EntitySpawnReason.MOB_SUMMONED);
    }

    /**
     * The six names in the switch get their own classes through unregistered; any other name is
     * looked up in BuiltInRegistries.ENTITY_TYPE and cast to LivingEntity.
     */
    private LivingEntity mob(String name) {
        return switch (name) {
            case "guardian" -> unregistered(Guardian::new, name);
            case "drowned" -> unregistered(Drowned::new, name);
            case "ghast" -> unregistered(Ghast::new, name);
            case "phantom" -> unregistered(Phantom::new, name);
            case "blaze" -> unregistered(Blaze::new, name);
            case "vex" -> unregistered(Vex::new, name);
            default -> (LivingEntity) BuiltInRegistries.ENTITY_TYPE.getValue(Identifier.withDefaultNamespace(name))
                    .create(level, EntitySpawnReason.MOB_SUMMONED);
        };
    }

    /** GolemAbilities.damageAgainst: each bonus type multiplies against its prey only. */
    @ParameterizedTest
    @CsvSource({"BONE,skeleton,2", "PRISMARINE,guardian,2", "PRISMARINE,drowned,2", "DRAGON,ghast,2",
            "DRAGON,phantom,2", "DRAGON,blaze,2", "DRAGON,vex,2", "GLOWSTONE,zombie,1.5",
            "BONE,zombie,1", "PRISMARINE,zombie,1", "DRAGON,zombie,1", "GLOWSTONE,spider,1", "IRON,skeleton,1"})
    void bonusDamageAgainstPrey(GolemType type, String prey, float factor) {
        // Expected damage is the base 4 times the row's factor, e.g. GLOWSTONE against a zombie
        // gives 4 × 1.5 = 6, while IRON against a skeleton stays at 4. The 1e-5 tolerance absorbs
        // float rounding.
        assertEquals(4.0F * factor, GolemAbilities.damageAgainst(type, mob(prey), 4.0F), 1e-5);
    }

    /** COPPER: -15% damage per oxidation level and x2 while charged by lightning, multiplied together. */
    @ParameterizedTest
    @CsvSource({"3,false,0.55", "0,true,2", "2,true,1.4"})
    void copperDamageStacks(int oxidation, boolean charged, float factor) {
        PlusSnowGolem golem = TestWorld.spawn(GolemType.COPPER.entityType(), 0, 0);
        // The bolt is only created, never added to the level; thunderHit is called directly to set
        // the charged state.
        if (charged) golem.thunderHit(level, EntityTypes.LIGHTNING_BOLT.create(level, EntitySpawnReason.MOB_SUMMONED));
        golem.setOxidation(oxidation);
        // The factors multiply. Three levels give 1 − 3 × 0.15 = 0.55. A charge alone gives 2. Two
        // levels while charged give 0.7 × 2 = 1.4. Each is scaled by COPPER's base damage.
        assertEquals(GolemType.COPPER.damage * factor, TestWorld.shotDamage(golem, TestWorld.spawn(EntityTypes.ZOMBIE, 6, 0)), 1e-4);
    }

    /** NOTE: every fourth shot, and only those, deals double damage. */
    @Test
    void noteDoublesEveryFourthShot() {
        PlusSnowGolem golem = TestWorld.spawn(GolemType.NOTE.entityType(), 0, 10);
        Zombie target = TestWorld.spawn(EntityTypes.ZOMBIE, 6, 10);
        float d = GolemType.NOTE.damage;
        List<Float> damages = new ArrayList<>();
        // The same golem fires eight shots in a row. The expected list puts the double only at
        // shots 4 and 8, which fails both a one-off double and doubling on every shot.
        for (int i = 0; i < 8; i++) damages.add(TestWorld.shotDamage(golem, target));
        assertEquals(List.of(d, d, d, 2 * d, d, d, d, 2 * d), damages);
    }
}
