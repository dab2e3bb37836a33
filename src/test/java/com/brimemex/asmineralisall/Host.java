package com.brimemex.asmineralisall;

import com.brimemex.asmineralisall.jei.MineralisRecipeCategory;

import example.Game;
import example.Jei;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

import mezz.jei.api.recipe.IRecipeWrapper;

/**
 * Starts the example's game from properties lines, each test with its own, and shows the mod's page as JEI does.
 */
public final class Host {

    private Host() {
    }

    public static void start(String... lines) throws Exception {
        Properties properties = new Properties();
        properties.load(new StringReader(String.join("\n", lines)));
        Game.start(properties);
    }

    /** A game whose ritual draws from the given number of ores, ore0 to oreN, each a variant of many:ore, weight 1. */
    public static void startWithOres(int count, String... lines) throws Exception {
        List<String> all = new ArrayList<>(Arrays.asList(lines));
        StringBuilder ores = new StringBuilder("mineralis.ores=");
        for (int index = 0; index < count; index++) {
            all.add("ore.ore" + index + "=many:ore:" + index);
            ores.append(" ore").append(index).append(":1");
        }
        all.add("blocks=many:ore/" + count);
        all.add(ores.toString());
        start(all.toArray(new String[0]));
    }

    public static Jei.Page page(Jei jei) {
        return jei.show(MineralisRecipeCategory.UID, (IRecipeWrapper) jei.recipes(MineralisRecipeCategory.UID).get(0));
    }
}
