// Stand-in for ModMenu.
package com.terraformersmc.modmenu.api;

/** The "modmenu" entrypoint. */
public interface ModMenuApi {
    /** No config screen unless the mod gives one. */
    default ConfigScreenFactory<?> getModConfigScreenFactory() { return parent -> null; }
}
