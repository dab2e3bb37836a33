/*
 * Turns replaceable-state strings into inputs and keeps only those that can be shown. a:stone has
 * three variants: with no meta it gives all three, and a:stone:2 gives one.
 */
package com.brimemex.asmineralisall.loot;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.brimemex.asmineralisall.Host;

import example.Example;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

import org.junit.jupiter.api.Test;

class MineralisInputsTest {

  @Test
  void entriesThatCannotBeShownAreDroppedAndTheOthersKeepTheirOrder() throws Exception {
    Host.start("blocks=a:stone/3 a:log");
    // This block is registered without an item that places it.
    ForgeRegistries.BLOCKS.register(new Block(1).setRegistryName("a:itemless"));

    // These entries are dropped: a non-numeric, empty or negative meta, an extra part, an unknown
    // block, and a block with no item.
    List<MineralisInput> inputs = MineralisInputs.resolve(Arrays.asList("a:log:0", "a:stone", "a:stone:x", "a:stone:",
        "a:stone:1:2", "a:unknown:0", "a:itemless:0", "a:stone:-1", "a:stone:2"));

    List<String> shown = new ArrayList<>();
    for (MineralisInput input : inputs) {
      List<String> variants = new ArrayList<>();
      for (ItemStack variant : input.getVariants()) {
        variants.add(Example.name(variant));
      }
      shown.add(variants.toString());
    }
    assertEquals("[[a:log:0], [a:stone:0, a:stone:1, a:stone:2], [a:stone:2]]", shown.toString());
  }
}
