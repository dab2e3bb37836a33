// Stand-in for JEI 4.15's ISubtypeRegistry: an item's interpreter keys its stacks into subtypes.
package mezz.jei.api;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public interface ISubtypeRegistry {

    void registerSubtypeInterpreter(Item item, ISubtypeInterpreter interpreter);

    boolean hasSubtypeInterpreter(ItemStack itemStack);

    interface ISubtypeInterpreter {

        String apply(ItemStack itemStack);
    }
}
