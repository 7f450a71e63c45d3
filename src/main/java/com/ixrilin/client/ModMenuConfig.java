package com.ixrilin.client;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

/** Hands ModMenu the Snow Golem+ config screen. */
public final class ModMenuConfig implements ModMenuApi {
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        // ModMenu calls this with the parent screen, which the constructor receives.
        return IxriLinConfigScreen::new;
    }
}
