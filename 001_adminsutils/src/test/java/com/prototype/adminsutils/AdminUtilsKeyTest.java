/*
 * Drives each key-bound AdminUtils action from the in-world player inventory, then checks the file
 * the action writes in the output folder, the clipboard text and the chat lines it adds. Most
 * tests fill slots through put and then call press, which binds one action to a key code and
 * presses it, so the mod's key handler runs that action alone. The inherited setup gives each test
 * a fresh player and an emptied output folder, and the inherited teardown unbinds every key. Slots
 * 0-8 act as the hotbar and 9-35 as the block above it, and several tests pin down which of these
 * an action reads. The last two tests cover the order in which bound actions are tried, and what
 * happens when one of them throws.
 */
package com.prototype.adminsutils;

import static java.util.Arrays.asList;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.text.Style;
import net.minecraft.util.text.event.ClickEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.gameevent.InputEvent;
import net.minecraftforge.oredict.OreDictionary;

import org.junit.jupiter.api.Test;

import standin.Host;

/** The actions in the world, each run by its key pressed as the client presses it. */
class AdminUtilsKeyTest extends AdminUtilsTestBase {

    /**
     * Header that hotbardump, bsite and bcases write before each block they append, so each
     * expected text starts with it.
     */
    private static final String SEPARATOR = "==============================================================================\n\n";

    /**
     * Hands the slot index and stack to the player's inventory through func_70299_a; the tests
     * treat slots 0-8 as the hotbar and 9-35 as the block above it.
     */
    private void put(int slot, ItemStack stack) {
        mc.field_71439_g.field_71071_by.func_70299_a(slot, stack);
    }

    /**
     * Binds the action's key name to code 30 and presses that same code. Because the teardown
     * unbinds everything, only this action sits on 30 unless the test binds more.
     */
    private void press(String action) {
        Host.bindKey("key." + action, 30);
        Host.pressKey(30);
    }

    /**
     * Gson elements compare by structure, so expectations need not match the written whitespace or
     * key order.
     */
    private static JsonElement json(String text) {
        return new JsonParser().parse(text);
    }

    @Test
    void hotbarDumpWritesCopiesAndLinksTheFile() throws Exception {
        // The mod creates the output folder when it loads; the base setup lists that folder before
        // every test and would fail if it were missing.
        assertTrue(Files.isDirectory(outputDir));
        // Slots 0 and 8 are the ends of the hotbar and slot 9 is the first slot above it; the dump
        // must leave out the planks in slot 9.
        put(0, stack(STONE, 5, 0));
        put(8, stack(HAMMER, 1, 3));
        put(9, stack(PLANKS, 1, 0));

        press("hotbardump");

        // The dump writes the meta even when it is 0, unlike ctrecipes, which drops a zero meta.
        assertEquals(SEPARATOR + "[<minecraft:stone:0>,<test:hammer:3>]", read("hotbardump.json"));
        assertEquals("[<minecraft:stone:0>,<test:hammer:3>]", GuiScreen.getClipboardString());
        assertEquals(asList("\u00a7aHotbar dump! hotbardump.json"), chat());
        // The first sibling of the chat message is the file-name part; its style must open the
        // absolute path of the file and be underlined.
        Style link = mc.field_71439_g.chat.get(0).getSiblings().get(0).func_150256_b();
        assertEquals(ClickEvent.Action.OPEN_FILE, link.getClickEvent().getAction());
        assertEquals(outputDir.resolve("hotbardump.json").toAbsolutePath().toString(), link.getClickEvent().getValue());
        assertTrue(link.getUnderlined());
    }

    @Test
    void siteWritesAnInsertPerFilledSlotAndNothingForAnEmptyInventory() throws Exception {
        // With an empty inventory, bsite writes no file and adds no chat line at all.
        press("bsite");
        assertFalse(written("bsite.sql"));
        assertEquals(Collections.emptyList(), chat());

        put(0, stack(STONE, 1, 0));
        put(1, stack(CHEER, 1, 0));
        // Slot 35 is the last inventory slot. Its count of 2 is still written as amount 1, because
        // the insert does not use the stack size.
        put(35, stack(HAMMER, 2, 3));
        press("bsite");

        String insert = "INSERT INTO `blocks` (`image`, `block_id`, `amount`, `price`, `server`, `name`) VALUES ";
        // One header, then one INSERT per filled slot in slot order. The image name joins domain
        // and path with '_' and adds .meta only for a non-zero meta. A backslash in the display
        // name is doubled, and a quote is doubled in SQL style.
        assertEquals(SEPARATOR
                + insert + "('minecraft_stone.png', 'minecraft:stone:0', 1, 99999, 'ServerName', 'Stone');\n"
                + insert + "('test_cheer.png', 'test:cheer:0', 1, 99999, 'ServerName', '\\\\o/');\n"
                + insert + "('test_hammer.3.png', 'test:hammer:3', 1, 99999, 'ServerName', 'Jack''s Hammer');\n", read("bsite.sql"));
        assertEquals(asList("\u00a7aBSite generated! bsite.sql"), chat());
    }

