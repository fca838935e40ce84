/*
 * Builds a JSON fusion recipe entry from a container layout found around the hovered slot, which
 * is taken as the top of the left ingredient column. findRight and findBelow locate neighbouring
 * slots by their on-screen position, and from these the catalyst, result and top of the right
 * column are derived. collectColumn then walks each column downward. generate checks the stacks,
 * pairs the two columns row by row into the ingredient list and formats the entry with fixed
 * energy and tier. It then copies the entry to the clipboard, appends it to this action's file and
 * posts a clickable chat link.
 */
package com.prototype.adminsutils.action.impl;

import com.prototype.adminsutils.action.BaseAction;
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

public class DEFusionRecipeAction extends BaseAction {

    /**
     * Upper bound on the stacks read for each ingredient column, top slot included.
     */
    private static final int MAX_COLUMN_HEIGHT = 7;
    /**
     * ENERGY and TIER are written unchanged into every generated entry.
     */
    private static final int ENERGY = 10_000_000;
    private static final int TIER = 1;

    public DEFusionRecipeAction() {
        super("defusion");
    }

    @Override
    public boolean onActionInGui(Minecraft mc, EntityPlayer player) {
        // Outside a container screen, or with no hovered slot, the action returns false. Once a
        // slot is hovered it returns true, even when the layout is not found.
        if (!(mc.field_71462_r instanceof GuiContainer)) return false;
        GuiContainer screen = (GuiContainer) mc.field_71462_r;
        Slot leftTop = screen.getSlotUnderMouse();
        if (leftTop == null) return false;

        Container container = screen.field_147002_h;

        // Expected layout: the catalyst is the nearest slot to the right of the hovered slot on
        // the same row. The result sits directly below the catalyst, and the right column starts
        // at the nearest slot to the right of the catalyst.
        Slot catalyst = findRight(container, leftTop);
        Slot result = catalyst == null ? null : findBelow(container, catalyst);
        Slot rightTop = catalyst == null ? null : findRight(container, catalyst);

        if (catalyst == null || result == null || rightTop == null) {
            player.func_145747_a(new TextComponentString(TextFormatting.RED + "Fusion layout not detected!"));
            return true;
        }

        List<ItemStack> leftColumn = collectColumn(container, leftTop, MAX_COLUMN_HEIGHT);
        List<ItemStack> rightColumn = collectColumn(container, rightTop, MAX_COLUMN_HEIGHT);

        generate(player, catalyst.func_75211_c(), result.func_75211_c(), leftColumn, rightColumn);
        return true;
    }

    /**
     * Among slots of the same inventory on the same row as from, picks the one with the smallest x
     * greater than from's, or returns null if there is none. Slots at the same x, including from
     * itself, are skipped.
     */
    private static Slot findRight(Container container, Slot from) {
        Slot best = null;
        for (Slot s : container.field_75151_b) {
            if (!s.isSameInventory(from)) continue;
            if (s.field_75221_f != from.field_75221_f) continue;
            if (s.field_75223_e <= from.field_75223_e) continue;
            if (best == null || s.field_75223_e < best.field_75223_e) best = s;
        }
        return best;
    }

    /**
     * The same search turned downward: same inventory and same x, choosing the smallest y below
     * from, or null.
     */
    private static Slot findBelow(Container container, Slot from) {
        Slot best = null;
        for (Slot s : container.field_75151_b) {
            if (!s.isSameInventory(from)) continue;
            if (s.field_75223_e != from.field_75223_e) continue;
            if (s.field_75221_f <= from.field_75221_f) continue;
            if (best == null || s.field_75221_f < best.field_75221_f) best = s;
        }
        return best;
    }

    /**
     * Returns stacks from the top downward, stopping at the first missing or empty slot or after
     * maxHeight stacks; an empty top yields an empty list. For example, with maxHeight 7 and
     * stacks in the top four slots followed by an empty one, four stacks are returned.
     */
    private static List<ItemStack> collectColumn(Container container, Slot top, int maxHeight) {
        List<ItemStack> stacks = new ArrayList<>();
        ItemStack first = top.func_75211_c();
        if (first.func_190926_b()) return stacks;

        stacks.add(first);
        Slot current = top;
        for (int i = 1; i < maxHeight; i++) {
            Slot next = findBelow(container, current);
            if (next == null) break;
            ItemStack stack = next.func_75211_c();
            if (stack.func_190926_b()) break;
            stacks.add(stack);
            current = next;
        }
        return stacks;
    }

    private void generate(EntityPlayer player, ItemStack catalyst, ItemStack result, List<ItemStack> leftColumn, List<ItemStack> rightColumn) {
        // Checks run in the order result, catalyst, ingredients, and only the first failure is
        // reported.
        if (result.func_190926_b()) {
            player.func_145747_a(new TextComponentString(TextFormatting.RED + "Result slot is empty!"));
            return;
        }

        if (catalyst.func_190926_b()) {
            player.func_145747_a(new TextComponentString(TextFormatting.RED + "Catalyst slot is empty!"));
            return;
        }

        if (leftColumn.isEmpty() || rightColumn.isEmpty()) {
            player.func_145747_a(new TextComponentString(TextFormatting.RED + "Ingredients are empty!"));
            return;
        }

        // Only rows present in both columns are used, and extra stacks in the longer column are
        // dropped. For example, left 3 and right 2 give 2 rows and the order L0, R0, L1, R1.
        int rows = Math.min(leftColumn.size(), rightColumn.size());
        // The joiner yields a bracketed JSON array with one quoted item on each indented line.
        StringJoiner ingredients = new StringJoiner(",\n            ", "[\n            ", "\n        ]");
        for (int i = 0; i < rows; i++) {
            ingredients.add("\"" + toItem(leftColumn.get(i)) + "\"");
            ingredients.add("\"" + toItem(rightColumn.get(i)) + "\"");
        }

        // Each entry ends with a trailing comma so successive entries can be pasted into one
        // array.
        String pattern = "    {\n" +
                "        \"mode\": \"ADD\",\n" +
                "        \"result\": \"%s\",\n" +
                "        \"catalyst\": \"%s\",\n" +
                "        \"energy\": %d,\n" +
                "        \"tier\": %d,\n" +
                "        \"ingredients\": %s\n" +
                "    },\n";
        String output = String.format(pattern,
                toItem(result),
                toItem(catalyst),
                ENERGY,
                TIER,
                ingredients.toString());

        GuiScreen.func_146275_d(output);
        Path path = getPath();
        FileHelper.append(path, output);
        player.func_145747_a(ComponentHelper.createOpenFile("DE Fusion Recipe Generated! ", path));
    }

    /**
     * Encodes a stack as key, count and damage separated by commas, so a stack of 2 at damage 5
     * gives key,2,5. Result and catalyst keep their full counts here.
     */
    private static String toItem(ItemStack stack) {
        return String.format("%s,%d,%d", ItemHelper.getKey(stack), stack.func_190916_E(), stack.func_77952_i());
    }
}
