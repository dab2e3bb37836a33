/*
 * Builds a snapshot of the Mineralis ritual's possible outputs by reading Astral Sorcery's ore
 * registry, config and effect class through reflection. The constructor looks up every field and
 * method once and builds the starmetal stack. read() then takes each registry entry's weight and
 * ore-dictionary name, turns the weights into draw chances with MineralisProbabilities, and
 * resolves each name to a placeable ore. It merges entries that give the same block state or
 * stack, and adds the starmetal bonus. The snapshot also carries the configured input blocks and
 * the search range.
 */
package com.brimemex.asmineralisall.loot;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.oredict.OreDictionary;

/** Reads Astral Sorcery's Mineralis configuration and ore registry through reflection. */
public final class AstralMineralisReader {
  /**
   * Package prefix of Astral Sorcery; each class lookup in the constructor appends its path to it.
   */
  private static final String AS = "hellfirepvp.astralsorcery.common.";
  /**
   * Passed to calculate as the starmetal bonus; calculate scales every ordinary outcome by one
   * minus this value.
   */
  private static final double STARMETAL_BONUS = 5.0e-7;
  /**
   * Attempt limit for calculate: with accepted share p, no result after all attempts has chance
   * (1-p)^150, so p = 0.5 gives about 7e-46.
   */
  private static final int MAX_ATTEMPTS = 150;
  /**
   * The RITUAL_MINERALIS instance; the entry list and total weight are read from it, while the
   * other fields are static.
   */
  private final Object registry;
  private final Field entriesField, totalWeightField, nameField, weightField, blacklistField,
      enabledField, searchRangeField, inputEntriesField; private final Method createBlockState;
  private final ItemStack starmetal;

  /**
   * Throws ReflectiveOperationException if any class or member is absent, so a reader either has
   * every handle or is not built.
   */
  public AstralMineralisReader() throws ReflectiveOperationException {
    Class<?> oreTypes = Class.forName(AS + "base.OreTypes");
    registry = oreTypes.getField("RITUAL_MINERALIS").get(null);
    entriesField = privateField(oreTypes, "oreDictWeights");
    totalWeightField = privateField(oreTypes, "totalWeight");
    Class<?> entry = Class.forName(AS + "base.sets.OreEntry");
    nameField = entry.getField("oreName");
    weightField = entry.getField("weight");
    blacklistField = Class.forName(AS + "data.config.Config").getField("modidOreGenBlacklist");
    Class<?> effect = Class.forName(AS + "constellation.effect.aoe.CEffectMineralis");
    enabledField = effect.getField("enabled");
    searchRangeField = effect.getField("searchRange");
    inputEntriesField = privateField(effect, "replaceableStatesSerialized");
    createBlockState = Class.forName(AS + "util.ItemUtils").getMethod("createBlockState", ItemStack.class);
    Block block = (Block) Class.forName(AS + "lib.BlocksAS").getField("customOre").get(null);
    // The starmetal stack's metadata is the ordinal of the STARMETAL enum constant.
    Enum<?> type = (Enum<?>) Class.forName(AS + "block.BlockCustomOre$OreType").getField("STARMETAL").get(null);
    starmetal = new ItemStack(block, 1, type.ordinal());
    // Fails at construction rather than in read(), so read() can rely on the starmetal stack.
    if (starmetal.func_190926_b()) { throw new IllegalStateException("Starmetal ore is unavailable"); }
  }

  /**
   * The disabled-effect check comes first, so no other reflective value is read when the effect is
   * off.
   */
  public Snapshot read() throws ReflectiveOperationException {
    if (!enabledField.getBoolean(null)) { return Snapshot.empty(); }
    // Copies the registry list so all three per-entry arrays below are sized from and indexed into
    // the same fixed list.
    List<?> entries = new ArrayList<>((List<?>) entriesField.get(registry));
    double totalWeight = totalWeightField.getDouble(registry);
    Set<String> blacklist = new HashSet<>();
    for (Object modId : (List<?>) blacklistField.get(null)) { blacklist.add((String) modId); }
    int[] weights = new int[entries.size()];
    List<ResolvedOre> resolved = new ArrayList<>(entries.size());
    boolean[] valid = new boolean[entries.size()];
    // Index i in weights, resolved and valid always refers to the same entry, and
    // selectionProbabilities returns one value per weight, so indices line up throughout.
    for (int index = 0; index < entries.size(); index++) {
      Object entry = entries.get(index); weights[index] = weightField.getInt(entry);
      ResolvedOre ore = resolve((String) nameField.get(entry), blacklist); resolved.add(ore);
      // Entries with no usable ore are invalid; calculate treats their draws as misses that
      // trigger another attempt.
      valid[index] = ore != null;
    }
    double[] draws = MineralisProbabilities.selectionProbabilities(weights, totalWeight);
    MineralisProbabilities.Result result = MineralisProbabilities.calculate(draws, valid, STARMETAL_BONUS, MAX_ATTEMPTS);
    double[] chances = result.getProbabilities();
    // Starts from the chance that every attempt missed; entries without a block state are added to
    // it below.
    List<MutableDrop> grouped = new ArrayList<>(); double noResultProbability = result.getNoResultProbability();
    for (int index = 0; index < chances.length; index++) {
      if (!valid[index] || chances[index] <= 0.0) { continue; }
      ResolvedOre ore = resolved.get(index);
      // An ore was found but no block state could be made from it, so its chance counts as no
      // result instead of being dropped.
      if (ore.state == null) { noResultProbability += chances[index]; }
      else { add(grouped, ore, chances[index]); }
    }
    ResolvedOre bonus = placedOre(starmetal.func_77946_l());
    if (bonus.state == null) { throw new IllegalStateException("Starmetal ore cannot be represented as a block"); }
    // Merged like any entry, so if a registry entry resolves to the same state or stack as
    // starmetal their chances are summed.
    add(grouped, bonus, result.getBonusProbability());
    List<MineralisDrop> drops = new ArrayList<>(grouped.size());
    for (MutableDrop drop : grouped) { drops.add(new MineralisDrop(drop.ore.stack, drop.probability)); }
    // Inputs and search range are read on every call, so a snapshot reflects the config at read
    // time.
    return new Snapshot(readInputs(), drops, noResultProbability, searchRangeField.getInt(null));
  }

