/*
 * Entry point for the mod. When the class loads, it builds one action list and keeps only the
 * actions whose hasRequiredMods returns true. In preInit it creates a folder for the mod under the
 * configuration directory, passes that folder to every kept action's onInit, and registers itself
 * on the Forge event bus. Two key handlers then walk the same list in registration order: one for
 * key input outside GUIs and one for key presses while a screen is open. The walk stops at the
 * first action that matches its binding and returns true. An action that throws is reported in
 * chat and logged, and the walk goes on to the next action.
 */
package com.prototype.adminsutils;

import com.google.common.collect.ImmutableList;
import com.google.gson.Gson;
import com.prototype.adminsutils.action.Action;
import com.prototype.adminsutils.action.impl.AuctionAction;
import com.prototype.adminsutils.action.impl.BorealisCasesAction;
import com.prototype.adminsutils.action.impl.BorealisDailyBonusAction;
import com.prototype.adminsutils.action.impl.BorealisDailyBonusTasksAction;
import com.prototype.adminsutils.action.impl.BorealisSiteAction;
import com.prototype.adminsutils.action.impl.CTRecipeAction;
import com.prototype.adminsutils.action.impl.DEFusionRecipeAction;
import com.prototype.adminsutils.action.impl.GrandAssemblerRecipeAction;
import com.prototype.adminsutils.action.impl.HotbarDumpAction;
import com.prototype.adminsutils.action.impl.JeiItemIdCopy;
import com.prototype.adminsutils.action.impl.LootTableAction;
import com.prototype.adminsutils.action.impl.ThaumcraftInfusionAction;
import com.prototype.adminsutils.action.impl.UpgradeLevelsAction;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextFormatting;
import net.minecraftforge.client.event.GuiScreenEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.InputEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.apache.logging.log4j.Logger;
import org.lwjgl.input.Keyboard;

@Mod(modid = Reference.MOD_ID, name = Reference.MOD_NAME, version = Reference.MOD_VERSION, dependencies = Reference.MOD_DEPENDENCIES)
public class AdminUtils {

    /**
     * Captured when the mod object is constructed; both handlers read the open screen and the
     * player from this instance.
     */
    private final Minecraft mc = Minecraft.func_71410_x();
    /**
     * Static, so the filtering in registerActions runs once at class load, which is before preInit
     * hands the list its directory.
     */
    private static final List<Action> actions = registerActions();

    /**
     * Assigned only in preInit; the handlers log through it, which works because the bus
     * registration that enables them comes after this assignment.
     */
    private Logger logger;

    public static final Gson GSON = new Gson();

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) throws Exception {
        this.logger = event.getModLog();

        // The folder is named after MOD_ID, giving <config>/adminutils; each BaseAction resolves
        // its own output file inside it.
        Path directory = event.getModConfigurationDirectory().toPath().resolve(Reference.MOD_ID);

        if (Files.notExists(directory)) {
            Files.createDirectories(directory);
        }

        // Must run before any key event can reach an action, since this is where each action gets
        // its output path and registers its key binding.
        actions.forEach(action -> action.onInit(directory));

        // Registered last, so no handler can fire before every action has a path.
        MinecraftForge.EVENT_BUS.register(this);
    }

    @SubscribeEvent
    @SideOnly(Side.CLIENT)
    public void onKeyInput(InputEvent.KeyInputEvent event) {
        for (Action action : actions) {
            try {
                // The && short-circuits, so onAction runs only when func_151468_f() is true for
                // that binding; a true result from onAction ends the loop, so one key event is
                // handled by at most one action that claims it.
                if (action.getKeyBinding().func_151468_f() && action.onAction(mc, mc.field_71439_g)) {
                    return;
                }
            } catch (Exception ex) {
                // The red chat text says, in Russian, that the action failed; it gives the action
                // name and the exception message on the next line.
                this.mc.field_71439_g.func_145747_a(new TextComponentString(TextFormatting.RED
                        + "Ошибка при выполнении действия: " + action.getName() + "\n" + ex.getMessage()));
                this.logger.error("Caught exception while executing action: {}", action.getName(), ex);
            }
        }
    }

    @SubscribeEvent
    public void onGuiKeyPress(GuiScreenEvent.KeyboardInputEvent.Pre event) {
        // Skips the event when no screen is open or when the key event state is false, so only the
        // press edge of a key is handled.
        if (this.mc.field_71462_r == null || !Keyboard.getEventKeyState())
            return;

        for (Action action : actions) {
            try {
                // Compares against the raw key code of the current Keyboard event; onActionInGui
                // returns false by default, so actions that do not override it never stop the
                // loop.
                if (action.getKeyBinding().isActiveAndMatches(Keyboard.getEventKey())
                        && action.onActionInGui(mc, mc.field_71439_g)) {
                    return;
                }
            } catch (Exception ex) {
                this.mc.field_71439_g.func_145747_a(new TextComponentString(TextFormatting.RED
                        + "Ошибка при выполнении действия: " + action.getName() + "\n" + ex.getMessage()));
                this.logger.error("Caught exception while executing action: {}", action.getName(), ex);
            }
        }
    }

    /**
     * The array order is the order the handlers try actions in; an action whose hasRequiredMods is
     * false is dropped here and never receives onInit or a key binding.
     */
    private static List<Action> registerActions() {
        Action[] actions = {
                new BorealisSiteAction(),
                new BorealisCasesAction(),
                new BorealisDailyBonusAction(),
                new BorealisDailyBonusTasksAction(),
                new HotbarDumpAction(),
                new CTRecipeAction(),
                new AuctionAction(),
                new JeiItemIdCopy(),
                new UpgradeLevelsAction(),
                new DEFusionRecipeAction(),
                new GrandAssemblerRecipeAction(),
                new LootTableAction(),
                new ThaumcraftInfusionAction()
        };

        // The result is built as an ImmutableList, so the handlers always iterate over the fixed
        // set chosen at load.
        ImmutableList.Builder<Action> builder = ImmutableList.builder();

        for (Action action : actions) {
            if (action.hasRequiredMods()) {
                builder.add(action);
            }
        }

        return builder.build();
    }

}
