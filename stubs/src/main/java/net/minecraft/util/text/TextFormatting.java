// Stand-in for Minecraft 1.12.2's TextFormatting: the colours that the code uses, printed as their section-sign codes.
package net.minecraft.util.text;

public enum TextFormatting {
    GREEN('a'),
    RED('c'),
    YELLOW('e');

    private final char code;

    TextFormatting(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00a7" + code;
    }
}
