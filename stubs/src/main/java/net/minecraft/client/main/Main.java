// Stand-in for Minecraft.
package net.minecraft.client.main;

import java.io.File;
import net.fabricmc.api.EnvType;
import net.fabricmc.loader.impl.Launch;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.TitleScreen;

/** The client start: game directory = working directory; exits 0 once Minecraft.stop() is called. */
public final class Main {
    private Main() {}

    public static void main(String[] args) throws InterruptedException {
        Minecraft minecraft = new Minecraft(new File("."));
        Launch.boot(EnvType.CLIENT);
        minecraft.gui.setScreen(new TitleScreen());
        minecraft.run();
        System.exit(0);
    }
}
