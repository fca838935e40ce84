// Stand-in for CraftTweaker's IItemStack; toString gives its ZenScript bracket form.
package crafttweaker.api.item;

import crafttweaker.api.oredict.IOreDictEntry;

import java.util.List;

public interface IItemStack {

    /** The ore dictionary entries that hold this item and meta. */
    List<IOreDictEntry> getOres();

    /** The same item with that count. */
    IItemStack amount(int amount);
}
