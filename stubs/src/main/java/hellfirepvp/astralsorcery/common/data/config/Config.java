// Stand-in for Astral Sorcery's Config: the mod ids whose ores it never produces.
package hellfirepvp.astralsorcery.common.data.config;

import java.util.ArrayList;
import java.util.List;

public class Config {

    public static List<String> modidOreGenBlacklist = new ArrayList<>();
}
