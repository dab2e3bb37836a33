/*
 * Registers a JEI category that shows the Mineralis ritual table read from the installed Astral
 * Sorcery. The table is read once in registerCategories, and the snapshot field carries it into
 * register. This keeps the category's sized layout and the single recipe built from the same read,
 * so register needs registerCategories to have run first. A failed read logs a warning and yields
 * an empty snapshot, which leaves the category with no recipe. Catalysts are the ritual pedestal
 * and a celestial crystal tuned to Mineralis.
 */
package com.brimemex.asmineralisall.jei;

import com.brimemex.asmineralisall.ASMineralisAllDrops;
import com.brimemex.asmineralisall.loot.AstralMineralisReader;

import hellfirepvp.astralsorcery.common.constellation.IWeakConstellation;
import hellfirepvp.astralsorcery.common.item.crystal.CrystalProperties;
import hellfirepvp.astralsorcery.common.item.crystal.base.ItemTunedCrystalBase;
import hellfirepvp.astralsorcery.common.lib.Constellations;
import hellfirepvp.astralsorcery.common.lib.ItemsAS;

import java.util.Collections;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.IModRegistry;
import mezz.jei.api.ISubtypeRegistry;
import mezz.jei.api.JEIPlugin;
import mezz.jei.api.recipe.IRecipeCategoryRegistration;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

/**
 * Integrates the Astral Sorcery Mineralis ritual with JEI.
 */
@JEIPlugin
public final class MineralisJeiPlugin implements IModPlugin {

    /** Captured once so category layout and recipe content always describe the same table. */
    private AstralMineralisReader.Snapshot snapshot;

    /**
     * Gives tuned celestial crystals one subtype per main constellation, so the Mineralis-tuned
     * catalyst is told apart from crystals tuned to other constellations.
     */
    @Override
    public void registerItemSubtypes(ISubtypeRegistry subtypeRegistry) {
        // Returns early if the item is not registered or if an interpreter for it already exists,
        // leaving that one in place.
        if (ItemsAS.tunedCelestialCrystal == null
                || subtypeRegistry.hasSubtypeInterpreter(new ItemStack(ItemsAS.tunedCelestialCrystal))) {
            return;
        }

        subtypeRegistry.registerSubtypeInterpreter(ItemsAS.tunedCelestialCrystal, stack -> {
            IWeakConstellation constellation = ItemTunedCrystalBase.getMainConstellation(stack.func_77946_l());
            // Crystals without a main constellation all share one subtype key.
            return constellation == null ? "" : constellation.getUnlocalizedName();
        });
    }

    @Override
    public void registerCategories(IRecipeCategoryRegistration registry) {
        // The table is read here rather than in register because the category must be sized from
        // its input and drop counts; register later reuses this same snapshot.
        snapshot = readSafely();
        registry.addRecipeCategories(new MineralisRecipeCategory(
                registry.getJeiHelpers().getGuiHelper(),
                snapshot.getInputs().size(),
                snapshot.getDrops().size()));
    }

    @Override
    public void register(IModRegistry registry) {
        // wrap returns null for a table with no drops, so an empty or failed read adds no recipe.
        MineralisRecipeWrapper recipe = wrap(snapshot);
        if (recipe != null) {
            registry.addRecipes(
                    Collections.singletonList(recipe),
                    MineralisRecipeCategory.UID);
        }

        Item pedestalItem = Item.func_111206_d("astralsorcery:blockritualpedestal");
        // The pedestal catalyst is added only when the lookup by registry name returns an item.
        if (pedestalItem != null) {
            registry.addRecipeCatalyst(new ItemStack(pedestalItem), MineralisRecipeCategory.UID);
        }

        if (ItemsAS.tunedCelestialCrystal != null
                && Constellations.mineralis != null) {
            ItemStack catalyst = new ItemStack(ItemsAS.tunedCelestialCrystal);
            // Maximal celestial properties plus Mineralis as main constellation make this stack
            // match the subtype key produced by the interpreter above.
            CrystalProperties.applyCrystalProperties(catalyst, CrystalProperties.getMaxCelestialProperties());
            ItemTunedCrystalBase.applyMainConstellation(catalyst, Constellations.mineralis);
            registry.addRecipeCatalyst(catalyst, MineralisRecipeCategory.UID);
        }
    }

    /**
     * Reflective, runtime and linkage failures are caught, so an incompatible Astral Sorcery
     * yields an empty page instead of an exception escaping registerCategories.
     */
    private static AstralMineralisReader.Snapshot readSafely() {
        try {
            return new AstralMineralisReader().read();
        } catch (ReflectiveOperationException | RuntimeException | LinkageError failure) {
            ASMineralisAllDrops.LOGGER.warn(
                    "Mineralis JEI page disabled: cannot read the installed Astral Sorcery table",
                    failure);
            return AstralMineralisReader.Snapshot.empty();
        }
    }

    /**
     * Returns null when there are no drops; otherwise passes inputs, drops, the no-result chance
     * and the search range into a new wrapper.
     */
    private static MineralisRecipeWrapper wrap(AstralMineralisReader.Snapshot snapshot) {
        return snapshot.getDrops().isEmpty() ? null : new MineralisRecipeWrapper(
                snapshot.getInputs(),
                snapshot.getDrops(),
                snapshot.getNoResultProbability(),
                snapshot.getSearchRange());
    }
}
