/*
 * Shows the Mineralis recipe through the JEI stub and checks the page a player sees: slot
 * positions, chance tooltips, paging with the footer buttons, the info line and its tooltip, the
 * look-up ingredients and the layout sizes. Before each test, show starts a game with 90 ores and
 * range 3, loads the plugin and lays out the first recipe, so a test that clicks changes the page
 * the later asserts in that same test read.
 */
package com.brimemex.asmineralisall.jei;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.brimemex.asmineralisall.Host;
import com.brimemex.asmineralisall.loot.MineralisDrop;

import example.Example;
import example.Jei;

import java.util.Collections;
import java.util.List;

import net.minecraft.item.ItemStack;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** A page of two inputs and 91 drops (90 ores and the starmetal bonus): 81 on the first page, 10 on the second. */
class MineralisRecipePageTest {

    /**
     * Nine rows of drops start at outputY 50, so the info line sits at 50 + 9 × 18 = 212 and the
     * footer 13 below it, at 225; layout(3, 20) further down follows the same steps with three
     * rows.
     */
    private static final int FOOTER_Y = 225;
    private static final int INFO_Y = 212;

    private Jei jei;
    private Jei.Page page;

    @BeforeEach
    void show() throws Exception {
        Host.startWithOres(90, "mineralis.replaceableStates=many:ore:0 many:ore:1", "mineralis.searchRange=3");
        jei = Jei.load(new MineralisJeiPlugin());
        page = Host.page(jei);
    }

    /**
     * Gives a slot's position and the name of its first stack, as "x,y modid:name:meta".
     */
    private String at(int slot) {
        Jei.Slot placed = page.slots.get(slot);
        return placed.x + "," + placed.y + " " + Example.name(placed.stacks.get(0));
    }

    @Test
    void inputsTakeTheFirstSlotsAndDropsFollowWithTheirChance() {
        // The two inputs sit 18 apart on the top row, and the drops start at slot 2 on row 50;
        // slot 83 holds drop 81, the 82nd, which does not fit the 81 of the first page and is
        // parked at -10000,-10000.
        assertEquals("63,0 many:ore:0", at(0));
        assertEquals("81,0 many:ore:1", at(1));
        assertEquals("0,50 many:ore:0", at(2));
        assertEquals("-10000,-10000 many:ore:81", at(83));
        // Point 1,51 lies inside slot 2, so the drop's chance line is added, about one in 90 equal
        // weights, or 1.1%; an input slot gets only its name.
        assertEquals("[many:ore:0, Chance: 1.1%]", page.tooltip(1, 51).toString());
        assertEquals("[many:ore:0]", page.tooltip(64, 1).toString());
    }

    @Test
    void chancesKeepTwoSignificantDigitsBelowATenthOfAPercent() {
        // Fractions become percentages: 0.000123 is 0.0123% and keeps two significant digits,
        // while 0.25 and 0 show one decimal.
        assertEquals("0.012", MineralisRecipeCategory.formatPercentage(0.000123));
        assertEquals("25.0", MineralisRecipeCategory.formatPercentage(0.25));
        assertEquals("0.0", MineralisRecipeCategory.formatPercentage(0.0));
    }

    @Test
    void theFooterButtonsTurnPagesAndAreConsumedAtTheEdges() {
        // The right button at x 150 moves to page 2, where drop 81 takes the first drop slot and
        // page 1's drops are moved off screen; on the last page a second click is still consumed
        // and nothing moves.
        assertTrue(page.click(150, FOOTER_Y));
        assertEquals("0,50 many:ore:81", at(83));
        assertEquals("-10000,-10000 many:ore:0", at(2));
        assertTrue(page.click(150, FOOTER_Y));
        assertEquals("0,50 many:ore:81", at(83));
        // x 5 is the back button; its second click, on page 1, is consumed as well.
        assertTrue(page.click(5, FOOTER_Y));
        assertTrue(page.click(5, FOOTER_Y));
        assertEquals("0,50 many:ore:0", at(2));

        // A right click, a point one pixel above the footer and x 80 between the buttons are all
        // left unhandled.
        assertFalse(page.recipe.handleClick(jei.minecraft, 150, FOOTER_Y, 1));
        assertFalse(page.click(150, FOOTER_Y - 1));
        assertFalse(page.click(80, FOOTER_Y));
    }

