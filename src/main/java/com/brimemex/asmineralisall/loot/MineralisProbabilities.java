package com.brimemex.asmineralisall.loot;

/**
 * Probability model for the Mineralis ore selection.
 *
 * <p>The selection draws one of 2^24 values. The configured weights are cumulative,
 * identical values are merged and unmatched values restart the complete search up to a limited number of times.</p>
 */
public final strictfp class MineralisProbabilities {
  private static final int FLOAT_DRAW_COUNT = 1 << 24;
  private static final double SUM_TOLERANCE = 1.0e-12;

  private MineralisProbabilities() {}

  /** Calculates probabilities for the groups returned by {@link #selectionProbabilities(int[], double)}. */
  public static Result calculate(double[] drawProbabilities, boolean[] valid, double starmetalBonus,
      int maxAttempts) {
    if (drawProbabilities == null || valid == null || drawProbabilities.length != valid.length) {
      throw new IllegalArgumentException("Probabilities and validity must have matching lengths");
    }
    requireProbability(starmetalBonus, "Bonus probability");
    if (maxAttempts < 1) { throw new IllegalArgumentException("At least one selection attempt is required"); }

    // Compensated summation keeps the total accurate across many tiny draw probabilities.
    double total = 0.0;
    double compensation = 0.0;
    for (double probability : drawProbabilities) {
      requireProbability(probability, "Draw probability");
      double adjusted = probability - compensation;
      double next = total + adjusted;
      compensation = (next - total) - adjusted;
      total = next;
    }
    // Up to 1e-12 over one is treated as rounding and normalized below. Draw mass under one
    // matches no entry and counts as a miss.
    if (total > 1.0 + SUM_TOLERANCE) {
      throw new IllegalArgumentException("Draw probabilities exceed one");
    }

    // Scale sums that slightly exceed one through rounding back down to one.
    double normalization = total > 1.0 ? 1.0 / total : 1.0;
    double accepted = 0.0;
    compensation = 0.0;
    for (int index = 0; index < drawProbabilities.length; index++) {
      if (!valid[index]) { continue; }
      double adjusted = drawProbabilities[index] * normalization - compensation;
      double next = accepted + adjusted;
      compensation = (next - accepted) - adjusted;
      accepted = next;
    }
    // Chance that a single attempt hits a valid entry.
    accepted = Math.min(1.0, accepted);
    double[] probabilities = new double[drawProbabilities.length];
    double ordinary = 1.0 - starmetalBonus;
    // With no valid entry, every selection that misses the bonus ends with no result.
    if (accepted == 0.0) {
      return new Result(probabilities, starmetalBonus, ordinary);
    }
    double exhausted;
    double succeeded;
    if (accepted == 1.0) {
      exhausted = 0.0;
      succeeded = 1.0;
    } else {
      // All n attempts miss with chance (1 - a)^n; log1p and expm1 keep this accurate for tiny a.
      // Example: a = 0.01 and n = 150 give exhausted 0.2214 and succeeded 0.7786.
      double logExhausted = maxAttempts * Math.log1p(-accepted);
      exhausted = Math.exp(logExhausted);
      succeeded = -Math.expm1(logExhausted);
    }
    // Each valid entry gets draw / accepted of the successes. Entries, bonus and no result
    // together sum to one.
    double factor = ordinary * succeeded / accepted;

    for (int index = 0; index < probabilities.length; index++) {
      if (valid[index]) { probabilities[index] = drawProbabilities[index] * normalization * factor; }
    }
    return new Result(probabilities, starmetalBonus, ordinary * exhausted);
  }

  /**
   * Returns the deterministic private-bucket probabilities of a normalized pool.
   *
   * <p>Buckets are calculated from lower to upper and collapsed only when a weighted value is exactly
   * equal to another.</p>
   */
  public static double[] selectionProbabilities(int[] weights, double totalWeight) {
    // Each bucket's width is divided by 2^24. Example: ends {4194305, 16777216} give about
    // 0.25000006 and 0.74999994.
    int[] ends = bucketEnds(weights, totalWeight);
    double[] probabilities = new double[ends.length];
    int previous = 0;
    for (int index = 0; index < ends.length; index++) {
      probabilities[index] = (double) (ends[index] - previous) / FLOAT_DRAW_COUNT;
      previous = ends[index];
    }
    return probabilities;
  }

  /**
   * Returns cumulative private-bucket ends measured from the lower side of the normalized 2^24 draw.
   * Adjacent equal ends describe entries selected by the same weighted value and therefore merged.
   */
  private static int[] bucketEnds(int[] weights, double totalWeight) {
    if (weights == null) { throw new IllegalArgumentException("Weights are required"); }
    if (!Double.isFinite(totalWeight)) { throw new IllegalArgumentException("Total weight must be finite"); }
    int[] ends = new int[weights.length];
    int previous = 0;
    for (int index = 0; index < weights.length; index++) {
      // A negative total reverses the search: positions are counted from the upper side and
      // mirrored back as 2^24 minus the found position.
      boolean descending = totalWeight < 0.0;
      int low = descending ? 0 : previous;
      int high = descending ? FLOAT_DRAW_COUNT - previous : FLOAT_DRAW_COUNT;
      // Finds the first draw whose scaled value exceeds the cumulative weight, so a draw landing
      // exactly on it stays with this entry. For weights {1, 3} and total 4, entry 0 ends at
      // 4194305, not 4194304. A zero weight repeats the previous end and gets no width.
      while (low < high) {
        int middle = low + (high - low) / 2;
        double value = ((double) middle / FLOAT_DRAW_COUNT) * totalWeight;
        // Weights are subtracted one at a time on each probe. A precomputed running sum can round
        // differently and move a boundary.
        for (int previousIndex = 0; previousIndex <= index; previousIndex++) {
          value -= weights[previousIndex];
        }
        if ((value <= 0.0) == descending) {
          high = middle;
        } else {
          low = middle + 1;
        }
      }
      previous = descending ? FLOAT_DRAW_COUNT - low : low;
      ends[index] = previous;
    }
    return ends;
  }

  private static void requireProbability(double probability, String label) {
    if (!Double.isFinite(probability) || probability < 0.0 || probability > 1.0) {
      throw new IllegalArgumentException(label + " must be finite and between zero and one");
    }
  }

  public static final class Result {
    private final double[] probabilities; private final double bonusProbability;
    private final double noResultProbability;
    private Result(double[] probabilities, double bonusProbability, double noResultProbability) {
      this.probabilities = probabilities;
      this.bonusProbability = bonusProbability;
      this.noResultProbability = noResultProbability;
    }
    /**
     * A clone is returned, so callers cannot change the stored result.
     */
    public strictfp double[] getProbabilities() { return probabilities.clone(); }
    public strictfp double getBonusProbability() { return bonusProbability; }
    public strictfp double getNoResultProbability() { return noResultProbability; }
  }
}
