/*
 * Runs the container-screen actions of AdminUtils. Each test opens a grid with Host.openGrid,
 * fills its slots, binds one or more actions to KEY and delivers a keyboard event. It then checks
 * the written file, the clipboard and the chat. The third openGrid argument sets the hovered slot,
 * which several actions take as their anchor. altar builds the 3x3 layout that the fusion and
 * infusion actions look for around hovered slot 0. The last test covers which of several actions
 * sharing one key handles it, and a press with no hovered slot or no open screen.
 */
package com.prototype.adminsutils;

import static java.util.Arrays.asList;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Collections;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.init.Items;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

import org.junit.jupiter.api.Test;

import standin.Host;

/** The actions in an open container screen, each run by its key delivered as the keyboard's event. */
class AdminUtilsScreenTest extends AdminUtilsTestBase {

    /**
     * One key code shared by every action a test binds; the inherited teardown unbinds all keys
     * between tests.
     */
    private static final int KEY = 40;

    /**
     * Binds every named action to KEY, then delivers one event with true, the state that the last
     * test shows runs actions. Called with no names, it only fires whatever is already bound.
     */
    private static void press(String... actions) {
        for (String action : actions) {
            Host.bindKey("key." + action, KEY);
        }
        Host.keyboardEvent(KEY, true);
    }

    /** A 3x3 screen: the hovered left column, the catalyst or central item right of it, the result below that. */
    private static IInventory altar(ItemStack left, ItemStack middle, ItemStack result, ItemStack right) {
        // The hovered slot is 0. Slot 3 under it always holds stone, so only the four arguments
        // vary between tests.
        IInventory grid = Host.openGrid(3, 3, 0);
        grid.func_70299_a(0, left);
        grid.func_70299_a(3, stack(STONE, 1, 0));
        grid.func_70299_a(1, middle);
        grid.func_70299_a(4, result);
        grid.func_70299_a(2, right);
        return grid;
    }

    @Test
    void craftTweakerRecipeFromTheGridAtTheHoveredSlot() throws Exception {
        // The grid is 5 wide and the hovered slot 6 is the recipe's top-left corner, so slots 6-8,
        // 11-13 and 16-18 form the 3x3. Slot 14, right of the middle row, holds the output.
        IInventory grid = Host.openGrid(5, 4, 6);
        grid.func_70299_a(6, stack(STONE, 1, 0));
        grid.func_70299_a(13, stack(HAMMER, 3, 3));
        grid.func_70299_a(14, stack(PLANKS, 2, 0));

        press("ctrecipes");

        String recipe = "\n    // Oak Planks\n"
                + "    recipes.addShaped(<minecraft:planks> * 2, [\n"
                + "        [<minecraft:stone>, null, null],\n"
                + "        [null, null, <test:hammer:3>],\n"
                + "        [null, null, null]\n"
                + "    ]);";
        assertEquals(recipe, read("ctrecipes.zs"));
        assertEquals(recipe, GuiScreen.getClipboardString());
        assertEquals(asList("\u00a7aCraftTweaker Recipe Generated! ctrecipes.zs"), chat());
    }

    @Test
    void upgradeLevelsListEveryFilledSlotInSlotOrder() throws Exception {
        // Slots are filled out of order to show that the output follows slot index. The hovered
        // slot 1 is empty, yet both stacks are listed.
        IInventory grid = Host.openGrid(3, 1, 1);
        grid.func_70299_a(2, stack(HAMMER, 1, 0));
        grid.func_70299_a(0, stack(STONE, 1, 0));

        press("upgrade_levels");

        String text = read("upgrade_levels.json");
        assertTrue(text.indexOf("\"minecraft:stone\"") < text.indexOf("\"test:hammer\""), text);
        assertEquals(2, text.split("requiredItem").length - 1);
        assertEquals(asList("\u00a7aUpgrade Levels Generated! upgrade_levels.json"), chat());
    }

    @Test
    void itemIdCopyTakesTheHoveredSlotElseThisFramesTooltip() throws Exception {
        IInventory grid = Host.openGrid(2, 1, 0);
        grid.func_70299_a(0, stack(HAMMER, 1, 3));
        // The first press takes the hammer in hovered slot 0 rather than the diamond in this
        // frame's tooltip.
        Host.renderFrame(stack(Items.field_151045_i, 1, 0));
        press("jeiitemidcopy");

        // With the slot emptied, the tooltip stack is used and copied to the clipboard.
        grid.func_70299_a(0, ItemStack.field_190927_a);
        press("jeiitemidcopy");
        assertEquals("<minecraft:diamond>", GuiScreen.getClipboardString());

        // With nothing hovered and an empty tooltip, nothing is appended and no chat line is
        // added, so there are two lines in total.
        Host.renderFrame(ItemStack.field_190927_a);
        press("jeiitemidcopy");

        assertEquals("<test:hammer:3> - Jack's Hammer\n<minecraft:diamond> - Diamond\n", read("jeiitemidcopy.txt"));
        assertEquals(Collections.nCopies(2, "\u00a7aItem id copied! jeiitemidcopy.txt"), chat());
    }

