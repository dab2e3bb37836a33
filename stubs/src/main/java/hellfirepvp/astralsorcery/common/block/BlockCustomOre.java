// Stand-in for Astral Sorcery's BlockCustomOre: its ore types; an ore type's ordinal is its metadata.
package hellfirepvp.astralsorcery.common.block;

public class BlockCustomOre {

    public enum OreType {
        STARMETAL
    }
}
