// Stand-in for Astral Sorcery's CEffectMineralis: the ritual's config values, read through reflection.
package hellfirepvp.astralsorcery.common.constellation.effect.aoe;

import java.util.ArrayList;
import java.util.List;

public class CEffectMineralis {

    public static boolean enabled = true;
    public static int searchRange;

    private static List<String> replaceableStatesSerialized = new ArrayList<>();

    /** Takes the blocks the ritual converts, as modid:block:metadata entries, as the config load does. */
    public static void loadFromConfig(List<String> replaceableStates) {
        replaceableStatesSerialized = new ArrayList<>(replaceableStates);
    }
}
