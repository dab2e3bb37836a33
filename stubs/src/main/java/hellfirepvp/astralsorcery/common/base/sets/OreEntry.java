// Stand-in for Astral Sorcery's OreEntry: an ore dictionary name and its weight.
package hellfirepvp.astralsorcery.common.base.sets;

public class OreEntry {

    public String oreName;
    public int weight;

    public OreEntry(String oreName, int weight) {
        this.oreName = oreName;
        this.weight = weight;
    }
}
