/*
 * Builds one JSON day per column of three inventory rows. Index i, from 9 to 17, gives the common
 * item, i+9 gives the extra item, and i+18 decides the extra section's rarity. Days are keyed
 * day-1 to day-9 and appended as pretty JSON under a separator to the action's file, followed by a
 * chat link. getStatus picks the rarity by first checking BEXP_MATERIAL damage codes and then two
 * vanilla items.
 */
package com.prototype.adminsutils.action.impl;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.prototype.adminsutils.action.BaseAction;
import com.prototype.adminsutils.helper.FileHelper;
import com.prototype.adminsutils.helper.ItemHelper;

import java.nio.file.Path;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.util.text.event.ClickEvent;
import net.minecraftforge.fml.common.registry.GameRegistry;

public class BorealisDailyBonusAction extends BaseAction {

    public BorealisDailyBonusAction() {
        super("bdailybonus");
    }

    public static final class Refs {

        /**
         * Filled through Forge's ObjectHolder injection using the registry name given here;
         * getStatus compares stacks against it.
         */
        @GameRegistry.ObjectHolder("borealisexpansion:material")
        public static Item BEXP_MATERIAL;
    }

    @Override
    public boolean onAction(Minecraft mc, EntityPlayer player) {
        JsonObject days = new JsonObject();
        NonNullList<ItemStack> inventory = player.field_71071_by.field_70462_a;

        for (int i = 9; i < 18; i++) {
            JsonObject day = new JsonObject();

            JsonObject commonSection = new JsonObject();
            JsonObject extraSection = new JsonObject();
            JsonObject commonItemSection = new JsonObject();
            JsonObject extraItemSection = new JsonObject();

            ItemStack commonItemStack = inventory.get(i);

            // The first row index where func_190926_b() is true ends the loop. For example, items
            // at 9 and 10 with nothing at 11 give only day-1 and day-2.
            if(commonItemStack.func_190926_b()) {
                break;
            }

            // The extra stack is written as read, even when func_190926_b() is true for it.
            ItemStack extraItemStack = inventory.get(i + 9);

            commonItemSection.addProperty("id", ItemHelper.getKey(commonItemStack));
            commonItemSection.addProperty("meta", commonItemStack.func_77952_i());
            commonItemSection.addProperty("count", commonItemStack.func_190916_E());

            extraItemSection.addProperty("id", ItemHelper.getKey(extraItemStack));
            extraItemSection.addProperty("meta", extraItemStack.func_77952_i());
            extraItemSection.addProperty("count", extraItemStack.func_190916_E());

            extraSection.addProperty("rarity", getStatus(inventory.get(i + 18)));

            commonSection.add("item",commonItemSection);
            extraSection.add("item",extraItemSection);

            day.add("common", commonSection);
            day.add("extra", extraSection);

            // i - 8 maps index 9 to day-1 and index 17 to day-9.
            days.add("day-" + (i - 8), day);
        }

        // "Done!" is sent before the file is written, and the file is appended even when no day
        // was built, which gives an empty {} object.
        player.func_145747_a(new TextComponentString(TextFormatting.YELLOW + "Done!"));

        String json = "==================================generateDailyBonus============================================\n\n"
                + new GsonBuilder().setPrettyPrinting().create().toJson(days);

        Path path = this.getPath();
        FileHelper.append(path, json);

        TextComponentString message = new TextComponentString(TextFormatting.GREEN + "BattlePass Days generated! ");
        TextComponentString file = new TextComponentString(path.getFileName().toString());
        file.func_150256_b().func_150241_a(new ClickEvent(ClickEvent.Action.OPEN_FILE, path.toAbsolutePath().toString()));
        file.func_150256_b().func_150228_d(true);

        message.func_150257_a(file);
        player.func_145747_a(message);

        return true;
    }

    private static String getStatus(ItemStack itemStack) {
        if (itemStack.func_77973_b() == Refs.BEXP_MATERIAL) {

            // Damage values 1000, 1001, 1002 and 1005 map to vip, premium, deluxe and legend; any
            // other damage value falls through to the checks below.
            if (itemStack.func_77960_j() == 1000) {
                return "vip";
            } else if (itemStack.func_77960_j() == 1001) {
                return "premium";
            } else if (itemStack.func_77960_j() == 1002) {
                return "deluxe";
            } else if (itemStack.func_77960_j() == 1005) {
                return "legend";
            }
        }

        if (itemStack == null) {
            return "vip";
        }

        // Outside those codes, Items.field_151043_k gives premium, Items.field_151045_i gives
        // deluxe, and anything else gives vip.
        if (itemStack.func_77973_b() == Items.field_151043_k) {
            return "premium";
        }
        else if (itemStack.func_77973_b() == Items.field_151045_i) {
            return "deluxe";
        }
        else {
            return "vip";
        }
    }
}
