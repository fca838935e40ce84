/*
 * Turns each stack in the player's field_70462_a list for which func_190926_b() is false into an
 * auction entry. Each entry has a fixed weight of 100, a starting bid of 10 and a bid step of 2,
 * plus the item id, damage, count and a display name in the form "<name> x<count>". The
 * pretty-printed JSON is passed to GuiScreen.func_146275_d and written to the action's file. A
 * chat message then links to that file.
 */
package com.prototype.adminsutils.action.impl;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.prototype.adminsutils.action.BaseAction;
import com.prototype.adminsutils.helper.FileHelper;

import java.nio.file.Path;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.util.text.event.ClickEvent;

public final class AuctionAction extends BaseAction {

    public AuctionAction() {
        super("auction");
    }

    @Override
    public boolean onAction(Minecraft mc, EntityPlayer player) {

        JsonObject object = new JsonObject();
        JsonArray items = new JsonArray();

        // The index covers the whole field_70462_a list from 0, whereas the Borealis actions start
        // reading at index 9.
        for (int i=0; i<player.field_71071_by.field_70462_a.size(); i++) {
            ItemStack itemStack = player.field_71071_by.field_70462_a.get(i);
            if (!itemStack.func_190926_b()) {
                JsonObject section = new JsonObject();
                section.addProperty("weight",100);
                section.addProperty("startingBid",10);
                section.addProperty("bidStep",2);
                JsonObject reward = new JsonObject();
                JsonObject item = new JsonObject();
                item.addProperty("id",itemStack.func_77973_b().getRegistryName().toString());
                item.addProperty("damage",itemStack.func_77960_j());
                item.addProperty("count",itemStack.func_190916_E());
                // For a stack whose func_82833_r() is Stone and whose count is 64, the name
                // becomes "Stone x64".
                reward.addProperty("name", String.format("%s x%d", itemStack.func_82833_r(), itemStack.func_190916_E()));
                reward.add("item", item);
                section.add("reward",reward);
                items.add(section);
            }
        }

        // When no entries are found, nothing is written, but true is still returned so no later
        // action handles this key.
        if (items.size() == 0) {
            player.func_145747_a(new TextComponentString(TextFormatting.RED + "Items is empty!"));
            return true;
        }

        // create a gson object with pretty printing
        Gson gson = new GsonBuilder().setPrettyPrinting().create();

        // add items to object
        object.add("items", items);

        Path path = this.getPath();
        String json = gson.toJson(object);
        GuiScreen.func_146275_d(json);
        FileHelper.write(path, json);

        TextComponentString message = new TextComponentString(TextFormatting.GREEN + "Auction Recipe Generated! ");
        TextComponentString file = new TextComponentString(path.getFileName().toString());
        // The file name component gets an OPEN_FILE click event carrying the absolute path, so
        // clicking it in chat opens the written file.
        file.func_150256_b().func_150241_a(new ClickEvent(ClickEvent.Action.OPEN_FILE, path.toAbsolutePath().toString()));
        file.func_150256_b().func_150228_d(true);

        message.func_150257_a(file);
        player.func_145747_a(message);

        return true;
    }
}
