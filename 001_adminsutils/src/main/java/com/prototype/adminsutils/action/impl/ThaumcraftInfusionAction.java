/*
 * Turns a row-and-column layout of slots in an open container screen into a CraftTweaker infusion
 * recipe line. From the hovered slot it finds the central item beside it, the result below that
 * and the top of a second column beyond it, then reads each column downward. generate validates
 * the stacks, formats a registerRecipe call, passes it to GuiScreen.func_146275_d, appends it to
 * getPath() and sends a clickable link to the file.
 */
package com.prototype.adminsutils.action.impl;

import com.prototype.adminsutils.action.BaseAction;
import com.prototype.adminsutils.helper.CTHelper;
import com.prototype.adminsutils.helper.ComponentHelper;
import com.prototype.adminsutils.helper.FileHelper;
import com.prototype.adminsutils.helper.ItemHelper;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.StringJoiner;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextFormatting;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.items.ItemHandlerHelper;

public class ThaumcraftInfusionAction extends BaseAction {

    /**
     * Caps each column including its top slot, so at most 14 ingredients are emitted.
     */
    private static final int MAX_COLUMN_HEIGHT = 7;
    /**
     * Fixed value written into every recipe; nothing in the GUI changes it.
     */
    private static final int INSTABILITY = 10;

    public ThaumcraftInfusionAction() {
        super("tcinfusion");
    }

    @Override
    public String getExtension() {
        return "zs";
    }

    @Override
    public boolean hasRequiredMods() {
        // Only CraftTweaker is checked, since CTHelper builds on its API.
        return Loader.isModLoaded("crafttweaker");
    }

    @Override
    public boolean onActionInGui(final Minecraft mc, final EntityPlayer player) {
        // Any container screen is accepted; anything else declines the action.
        if (!(mc.field_71462_r instanceof GuiContainer)) {
            return false;
        }

        final GuiContainer screen = (GuiContainer) mc.field_71462_r;

        // The hovered slot is taken as the top of the left ingredient column.
        final Slot leftTop = screen.getSlotUnderMouse();
        if (leftTop == null) {
            return false;
        }

        final Container container = screen.field_147002_h;

        // The expected layout is leftTop, central and rightTop along one row, with result directly
        // under central. When central is missing, the other two lookups are skipped.
        final Slot central = findRight(container, leftTop);
        final Slot result = central == null ? null : findBelow(container, central);
        final Slot rightTop = central == null ? null : findRight(container, central);

        // A partial layout still returns true after the red message.
        if (central != null && result != null && rightTop != null) {
            final List<ItemStack> leftColumn = collectColumn(container, leftTop, MAX_COLUMN_HEIGHT);
            final List<ItemStack> rightColumn = collectColumn(container, rightTop, MAX_COLUMN_HEIGHT);

            generate(player,
                    central.func_75211_c(),
                    result.func_75211_c(),
                    leftColumn,
                    rightColumn);
        } else {
            player.func_145747_a(new TextComponentString(TextFormatting.RED + "Infusion layout not detected!"));
        }

        return true;
    }

    /**
     * Scans all slots for one in the same inventory with an equal field_75221_f and a strictly
     * larger field_75223_e, and keeps the smallest. For example, from at 8 with candidates at 26
     * and 44 gives 26. Returns null if there is none.
     */
    private static Slot findRight(final Container container, final Slot from) {
        Slot best = null;

        for (final Slot s : container.field_75151_b) {
            if (s.isSameInventory(from)
                    && s.field_75221_f == from.field_75221_f
                    && s.field_75223_e > from.field_75223_e
                    && (best == null || s.field_75223_e < best.field_75223_e)) {
                best = s;
            }
        }

        return best;
    }

    /**
     * Mirror of findRight with the two fields swapped.
     */
    private static Slot findBelow(final Container container, final Slot from) {
        Slot best = null;

        for (final Slot s : container.field_75151_b) {
            if (s.isSameInventory(from)
                    && s.field_75223_e == from.field_75223_e
                    && s.field_75221_f > from.field_75221_f
                    && (best == null || s.field_75221_f < best.field_75221_f)) {
                best = s;
            }
        }

        return best;
    }

    /**
     * Follows findBelow from top, stopping at a missing slot, an empty stack or maxHeight stacks.
     * For example, three filled slots and then an empty one give three stacks. An empty top gives
     * an empty list.
     */
    private static List<ItemStack> collectColumn(final Container container, final Slot top, final int maxHeight) {
        final List<ItemStack> stacks = new ArrayList<>();
        final ItemStack first = top.func_75211_c();
        if (first.func_190926_b()) {
            return stacks;
        }

        stacks.add(first);

        Slot current = top;
        for (int i = 1; i < maxHeight; i++) {
            final Slot next = findBelow(container, current);
            if (next == null) {
                break;
            }

            final ItemStack stack = next.func_75211_c();
            if (stack.func_190926_b()) {
                break;
            }

            stacks.add(stack);
            current = next;
        }

        return stacks;
    }

    private void generate(
            final EntityPlayer player,
            final ItemStack central,
            final ItemStack result,
            final List<ItemStack> leftColumn,
            final List<ItemStack> rightColumn) {
        // Checks run result, central, then columns, and only the first failure is reported.
        if (result.func_190926_b()) {
            player.func_145747_a(new TextComponentString(TextFormatting.RED + "Result slot is empty!"));
            return;
        }

        if (central.func_190926_b()) {
            player.func_145747_a(new TextComponentString(TextFormatting.RED + "Central item slot is empty!"));
            return;
        }

        if (leftColumn.isEmpty() || rightColumn.isEmpty()) {
            player.func_145747_a(new TextComponentString(TextFormatting.RED + "Ingredients are empty!"));
            return;
        }

        // Left column first, then right, each entry on its own line under the bracket.
        final StringJoiner ingredients = new StringJoiner(",\n         ", "[", "]");

        for (final ItemStack stack : leftColumn) {
            ingredients.add(toIngredient(stack));
        }
        for (final ItemStack stack : rightColumn) {
            ingredients.add(toIngredient(stack));
        }

        final String actionTemplate = "\n"
                + "    // %s\n"
                + "    mods.thaumcraft.Infusion.registerRecipe(\n"
                + "        \"%s\", \"\", %s, %d,\n"
                + "        [],\n"
                + "        %s,\n"
                + "        %s);\n";

        // Central and ingredients are cut to a count of one, while result is passed unchanged.
        final String output = String.format(actionTemplate,
                result.func_82833_r(),
                recipeName(result),
                CTHelper.toCTItem(result, false),
                INSTABILITY,
                CTHelper.toCTItem(ItemHandlerHelper.copyStackWithSize(central, 1), false),
                ingredients.toString()
        );

        // A failing append throws from FileHelper, so the chat message is not sent.
        GuiScreen.func_146275_d(output);

        final Path path = getPath();

        FileHelper.append(path, output);

        player.func_145747_a(ComponentHelper.createOpenFile("Thaumcraft Infusion Recipe Generated! ", path));
    }

    private static String toIngredient(final ItemStack stack) {
        return CTHelper.toCTItem(ItemHandlerHelper.copyStackWithSize(stack, 1), false);
    }

    /**
     * The func_77952_i value is appended only when nonzero, then ':' and '/' become '_'. For
     * example, key a:b with 3 gives a_b_3.
     */
    private static String recipeName(final ItemStack stack) {
        String id = ItemHelper.getKey(stack);

        if (stack.func_77952_i() != 0) {
            id += ":" + stack.func_77952_i();
        }

        return id.replaceAll("[:/]", "_");
    }
}
