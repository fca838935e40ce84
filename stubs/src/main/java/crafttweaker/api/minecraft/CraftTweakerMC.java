// Stand-in for CraftTweaker's CraftTweakerMC: wraps a game item stack as a ZenScript IItemStack.
package crafttweaker.api.minecraft;

import crafttweaker.api.item.IItemStack;
import crafttweaker.api.oredict.IOreDictEntry;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.ItemStack;
import net.minecraftforge.items.ItemHandlerHelper;
import net.minecraftforge.oredict.OreDictionary;

public class CraftTweakerMC {

    /**
     * An empty stack is wrapped here, unlike CraftTweaker, which gives null for it.
     */
    public static IItemStack getIItemStack(ItemStack stack) {
        return new MCItemStack(stack);
    }

    private static final class MCItemStack implements IItemStack {

        private final ItemStack stack;

        MCItemStack(ItemStack stack) {
            this.stack = stack;
        }

        @Override
        public List<IOreDictEntry> getOres() {
            List<IOreDictEntry> ores = new ArrayList<>();
            for (int id : OreDictionary.getOreIDs(stack)) {
                ores.add(new MCOreDictEntry(OreDictionary.getOreName(id)));
            }
            return ores;
        }

        @Override
        public IItemStack amount(int amount) {
            return new MCItemStack(ItemHandlerHelper.copyStackWithSize(stack, amount));
        }

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder("<").append(stack.func_77973_b().getRegistryName());
            if (stack.func_77952_i() != 0) {
                builder.append(':').append(stack.func_77952_i());
            }
            builder.append('>');
            if (stack.func_77942_o()) {
                builder.append(".withTag(").append(stack.func_77978_p()).append(')');
            }
            if (stack.func_190916_E() > 1) {
                builder.append(" * ").append(stack.func_190916_E());
            }
            return builder.toString();
        }
    }

    private static final class MCOreDictEntry implements IOreDictEntry {

        private final String name;

        MCOreDictEntry(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return "<ore:" + name + ">";
        }
    }
}
