/*
 * Builds a CraftTweaker GrandAssembler shaped recipe call from a block of container slots ten
 * columns wide and nine rows high, found by ContainerSlotFetcher while a GUI is open. Columns 0 to
 * 8 form a 9 by 9 ingredient grid and column 9 holds the outputs. In column 9, row 4 is the
 * required primary output and rows 3 and 5 are optional secondary outputs. generate converts these
 * to CraftTweaker item strings, formats the call, copies it to the clipboard, appends it to this
 * action's file and posts a clickable chat link.
 */
package com.prototype.adminsutils.action.impl;

import com.prototype.adminsutils.action.BaseAction;
import com.prototype.adminsutils.action.ContainerSlotFetcher;
import com.prototype.adminsutils.helper.CTHelper;
import com.prototype.adminsutils.helper.ComponentHelper;
import com.prototype.adminsutils.helper.FileHelper;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.StringJoiner;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextFormatting;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.items.ItemHandlerHelper;

public class GrandAssemblerRecipeAction extends BaseAction {

    /**
     * These constants index items as items[column][row]; the other cells of OUTPUT_COLUMN are
     * never read.
     */
    private static final int WIDTH = 10;
    private static final int HEIGHT = 9;
    private static final int OUTPUT_COLUMN = 9;
    private static final int PRIMARY_ROW = 4;
    private static final int SECONDARY_TOP_ROW = 3;
    private static final int SECONDARY_BOTTOM_ROW = 5;

    public GrandAssemblerRecipeAction() {
        super("grandassembler");
    }

    @Override
    public boolean onActionInGui(Minecraft mc, EntityPlayer player) {
        Slot[][] slots = ContainerSlotFetcher.getSlots(mc, WIDTH, HEIGHT);
        // Null means the 10 by 9 block was not found, and the action then returns false.
        if (slots == null)
            return false;

        ItemStack[][] stacks = new ItemStack[WIDTH][HEIGHT];
        for (int x = 0; x < slots.length; x++) {
            for (int y = 0; y < slots[x].length; y++) {
                stacks[x][y] = slots[x][y].func_75211_c();
            }
        }

        generate(player, stacks);
        return true;
    }


    private void generate(EntityPlayer player, ItemStack[][] items) {
        ItemStack primary = items[OUTPUT_COLUMN][PRIMARY_ROW];
        if (primary.func_190926_b()) {
            player.func_145747_a(new TextComponentString(TextFormatting.RED + "Primary output is empty!"));
            return;
        }

        // Outputs are ordered primary, top secondary, bottom secondary, with empty secondaries
        // left out. For example, a primary plus a bottom secondary gives [P, B].
        List<String> outputs = new ArrayList<>(3);
        outputs.add(CTHelper.toCTItem(primary, false));
        addSecondary(outputs, items[OUTPUT_COLUMN][SECONDARY_TOP_ROW]);
        addSecondary(outputs, items[OUTPUT_COLUMN][SECONDARY_BOTTOM_ROW]);

        boolean hasAtLeastOneIngredient = false;
        // Each row becomes an indented bracketed list, and the rows are joined with commas into
        // the outer array, whose closing bracket sits on its own line.
        StringJoiner grid = new StringJoiner(",\n", "[\n", "\n    ]");

        // The ingredient grid is every column left of the output column
        for (int y = 0; y < HEIGHT; y++) {
            StringJoiner row = new StringJoiner(", ", "        [", "]");
            for (int x = 0; x < OUTPUT_COLUMN; x++) {
                ItemStack stack = items[x][y];

                if (stack.func_190926_b()) {
                    // Empty cells are written as the literal null.
                    row.add("null");
                    continue;
                }

                hasAtLeastOneIngredient = true;
                // Ingredients are reduced to size 1 and never use the ore dictionary form, while
                // outputs keep their stack counts.
                row.add(CTHelper.toCTItem(ItemHandlerHelper.copyStackWithSize(stack, 1), false));
            }
            grid.add(row.toString());
        }

        // A grid whose cells are all empty is rejected only after it is built, so nothing is
        // copied or written.
        if (!hasAtLeastOneIngredient) {
            player.func_145747_a(new TextComponentString(TextFormatting.RED + "Ingredients is empty!"));
            return;
        }

        String outputArray = "[" + String.join(", ", outputs) + "]";
        String pattern = "\n    // %s\n" +
                "    mods.appliedenergistics2.GrandAssembler.addShaped(\n" +
                "        %s,\n" +
                "        %s);\n";

        // The comment line in the script shows the primary output's display name.
        String result = String.format(pattern, primary.func_82833_r(), outputArray, grid.toString());
        GuiScreen.func_146275_d(result);
        Path path = getPath();
        FileHelper.append(path, result);
        player.func_145747_a(ComponentHelper.createOpenFile("Grand Assembler Recipe Generated! ", path));
    }

    private static void addSecondary(List<String> outputs, ItemStack stack) {
        if (!stack.func_190926_b()) {
            outputs.add(CTHelper.toCTItem(stack, false));
        }
    }

    @Override
    public String getExtension() {
        return "zs";
    }

    @Override
    public boolean hasRequiredMods() {
        // The generated call is CraftTweaker script, so only crafttweaker is checked here.
        return Loader.isModLoaded("crafttweaker");
    }
}
