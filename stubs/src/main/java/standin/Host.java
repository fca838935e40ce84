// Stand-in for the host's part that the game and FML play: loading mods, the player's input, screens, frames and worlds.
package standin;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.InventoryBasic;
import net.minecraft.inventory.Slot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraft.world.WorldProvider;
import net.minecraft.world.storage.WorldInfo;
import net.minecraftforge.client.event.GuiScreenEvent;
import net.minecraftforge.client.event.RenderTooltipEvent;
import net.minecraftforge.common.DimensionManager;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.gameevent.InputEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import org.lwjgl.input.Keyboard;

public final class Host {

    private static final List<Field> objectHolders = new ArrayList<>();

    private Host() {
    }

    /** The client, with a new player in the world and no screen open. */
    public static Minecraft client() {
        Minecraft mc = Minecraft.func_71410_x() == null ? new Minecraft() : Minecraft.func_71410_x();
        mc.field_71439_g = new EntityPlayerSP();
        mc.field_71462_r = null;
        return mc;
    }

    /**
     * Loads the mods as FML does on that side: constructs each @Mod class, sets its @SidedProxy fields, notes its
     * @ObjectHolder fields, then calls preInit (config/ under the game folder) and postInit on each.
     */
    public static List<Object> loadMods(Side side, File gameDir, Class<?>... modClasses) throws Exception {
        if (side == Side.CLIENT) {
            client();
        }
        List<Object> mods = new ArrayList<>();
        for (Class<?> modClass : modClasses) {
            Loader.MODS.add(modClass.getAnnotation(Mod.class).modid());
            mods.add(modClass.getConstructor().newInstance());
            for (Field field : modClass.getDeclaredFields()) {
                SidedProxy proxy = field.getAnnotation(SidedProxy.class);
                if (proxy != null) {
                    field.set(null, Class.forName(side == Side.CLIENT ? proxy.clientSide() : proxy.serverSide()).getConstructor().newInstance());
                }
            }
            findObjectHolders(modClass);
        }
        for (Object mod : mods) {
            fire(mod, new FMLPreInitializationEvent(mod.getClass().getAnnotation(Mod.class).modid(), new File(gameDir, "config")));
        }
        // Unlike FML, no init phase runs between preInit and postInit.
        fire(mods, new FMLPostInitializationEvent());
        return mods;
    }

    /** Calls the mods' @Mod.EventHandler methods that take this event. */
    public static void fire(List<Object> mods, Object event) throws Exception {
        for (Object mod : mods) {
            fire(mod, event);
        }
    }

    private static void fire(Object mod, Object event) throws Exception {
        for (Method method : mod.getClass().getMethods()) {
            if (method.isAnnotationPresent(Mod.EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
                method.invoke(mod, event);
            }
        }
    }

    /** The static @ObjectHolder fields of every class beside the mod class, as FML finds them in the mod's jar. */
    private static void findObjectHolders(Class<?> modClass) throws Exception {
        Path root = Paths.get(modClass.getProtectionDomain().getCodeSource().getLocation().toURI());
        if (!Files.isDirectory(root)) {
            root = FileSystems.newFileSystem(root, (ClassLoader) null).getPath("/");
        }
        try (Stream<Path> files = Files.walk(root)) {
            for (Iterator<Path> it = files.filter(file -> file.toString().endsWith(".class")).iterator(); it.hasNext(); ) {
                String name = root.relativize(it.next()).toString().replaceAll("\\.class$", "").replace('/', '.');
                for (Field field : Class.forName(name, false, modClass.getClassLoader()).getDeclaredFields()) {
                    if (field.isAnnotationPresent(GameRegistry.ObjectHolder.class) && Modifier.isStatic(field.getModifiers())) {
                        objectHolders.add(field);
                    }
                }
            }
        }
    }

    /** Registers the items, then fills each @ObjectHolder field whose name is registered, as Forge does. */
    public static void registerItems(Item... items) throws IllegalAccessException {
        for (Item item : items) {
            ForgeRegistries.ITEMS.register(item);
        }
        for (Field field : objectHolders) {
            Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(field.getAnnotation(GameRegistry.ObjectHolder.class).value()));
            if (item != null) {
                field.set(null, item);
            }
        }
    }

    /** Sets the key of the registered binding with that description, as the controls screen does. */
    public static void bindKey(String description, int keyCode) {
        for (KeyBinding binding : ClientRegistry.KEY_BINDINGS) {
            if (binding.getKeyDescription().equals(description)) {
                binding.func_151462_b(keyCode);
            }
        }
    }

    /** A key goes down in the world: its binding counts the press and FML posts the key input event. */
    public static void pressKey(int keyCode) {
        // The game also marks the binding held until release and sets Keyboard's event key, which
        // KeyInputEvent handlers may read; this stub does neither.
        KeyBinding.func_74507_a(keyCode);
        MinecraftForge.EVENT_BUS.post(new InputEvent.KeyInputEvent());
    }

    /**
     * Opens a container screen over a new inventory of columns x rows slots, slot y * columns + x drawn at x * 18,
     * y * 18, with the mouse over the slot at index hovered (none when it is out of range).
     */
    public static IInventory openGrid(int columns, int rows, int hovered) {
        IInventory inventory = new InventoryBasic("container", false, columns * rows);
        Container container = new Container();
        for (int index = 0; index < columns * rows; index++) {
            container.func_75146_a(new Slot(inventory, index, index % columns * 18, index / columns * 18));
        }
        GuiContainer screen = new GuiContainer(container);
        screen.hoveredSlot = hovered >= 0 && hovered < columns * rows ? container.field_75151_b.get(hovered) : null;
        Minecraft.func_71410_x().field_71462_r = screen;
        return inventory;
    }

    /** A keyboard event while a screen is open. */
    public static void keyboardEvent(int keyCode, boolean down) {
        Keyboard.setEvent(keyCode, down);
        MinecraftForge.EVENT_BUS.post(new GuiScreenEvent.KeyboardInputEvent.Pre());
    }

    /** One frame, drawing the tooltip of that stack unless it is empty. */
    public static void renderFrame(ItemStack tooltip) {
        MinecraftForge.EVENT_BUS.post(new TickEvent.RenderTickEvent(TickEvent.Phase.START));
        if (!tooltip.func_190926_b()) {
            MinecraftForge.EVENT_BUS.post(new RenderTooltipEvent.Pre(tooltip));
        }
        MinecraftForge.EVENT_BUS.post(new TickEvent.RenderTickEvent(TickEvent.Phase.END));
    }

    /** Creates the registered dimension's provider on a new world with that seed, as the game does. */
    public static WorldProvider createWorld(int dimensionId, long seed) {
        WorldProvider provider = DimensionManager.createProviderFor(dimensionId);
        new World(new WorldInfo(seed, true), provider);
        return provider;
    }
}
