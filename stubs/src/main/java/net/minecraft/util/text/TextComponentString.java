// Stand-in for Minecraft 1.12.2's TextComponentString.
package net.minecraft.util.text;

import java.util.ArrayList;
import java.util.List;

public class TextComponentString implements ITextComponent {

    private final String text;
    private final List<ITextComponent> siblings = new ArrayList<>();
    private final Style style = new Style();

    public TextComponentString(String text) {
        this.text = text;
    }

    @Override
    public Style func_150256_b() {
        return style;
    }

    @Override
    public ITextComponent func_150257_a(ITextComponent component) {
        // Unlike the game, the appended sibling's style gets no parent link to this style.
        siblings.add(component);
        return this;
    }

    @Override
    public List<ITextComponent> getSiblings() {
        return siblings;
    }

    @Override
    public String getUnformattedText() {
        StringBuilder builder = new StringBuilder(text);
        siblings.forEach(sibling -> builder.append(sibling.getUnformattedText()));
        return builder.toString();
    }
}
