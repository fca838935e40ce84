/*
 * Fills a text template once for each stack in inventory indexes 9 to 35 for which func_190926_b()
 * is false. The blocks are appended to the action's file under a separator line, and a chat link
 * to the file follows. When no stack qualifies, nothing is written and no message is sent.
 */
package com.prototype.adminsutils.action.impl;

import com.prototype.adminsutils.action.BaseAction;
import com.prototype.adminsutils.helper.FileHelper;
import com.prototype.adminsutils.helper.ItemHelper;

import java.nio.file.Path;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.util.text.event.ClickEvent;

public class BorealisCasesAction extends BaseAction {

    public BorealisCasesAction() {
        super("bcases");
    }

    @Override
    public boolean onAction(Minecraft mc, EntityPlayer player) {
        InventoryPlayer inventory = player.field_71071_by;
        // The placeholders %id%, %amount% and %metadata% are swapped literally with
        // String.replace. The weight is fixed at 0.9 and the broadcast text is a fixed JSON
        // string. Every block ends with a comma, including the last one.
        String pattern = "" +
                "    {\n" +
                "      item: \"%id%\"\n" +
                "      amount: %amount%\n" +
                "      meta: %metadata%\n" +
                "      weight: 0.9\n" +
                "      broadcastMessage: \"[{'text':'§2[§6Box§2] §6\\\"'},{'translate':'su.borealis.box.name'},{'text':'§6\\\"§3 была открыта игроком '},{'selector':'@a'},{'text': '§3 и его награда \\n'},{'translate':'su.borealis.box-drop.name','color':'dark_purple'},{'text': ' §3!!'}]\"\n" +
                "    }," +
                "";

        StringBuilder builder = new StringBuilder();

        // The range 9 to 35 inclusive covers 27 indexes; indexes 0 to 8 are never read.
        for (int i = 9; i <= 35; i++) {
            ItemStack itemStack = inventory.func_70301_a(i);
            if (!itemStack.func_190926_b()) {
                String data = pattern
                        .replace("%id%", ItemHelper.getKey(itemStack))
                        .replace("%amount%", String.valueOf(itemStack.func_190916_E()))
                        .replace("%metadata%", String.valueOf(itemStack.func_77952_i()));
                builder.append(data).append("\n");
            }
        }

        if (builder.length() > 0) {
            // The separator goes before each batch, so repeated runs leave successive batches
            // separated inside the same file.
            String data = "==============================================================================\n\n" + builder;

            Path path = this.getPath();
            FileHelper.append(path, data);

            TextComponentString message = new TextComponentString(TextFormatting.GREEN + "BCases generated! ");
            TextComponentString file = new TextComponentString(path.getFileName().toString());
            file.func_150256_b().func_150241_a(new ClickEvent(ClickEvent.Action.OPEN_FILE, path.toAbsolutePath().toString()));
            file.func_150256_b().func_150228_d(true);

            message.func_150257_a(file);
            player.func_145747_a(message);
        }

        // Returns true even when nothing was found, so the key press counts as handled either way.
        return true;
    }
}
