// Stand-in for Minecraft 1.12.2's ItemStack: an item, a count, a metadata and a tag.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.nbt.NBTTagCompound;

/**
 * Copying clones the tag shallowly, where Minecraft deep-copies it; a block with no registered
 * item gives a null item, not air.
 */
public final class ItemStack {

    private final Item item;
    private int count;
    private int meta;
    private NBTTagCompound tag;

    public ItemStack(Block block, int count, int meta) {
        this(Item.forBlock(block), count, meta);
    }

    public ItemStack(Item item) {
        this(item, 1, 0);
    }

    public ItemStack(Item item, int count, int meta) {
        this.item = item;
        this.count = count;
        this.meta = meta;
    }

    public boolean func_190926_b() {
        return item == null || count <= 0;
    }

    public ItemStack func_77946_l() {
        ItemStack copy = new ItemStack(item, count, meta);
        copy.tag = tag == null ? null : (NBTTagCompound) tag.clone();
        return copy;
    }

    public Item func_77973_b() {
        return item;
    }

    public int func_77952_i() {
        return meta;
    }

    public void func_77964_b(int meta) {
        this.meta = meta;
    }

    public void func_190920_e(int count) {
        this.count = count;
    }

    public NBTTagCompound func_77978_p() {
        return tag;
    }

    public void func_77982_d(NBTTagCompound tag) {
        this.tag = tag;
    }

    /** Same item and metadata. */
    public static boolean func_179545_c(ItemStack first, ItemStack second) {
        return first.item == second.item && first.meta == second.meta;
    }
}
