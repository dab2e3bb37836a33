// Stand-in for Astral Sorcery's CrystalProperties: a crystal's properties, kept on the stack's tag.
package hellfirepvp.astralsorcery.common.item.crystal;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

/**
 * Keeps the object itself on the tag; Astral Sorcery writes NBT values.
 */
public class CrystalProperties {

    private static final CrystalProperties MAX_CELESTIAL = new CrystalProperties();

    public static CrystalProperties getMaxCelestialProperties() {
        return MAX_CELESTIAL;
    }

    public static void applyCrystalProperties(ItemStack stack, CrystalProperties properties) {
        if (stack.func_77978_p() == null) {
            stack.func_77982_d(new NBTTagCompound());
        }
        stack.func_77978_p().put("crystalProperties", properties);
    }
}
