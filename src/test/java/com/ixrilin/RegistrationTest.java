/*
 * Checks, through the built-in registries under the ixrilin namespace, that every GolemType has
 * its entity type, spawn egg, snowball item, snow block and block item. It also checks that the
 * main creative tab lists them in a set order. The server is booted once before the tests. id and
 * item build the lookup keys: eggs are named after the type id, and snowballs and snow after the
 * type material.
 */
package com.ixrilin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.ixrilin.block.GolemSnowBlock;
import com.ixrilin.item.GolemSnowballItem;
import java.util.ArrayList;
import java.util.List;
import net.fabricmc.api.EnvType;
import net.fabricmc.loader.impl.Launch;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SpawnEggItem;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** What the main entrypoint registers, looked up by name as the game does. */
class RegistrationTest {
    @BeforeAll
    static void boot() { Launch.boot(EnvType.SERVER); }

    static Identifier id(String path) { return Identifier.fromNamespaceAndPath("ixrilin", path); }

    static Item item(String path) { return BuiltInRegistries.ITEM.getValue(id(path)); }

    /** Every type has its entity type, spawn egg, snowball item, snow block and snow block item. */
    @Test
    void everyTypeHasItsEntityEggSnowballAndSnow() {
        for (GolemType t : GolemType.values()) {
            var entity = BuiltInRegistries.ENTITY_TYPE.getValue(id(t.id()));
            assertSame(t.entityType(), entity, t.id());
            // The egg must spawn the very same EntityType object, so assertSame is used rather
            // than equals.
            assertSame(entity, assertInstanceOf(SpawnEggItem.class, item(t.id() + "_spawn_egg")).getType(), t.id());
            // The snowball item is found by material, and fromSnowballItem must map it back to the
            // same type.
            assertSame(t, GolemType.fromSnowballItem(
                    assertInstanceOf(GolemSnowballItem.class, item(t.material() + "_snowball"))), t.id());
            var block = assertInstanceOf(GolemSnowBlock.class,
                    BuiltInRegistries.BLOCK.getValue(id(t.material() + "_snow")), t.id());
            assertSame(t, block.golemType());
            assertSame(block, assertInstanceOf(BlockItem.class, item(t.material() + "_snow")).getBlock(), t.id());
        }
    }

    /** The creative tab lists all eggs, then all snow, then all snowballs, each in GolemType order. */
    @Test
    void creativeTabListsEggsThenSnowThenSnowballs() {
        List<Item> expected = new ArrayList<>();
        // The outer loop runs over suffixes and the inner one over types. The expected list is
        // therefore every egg, then every _snow item, then every _snowball, each in GolemType
        // order. Eggs use the id and the others use the material.
        for (String suffix : List.of("_spawn_egg", "_snow", "_snowball")) {
            for (GolemType t : GolemType.values()) {
                expected.add(item(suffix.equals("_spawn_egg") ? t.id() + suffix : t.material() + suffix));
            }
        }
        List<Item> listed = BuiltInRegistries.CREATIVE_MODE_TAB.getValue(id("main")).getDisplayItems().stream()
                .map(ItemStack::getItem).toList();
        // Comparing whole lists checks both the order and that the tab holds no extra or missing
        // entries.
        assertEquals(expected, listed);
    }
}