    @Test
    void casesAppendARewardPerFilledSlotAboveTheHotbar() throws Exception {
        // Slot 0 is in the hotbar and is skipped, so slot 9 gives the only reward.
        put(0, stack(PLANKS, 1, 0));
        put(9, stack(HAMMER, 4, 2));

        // The second press appends instead of overwriting; the two item entries and the two chat
        // lines show this.
        press("bcases");
        press("bcases");

        // Count and meta come from the stack, while the weight is the fixed 0.9.
        String block = "    {\n      item: \"test:hammer\"\n      amount: 4\n      meta: 2\n      weight: 0.9\n";
        String text = read("bcases.json");
        assertTrue(text.startsWith(SEPARATOR + block), text);
        assertEquals(2, text.split("item: ").length - 1);
        assertEquals(asList("\u00a7aBCases generated! bcases.json", "\u00a7aBCases generated! bcases.json"), chat());
    }

    @Test
    void dailyBonusBuildsADayPerColumnUntilTheFirstEmptyOne() throws Exception {
        // Each column from slot 9 onward is one day: row 9 holds the common reward, row 18 the
        // extra reward and row 27 picks the rarity. Column 11 is empty, so generation stops there
        // and the planks in slot 12 never appear.
        put(9, stack(STONE, 2, 0));
        put(18, stack(HAMMER, 1, 3));
        put(27, stack(MATERIAL, 1, 1005));
        put(10, stack(PLANKS, 1, 0));
        put(28, stack(Items.field_151043_k, 1, 0));
        put(12, stack(PLANKS, 1, 0));

        press("bdailybonus");

        String prefix = "==================================generateDailyBonus============================================\n\n";
        String text = read("bdailybonus.json");
        assertTrue(text.startsWith(prefix));
        // An empty extra slot, 19 here, is still written as minecraft:air with meta 0 and count 0.
        assertEquals(json("{'day-1': {'common': {'item': {'id': 'minecraft:stone', 'meta': 0, 'count': 2}},"
                        + "'extra': {'rarity': 'legend', 'item': {'id': 'test:hammer', 'meta': 3, 'count': 1}}},"
                        + "'day-2': {'common': {'item': {'id': 'minecraft:planks', 'meta': 0, 'count': 1}},"
                        + "'extra': {'rarity': 'premium', 'item': {'id': 'minecraft:air', 'meta': 0, 'count': 0}}}}"),
                json(text.substring(prefix.length())));
        // A yellow Done! line comes before the green report.
        assertEquals(asList("\u00a7eDone!", "\u00a7aBattlePass Days generated! bdailybonus.json"), chat());
    }

    @Test
    void dailyBonusRarityFollowsTheMaterialMetaThenTheItem() throws Exception {
        List<String> rarities = new ArrayList<>();
        for (ItemStack rarity : asList(stack(MATERIAL, 1, 1000), stack(MATERIAL, 1, 1001), stack(MATERIAL, 1, 1002),
                stack(MATERIAL, 1, 7), stack(Items.field_151045_i, 1, 0), ItemStack.field_190927_a)) {
            // The loop stays inside one test, so it needs a fresh client each round to get an
            // empty inventory and empty chat.
            mc = Host.client();
            put(9, stack(STONE, 1, 0));
            put(27, rarity);
            press("bdailybonus");
            String text = read("bdailybonus.json");
            // The file is appended on every press, so the newest JSON is the text after the last
            // blank line, which ends the newest header.
            rarities.add(json(text.substring(text.lastIndexOf("\n\n") + 2)).getAsJsonObject().getAsJsonObject("day-1")
                    .getAsJsonObject("extra").get("rarity").getAsString());
        }

        // Material metas 1000, 1001 and 1002 give vip, premium and deluxe. Another meta (7) and an
        // empty slot fall back to vip, and the Items.field_151045_i stack gives deluxe.
        assertEquals(asList("vip", "premium", "deluxe", "vip", "deluxe", "vip"), rarities);
    }

