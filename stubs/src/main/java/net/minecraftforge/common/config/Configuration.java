// Stand-in for Forge's Configuration: reads and writes Forge's config text, a block per category, "T:name=value" lines and # comments.
package net.minecraftforge.common.config;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.TreeMap;

public class Configuration {

    public static final String CATEGORY_GENERAL = "general";

    private final File file;
    private final Map<String, Map<String, Property>> categories = new TreeMap<>();
    private boolean changed;

    /**
     * Unlike Forge, which creates a missing file when it loads, a missing file here first appears
     * on save().
     */
    public Configuration(File file) {
        this.file = file;
        if (!file.exists()) {
            return;
        }
        try {
            Map<String, Property> category = null;
            for (String raw : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
                String line = raw.trim();
                int equals = line.indexOf('=');
                if (line.isEmpty() || line.startsWith("#")) {
                    continue;
                } else if (line.endsWith("{")) {
                    // A nested block keeps its bare name, not Forge's parent.child name, and its
                    // closing brace also ends the outer block.
                    category = categories.computeIfAbsent(line.substring(0, line.length() - 1).trim(), name -> new TreeMap<>());
                } else if (line.equals("}")) {
                    category = null;
                } else if (category != null && equals > 2 && line.charAt(1) == ':') {
                    // A quoted name keeps its quotes here, where Forge strips them.
                    category.put(line.substring(2, equals), new Property(line.charAt(0), line.substring(equals + 1)));
                }
            }
        } catch (IOException ex) {
            throw new RuntimeException("Error while loading config " + file, ex);
        }
    }

    public int getInt(String name, String category, int defaultValue, int minValue, int maxValue, String comment) {
        Property prop = get(category, name, 'I', String.valueOf(defaultValue),
                comment + " [range: " + minValue + " ~ " + maxValue + ", default: " + defaultValue + "]");
        int value;
        try {
            value = Integer.parseInt(prop.value);
        } catch (NumberFormatException ex) {
            value = defaultValue;
        }
        return Math.max(minValue, Math.min(maxValue, value));
    }

    public boolean getBoolean(String name, String category, boolean defaultValue, String comment) {
        Property prop = get(category, name, 'B', String.valueOf(defaultValue), comment + " [default: " + defaultValue + "]");
        return prop.value.equalsIgnoreCase("true") || (defaultValue && !prop.value.equalsIgnoreCase("false"));
    }

    /** As in Forge, validValues only lists the choices (for the config screen); the value is returned as written. */
    public String getString(String name, String category, String defaultValue, String comment, String[] validValues) {
        Property prop = get(category, name, 'S', defaultValue, comment + " [default: " + defaultValue + "]");
        return prop.value;
    }

    public boolean hasKey(String category, String name) {
        return categories.containsKey(category) && categories.get(category).containsKey(name);
    }

    public boolean hasChanged() {
        return changed;
    }

    public void save() {
        StringBuilder text = new StringBuilder("# Configuration file\n");
        categories.forEach((category, properties) -> {
            text.append('\n').append(category).append(" {\n");
            properties.forEach((name, prop) -> {
                if (prop.comment != null) {
                    text.append("    # ").append(prop.comment).append('\n');
                }
                text.append("    ").append(prop.type).append(':').append(name).append('=').append(prop.value).append("\n\n");
            });
            text.append("}\n");
        });
        try {
            Files.createDirectories(file.getAbsoluteFile().getParentFile().toPath());
            Files.write(file.toPath(), text.toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException ex) {
            throw new RuntimeException("Error while saving config " + file, ex);
        }
        changed = false;
    }

    private Property get(String category, String name, char type, String defaultValue, String comment) {
        Property prop = categories.computeIfAbsent(category, key -> new TreeMap<>()).get(name);
        if (prop == null) {
            prop = new Property(type, defaultValue);
            categories.get(category).put(name, prop);
            changed = true;
        }
        prop.comment = comment;
        return prop;
    }

    private static final class Property {

        private final char type;
        private final String value;
        private String comment;

        private Property(char type, String value) {
            this.type = type;
            this.value = value;
        }
    }
}
