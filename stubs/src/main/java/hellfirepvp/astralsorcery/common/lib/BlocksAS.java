// Stand-in for Astral Sorcery's BlocksAS: its ore block, set when the game registers it.
package hellfirepvp.astralsorcery.common.lib;

import net.minecraft.block.Block;

public class BlocksAS {

    public static Block customOre;
}
