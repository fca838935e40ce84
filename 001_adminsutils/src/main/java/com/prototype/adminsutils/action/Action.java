/*
 * Every action provides a name, a key binding, and an output path set during onInit. Its two key
 * hooks return true only when they handled the key, and both return false by default.
 */
package com.prototype.adminsutils.action;

import java.nio.file.Path;

import net.minecraft.client.Minecraft;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.entity.player.EntityPlayer;

public interface Action {

    String getName();

    void onInit(Path directory);

    default boolean onAction(Minecraft mc, EntityPlayer player) { return false; }

    default boolean onActionInGui(Minecraft mc, EntityPlayer player) { return false; }

    KeyBinding getKeyBinding();

    Path getPath();

    default String getExtension() { return "json"; }

    default boolean hasRequiredMods() {
        return true;
    }

}
