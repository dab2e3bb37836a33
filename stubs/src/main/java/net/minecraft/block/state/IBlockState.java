// Stand-in for Minecraft 1.12.2's IBlockState: one state of a block; each block and metadata has one instance.
package net.minecraft.block.state;

import net.minecraft.block.Block;

public interface IBlockState {

    Block func_177230_c();
}