    @Test
    void fusionRecipeFromTheHoveredColumnAndItsNeighbours() throws Exception {
        // Hovered slot 0 gives the first ingredient, slot 1 the catalyst, slot 4 below that the
        // result, and slot 2 the second ingredient. Each entry is written as id,count,meta.
        altar(stack(PLANKS, 1, 0), stack(Items.field_151045_i, 1, 0), stack(HAMMER, 1, 3), stack(STONE, 2, 0));

        press("defusion");

        // Energy 10000000 and tier 1 are fixed values, and each block ends with '},'.
        String recipe = "    {\n"
                + "        \"mode\": \"ADD\",\n"
                + "        \"result\": \"test:hammer,1,3\",\n"
                + "        \"catalyst\": \"minecraft:diamond,1,0\",\n"
                + "        \"energy\": 10000000,\n"
                + "        \"tier\": 1,\n"
                + "        \"ingredients\": [\n"
                + "            \"minecraft:planks,1,0\",\n"
                + "            \"minecraft:stone,2,0\"\n"
                + "        ]\n"
                + "    },\n";
        assertEquals(recipe, read("defusion.json"));
        assertEquals(recipe, GuiScreen.getClipboardString());
        assertEquals(asList("\u00a7aDE Fusion Recipe Generated! defusion.json"), chat());
    }

    @Test
    void fusionAndInfusionReportTheirLayoutAndEmptySlots() {
        ItemStack filled = stack(STONE, 1, 0);
        ItemStack empty = ItemStack.field_190927_a;
        for (String action : asList("defusion", "tcinfusion")) {
            // Press adds bindings without removing old ones, so the first action has to be unbound
            // before the second loop runs only its own action.
            unbindKeys();
            // A 1x2 grid is too small for the layout. The three altars then empty the result, the
            // catalyst (the central item for infusion) and the right ingredient slot in turn. The
            // chat order shows each check stops the action before the next check, and nothing is
            // written.
            Host.openGrid(1, 2, 0).func_70299_a(0, filled);
            press(action);
            altar(filled, filled, empty, filled);
            press(action);
            altar(filled, empty, filled, filled);
            press(action);
            altar(filled, filled, filled, empty);
            press(action);
        }

        assertEquals(asList("\u00a7cFusion layout not detected!", "\u00a7cResult slot is empty!",
                "\u00a7cCatalyst slot is empty!", "\u00a7cIngredients are empty!",
                "\u00a7cInfusion layout not detected!", "\u00a7cResult slot is empty!",
                "\u00a7cCentral item slot is empty!", "\u00a7cIngredients are empty!"), chat());
        assertFalse(written("defusion.json") || written("tcinfusion.zs"));
    }

    @Test
    void grandAssemblerRecipeFromTheTenByNineGrid() throws Exception {
        // Columns 0-8 of the 10x9 grid form the 9x9 recipe, so slot 88 is its bottom-right corner.
        // Slots 39 and 49 in column 9 are outputs; the hammer is listed first and names the
        // comment line.
        IInventory grid = Host.openGrid(10, 9, 0);
        grid.func_70299_a(0, stack(STONE, 5, 0));
        grid.func_70299_a(88, stack(PLANKS, 1, 0));
        grid.func_70299_a(49, stack(HAMMER, 2, 3));
        grid.func_70299_a(39, stack(Items.field_151045_i, 1, 0));

        press("grandassembler");

        String text = read("grandassembler.zs");
        assertTrue(text.startsWith("\n    // Jack's Hammer\n"
                + "    mods.appliedenergistics2.GrandAssembler.addShaped(\n"
                + "        [<test:hammer:3> * 2, <minecraft:diamond>],\n"
                + "        [\n"
                + "        [<minecraft:stone>, null, null, null, null, null, null, null, null],\n"), text);
        assertTrue(text.endsWith("        [null, null, null, null, null, null, null, null, <minecraft:planks>]\n    ]);\n"), text);
        assertEquals(text, GuiScreen.getClipboardString());
        assertEquals(asList("\u00a7aGrand Assembler Recipe Generated! grandassembler.zs"), chat());
    }

