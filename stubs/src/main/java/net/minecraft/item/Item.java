// Stand-in for Minecraft 1.12.2's Item: looked up by registry name in the item registry.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class Item extends IForgeRegistryEntry.Impl<Item> {

    /** Null when no item is registered under the name. */
    public static Item func_111206_d(String name) {
        return ForgeRegistries.ITEMS.getValue(new ResourceLocation(name));
    }

    /** The registered item that places the block, null when none. */
    static Item forBlock(Block block) {
        for (Item item : ForgeRegistries.ITEMS.getValuesCollection()) {
            if (item instanceof ItemBlock && ((ItemBlock) item).getBlock() == block) {
                return item;
            }
        }
        return null;
    }
}
