// The game's start, as the host runs it from a properties file: the block and item registries, Astral Sorcery's
// content and config, the ore dictionary and the mod's translations, each set anew. Not part of the mod.
package example;

import com.brimemex.asmineralisall.ASMineralisAllDrops;

import hellfirepvp.astralsorcery.common.base.OreTypes;
import hellfirepvp.astralsorcery.common.base.sets.OreEntry;
import hellfirepvp.astralsorcery.common.block.BlockCustomOre;
import hellfirepvp.astralsorcery.common.constellation.effect.aoe.CEffectMineralis;
import hellfirepvp.astralsorcery.common.data.config.Config;
import hellfirepvp.astralsorcery.common.lib.BlocksAS;
import hellfirepvp.astralsorcery.common.lib.Constellations;
import hellfirepvp.astralsorcery.common.lib.ItemsAS;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

import net.minecraft.block.Block;
import net.minecraft.client.resources.I18n;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.oredict.OreDictionary;

public final class Game {

    private Game() {
    }

    /**
     * Keys: blocks (modid:name or modid:name/N for N metadata variants), ore.NAME (modid:name:meta, * for any),
     * mineralis.enabled, mineralis.searchRange, mineralis.ores (oreName:weight), mineralis.replaceableStates and
     * modidOreGenBlacklist; a missing list is empty.
     */
    public static void start(Properties properties) throws IOException {
        ForgeRegistries.BLOCKS.getValuesCollection().clear();
        ForgeRegistries.ITEMS.getValuesCollection().clear();
        OreDictionary.clear();
        ForgeRegistries.BLOCKS.register(Blocks.field_150350_a);
        BlocksAS.customOre = register("astralsorcery:blockcustomore", BlockCustomOre.OreType.values().length);
        register("astralsorcery:blockritualpedestal", 1);
        ItemsAS.tunedCelestialCrystal = new Item().setRegistryName("astralsorcery:itemtunedcelestialcrystal");
        ForgeRegistries.ITEMS.register(ItemsAS.tunedCelestialCrystal);
        Constellations.mineralis = () -> "astralsorcery.constellation.mineralis";
        for (String block : list(properties, "blocks")) {
            String[] parts = block.split("/");
            register(parts[0], parts.length > 1 ? Integer.parseInt(parts[1]) : 1);
        }
        for (String key : properties.stringPropertyNames()) {
            if (!key.startsWith("ore.")) {
                continue;
            }
            for (String ore : list(properties, key)) {
                int split = ore.lastIndexOf(':');
                String meta = ore.substring(split + 1);
                OreDictionary.registerOre(key.substring(4), new ItemStack(Item.func_111206_d(ore.substring(0, split)), 1,
                        meta.equals("*") ? OreDictionary.WILDCARD_VALUE : Integer.parseInt(meta)));
            }
        }
        CEffectMineralis.enabled = Boolean.parseBoolean(properties.getProperty("mineralis.enabled", "true"));
        CEffectMineralis.searchRange = Integer.parseInt(properties.getProperty("mineralis.searchRange", "0"));
        CEffectMineralis.loadFromConfig(list(properties, "mineralis.replaceableStates"));
        OreTypes.RITUAL_MINERALIS = new OreTypes();
        for (String ore : list(properties, "mineralis.ores")) {
            int split = ore.lastIndexOf(':');
            OreTypes.RITUAL_MINERALIS.addEntry(new OreEntry(ore.substring(0, split), Integer.parseInt(ore.substring(split + 1))));
        }
        Config.modidOreGenBlacklist = list(properties, "modidOreGenBlacklist");
        I18n.load(ASMineralisAllDrops.class.getAnnotation(Mod.class).modid());
    }

    /** Registers a block and the item that places it. */
    private static Block register(String name, int variants) {
        Block block = new Block(variants).setRegistryName(name);
        ForgeRegistries.BLOCKS.register(block);
        ForgeRegistries.ITEMS.register(new ItemBlock(block).setRegistryName(name));
        return block;
    }

    private static List<String> list(Properties properties, String key) {
        String value = properties.getProperty(key, "").trim();
        return value.isEmpty() ? new ArrayList<String>() : new ArrayList<>(Arrays.asList(value.split("\\s+")));
    }
}
