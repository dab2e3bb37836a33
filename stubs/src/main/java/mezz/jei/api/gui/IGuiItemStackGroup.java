// Stand-in for JEI 4.15's IGuiItemStackGroup: the item stack slots of a recipe page.
package mezz.jei.api.gui;

import net.minecraft.item.ItemStack;

public interface IGuiItemStackGroup extends IGuiIngredientGroup<ItemStack> {

    /** Places, or moves, a slot. */
    void init(int slotIndex, boolean input, int xPosition, int yPosition);
}
