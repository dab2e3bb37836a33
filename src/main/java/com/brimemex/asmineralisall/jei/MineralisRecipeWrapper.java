/*
 * Holds one Mineralis table as a JEI recipe and pages its drops inside a single recipe view.
 * getIngredients reports every input and drop for JEI lookups. bindLayout, called from the
 * category's setRecipe, creates every slot: inputs go to their grid places, and drops go either on
 * the current page or far off-screen. Clicking the footer arrows changes the page by
 * re-initialising only the slots of the old and new pages, using the slot group and layout stored
 * by bindLayout. Info drawing, the tooltip and clicks do nothing until bindLayout has supplied a
 * layout.
 */
package com.brimemex.asmineralisall.jei;

import com.brimemex.asmineralisall.loot.MineralisDrop;
import com.brimemex.asmineralisall.loot.MineralisInput;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import mezz.jei.api.gui.IGuiItemStackGroup;
import mezz.jei.api.ingredients.IIngredients;
import mezz.jei.api.ingredients.VanillaTypes;
import mezz.jei.api.recipe.IRecipeWrapper;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.resources.I18n;
import net.minecraft.item.ItemStack;

/**
 * Paginated read-only recipe exposing both inputs and every possible Mineralis drop.
 */
public final class MineralisRecipeWrapper implements IRecipeWrapper {

    /**
     * Coordinate for drop slots off the current page, placing them far outside the recipe area.
     */
    private static final int HIDDEN_POSITION = -10_000;
    private static final int PAGE_BUTTON_WIDTH = MineralisRecipeLayout.SLOT_SIZE;
    private static final int LEFT_PAGE_X = 0;
    private static final int RIGHT_PAGE_X =
            MineralisRecipeLayout.WIDTH - PAGE_BUTTON_WIDTH;

    private final List<MineralisInput> inputs;
    private final List<MineralisDrop> drops;
    private final double noResultProbability;
    private final int searchRange;
    /**
     * Set by bindLayout; setPage, positionPage and initSlot use them and depend on bindLayout
     * having run first.
     */
    private IGuiItemStackGroup itemStacks;
    private int page;
    private MineralisRecipeLayout layout;

    public MineralisRecipeWrapper(
            List<MineralisInput> inputs,
            List<MineralisDrop> drops,
            double noResultProbability,
            int searchRange) {
        // The lists are copied and wrapped as unmodifiable, so later changes to the caller's lists
        // do not alter the recipe.
        this.inputs = Collections.unmodifiableList(new ArrayList<>(inputs));
        this.drops = Collections.unmodifiableList(new ArrayList<>(drops));
        this.noResultProbability = noResultProbability;
        this.searchRange = searchRange;
    }

    public List<MineralisDrop> getDrops() {
        return drops;
    }

    public List<MineralisInput> getInputs() {
        return inputs;
    }

    @Override
    public void getIngredients(IIngredients ingredients) {
        List<List<ItemStack>> inputLists = new ArrayList<>(inputs.size());
        for (MineralisInput input : inputs) {
            inputLists.add(input.getVariants());
        }
        ingredients.setInputLists(VanillaTypes.ITEM, inputLists);

        List<ItemStack> outputs = new ArrayList<>(drops.size());
        for (MineralisDrop drop : drops) {
            outputs.add(drop.getStack());
        }
        ingredients.setOutputs(VanillaTypes.ITEM, outputs);
    }

    @Override
    public void drawInfo(Minecraft minecraft, int recipeWidth, int recipeHeight, int mouseX, int mouseY) {
        if (layout == null) {
            return;
        }

        FontRenderer font = minecraft.field_71466_p;
        String range = I18n.func_135052_a("jei.asmineralisall.range", searchRange);
        font.func_78276_b(
                range,
                (recipeWidth - font.func_78256_a(range)) / 2,
                layout.infoY + 1,
                0x404040);

        int pages = getPageCount();
        // With a single page, no page text or arrows are drawn.
        if (pages < 2) {
            return;
        }

        // Centres the footer text vertically within the footer band.
        int footerTextY = layout.footerY
                + (MineralisRecipeLayout.FOOTER_HEIGHT - font.field_78288_b) / 2;
        String pageText = I18n.func_135052_a("jei.asmineralisall.page", page + 1, pages);
        font.func_78276_b(
                pageText,
                (recipeWidth - font.func_78256_a(pageText)) / 2,
                footerTextY,
                0x606060);

        font.func_78276_b(
                "<",
                LEFT_PAGE_X + (PAGE_BUTTON_WIDTH - font.func_78256_a("<")) / 2,
                footerTextY,
                page > 0 ? 0x404040 : 0xA0A0A0);
        // Each arrow turns grey at the first or last page but still consumes clicks; handleClick
        // then leaves the page unchanged.
        font.func_78276_b(
                ">",
                RIGHT_PAGE_X + (PAGE_BUTTON_WIDTH - font.func_78256_a(">")) / 2,
                footerTextY,
                page + 1 < pages ? 0x404040 : 0xA0A0A0);
    }