    @Test
    void dailyBonusTasksRewardEachFilledSlotAboveTheHotbar() throws Exception {
        // Hotbar slot 0 is skipped. Each filled slot from 9 to 35 becomes one reward with the
        // fixed chance of 10.0, inside a single phase with duration 30 and cost 5.
        put(0, stack(Items.field_151045_i, 1, 0));
        put(9, stack(STONE, 3, 0));
        put(35, stack(HAMMER, 1, 3));

        press("bdailybonustasks");

        String prefix = "===================================generateDailyBonusTasks===========================================\n\n";
        String text = read("bdailybonustasks.json");
        assertTrue(text.startsWith(prefix));
        assertEquals(json("{'phase-1': {'duration': 30, 'cost': 5, 'reward': ["
                        + "{'chance': 10.0, 'item': {'id': 'minecraft:stone', 'meta': 0, 'count': 3}},"
                        + "{'chance': 10.0, 'item': {'id': 'test:hammer', 'meta': 3, 'count': 1}}]}}"),
                json(text.substring(prefix.length())));
        assertEquals(asList("\u00a7aBattlePass Time generated! bdailybonustasks.json"), chat());
    }

    @Test
    void auctionOverwritesItsLotsOrReportsAnEmptyInventory() throws Exception {
        // An empty inventory is reported in red and no file is written.
        press("auction");
        assertEquals(asList("\u00a7cItems is empty!"), chat());
        assertFalse(written("auction.json"));

        // The second press overwrites the file, so only the hammer lot from slot 0 remains. Unlike
        // bcases, the hotbar counts here.
        put(4, stack(PLANKS, 1, 0));
        press("auction");
        put(4, ItemStack.field_190927_a);
        put(0, stack(HAMMER, 2, 3));
        press("auction");

        // The lot name is the display name, then ' x' and the count; the meta goes under damage.
        assertEquals(json("{'items': [{'weight': 100, 'startingBid': 10, 'bidStep': 2, 'reward': {'name': \"Jack's Hammer x2\","
                + "'item': {'id': 'test:hammer', 'damage': 3, 'count': 2}}}]}"), json(read("auction.json")));
        assertEquals(read("auction.json"), GuiScreen.getClipboardString());
        // Index 2 is the second success line, after the empty report and the first success.
        assertEquals("\u00a7aAuction Recipe Generated! auction.json", chat().get(2));
    }

    @Test
    void craftTweakerRecipeFromTheInventoryBlock() throws Exception {
        // The 3x3 grid starts at slot 9 (slots 9-11, 18-20 and 27-29). Slot 21, right of the
        // grid's middle row, holds the output, and its count of 4 becomes the multiplier.
        put(9, stack(STONE, 1, 0));
        put(20, stack(HAMMER, 64, 3));
        put(21, stack(PLANKS, 4, 0));

        press("ctrecipes");

        // The comment line is the output's display name. Ingredient counts such as 64 are not
        // written, and a meta appears only when it is non-zero.
        String recipe = "\n    // Oak Planks\n"
                + "    recipes.addShaped(<minecraft:planks> * 4, [\n"
                + "        [<minecraft:stone>, null, null],\n"
                + "        [null, null, <test:hammer:3>],\n"
                + "        [null, null, null]\n"
                + "    ]);";
        assertEquals(recipe, read("ctrecipes.zs"));
        assertEquals(recipe, GuiScreen.getClipboardString());
        assertEquals(asList("\u00a7aCraftTweaker Recipe Generated! ctrecipes.zs"), chat());
    }

