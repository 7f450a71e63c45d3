/*
 * Sets up the mod's client rendering. preInit registers entity renderers and caches a particle
 * style for each golem type. Static Forge event handlers fill the flake sprites during texture
 * stitching, register inventory models and install block and item color handlers. spawnFlakes
 * combines a cached style with a random flake sprite, so it relies on both preInit and stitching
 * having run first. The color handlers call snowTint on every query, so a change to
 * Config.snowManType takes effect without registering them again.
 */
package com.ixrilin.client;

import com.ixrilin.CommonProxy;
import com.ixrilin.Config;
import com.ixrilin.GolemPalette;
import com.ixrilin.GolemType;
import com.ixrilin.ModBlocks;
import com.ixrilin.ModItems;
import com.ixrilin.entity.GolemSnowball;
import com.ixrilin.entity.PlusSnowGolem;
import com.ixrilin.item.GolemSpawnEggItem;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.client.renderer.entity.RenderSnowball;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.client.event.ColorHandlerEvent;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.event.TextureStitchEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;

/**
 * Client-side proxy: renderers, item models, particle sprites and color
 * handlers.
 */
@Mod.EventBusSubscriber(modid = "ixrilin", value = Side.CLIENT)
public class ClientProxy extends CommonProxy {
    /**
     * Filled by stitchFlakes, and each entry stays null until the atlas is stitched; its length
     * fixes how many sprite names are loaded and the range spawnFlakes picks from.
     */
    private static final TextureAtlasSprite[] FLAKES = new TextureAtlasSprite[6];
    /**
     * Filled once per type in preInit; a lookup before then gives the particle a null style.
     */
    private static final Map<GolemType, GolemParticle.Style> STYLES = new EnumMap<>(GolemType.class);

    @Override
    public void preInit() {
        // Register the entity renderers
        RenderingRegistry.registerEntityRenderingHandler(PlusSnowGolem.class, PlusSnowGolemRenderer::new);
        RenderingRegistry.registerEntityRenderingHandler(GolemSnowball.class, e ->
            new RenderSnowball<GolemSnowball>(e, Items.field_151126_ay, Minecraft.func_71410_x().func_175599_af()) {
                // Draws each projectile with its own golem type's snowball item instead of the
                // fixed item passed to the constructor.
                @Override
                public ItemStack func_177082_d(GolemSnowball snowball) {
                    return new ItemStack(snowball.golemType().snowballItem());
                }
            });
        // Cache the particle style for each golem type
        for (GolemType t : GolemType.values())
            STYLES.put(t, GolemLooks.particle(t));
    }

    @Override
    public void serverStarted() {
        ShowcaseClient.serverStarted();
    }

    @Override
    public void onStyleChanged() {
        Minecraft mc = Minecraft.func_71410_x();
        // The refresh is skipped while field_71441_e is null, so a style change made then does
        // nothing here.
        if (mc.field_71441_e != null)
            mc.field_71438_f.func_72712_a();
    }

    @Override
    public void spawnFlakes(GolemType type, World world, double x, double y, double z, double vx, double vy, double vz,
            boolean impact) {
        // Picks one of the sprites uniformly using the world's random generator, so flakes in one
        // burst vary.
        TextureAtlasSprite flake = FLAKES[world.field_73012_v.nextInt(FLAKES.length)];
        Minecraft.func_71410_x().field_71452_i.func_78873_a(
                new GolemParticle(world, x, y, z, vx, vy, vz, flake, STYLES.get(type), impact));
    }

    /**
     * Load the six flake sprites (ixrilin:particle/flake_0 through
     * _5) into the texture atlas during stitching, so the particle can pick
     * one.
     */
    @SubscribeEvent
    public static void stitchFlakes(TextureStitchEvent.Pre event) {
        for (int i = 0; i < FLAKES.length; i++) {
            FLAKES[i] = event.getMap()
                    .func_174942_a(new ResourceLocation("ixrilin", "particle/flake_" + i));
        }
    }

    private static void inventoryModel(Item item) {
        // Maps metadata 0 to the model named after the item's registry name with the inventory
        // variant.
        ModelLoader.setCustomModelResourceLocation(item, 0,
                new ModelResourceLocation(item.getRegistryName(), "inventory"));
    }

    /**
     * Inventory item models for every item that uses one.
     */
    @SubscribeEvent
    public static void registerModels(ModelRegistryEvent event) {
        // Each golem type contributes three items, and the shared snow wall is added once after
        // the loop.
        for (GolemType t : GolemType.values()) {
            inventoryModel(ModItems.SPAWN_EGGS.get(t));
            inventoryModel(ModItems.SNOWBALLS.get(t));
            inventoryModel(ModItems.SNOW.get(t));
        }
        inventoryModel(ModItems.SNOW_WALL);
    }

    /**
     * Tint for the per-golem snow: the golem's palette color blended toward
     * white; the Halloween style keeps more of the color.
     */
    public static int snowTint(GolemType type) {
        // t is the share of the palette color kept, and the rest is white. At 0.45 a channel of 0
        // gives 255 + (0 - 255) * 0.45 = 140.25, truncated to 140, while 255 stays 255. At 0.85
        // the same channel gives 38.
        float t = Config.snowManType == Config.GolemStyle.HALLOWEEN ? 0.85f : 0.45f;
        int rgb = GolemPalette.color(type);
        int r = (int) (255 + (((rgb >> 16) & 0xFF) - 255) * t);
        int g = (int) (255 + (((rgb >> 8) & 0xFF) - 255) * t);
        int b = (int) (255 + ((rgb & 0xFF) - 255) * t);
        // Packs the channels as 0xRRGGBB with no alpha; each stays within 0..255 because t lies
        // between 0 and 1.
        return (r << 16) | (g << 8) | b;
    }

    /**
     * Colors each golem type's snow block with its snow tint.
     */
    @SubscribeEvent
    public static void registerBlockColors(ColorHandlerEvent.Block event) {
        for (GolemType t : GolemType.values())
            event.getBlockColors().func_186722_a((state, world, pos, tintIndex) -> snowTint(t), ModBlocks.SNOW.get(t));
    }

    /*
     * Colors each golem type's snow item and spawn egg.
     */
    @SubscribeEvent
    public static void registerItemColors(ColorHandlerEvent.Item event) {
        for (GolemType t : GolemType.values()) {
            event.getItemColors().func_186730_a((stack, tintIndex) -> snowTint(t), ModItems.SNOW.get(t));
            // the spawn egg supplies its own color per tint layer
            GolemSpawnEggItem egg = (GolemSpawnEggItem) ModItems.SPAWN_EGGS.get(t);
            // The cast assumes every SPAWN_EGGS entry is a GolemSpawnEggItem; any other item would
            // throw ClassCastException here.
            event.getItemColors().func_186730_a((stack, tintIndex) -> egg.getColor(tintIndex), egg);
        }
    }
}
