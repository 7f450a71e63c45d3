/*
 * Shows a small settings screen with two centered buttons. The first cycles through every
 * Config.GolemStyle value. Each pick is stored in Config.GOLEM_STYLE and saved, and while a level
 * is loaded it also triggers a full refresh of the level extractor. The Done button and onClose
 * both hand control back to the screen that opened this one.
 */
package com.ixrilin.client;

import com.ixrilin.Config;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.CycleButton;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.network.chat.Component;

/**
 * Minimal in-game config: picks the golem style.
 */
public class IxriLinConfigScreen extends Screen {

    /**
     * Screen to reopen on close; kept as given, so it may be whatever the caller passed.
     */
    private final Screen parent;

    public IxriLinConfigScreen(Screen parent) {
        super(Component.translatable("ixrilin.config.title"));
        this.parent = parent;
    }

    @Override
    protected void init() {
        // Both buttons are 200 wide and start at width / 2 - 100, which centers them; the style
        // button ends at height / 2 - 4, leaving a 12 pixel gap above Done.
        addRenderableWidget(CycleButton.builder(
                        (Config.GolemStyle style) -> Component.translatable("ixrilin.style." + style.key()),
                        Config.GOLEM_STYLE.get())
                .withValues(Config.GolemStyle.values())
                .create(width / 2 - 100, height / 2 - 24, 200, 20,
                        Component.translatable("ixrilin.config.style"),
                        (button, style) -> {
                            // The value is set before save so the saved file holds the newly
                            // chosen style.
                            Config.GOLEM_STYLE.set(style);
                            Config.GOLEM_STYLE.save();
                            // Reload the level renderer so the new style applies at once.
                            if (minecraft.level != null) {
                                minecraft.levelExtractor.allChanged();
                            }
                        }));
        // Done routes through onClose, so it and the escape path share one exit.
        addRenderableWidget(Button.builder(CommonComponents.GUI_DONE, button -> onClose())
                .bounds(width / 2 - 100, height / 2 + 8, 200, 20)
                .build());
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTicks) {
        super.extractRenderState(graphics, mouseX, mouseY, partialTicks);
        // Drawn after the base pass so the title sits above it, 20 pixels from the top in opaque
        // white.
        graphics.centeredText(font, title, width / 2, 20, 0xFFFFFFFF);
    }

    @Override
    public void onClose() {
        minecraft.gui.setScreen(parent); // back to the screen it was opened from
    }
}
