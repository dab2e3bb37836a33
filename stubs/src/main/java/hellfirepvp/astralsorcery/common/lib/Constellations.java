// Stand-in for Astral Sorcery's Constellations: Mineralis, set when the game starts.
package hellfirepvp.astralsorcery.common.lib;

import hellfirepvp.astralsorcery.common.constellation.IWeakConstellation;

public class Constellations {

    public static IWeakConstellation mineralis;
}
