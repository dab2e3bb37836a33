/*
 * Pairs one output stack with its chance; the constructor stores a copy normalized by
 * func_190920_e(1), and the getter hands out a fresh copy.
 */
package com.brimemex.asmineralisall.loot;

import net.minecraft.item.ItemStack;

public final class MineralisDrop {
  private final ItemStack stack; private final double probability;
  public MineralisDrop(ItemStack stack, double probability) {
    this.stack = stack.func_77946_l(); this.stack.func_190920_e(1); this.probability = probability;
  }
  public ItemStack getStack() { return stack.func_77946_l(); }
  public double getProbability() { return probability; }
}
