// Stand-in for Minecraft 1.12.2's Block: a registry name and its metadata variants, one state each.
package net.minecraft.block;

import java.util.List;

import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class Block extends IForgeRegistryEntry.Impl<Block> {

    private final BlockStateContainer blockState;

    public Block(int variants) {
        blockState = new BlockStateContainer(this, variants);
    }

    /** The block an item places; air when it places none. */
    public static Block func_149634_a(Item item) {
        return item instanceof ItemBlock ? ((ItemBlock) item).getBlock() : Blocks.field_150350_a;
    }

    public BlockStateContainer func_176194_O() {
        return blockState;
    }

    /** As the game's blocks keep only a metadata's low bits, a metadata past the variants wraps round them. */
    public IBlockState func_176203_a(int meta) {
        List<IBlockState> states = blockState.func_177619_a();
        return states.get(Math.floorMod(meta, states.size()));
    }

    public int func_176201_c(IBlockState state) {
        return blockState.func_177619_a().indexOf(state);
    }
}
