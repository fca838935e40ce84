// Stand-in for CraftTweaker's IOreDictEntry; toString gives "<ore:name>".
package crafttweaker.api.oredict;

public interface IOreDictEntry {
}