    @Test
    void craftTweakerTogglesAddARemoveLineAndOreNames() throws Exception {
        // A new item registered under an ore name, so that the ore form has something to print.
        Item ingot = new Item("Copper Ingot").setRegistryName("test:ingot");
        Host.registerItems(ingot);
        OreDictionary.registerOre("ingotCopper", stack(ingot, 1, 0));
        put(9, stack(ingot, 1, 0));
        put(10, stack(STONE, 1, 0));
        put(21, stack(PLANKS, 4, 0));
        // Stone in slots 12 and 30, right of the grid's top and bottom rows, acts as the two
        // switches. Together they add the remove line and replace the ingot with its ore name.
        put(12, stack(STONE, 1, 0));
        put(30, stack(STONE, 1, 0));

        press("ctrecipes");

        String text = read("ctrecipes.zs");
        assertTrue(text.startsWith("\n    // Oak Planks\n"
                + "    recipes.remove(<minecraft:planks>);\n"
                + "    recipes.addShaped(<minecraft:planks> * 4, [\n"
                + "        [<ore:ingotCopper>, <minecraft:stone>, null],\n"), text);
    }

    @Test
    void craftTweakerReportsAMissingOutputOrIngredients() {
        // With an ingredient but no output, the first press reports the output. With an output but
        // no ingredients, the second press reports the ingredients.
        put(9, stack(STONE, 1, 0));
        press("ctrecipes");
        put(9, ItemStack.field_190927_a);
        put(21, stack(PLANKS, 4, 0));
        press("ctrecipes");

        assertEquals(asList("\u00a7cOutput is empty!", "\u00a7cIngredients is empty!"), chat());
        assertFalse(written("ctrecipes.zs"));
    }

    @Test
    void upgradeLevelsNameEachStackWithMetaAndNbt() throws Exception {
        // With meta 0 and no NBT the name is the registry name alone. A non-zero meta adds @meta.
        // With NBT, both @meta (even 0) and @ plus the tag are added.
        ItemStack tagged = stack(PLANKS, 1, 0);
        NBTTagCompound tag = new NBTTagCompound();
        tag.setString("id", "x");
        tagged.func_77982_d(tag);
        // Slots 3, 10 and 20 are all read, so this action takes the hotbar as well as the block
        // above it.
        put(3, stack(STONE, 1, 0));
        put(10, stack(HAMMER, 1, 2));
        put(20, tagged);

        press("upgrade_levels");

        List<String> names = new ArrayList<>();
        // The test wraps the file in brackets so that its level objects parse as one array.
        json("[" + read("upgrade_levels.json") + "]").getAsJsonArray()
                .forEach(level -> names.add(level.getAsJsonObject().get("requiredItem").getAsString()));
        assertEquals(asList("minecraft:stone", "test:hammer@2", "minecraft:planks@0@{id:\"x\"}"), names);
        assertEquals(read("upgrade_levels.json"), GuiScreen.getClipboardString());
        assertEquals(asList("\u00a7aUpgrade Levels Generated! upgrade_levels.json"), chat());
    }

    @Test
    void thePressedActionThatReturnsTrueEndsTheLoopAndLaterPressesWait() {
        put(0, stack(STONE, 1, 0));
        // Code 31 is bound to auction and passed to KeyBinding.func_74507_a before hotbardump is
        // pressed on code 30.
        Host.bindKey("key.auction", 31);
        KeyBinding.func_74507_a(31);

        // Hotbardump handles its key and ends that pass, so auction runs only on the next
        // KeyInputEvent posted to the Forge bus.
        press("hotbardump");
        assertTrue(written("hotbardump.json"));
        assertFalse(written("auction.json"));

        MinecraftForge.EVENT_BUS.post(new InputEvent.KeyInputEvent());
        assertTrue(written("auction.json"));
    }

    @Test
    void aThrowingActionIsReportedAndTheLoopGoesOn() {
        put(0, stack(STONE, 1, 0));
        // This item is never registered, which makes bsite throw. The loop then goes on in the
        // same pass to hotbardump, bound on code 31, which reads only the hotbar.
        put(9, stack(new Item("Unregistered"), 1, 0));
        Host.bindKey("key.hotbardump", 31);
        KeyBinding.func_74507_a(31);

        press("bsite");

        // The red line is a fixed prefix and the action name, then a second line reading null.
        assertEquals(asList("\u00a7c\u041e\u0448\u0438\u0431\u043a\u0430 \u043f\u0440\u0438 \u0432\u044b\u043f\u043e\u043b\u043d\u0435\u043d\u0438\u0438 \u0434\u0435\u0439\u0441\u0442\u0432\u0438\u044f: bsite\nnull",
                "\u00a7aHotbar dump! hotbardump.json"), chat());
        assertFalse(written("bsite.sql"));
    }
}
