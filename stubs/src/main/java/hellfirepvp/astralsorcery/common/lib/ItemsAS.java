// Stand-in for Astral Sorcery's ItemsAS: the tuned celestial crystal, set when the game registers it.
package hellfirepvp.astralsorcery.common.lib;

import net.minecraft.item.Item;

public class ItemsAS {

    public static Item tunedCelestialCrystal;
}
