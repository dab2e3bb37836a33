/*
 * Holds the display stacks of one input option as private copies; an option needs at least one
 * stack, and each get returns new copies so callers cannot change the stored ones.
 */
package com.brimemex.asmineralisall.loot;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.item.ItemStack;

/** One input option and its displayable variants. */
public final class MineralisInput {
  private final List<ItemStack> variants;
  public MineralisInput(List<ItemStack> variants) {
    if (variants.isEmpty()) { throw new IllegalArgumentException("An input needs at least one variant"); }
    List<ItemStack> copies = new ArrayList<>(variants.size());
    for (ItemStack variant : variants) { copies.add(variant.func_77946_l()); }
    this.variants = Collections.unmodifiableList(copies);
  }
  /**
   * Returns a new modifiable list of fresh copies on every call.
   */
  public List<ItemStack> getVariants() {
    List<ItemStack> copies = new ArrayList<>(variants.size());
    for (ItemStack variant : variants) { copies.add(variant.func_77946_l()); }
    return copies;
  }
}
