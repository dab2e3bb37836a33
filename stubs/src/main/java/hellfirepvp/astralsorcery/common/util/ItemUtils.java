// Stand-in for Astral Sorcery's ItemUtils: the block state an item stack places.
package hellfirepvp.astralsorcery.common.util;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;

public class ItemUtils {

    /** Its item's block at its metadata; null when it places no block. */
    public static IBlockState createBlockState(ItemStack stack) {
        Block block = Block.func_149634_a(stack.func_77973_b());
        return block == Blocks.field_150350_a ? null : block.func_176203_a(stack.func_77952_i());
    }
}
