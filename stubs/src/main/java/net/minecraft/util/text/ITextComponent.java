// Stand-in for Minecraft 1.12.2's ITextComponent: a chat text with its style and appended siblings.
package net.minecraft.util.text;

import java.util.List;

public interface ITextComponent {

    /** getStyle */
    Style func_150256_b();

    /** appendSibling */
    ITextComponent func_150257_a(ITextComponent component);

    List<ITextComponent> getSiblings();

    /** The text of this component and its siblings, formatting codes included. */
    String getUnformattedText();
}
