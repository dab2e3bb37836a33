/*
 * Runs the Mineralis JEI plugin against the example's JEI registries and checks what it registers:
 * one recipe with its inputs and drops, a background sized for that recipe, two catalysts and a
 * subtype key for tuned crystals. It also checks that a subtype interpreter registered earlier is
 * not replaced, and that no recipe appears when the effect is disabled or the custom ore block is
 * missing. Each test first restarts the game through Host, so the registries and config start
 * fresh.
 */
package com.brimemex.asmineralisall.jei;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.brimemex.asmineralisall.Host;

import example.Jei;

import hellfirepvp.astralsorcery.common.constellation.effect.aoe.CEffectMineralis;
import hellfirepvp.astralsorcery.common.item.crystal.base.ItemTunedCrystalBase;
import hellfirepvp.astralsorcery.common.lib.BlocksAS;
import hellfirepvp.astralsorcery.common.lib.Constellations;
import hellfirepvp.astralsorcery.common.lib.ItemsAS;

import java.util.Collections;
import java.util.List;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

import org.junit.jupiter.api.Test;

class MineralisJeiPluginTest {

    private static final String UID = MineralisRecipeCategory.UID;

    @Test
    void registersOnePageWithItsCatalystsFromOneRead() throws Exception {
        Host.startWithOres(3, "mineralis.replaceableStates=many:ore:0 many:ore:1");
        MineralisJeiPlugin plugin = new MineralisJeiPlugin();
        Jei jei = new Jei();
        plugin.registerItemSubtypes(jei);
        plugin.registerCategories(jei);
        // The replaceable states are emptied between registerCategories and register, yet two
        // inputs are asserted below, so the recipe must come from a read made before this point,
        // the same read that sized the background.
        CEffectMineralis.loadFromConfig(Collections.<String>emptyList());
        plugin.register(jei);

        List<Object> recipes = jei.recipes(UID);
        assertEquals(1, recipes.size());
        MineralisRecipeWrapper recipe = (MineralisRecipeWrapper) recipes.get(0);
        // Both inputs, as read before the config changed, and three ores with the starmetal bonus.
        assertEquals(2, recipe.getInputs().size());
        assertEquals(4, recipe.getDrops().size());
        // The background is as tall as a layout of 2 inputs and 4 drops, which ties the category's
        // size to that same table.
        assertEquals(new MineralisRecipeLayout(2, 4).height, jei.categories.get(UID).getBackground().getHeight());

        List<Object> catalysts = jei.catalysts.get(UID);
        assertEquals(2, catalysts.size());
        // The ritual pedestal comes first, then a tuned crystal whose main constellation is
        // Mineralis.
        assertSame(Item.func_111206_d("astralsorcery:blockritualpedestal"), ((ItemStack) catalysts.get(0)).func_77973_b());
        ItemStack crystal = (ItemStack) catalysts.get(1);
        assertSame(Constellations.mineralis, ItemTunedCrystalBase.getMainConstellation(crystal));
        // The crystal's subtype key is its constellation's name, while a crystal with no
        // constellation gives the empty key.
        assertEquals("astralsorcery.constellation.mineralis", jei.subtype(crystal));
        assertEquals("", jei.subtype(new ItemStack(ItemsAS.tunedCelestialCrystal)));
    }

    @Test
    void anInterpreterAlreadyThereIsKept() throws Exception {
        Host.start();
        Jei jei = new Jei();
        // This interpreter is registered before the plugin runs and must still answer afterwards.
        jei.registerSubtypeInterpreter(ItemsAS.tunedCelestialCrystal, stack -> "kept");
        new MineralisJeiPlugin().registerItemSubtypes(jei);
        assertEquals("kept", jei.subtype(new ItemStack(ItemsAS.tunedCelestialCrystal)));
    }

    @Test
    void noPageWithoutDropsOrWhenTheTableCannotBeRead() throws Exception {
        // With the effect disabled, no recipe is added.
        Host.startWithOres(3, "mineralis.enabled=false");
        assertTrue(Jei.load(new MineralisJeiPlugin()).recipes(UID).isEmpty());

        Host.startWithOres(3);
        // Clearing the custom ore after start leaves the table unreadable; the category is still
        // registered, with a background sized for no inputs and no drops.
        BlocksAS.customOre = null;
        Jei jei = Jei.load(new MineralisJeiPlugin());
        assertTrue(jei.recipes(UID).isEmpty());
        assertEquals(new MineralisRecipeLayout(0, 0).height, jei.categories.get(UID).getBackground().getHeight());
    }
}
