/*
 * Writes a loot table pool entry in JSON for the stack in the hovered container slot. The pool has
 * one roll, a fixed random chance condition and a single item entry, with a set_data function
 * added when the damage is non-zero. The entry is copied to the clipboard, appended to this
 * action's file and announced with a clickable chat link.
 */
package com.prototype.adminsutils.action.impl;

import com.prototype.adminsutils.action.BaseAction;
import com.prototype.adminsutils.helper.ComponentHelper;
import com.prototype.adminsutils.helper.FileHelper;
import com.prototype.adminsutils.helper.ItemHelper;

import java.nio.file.Path;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextFormatting;

public class LootTableAction extends BaseAction {

    /**
     * Every generated pool uses this chance, and %s formatting prints it as 0.01.
     */
    private static final double CHANCE = 0.01d;

    public LootTableAction() {
        super("loottable");
    }

    @Override
    public boolean onActionInGui(Minecraft mc, EntityPlayer player) {
        if (!(mc.field_71462_r instanceof GuiContainer)) return false;
        GuiContainer screen = (GuiContainer) mc.field_71462_r;
        Slot slot = screen.getSlotUnderMouse();
        // Without a container screen or a hovered slot the action returns false. A hovered empty
        // slot is reported in chat and returns true.
        if (slot == null) return false;

        ItemStack stack = slot.func_75211_c();
        if (stack.func_190926_b()) {
            player.func_145747_a(new TextComponentString(TextFormatting.RED + "Hovered slot is empty!"));
            return true;
        }

        generate(player, stack);
        return true;
    }

    private void generate(EntityPlayer player, ItemStack stack) {
        String id = ItemHelper.getItem(stack);
        String key = ItemHelper.getKey(stack);
        int meta = stack.func_77952_i();

        // The set_data function is added only for non-zero damage; for example, damage 3 adds data
        // 3 after the weight field. At damage 0 the weight line ends the entry.
        String functions = meta == 0
                ? ""
                : String.format(",\n        \"functions\": [\n" +
                "          { \"function\": \"minecraft:set_data\", \"data\": %d }\n" +
                "        ]", meta);

        // The pool name comes from ItemHelper.getItem and the entry name from ItemHelper.getKey.
        // The entry ends with a trailing comma so it can be pasted into a pools array.
        String pattern = "    {\n" +
                "      \"name\": \"%s\",\n" +
                "      \"rolls\": 1,\n" +
                "      \"conditions\": [{\n" +
                "        \"condition\": \"random_chance\",\n" +
                "        \"chance\": %s\n" +
                "      }],\n" +
                "      \"entries\": [{\n" +
                "        \"type\": \"item\",\n" +
                "        \"name\": \"%s\",\n" +
                "        \"weight\": 1%s\n" +
                "      }]\n" +
                "    },\n";
        String output = String.format(pattern, id, CHANCE, key, functions);

        GuiScreen.func_146275_d(output);
        Path path = getPath();
        FileHelper.append(path, output);
        player.func_145747_a(ComponentHelper.createOpenFile("Loot Table Entry Generated! ", path));
    }
}