    @Override
    public List<String> getTooltipStrings(int mouseX, int mouseY) {
        // The tooltip appears only while the mouse is over the info strip.
        if (layout == null
                || mouseX < 0
                || mouseX >= MineralisRecipeLayout.WIDTH
                || mouseY < layout.infoY
                || mouseY >= layout.infoY + MineralisRecipeLayout.INFO_HEIGHT) {
            return Collections.emptyList();
        }
        List<String> tooltip = new ArrayList<>();
        // A range of r gives a box side of 2r + 1, e.g. range 5 gives 11.
        int boxSize = searchRange * 2 + 1;
        tooltip.add(I18n.func_135052_a(
                "jei.asmineralisall.range_box",
                boxSize,
                boxSize,
                boxSize));
        tooltip.add(I18n.func_135052_a("jei.asmineralisall.range_modifiers"));
        // Very small no-conversion chances are left out; e.g. 0.001 is shown as "0.1", while
        // 0.0002 (0.02 percent) is omitted.
        if (noResultProbability * 100.0D >= 0.05D) {
            tooltip.add(I18n.func_135052_a(
                    "jei.asmineralisall.no_conversion",
                    MineralisRecipeCategory.formatPercentage(noResultProbability)));
        }
        return tooltip;
    }

    @Override
    public boolean handleClick(Minecraft minecraft, int mouseX, int mouseY, int mouseButton) {
        int pages = getPageCount();
        // Only left clicks inside the footer band of a recipe with several pages are handled.
        if (mouseButton != 0
                || layout == null
                || pages < 2
                || mouseY < layout.footerY
                || mouseY >= layout.footerY + MineralisRecipeLayout.FOOTER_HEIGHT) {
            return false;
        }
        // Returns true on an arrow even when the page cannot move, so the click still counts as
        // consumed.
        if (mouseX >= LEFT_PAGE_X && mouseX < PAGE_BUTTON_WIDTH) {
            if (page > 0) {
                setPage(page - 1);
            }
            return true;
        }
        if (mouseX >= RIGHT_PAGE_X && mouseX < MineralisRecipeLayout.WIDTH) {
            if (page + 1 < pages) {
                setPage(page + 1);
            }
            return true;
        }
        return false;
    }

    void bindLayout(IGuiItemStackGroup itemStacks, MineralisRecipeLayout layout) {
        this.itemStacks = itemStacks;
        this.layout = layout;
        // The kept page is clamped to the new page count, since the layout or table may differ
        // from the last bind; e.g. page 3 with 2 pages becomes 1.
        page = Math.max(0, Math.min(page, getPageCount() - 1));

        for (int index = 0; index < inputs.size(); index++) {
            itemStacks.init(index, true, layout.inputX(index), layout.inputY(index));
            itemStacks.set(index, inputs.get(index).getVariants());
        }

        // E.g. with a pageSize of 36, page 1 shows drops 36 to 71 at visible positions 0 to 35.
        int firstVisible = page * layout.pageSize;
        int lastVisible = Math.min(firstVisible + layout.pageSize, drops.size());
        // Every drop gets a slot, visible or parked, so changing the page only re-positions
        // existing slots.
        for (int index = 0; index < drops.size(); index++) {
            int visibleIndex = index >= firstVisible && index < lastVisible
                    ? index - firstVisible
                    : -1;
            initSlot(index, visibleIndex);
        }
    }

    private void setPage(int newPage) {
        // Ignores targets equal to the current page or outside the page range.
        if (newPage == page || newPage < 0 || newPage >= getPageCount()) {
            return;
        }
        int previousPage = page;
        page = newPage;
        // Parks the old page's slots before placing the new page's; slots on other pages are
        // already hidden and are left alone.
        positionPage(previousPage, false);
        positionPage(page, true);
    }

    private void positionPage(int targetPage, boolean visible) {
        int first = targetPage * layout.pageSize;
        int last = Math.min(first + layout.pageSize, drops.size());
        for (int index = first; index < last; index++) {
            initSlot(index, visible ? index - first : -1);
        }
    }

    /**
     * A negative visibleIndex parks the slot at the hidden coordinate; otherwise it takes its page
     * position. The stack is set again after each init.
     */
    private void initSlot(int index, int visibleIndex) {
        int x = HIDDEN_POSITION;
        int y = HIDDEN_POSITION;
        if (visibleIndex >= 0) {
            x = layout.outputX(visibleIndex);
            y = layout.outputY(visibleIndex);
        }

        // Drop slot indexes follow the input slots, matching the offset the category's tooltip
        // callback subtracts.
        int slotIndex = inputs.size() + index;
        itemStacks.init(slotIndex, false, x, y);
        itemStacks.set(slotIndex, drops.get(index).getStack());
    }

    private int getPageCount() {
        // Ceiling of drops divided by pageSize, with a minimum of 1; e.g. 37 drops with a pageSize
        // of 36 give 2 pages. Before any layout is bound it reports a single page.
        return layout != null
                ? Math.max(1, (drops.size() + layout.pageSize - 1) / layout.pageSize)
                : 1;
    }
}
