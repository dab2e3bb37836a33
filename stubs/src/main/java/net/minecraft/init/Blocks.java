// Stand-in for Minecraft 1.12.2's Blocks: air, which has no item.
package net.minecraft.init;

import net.minecraft.block.Block;

public class Blocks {

    public static final Block field_150350_a = new Block(1).setRegistryName("minecraft:air");
}
