// Stand-in for Minecraft 1.12.2's ItemStack: item, count, meta and NBT.
package net.minecraft.item;

import net.minecraft.init.Items;
import net.minecraft.nbt.NBTTagCompound;

public final class ItemStack {

    /** EMPTY */
    public static final ItemStack field_190927_a = new ItemStack(null, 0, 0);

    private final Item item;
    private final int count;
    private final int meta;
    private NBTTagCompound tag;

    public ItemStack(Item item, int count, int meta) {
        this.item = item;
        this.count = count;
        this.meta = meta;
    }

    /** isEmpty */
    public boolean func_190926_b() {
        // Unlike the game, a meta outside -32768 to 65535 does not make the stack empty here.
        return this == field_190927_a || item == null || item == Items.AIR || count <= 0;
    }

    /** getItem: air for an empty stack */
    public Item func_77973_b() {
        return func_190926_b() ? Items.AIR : item;
    }

    /** getMetadata */
    public int func_77952_i() {
        return meta;
    }

    /** getItemDamage */
    public int func_77960_j() {
        return meta;
    }

    /** getCount */
    public int func_190916_E() {
        return func_190926_b() ? 0 : count;
    }

    /** getDisplayName */
    public String func_82833_r() {
        return func_77973_b().displayName;
    }

    /** hasTagCompound */
    public boolean func_77942_o() {
        return tag != null;
    }

    /** getTagCompound */
    public NBTTagCompound func_77978_p() {
        return tag;
    }

    /** setTagCompound */
    public void func_77982_d(NBTTagCompound tag) {
        this.tag = tag;
    }
}