    @Test
    void lootTablePoolForTheHoveredSlotSetsDataForMetaOnly() throws Exception {
        // Meta 3 gives the hammer a set_data function and adds :3 to its pool name. Stone with
        // meta 0 gets no functions list, and its entry is appended after the hammer's.
        IInventory grid = Host.openGrid(1, 1, 0);
        grid.func_70299_a(0, stack(HAMMER, 1, 3));
        press("loottable");
        grid.func_70299_a(0, stack(STONE, 1, 0));
        press("loottable");

        String text = read("loottable.json");
        assertTrue(text.startsWith("    {\n"
                + "      \"name\": \"test:hammer:3\",\n"
                + "      \"rolls\": 1,\n"
                + "      \"conditions\": [{\n"
                + "        \"condition\": \"random_chance\",\n"
                + "        \"chance\": 0.01\n"
                + "      }],\n"
                + "      \"entries\": [{\n"
                + "        \"type\": \"item\",\n"
                + "        \"name\": \"test:hammer\",\n"
                + "        \"weight\": 1,\n"
                + "        \"functions\": [\n"
                + "          { \"function\": \"minecraft:set_data\", \"data\": 3 }\n"
                + "        ]\n"
                + "      }]\n"
                + "    },\n"), text);
        assertTrue(text.endsWith("\"name\": \"minecraft:stone\",\n        \"weight\": 1\n      }]\n    },\n"));
        assertEquals(Collections.nCopies(2, "\u00a7aLoot Table Entry Generated! loottable.json"), chat());
    }

    @Test
    void lootTableReportsAnEmptyHoveredSlot() {
        // Slot 0, the hovered slot of this 1x1 grid, is left empty.
        Host.openGrid(1, 1, 0);

        press("loottable");

        assertEquals(asList("\u00a7cHovered slot is empty!"), chat());
        assertFalse(written("loottable.json"));
    }

    @Test
    void infusionRecipeFromTheHoveredColumnAndItsNeighbours() throws Exception {
        // The diamond's count of 4 is not written. The research key joins domain, path and meta
        // with '_', while 10 and the empty list are fixed in this output.
        altar(stack(PLANKS, 1, 0), stack(Items.field_151045_i, 4, 0), stack(HAMMER, 1, 3), stack(STONE, 2, 0));

        press("tcinfusion");

        String recipe = "\n"
                + "    // Jack's Hammer\n"
                + "    mods.thaumcraft.Infusion.registerRecipe(\n"
                + "        \"test_hammer_3\", \"\", <test:hammer:3>, 10,\n"
                + "        [],\n"
                + "        <minecraft:diamond>,\n"
                + "        [<minecraft:planks>,\n"
                + "         <minecraft:stone>,\n"
                + "         <minecraft:stone>]);\n";
        assertEquals(recipe, read("tcinfusion.zs"));
        assertEquals(recipe, GuiScreen.getClipboardString());
        assertEquals(asList("\u00a7aThaumcraft Infusion Recipe Generated! tcinfusion.zs"), chat());
    }

    @Test
    void unhandledKeysFallThroughToLaterActionsAndAHandledOneStops() throws Exception {
        IInventory grid = Host.openGrid(1, 1, 0);
        grid.func_70299_a(0, stack(STONE, 1, 0));
        // Both actions share KEY. A key-up event runs neither; on key-down, ctrecipes finds no
        // usable recipe in a 1x1 grid and adds no chat, so loottable handles the key.
        Host.bindKey("key.ctrecipes", KEY);
        Host.bindKey("key.loottable", KEY);
        Host.keyboardEvent(KEY, false);
        assertFalse(written("loottable.json"));

        Host.keyboardEvent(KEY, true);
        assertTrue(written("loottable.json"));
        assertFalse(written("ctrecipes.zs"));

        // Upgrade_levels, now also bound, handles the key before loottable gets it, so
        // loottable.json still holds a single pool.
        press("upgrade_levels");
        assertTrue(written("upgrade_levels.json"));
        assertEquals(1, read("loottable.json").split("\"rolls\"").length - 1);

        // Hovered slot -1 means no slot is under the cursor; the bound actions add no chat line.
        Host.openGrid(1, 1, -1).func_70299_a(0, stack(STONE, 1, 0));
        press();
        // After mc.field_71462_r is set to null a press adds nothing either, so the chat keeps
        // just the two success lines.
        mc.field_71462_r = null;
        press();
        assertEquals(2, chat().size());
    }
}
