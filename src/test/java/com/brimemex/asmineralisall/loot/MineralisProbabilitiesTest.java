/*
 * Checks the two computations in MineralisProbabilities. selectionProbabilities turns integer
 * weights into the chance each entry is drawn. calculate combines the draw chances, validity
 * flags, a bonus chance and an attempt count into final chances and a no-result chance. Both
 * methods must refuse bad arguments.
 */
package com.brimemex.asmineralisall.loot;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class MineralisProbabilitiesTest {

  /**
   * 2^24, or 16777216 draws.
   */
  private static final double DRAWS = 1 << 24;

  @Test
  void aDrawOnTheCumulativeWeightStaysWithItsEntryAndAZeroWeightGetsNothing() {
    double[] draws = MineralisProbabilities.selectionProbabilities(new int[] {1, 0, 3}, 4.0);
    // Weights 1, 0 and 3 total 4, so a quarter of the draws is 4194304; the first entry gets one
    // draw more because the draw landing exactly on its cumulative weight stays with it, the zero
    // weight gets none, and the third takes the rest.
    assertArrayEquals(new double[] {4194305 / DRAWS, 0.0, (DRAWS - 4194305) / DRAWS}, draws, 0.0);
  }

  @Test
  void missesRetryUntilTheAttemptsRunOut() {
    MineralisProbabilities.Result result =
        MineralisProbabilities.calculate(new double[] {0.01, 0.99}, new boolean[] {true, false}, 0.0, 150);
    // Only the 0.01 entry is valid, and a miss retries up to 150 times: no result is 0.99^150 ≈
    // 0.2214, so the valid entry gets 1 − 0.2214 = 0.7786.
    assertEquals(0.2214, result.getNoResultProbability(), 1e-4);
    assertArrayEquals(new double[] {0.7786, 0.0}, result.getProbabilities(), 1e-4);
  }

  @Test
  void drawsSlightlyOverOneAreNormalized() {
    // These draws sum to 1 + 1e-13 and are accepted, then scaled so the results sum to 1.
    MineralisProbabilities.Result result = MineralisProbabilities.calculate(
        new double[] {0.5, 0.5 + 1e-13}, new boolean[] {true, true}, 0.0, 1);
    double[] probabilities = result.getProbabilities();
    assertEquals(1.0, probabilities[0] + probabilities[1], 1e-15);
  }

  @Test
  void withNoValidEntryOnlyTheBonusAndNoResultRemain() {
    // With no valid entry, the bonus keeps its 0.1 and the remaining 0.9 is no result.
    MineralisProbabilities.Result result =
        MineralisProbabilities.calculate(new double[] {0.5, 0.5}, new boolean[] {false, false}, 0.1, 150);
    assertArrayEquals(new double[] {0.0, 0.0}, result.getProbabilities(), 0.0);
    assertEquals(0.1, result.getBonusProbability(), 0.0);
    assertEquals(0.9, result.getNoResultProbability(), 0.0);
  }

  @Test
  void invalidArgumentsAreRefused() {
    double[] draws = {0.5};
    boolean[] valid = {true};
    // The refused cases are: lengths that differ, a bonus above 1, zero attempts, a negative draw,
    // draws summing to 1.2, null weights and a NaN total.
    assertThrows(IllegalArgumentException.class, () -> MineralisProbabilities.calculate(draws, new boolean[2], 0.0, 1));
    assertThrows(IllegalArgumentException.class, () -> MineralisProbabilities.calculate(draws, valid, 1.5, 1));
    assertThrows(IllegalArgumentException.class, () -> MineralisProbabilities.calculate(draws, valid, 0.0, 0));
    assertThrows(IllegalArgumentException.class, () -> MineralisProbabilities.calculate(new double[] {-0.1}, valid, 0.0, 1));
    assertThrows(IllegalArgumentException.class,
        () -> MineralisProbabilities.calculate(new double[] {0.6, 0.6}, new boolean[2], 0.0, 1));
    assertThrows(IllegalArgumentException.class, () -> MineralisProbabilities.selectionProbabilities(null, 1.0));
    assertThrows(IllegalArgumentException.class,
        () -> MineralisProbabilities.selectionProbabilities(new int[] {1}, Double.NaN));
  }
}
