/*
 * Turns a block of stacks four columns wide and three rows high into a CraftTweaker shaped recipe
 * script. Columns 0 to 2 are the crafting grid and column 3 holds control stacks. While a GUI is
 * open the block comes from container slots found by ContainerSlotFetcher; otherwise it comes from
 * the player's main inventory. Both paths feed generate, which checks the output and ingredients,
 * builds the script text, copies it to the clipboard, appends it to this action's file and sends a
 * clickable chat link to that file.
 */
package com.prototype.adminsutils.action.impl;

import com.prototype.adminsutils.action.BaseAction;
import com.prototype.adminsutils.action.ContainerSlotFetcher;
import com.prototype.adminsutils.helper.CTHelper;
import com.prototype.adminsutils.helper.ComponentHelper;
import com.prototype.adminsutils.helper.FileHelper;

import crafttweaker.api.minecraft.CraftTweakerMC;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextFormatting;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.items.ItemHandlerHelper;

public class CTRecipeAction extends BaseAction {

    public CTRecipeAction() {
        super("ctrecipes");
    }

    @Override
    public boolean onActionInGui(Minecraft mc, EntityPlayer player) {
        Slot[][] slots = ContainerSlotFetcher.getSlots(mc, 4, 3);
        // A null result means no matching 4 by 3 slot block was found, so the action returns false
        // without generating anything.
        if (slots == null)
            return false;

        ItemStack[][] stacks = new ItemStack[4][3];
        for (int x = 0; x < slots.length; x++) {
            for (int y = 0; y < slots[x].length; y++) {
                stacks[x][y] = slots[x][y].func_75211_c();
            }
        }
        generate(mc.field_71439_g, stacks);
        return true;
    }

    @Override
    public boolean onAction(Minecraft mc, EntityPlayer player) {
        ItemStack[][] items = new ItemStack[4][3];

        // 4x3 block from the left of the main inventory, starting at the row above the hotbar slots
        for (int x = 0; x < items.length; x++) {
            for (int y = 0; y < items[x].length; y++) {
                // The slot index is x + 9y + 9, using the nine-slot row stride: x=0,y=0 reads slot
                // 9 and x=3,y=2 reads slot 30.
                items[x][y] = player.field_71071_by.field_70462_a.get(x + y * 9 + 9);
            }
        }

        generate(player, items);
        return true;
    }

    private void generate(EntityPlayer player, ItemStack[][] items) {
        String commentPattern = "\n    // %s\n";
        String removeRecipePattern = "    recipes.remove(%s);\n";
        String addRecipePattern = "    recipes.addShaped(%s, [\n" +
                "        [%s, %s, %s],\n" +
                "        [%s, %s, %s],\n" +
                "        [%s, %s, %s]\n" +
                "    ]);";

        // Column 3: remove-recipe toggle on top, output in the middle, ore dictionary toggle at the bottom
        ItemStack output = items[3][1];

        if (output.func_190926_b()) {
            player.func_145747_a(new TextComponentString(TextFormatting.RED + "Output is empty!"));
            return;
        }

        // Any stack in the bottom control cell makes every ingredient use CTHelper's ore
        // dictionary form; the output is always converted with false.
        boolean useOreDict = !items[3][2].func_190926_b();
        List<String> ingredients = new ArrayList<>(10);
        boolean hasAtLeastOneIngredient = false;

        // The loop runs in row-major order with x inner, over columns 0 to 2 only, so the list
        // matches the pattern's placeholders left to right and top to bottom. Column 3 is never
        // read here.
        for (int y = 0; y < 3; y++) {
            for (int x = 0; x < 3; x++) {
                ItemStack stack = items[x][y];

                if (stack.func_190926_b()) {
                    // An empty cell adds null, which String.format prints as the text null, the
                    // empty-slot marker in the generated array.
                    ingredients.add(null);
                    continue;
                }

                hasAtLeastOneIngredient = true;
                // Ingredients are copied with size 1, so a stack of 16 in the grid still yields a
                // single-item ingredient, while the output keeps its full count.
                ingredients.add(CTHelper.toCTItem(ItemHandlerHelper.copyStackWithSize(stack, 1), useOreDict));
            }
        }

        if (!hasAtLeastOneIngredient) {
            player.func_145747_a(new TextComponentString(TextFormatting.RED + "Ingredients is empty!"));
            return;
        }

        // Putting the output at index 0 gives ten arguments in the order the pattern's ten
        // placeholders expect: the output first, then the nine cells.
        ingredients.add(0, CTHelper.toCTItem(output, false));

        StringBuilder builder = new StringBuilder();
        builder.append(String.format(commentPattern, output.func_82833_r()));
        // The remove line is written only when the top control cell holds a stack, and it removes
        // by the output item with its amount forced to 1.
        if (!items[3][0].func_190926_b()) {
            builder.append(String.format(removeRecipePattern, CraftTweakerMC.getIItemStack(output).amount(1)));
        }
        builder.append(String.format(addRecipePattern, ingredients.toArray()));

        String result = builder.toString();
        // The script goes to the clipboard as well as being appended to the file.
        GuiScreen.func_146275_d(result);
        Path path = getPath();
        FileHelper.append(path, result);
        player.func_145747_a(ComponentHelper.createOpenFile("CraftTweaker Recipe Generated! ", path));
    }

    @Override
    public String getExtension() {
        return "zs";
    }

    @Override
    public boolean hasRequiredMods() {
        // Requires the crafttweaker mod to be loaded, since generate calls CraftTweakerMC and
        // produces CraftTweaker script.
        return Loader.isModLoaded("crafttweaker");
    }
}