  private List<MineralisInput> readInputs() throws IllegalAccessException {
    List<String> loaded = new ArrayList<>();
    for (Object entry : (List<?>) inputEntriesField.get(null)) { loaded.add((String) entry); }
    return MineralisInputs.resolve(loaded);
  }

  /**
   * Walks the ore-dictionary candidates from last to first and returns the first that passes every
   * filter; null if none does.
   */
  private ResolvedOre resolve(String oreName, Set<String> blacklist) throws ReflectiveOperationException {
    List<ItemStack> candidates = OreDictionary.getOres(oreName, false);
    for (int index = candidates.size() - 1; index >= 0; index--) {
      ItemStack candidate = candidates.get(index); if (candidate == null || candidate.func_190926_b()) { continue; }
      Block block = Block.func_149634_a(candidate.func_77973_b()); ResourceLocation id = candidate.func_77973_b().getRegistryName();
      // Skips candidates whose block is Blocks.field_150350_a, that have no registry name, whose
      // registry id part is blacklisted, or whose item class name contains "greg" in any case.
      if (block == Blocks.field_150350_a || id == null || blacklist.contains(id.func_110624_b())
          || candidate.func_77973_b().getClass().getName().toLowerCase(Locale.ROOT).contains("greg")) { continue; }
      // Adjusts a copy, so a wildcard metadata becomes 0 without changing the ore dictionary's own
      // stack.
      ItemStack copy = candidate.func_77946_l(); if (copy.func_77952_i() == OreDictionary.WILDCARD_VALUE) { copy.func_77964_b(0); }
      return placedOre(copy);
    }
    return null;
  }

  /**
   * Always returns an ore; the state is null when createBlockState gives none, and then the
   * candidate itself is kept as the stack.
   */
  private ResolvedOre placedOre(ItemStack candidate) throws ReflectiveOperationException {
    IBlockState state = (IBlockState) createBlockState.invoke(null, candidate);
    if (state == null) { return new ResolvedOre(null, candidate); }
    // Display stack is built from the state's block and its metadata, falling back to a copy of
    // the candidate when that check fails.
    ItemStack display = new ItemStack(state.func_177230_c(), 1, state.func_177230_c().func_176201_c(state));
    if (display.func_190926_b()) { display = candidate.func_77946_l(); }
    // Normalized with func_190920_e(1) and func_77982_d(null) so stacks from different candidates
    // compare alike in add.
    display.func_190920_e(1); display.func_77982_d(null); return new ResolvedOre(state, display);
  }

  /**
   * Linear merge: the first drop with an equal state or func_179545_c-matching stack takes the
   * probability. Every caller passes an ore with a non-null state, which the equals call needs.
   */
  private static void add(List<MutableDrop> drops, ResolvedOre ore, double probability) {
    for (MutableDrop drop : drops) {
      if (drop.ore.state.equals(ore.state) || ItemStack.func_179545_c(drop.ore.stack, ore.stack)) {
        drop.probability += probability; return;
      }
    }
    drops.add(new MutableDrop(ore, probability));
  }

  private static Field privateField(Class<?> owner, String name) throws NoSuchFieldException {
    Field field = owner.getDeclaredField(name); field.setAccessible(true); return field;
  }

  /**
   * State is null when no block state could be made; such ores never reach add.
   */
  private static final class ResolvedOre {
    final IBlockState state; final ItemStack stack;
    ResolvedOre(IBlockState state, ItemStack stack) { this.state = state; this.stack = stack; }
  }
  /**
   * Accumulates the summed chance of every entry merged into one ore.
   */
  private static final class MutableDrop {
    final ResolvedOre ore; double probability;
    MutableDrop(ResolvedOre ore, double probability) { this.ore = ore; this.probability = probability; }
  }

  /**
   * Holds copies of the lists wrapped as unmodifiable, so later changes to the caller's lists do
   * not show through.
   */
  public static final class Snapshot {
    private final List<MineralisInput> inputs; private final List<MineralisDrop> drops;
    private final double noResultProbability; private final int searchRange;
    Snapshot(List<MineralisInput> inputs, List<MineralisDrop> drops, double noResultProbability, int searchRange) {
      this.inputs = Collections.unmodifiableList(new ArrayList<>(inputs));
      this.drops = Collections.unmodifiableList(new ArrayList<>(drops));
      this.noResultProbability = noResultProbability; this.searchRange = searchRange;
    }
    public static Snapshot empty() { return new Snapshot(Collections.<MineralisInput>emptyList(), Collections.<MineralisDrop>emptyList(), 0.0, 0); }
    public List<MineralisInput> getInputs() { return inputs; }
    public List<MineralisDrop> getDrops() { return drops; }
    public double getNoResultProbability() { return noResultProbability; }
    public int getSearchRange() { return searchRange; }
  }
}
