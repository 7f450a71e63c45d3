// Stand-in for Minecraft.
package net.minecraft.world.inventory;

public final class MenuType<T extends AbstractContainerMenu> {
    public static final MenuType<ChestMenu> GENERIC_9x1 = new MenuType<>("generic_9x1");

    private final String name;

    private MenuType(String name) { this.name = name; }

    @Override public String toString() { return "minecraft:" + name; }
}
