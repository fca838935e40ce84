/*
 * Formats the nine hotbar stacks as a bracketed, comma-separated list of angle-bracketed item ids.
 * The list is appended to this action's file after a separator, copied to the clipboard, and
 * announced with a clickable chat link to the file.
 */
package com.prototype.adminsutils.action.impl;

import com.prototype.adminsutils.action.BaseAction;
import com.prototype.adminsutils.helper.FileHelper;
import com.prototype.adminsutils.helper.ItemHelper;

import java.nio.file.Path;
import java.util.StringJoiner;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.util.text.event.ClickEvent;

public class HotbarDumpAction extends BaseAction {
    public HotbarDumpAction() {
        super("hotbardump");
    }

    @Override
    public boolean onAction(Minecraft mc, EntityPlayer player) {
        InventoryPlayer inventory = player.field_71071_by;

        boolean hasItems = false;

        StringJoiner joiner = new StringJoiner(",", "[", "]");

        // Slots 0 to 8 are the hotbar. Empty slots are skipped, so stacks in slots 0 and 4 give
        // [<a>,<b>] with no gap between them.
        for (int i = 0; i < 9; i++) {
            ItemStack itemStack = inventory.func_70301_a(i);

            if (itemStack.func_190926_b()) {
                continue;
            }

            joiner.add(String.format("<%s>", ItemHelper.getItem(itemStack)));
            hasItems = true;
        }

        // With an empty hotbar nothing is written or copied, but the action still returns true.
        if (hasItems) {
            String joined = joiner.toString();
            String data = "==============================================================================\n\n" + joined;

            Path path = getPath();
            FileHelper.append(path, data);
            // The clipboard receives only the list, without the separator that goes into the file.
            GuiScreen.func_146275_d(joined);

            TextComponentString message = new TextComponentString(TextFormatting.GREEN + "Hotbar dump! ");
            TextComponentString file = new TextComponentString(path.getFileName().toString());
            file.func_150256_b().func_150241_a(new ClickEvent(ClickEvent.Action.OPEN_FILE, path.toAbsolutePath().toString()));
            file.func_150256_b().func_150228_d(true);
            message.func_150257_a(file);
            player.func_145747_a(message);
        }

        return true;
    }
}
