/*
 * Writes one SQL INSERT row for each occupied slot among the player's 36 hotbar and main inventory
 * slots. The rows are then appended as a batch to this action's output file, and a chat message is
 * posted whose file name opens that file when clicked. When every slot is empty nothing is written
 * or posted, but the action still returns true.
 */
package com.prototype.adminsutils.action.impl;

import com.prototype.adminsutils.action.BaseAction;
import com.prototype.adminsutils.helper.FileHelper;
import com.prototype.adminsutils.helper.ItemHelper;

import java.nio.file.Path;
import java.util.Objects;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.util.text.event.ClickEvent;

public class BorealisSiteAction extends BaseAction {
    public BorealisSiteAction() {
        super("bsite");
    }

    @Override
    public boolean onAction(Minecraft mc, EntityPlayer player) {
        String pattern = "INSERT INTO `blocks` (`image`, `block_id`, `amount`, `price`, `server`, `name`) VALUES ('%icon%', '%id%', 1, 99999, 'ServerName', '%name%');";
        InventoryPlayer inventory = player.field_71071_by;

        StringBuilder builder = new StringBuilder();
        // Indexes 0 to 35 inclusive cover the hotbar and the three main rows, so armour and
        // offhand slots are never read.
        for (int i = 0; i <= 35; i++) {
            ItemStack itemStack = inventory.func_70301_a(i);

            if (itemStack.func_190926_b()) {
                continue;
            }

            ResourceLocation rl = Objects.requireNonNull(itemStack.func_77973_b().getRegistryName());

            // The icon name is the namespace, an underscore, the path, then the damage value only
            // when it is non-zero. For example, minecraft:wool at damage 14 gives
            // minecraft_wool.14.png, and at damage 0 it gives minecraft_wool.png.
            String iconName = rl.func_110624_b() + '_' + rl.func_110623_a() + (itemStack.func_77952_i() == 0 ? "" : "." + itemStack.func_77952_i()) + ".png";
            String id = ItemHelper.getItem(itemStack);

            // Backslashes (MySQL's escape character) and single quotes in the display name are
            // doubled so the SQL literal stays intact
            String data = "INSERT INTO `blocks` (`image`, `block_id`, `amount`, `price`, `server`, `name`) VALUES ('%icon%', '%id%', 1, 99999, 'ServerName', '%name%');"
                    .replace("%icon%", iconName)
                    .replace("%id%", id)
                    .replace("%name%", itemStack.func_82833_r().replace("\\", "\\\\").replace("'", "''"));
            // Amount 1, price 99999 and the server value 'ServerName' are fixed literals in every
            // row; only icon, id and name vary. Each statement ends with its own newline, so the
            // batch holds one row per line.
            builder.append(data).append("\n");
        }

        if (builder.length() > 0) {
            // Each batch is preceded by a line of equals signs and a blank line.
            String data = "==============================================================================\n\n" + builder;

            Path path = getPath();
            FileHelper.append(path, data);

            TextComponentString message = new TextComponentString(TextFormatting.GREEN + "BSite generated! ");
            TextComponentString file = new TextComponentString(path.getFileName().toString());
            // The file name component gets an OPEN_FILE click event carrying the absolute path and
            // is underlined, so clicking it in chat opens the file.
            file.func_150256_b().func_150241_a(new ClickEvent(ClickEvent.Action.OPEN_FILE, path.toAbsolutePath().toString()));
            file.func_150256_b().func_150228_d(true);
            message.func_150257_a(file);
            player.func_145747_a(message);
        }

        return true;
    }

    @Override
    public String getExtension() {
        // Reports sql as this action's file extension.
        return "sql";
    }
}
