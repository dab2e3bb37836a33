// Stand-in for Astral Sorcery's OreTypes: a weighted list of ore dictionary names, read through reflection.
package hellfirepvp.astralsorcery.common.base;

import hellfirepvp.astralsorcery.common.base.sets.OreEntry;

import java.util.ArrayList;
import java.util.List;

public class OreTypes {

    public static OreTypes RITUAL_MINERALIS = new OreTypes();

    private List<OreEntry> oreDictWeights = new ArrayList<>();
    private double totalWeight;

    /** Adds an entry as the config load does; the total weight stays the sum of the weights. */
    public void addEntry(OreEntry entry) {
        oreDictWeights.add(entry);
        totalWeight += entry.weight;
    }
}
