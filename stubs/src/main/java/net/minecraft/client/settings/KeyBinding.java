// Stand-in for Minecraft 1.12.2's KeyBinding with Forge's isActiveAndMatches.
package net.minecraft.client.settings;

import java.util.ArrayList;
import java.util.List;

public class KeyBinding {

    private static final List<KeyBinding> KEYBIND_ARRAY = new ArrayList<>();

    private final String keyDescription;
    private int keyCode;
    private int pressTime;

    public KeyBinding(String description, int keyCode, String category) {
        this.keyDescription = description;
        this.keyCode = keyCode;
        KEYBIND_ARRAY.add(this);
    }

    /** onTick: a key went down, so the first binding on it counts one press */
    public static void func_74507_a(int keyCode) {
        for (KeyBinding binding : KEYBIND_ARRAY) {
            if (keyCode != 0 && binding.keyCode == keyCode) {
                ++binding.pressTime;
                return;
            }
        }
    }

    /** isPressed: true once per press */
    public boolean func_151468_f() {
        if (pressTime == 0) {
            return false;
        }
        --pressTime;
        return true;
    }

    /**
     * Compares codes only; Forge also checks the conflict context and key modifier.
     */
    public boolean isActiveAndMatches(int keyCode) {
        return keyCode != 0 && keyCode == this.keyCode;
    }

    /** setKeyCode */
    public void func_151462_b(int keyCode) {
        this.keyCode = keyCode;
    }

    public String getKeyDescription() {
        return keyDescription;
    }
}
