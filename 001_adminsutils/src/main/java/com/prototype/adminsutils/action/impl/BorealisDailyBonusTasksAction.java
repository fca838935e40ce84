/*
 * Builds a single phase-1 with a fixed duration of 30 and a cost of 5. It adds one reward for each
 * stack in inventory indexes 9 to 35 for which func_190926_b() is false, each with chance 10 and
 * the stack's id, meta and count. The JSON is pretty-printed and appended under a separator to the
 * action's file, followed by a chat link to that file.
 */
package com.prototype.adminsutils.action.impl;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.prototype.adminsutils.action.BaseAction;
import com.prototype.adminsutils.helper.FileHelper;
import com.prototype.adminsutils.helper.ItemHelper;

import java.nio.file.Path;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.util.text.event.ClickEvent;

public class BorealisDailyBonusTasksAction extends BaseAction {

    public BorealisDailyBonusTasksAction() {
        super("bdailybonustasks");
    }

    @Override
    public boolean onAction(Minecraft mc, EntityPlayer player) {
        JsonObject phases = new JsonObject();
        JsonObject phase = new JsonObject();

        // phase is attached before it is filled; phases keeps the reference, so the properties and
        // the reward array added later still appear in the output.
        phases.add("phase-1", phase);

        phase.addProperty("duration",30);
        phase.addProperty("cost",5);

        JsonArray rewardArray = new JsonArray();
        NonNullList<ItemStack> inventory = player.field_71071_by.field_70462_a;

        for (int i=9; i<=35; i++) {

            ItemStack itemStack = inventory.get(i);
            if (!itemStack.func_190926_b()) {

                JsonObject reward = new JsonObject();
                // 10f is stored as a float, so Gson prints it as 10.0.
                reward.addProperty("chance", 10f);

                JsonObject item = new JsonObject();
                item.addProperty("id", ItemHelper.getKey(itemStack));
                item.addProperty("meta", itemStack.func_77952_i());
                item.addProperty("count", itemStack.func_190916_E());

                reward.add("item", item);

                rewardArray.add(reward);
            }
        }
        // With no qualifying stacks, reward is an empty array, and the file is still appended.
        phase.add("reward", rewardArray);

        String json = "===================================generateDailyBonusTasks===========================================\n\n"
                + new GsonBuilder().setPrettyPrinting().create().toJson(phases);

        Path path = this.getPath();
        FileHelper.append(path, json);

        TextComponentString message = new TextComponentString(TextFormatting.GREEN + "BattlePass Time generated! ");
        TextComponentString file = new TextComponentString(path.getFileName().toString());
        file.func_150256_b().func_150241_a(new ClickEvent(ClickEvent.Action.OPEN_FILE, path.toAbsolutePath().toString()));
        file.func_150256_b().func_150228_d(true);

        message.func_150257_a(file);
        player.func_145747_a(message);

        return true;
    }
}
