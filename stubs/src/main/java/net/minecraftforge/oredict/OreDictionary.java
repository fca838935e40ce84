// Stand-in for Forge's OreDictionary: ore names and the item stacks (item and meta) under each.
package net.minecraftforge.oredict;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.ItemStack;

public class OreDictionary {

    private static final List<String> idToName = new ArrayList<>();
    private static final List<List<ItemStack>> idToStack = new ArrayList<>();

    public static void registerOre(String name, ItemStack ore) {
        int id = idToName.indexOf(name);
        if (id < 0) {
            id = idToName.size();
            idToName.add(name);
            idToStack.add(new ArrayList<>());
        }
        idToStack.get(id).add(ore);
    }

    public static int[] getOreIDs(ItemStack stack) {
        List<Integer> ids = new ArrayList<>();
        for (int id = 0; id < idToStack.size(); id++) {
            for (ItemStack ore : idToStack.get(id)) {
                // Meta must match exactly here; Forge also matches an entry registered with the
                // wildcard meta to any meta.
                if (ore.func_77973_b() == stack.func_77973_b() && ore.func_77952_i() == stack.func_77952_i() && !ids.contains(id)) {
                    ids.add(id);
                }
            }
        }
        return ids.stream().mapToInt(Integer::intValue).toArray();
    }

    public static String getOreName(int id) {
        return idToName.get(id);
    }
}
