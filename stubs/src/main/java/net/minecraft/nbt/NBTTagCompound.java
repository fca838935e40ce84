// Stand-in for Minecraft 1.12.2's NBTTagCompound: string tags, printed as the game prints them.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.StringJoiner;

public class NBTTagCompound {

    private final Map<String, String> tags = new LinkedHashMap<>();

    public void setString(String key, String value) {
        tags.put(key, value);
    }

    @Override
    public String toString() {
        StringJoiner joiner = new StringJoiner(",", "{", "}");
        tags.forEach((key, value) -> joiner.add(key + ":\"" + value.replace("\\", "\\\\").replace("\"", "\\\"") + "\""));
        return joiner.toString();
    }
}
