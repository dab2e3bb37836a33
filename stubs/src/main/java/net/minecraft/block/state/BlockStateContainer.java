// Stand-in for Minecraft 1.12.2's BlockStateContainer: a block's states, in metadata order.
package net.minecraft.block.state;

import com.google.common.collect.ImmutableList;

import net.minecraft.block.Block;

/**
 * One property-less state per metadata; Minecraft builds states from property values.
 */
public class BlockStateContainer {

    private final ImmutableList<IBlockState> validStates;

    public BlockStateContainer(Block block, int variants) {
        ImmutableList.Builder<IBlockState> states = ImmutableList.builder();
        for (int meta = 0; meta < variants; meta++) {
            states.add(new IBlockState() {
                @Override
                public Block func_177230_c() {
                    return block;
                }
            });
        }
        validStates = states.build();
    }

    public ImmutableList<IBlockState> func_177619_a() {
        return validStates;
    }
}
