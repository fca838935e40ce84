/*
 * Shared base for actions. It stores the name and builds a key binding named key.<name> with key
 * code 0 in the mod category. In onInit it derives the output file from the name and extension and
 * registers that binding.
 */
package com.prototype.adminsutils.action;

import com.prototype.adminsutils.Reference;

import java.nio.file.Path;

import net.minecraft.client.settings.KeyBinding;
import net.minecraftforge.fml.client.registry.ClientRegistry;

public abstract class BaseAction implements Action {

    private final String name;
    private final KeyBinding keyBinding;
    /**
     * Null until onInit runs. For the name auction and the default extension json, it resolves to
     * <dir>/auction.json.
     */
    private Path path;


    public BaseAction(String name) {
        this.name = name;
        // Calling getName here works because name is assigned on the line above.
        this.keyBinding = new KeyBinding(String.format("key.%s", getName()), 0, Reference.CATEGORY);
    }

    @Override
    public void onInit(Path directory) {
        this.path = directory.resolve(String.format("%s.%s", getName(), this.getExtension()));
        ClientRegistry.registerKeyBinding(getKeyBinding());
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public KeyBinding getKeyBinding() {
        return this.keyBinding;
    }

    @Override
    public Path getPath() {
        return path;
    }
}
