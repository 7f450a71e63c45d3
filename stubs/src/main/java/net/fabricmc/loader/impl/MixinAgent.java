// Stand-in for Fabric Loader.
package net.fabricmc.loader.impl;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.lang.reflect.Method;
import java.security.ProtectionDomain;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

/**
 * {@code -javaagent:stubs.jar[=client|server]}: bootstraps Mixin, adds the configs named in fabric.mod.json
 * and passes the mod's and the stand-in's classes through the Mixin transformer as they load.
 */
public final class MixinAgent {
    /**
     * Only classes under these prefixes pass through the Mixin transformer, so a mixin aimed at
     * any other package is never applied; Fabric Loader's Knot class loader instead transforms
     * each class it loads itself.
     */
    private static final String[] PREFIXES = {"com/ixrilin/", "net/minecraft/", "com/mojang/", "net/fabricmc/fabric/", "com/terraformersmc/"};

    private MixinAgent() {}

    public static void premain(String arg, Instrumentation inst) throws Exception {
        boolean server = "server".equals(arg);
        MixinBootstrap.init();
        MixinEnvironment.getDefaultEnvironment().setSide(server ? MixinEnvironment.Side.SERVER : MixinEnvironment.Side.CLIENT);
        JsonArray configs = Launch.modJson().getAsJsonArray("mixins");
        if (configs != null) {
            for (JsonElement e : configs) {
                if (e.isJsonObject()) {
                    JsonObject o = e.getAsJsonObject();
                    String env = o.has("environment") ? o.get("environment").getAsString() : "*";
                    if (env.equals("*") || env.equals(server ? "server" : "client")) Mixins.addConfiguration(o.get("config").getAsString());
                } else {
                    Mixins.addConfiguration(e.getAsString());
                }
            }
        }
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        IMixinTransformer transformer = MixinService.transformerFactory.createTransformer();
        inst.addTransformer(new ClassFileTransformer() {
            @Override
            public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain pd, byte[] bytes) {
                if (loader == null || name == null || redefined != null || !passes(name)) return null;
                try {
                    String dotted = name.replace('/', '.');
                    byte[] out = transformer.transformClassBytes(dotted, dotted, bytes);
                    return out == bytes ? null : out;
                } catch (Throwable t) {
                    // The JVM would swallow it and load the class untransformed: stop the start instead.
                    System.err.println("Mixin failed on " + name + ":");
                    t.printStackTrace();
                    System.err.flush();
                    Runtime.getRuntime().halt(1);
                    return null;
                }
            }
        });
    }

    private static boolean passes(String name) {
        for (String p : PREFIXES) if (name.startsWith(p)) return true;
        return false;
    }
}
