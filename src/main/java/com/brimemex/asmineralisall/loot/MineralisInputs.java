/*
 * Turns config strings of the form modid:block:metadata into display inputs. Each entry is
 * resolved on its own; any runtime failure is logged with the entry and that entry is skipped, so
 * one bad line never stops the rest. Order is kept and the returned list is unmodifiable.
 */
package com.brimemex.asmineralisall.loot;

import com.brimemex.asmineralisall.ASMineralisAllDrops;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

final class MineralisInputs {
  private MineralisInputs() {}

  static List<MineralisInput> resolve(List<String> entries) {
    List<MineralisInput> inputs = new ArrayList<MineralisInput>(entries.size());
    for (String entry : entries) {
      MineralisInput input = resolve(entry); if (input != null) { inputs.add(input); }
    }
    return Collections.unmodifiableList(inputs);
  }

  static MineralisInput resolve(String entry) {
    try {
      // The -1 limit keeps trailing empty parts, so "a:b:" gives three parts and then fails in
      // parseInt instead of passing the length check.
      String[] parts = entry.split(":", -1);
      if (parts.length != 3) { throw new IllegalArgumentException("Expected modid:block:metadata"); }
      // A non-numeric metadata throws NumberFormatException, which the catch below logs like any
      // other failure.
      int metadata = Integer.parseInt(parts[2]);
      Block block = ForgeRegistries.BLOCKS.getValue(new ResourceLocation(parts[0], parts[1]));
      if (block == null || block == Blocks.field_150350_a) { throw new IllegalArgumentException("Block is unavailable"); }
      List<ItemStack> variants = new ArrayList<ItemStack>();
      // Metadata -1 expands to every state of the block, with stacks that compare equal kept once.
      if (metadata == -1) {
        for (IBlockState state : block.func_176194_O().func_177619_a()) { addVariant(variants, state); }
      } else {
        addVariant(variants, block.func_176203_a(metadata));
      }
      if (variants.isEmpty()) { throw new IllegalArgumentException("Block has no displayable item"); }
      return new MineralisInput(variants);
    } catch (RuntimeException failure) {
      ASMineralisAllDrops.LOGGER.warn("Cannot display Mineralis input '{}': {}", entry, failure.getMessage());
      return null;
    }
  }

  /**
   * Ignores null states, stacks that fail the func_190926_b check and stacks already present by
   * func_179545_c, so the list holds distinct variants.
   */
  private static void addVariant(List<ItemStack> variants, IBlockState state) {
    if (state == null) { return; }
    Block block = state.func_177230_c(); ItemStack stack = new ItemStack(block, 1, block.func_176201_c(state));
    if (stack.func_190926_b()) { return; }
    for (ItemStack existing : variants) { if (ItemStack.func_179545_c(existing, stack)) { return; } }
    variants.add(stack);
  }
}
