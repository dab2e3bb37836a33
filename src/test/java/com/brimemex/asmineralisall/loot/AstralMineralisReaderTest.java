/*
 * Builds the Mineralis table from a game set up through Host and checks the snapshot the reader
 * returns: which ore names turn into drops and with what chance, the chance of no conversion, the
 * search range and the inputs. The first test mixes the cases that must be skipped, the second
 * leaves only the starmetal bonus, and the third disables the effect.
 */
package com.brimemex.asmineralisall.loot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.brimemex.asmineralisall.Host;

import example.Example;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.oredict.OreDictionary;

import org.junit.jupiter.api.Test;

class AstralMineralisReaderTest {

  /** An item whose class name marks it as one the ritual must not produce. */
  static final class GregOreItem extends ItemBlock {
    GregOreItem(Block block) {
      super(block);
    }
  }

  /**
   * Maps each drop's name to its probability in snapshot order; the LinkedHashMap keeps that
   * order, and a name seen twice keeps its later value.
   */
  private static Map<String, Double> chances(AstralMineralisReader.Snapshot snapshot) {
    Map<String, Double> chances = new LinkedHashMap<>();
    for (MineralisDrop drop : snapshot.getDrops()) {
      chances.put(Example.name(drop.getStack()), drop.getProbability());
    }
    return chances;
  }

  @Test
  void weightsBecomeChancesOfTheOresThatResolve() throws Exception {
    // The weights total 16. oreTin is blacklisted through its mod id b, oreGreg will only give an
    // excluded item, and oreNone has no entry, so six of the sixteen are misses.
    Host.start("blocks=a:iron a:coal/2 b:tin c:greg",
        "ore.oreIron=a:coal:0 a:iron:0", "ore.oreCoal=a:coal:*", "ore.oreCharcoal=a:coal:0", "ore.oreTin=b:tin:0",
        "ore.oreStarmetal=astralsorcery:blockcustomore:0", "modidOreGenBlacklist=b", "mineralis.searchRange=4",
        "mineralis.ores=oreIron:4 oreCoal:2 oreCharcoal:2 oreTin:2 oreGreg:2 oreNone:2 oreStarmetal:2",
        "mineralis.replaceableStates=a:iron:0");
    Block greg = ForgeRegistries.BLOCKS.getValue(new ResourceLocation("c", "greg"));
    // oreGreg is registered only after start, with an item whose class marks it as not to be
    // produced.
    OreDictionary.registerOre("oreGreg", new ItemStack(new GregOreItem(greg).setRegistryName("c:greg")));

    AstralMineralisReader.Snapshot snapshot = new AstralMineralisReader().read();

    // The last registration of a name counts; tin (blacklisted), greg and an empty name are misses; the two
    // coal names place one block.
    Map<String, Double> chances = chances(snapshot);
    assertEquals("[a:iron:0, a:coal:0, astralsorcery:blockcustomore:0]", chances.keySet().toString());
    // The ten valid weights are iron 4, the two coal names 2 + 2 placing the same block, and
    // starmetal 2; misses are retried, so the shares come to 4/10, 4/10 and 2/10.
    assertEquals(0.4, chances.get("a:iron:0"), 1e-6);
    assertEquals(0.4, chances.get("a:coal:0"), 1e-6);
    assertEquals(0.2, chances.get("astralsorcery:blockcustomore:0"), 1e-6);
    double total = snapshot.getNoResultProbability();
    for (double chance : chances.values()) {
      total += chance;
    }
    // The drops and the no-result chance together cover every outcome.
    assertEquals(1.0, total, 1e-12);
    assertEquals(4, snapshot.getSearchRange());
    // The single input is the one replaceable state, a:iron:0.
    assertEquals(1, snapshot.getInputs().size());
  }

  @Test
  void withNoOreOnlyTheStarmetalBonusConverts() throws Exception {
    // No ore resolves, so only the starmetal bonus is left, at exactly 5.0E-7, and everything else
    // is no conversion.
    Host.start("mineralis.ores=oreNone:5");
    AstralMineralisReader.Snapshot snapshot = new AstralMineralisReader().read();
    assertEquals("{astralsorcery:blockcustomore:0=5.0E-7}", chances(snapshot).toString());
    assertEquals(1.0 - 5.0e-7, snapshot.getNoResultProbability(), 0.0);
  }

  @Test
  void aDisabledEffectGivesAnEmptySnapshot() throws Exception {
    // The effect is disabled although the rest of the setup would resolve, and the snapshot then
    // reports range 0 instead of 4.
    Host.start("blocks=a:iron", "ore.oreIron=a:iron:0", "mineralis.ores=oreIron:1", "mineralis.enabled=false",
        "mineralis.searchRange=4", "mineralis.replaceableStates=a:iron:0");
    AstralMineralisReader.Snapshot snapshot = new AstralMineralisReader().read();
    assertTrue(snapshot.getDrops().isEmpty() && snapshot.getInputs().isEmpty());
    assertEquals(0, snapshot.getSearchRange());
  }
}
