// Stand-in for Astral Sorcery's ItemTunedCrystalBase: a tuned crystal's main constellation, kept on the stack's tag.
package hellfirepvp.astralsorcery.common.item.crystal.base;

import hellfirepvp.astralsorcery.common.constellation.IWeakConstellation;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

public class ItemTunedCrystalBase {

    /** Null when none is applied. */
    public static IWeakConstellation getMainConstellation(ItemStack stack) {
        return stack.func_77978_p() == null ? null : (IWeakConstellation) stack.func_77978_p().get("constellation");
    }

    public static void applyMainConstellation(ItemStack stack, IWeakConstellation constellation) {
        if (stack.func_77978_p() == null) {
            stack.func_77982_d(new NBTTagCompound());
        }
        stack.func_77978_p().put("constellation", constellation);
    }
}
