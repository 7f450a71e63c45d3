/*
 * Holds the per-frame values the golem renderer reads. Fields start at defaults (iron type,
 * vanilla look, an immutable empty worn set), so a state never filled in still renders.
 */
package com.ixrilin.client;

import com.ixrilin.Config;
import com.ixrilin.GolemType;

import java.util.Set;

import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;

/** Per-frame data the golem renderer reads. */
public class GolemRenderState extends LivingEntityRenderState {
    public GolemType type = GolemType.IRON;
    public Config.GolemStyle style = Config.GolemStyle.VANILLA;
    public Set<Accessory> worn = Set.of();
    public int oxidation;
    public boolean dancing;
    public int dyeColor = -1;
}