    @Test
    void aSinglePageHasNoButtons() throws Exception {
        // One input and 3 ores plus the bonus make 4 drops, which fit on one page, so the footer
        // click falls through.
        Host.startWithOres(3, "mineralis.replaceableStates=many:ore:0");
        page = Host.page(Jei.load(new MineralisJeiPlugin()));
        MineralisRecipeLayout layout = new MineralisRecipeLayout(1, 4);
        assertFalse(page.click(150, layout.footerY));
    }

    @Test
    void theInfoLineShowsTheRangeAndItsTooltipTheBoxAndTheChanceOfNoConversion() {
        page.draw();
        // Range 3 is drawn one pixel below the info line; the footer text sits 2 below FOOTER_Y,
        // and on page 1 the back arrow is greyed while the forward arrow is dark.
        assertEquals("[36," + (INFO_Y + 1) + " #404040 Range: 3 blocks, 48,227 #606060 Page 1 of 2, 6,227 #A0A0A0 <, "
                + "150,227 #404040 >]", jei.minecraft.field_71466_p.drawn.toString());
        // Range 3 covers 2 × 3 + 1 = 7 blocks on each side.
        assertEquals("[Searches a 7x7x7 area around the ritual, Ritual modifiers can change the range]",
                page.tooltip(80, INFO_Y).toString());
        assertEquals("[]", page.tooltip(80, FOOTER_Y).toString());

        List<MineralisDrop> drops = ((MineralisRecipeWrapper) page.recipe).getDrops().subList(0, 1);
        // Only the no-conversion chance differs: 0.0005 shows as 0.05%, and 0.000499 falls below
        // that threshold and drops the third line.
        MineralisRecipeWrapper shown = new MineralisRecipeWrapper(Collections.emptyList(), drops, 0.0005, 0);
        MineralisRecipeWrapper hidden = new MineralisRecipeWrapper(Collections.emptyList(), drops, 0.000499, 0);
        // A category for 0 inputs and 1 drop places the info line at 0 + 18 = 18, where the
        // tooltips below are asked; each wrapper is laid out by setRecipe first.
        new MineralisRecipeCategory(jei, 0, 1).setRecipe(page, shown, page);
        new MineralisRecipeCategory(jei, 0, 1).setRecipe(page, hidden, page);
        assertEquals("[Searches a 1x1x1 area around the ritual, Ritual modifiers can change the range, "
                + "No conversion: 0.05%]", shown.getTooltipStrings(0, 18).toString());
        assertEquals(2, hidden.getTooltipStrings(0, 18).size());
    }

    @Test
    void lookUpsListEveryInputAndDropWhateverThePage() {
        // After turning to page 2, the look-ups still list both inputs and all 91 drops, first ore
        // first.
        page.click(150, FOOTER_Y);
        assertEquals(2, page.inputs.size());
        assertEquals(91, page.outputs.size());
        assertEquals("many:ore:0", Example.name((ItemStack) page.outputs.get(0)));
    }

    @Test
    void theLayoutGrowsWithTheTable() {
        MineralisRecipeLayout layout = new MineralisRecipeLayout(3, 20);
        // Three rows of 18 below outputY 50 give infoY 104; the footer is 13 lower at 117 and the
        // height 13 more at 130.
        assertEquals("50 104 117 130", layout.outputY + " " + layout.infoY + " " + layout.footerY + " " + layout.height);
        // With no inputs, the drops start at the top.
        assertEquals(0, new MineralisRecipeLayout(0, 1).outputY);
        assertThrows(IllegalArgumentException.class, () -> new MineralisRecipeLayout(-1, 0));
    }
}
