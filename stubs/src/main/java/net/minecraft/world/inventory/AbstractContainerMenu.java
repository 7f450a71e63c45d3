// Stand-in for Minecraft.
package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.Player;
import org.jspecify.annotations.Nullable;

/** An open menu (no slots or syncing: the container is used directly). */
public abstract class AbstractContainerMenu {
    /**
     * Both arguments are ignored; Minecraft stores them.
     */
    protected AbstractContainerMenu(@Nullable MenuType<?> menuType, int containerId) {}

    public abstract boolean stillValid(Player player);
}
