/*
 * Builds a JSON fragment with one entry per item, each carrying a fixed requiredCount of 100000
 * and a MAX_HEAT modifier of 5. In a GUI the items come from every container slot, sorted by
 * field_75222_d, with empty stacks dropped. Outside a GUI they come from the player's
 * field_71071_by.field_70462_a. The text goes to GuiScreen.func_146275_d, is appended to
 * getPath(), and the player gets a link.
 */
package com.prototype.adminsutils.action.impl;

import com.prototype.adminsutils.AdminUtils;
import com.prototype.adminsutils.action.BaseAction;
import com.prototype.adminsutils.action.ContainerSlotFetcher;
import com.prototype.adminsutils.helper.ComponentHelper;
import com.prototype.adminsutils.helper.FileHelper;
import com.prototype.adminsutils.helper.ItemHelper;

import java.nio.file.Path;
import java.util.Collection;
import java.util.Comparator;
import java.util.stream.Collectors;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

public class UpgradeLevelsAction extends BaseAction {

    public UpgradeLevelsAction() {
        super("upgrade_levels");
    }

    @Override
    public boolean onActionInGui(Minecraft mc, EntityPlayer player) {
        Collection<Slot> slots = ContainerSlotFetcher.getAllSlots(mc);
        // A null collection declines the action.
        if (slots == null) return false;

        // Sorting by field_75222_d fixes the output order regardless of how the collection
        // iterates.
        this.generate(mc.field_71439_g, slots.stream()
            .sorted(Comparator.comparingInt(o -> o.field_75222_d))
            .map(Slot::func_75211_c)
            .filter(stack -> !stack.func_190926_b())
            .collect(Collectors.toList()));

        return true;
    }

    @Override
    public boolean onAction(Minecraft mc, EntityPlayer player) {
        this.generate(player, player.field_71071_by.field_70462_a);

        return true;
    }

    /**
     * Entries are joined by ",\n" with no surrounding brackets. With no non-empty items, an empty
     * string is still appended and reported.
     */
    private void generate(EntityPlayer player, Collection<ItemStack> items) {
        final String pattern = ""+
            "      {\n" +
            "         \"requiredItem\":%s,\n" +
            "         \"requiredCount\":100000,\n" +
            "         \"modifiers\":[\n" +
            "            {\n" +
            "               \"type\":\"MAX_HEAT\",\n" +
            "               \"value\":5\n" +
            "            }\n" +
            "         ]\n" +
            "      }";

        StringBuilder builder = new StringBuilder();
        boolean hasItems = false;

        for (ItemStack item : items) {
            if (item.func_190926_b()) continue;

            String itemName = ItemHelper.getKey(item);
            // Names become key, key@damage or key@damage@tag. A tagged stack always carries the
            // func_77952_i part, even when it is 0.
            if (item.func_77952_i() != 0 || item.func_77942_o()) {
                itemName += "@"+ item.func_77952_i();
            }
            if (item.func_77942_o()) {
                itemName += "@"+ item.func_77978_p().toString();
            }

            if (hasItems) {
                builder.append(",\n");
            }
            // toJson quotes and escapes the name, including quotes inside tag text.
            builder.append(String.format(pattern, AdminUtils.GSON.toJson(itemName)));
            hasItems = true;
        }

        String result = builder.toString();
        GuiScreen.func_146275_d(result);
        Path path = this.getPath();
        FileHelper.append(path, result);
        player.func_145747_a(ComponentHelper.createOpenFile("Upgrade Levels Generated! ", path));
    }
}
