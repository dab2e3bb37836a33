// Stand-in for Forge's OreDictionary: item stacks registered under ore names, in registration order.
package net.minecraftforge.oredict;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

public class OreDictionary {

    /** A metadata that stands for any metadata. */
    public static final int WILDCARD_VALUE = 32767;

    private static final Map<String, NonNullList<ItemStack>> ORES = new HashMap<>();

    public static void registerOre(String name, ItemStack ore) {
        getOres(name, true).add(ore);
    }

    /** An unknown name gives an empty list, which is kept only when alwaysCreateEntry is set. */
    public static NonNullList<ItemStack> getOres(String name, boolean alwaysCreateEntry) {
        NonNullList<ItemStack> ores = ORES.get(name);
        if (ores == null) {
            ores = new NonNullList<>();
            if (alwaysCreateEntry) {
                ORES.put(name, ores);
            }
        }
        return ores;
    }

    /** Forgets every registration, as a new game start does. */
    public static void clear() {
        ORES.clear();
    }
}
