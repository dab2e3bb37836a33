/*
 * Defines the JEI page for the Mineralis recipe. It has a blank fixed-width background whose
 * height comes from MineralisRecipeLayout, frames for the input and output slots, and a downward
 * progress arrow between them. The layout built from the snapshot counts is rebuilt in setRecipe
 * if the recipe's counts differ. The same layout object is then handed to the wrapper, so the
 * drawn frames and the slot positions agree. Drop slots get a tooltip line with each drop's
 * chance, formatted by formatPercentage, which the wrapper also uses for the no-conversion chance.
 */
package com.brimemex.asmineralisall.jei;

import com.brimemex.asmineralisall.loot.MineralisDrop;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.util.List;
import java.util.Locale;

import mezz.jei.api.IGuiHelper;
import mezz.jei.api.gui.IDrawable;
import mezz.jei.api.gui.IDrawableAnimated;
import mezz.jei.api.gui.IDrawableStatic;
import mezz.jei.api.gui.IGuiItemStackGroup;
import mezz.jei.api.gui.IRecipeLayout;
import mezz.jei.api.ingredients.IIngredients;
import mezz.jei.api.recipe.IRecipeCategory;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.resources.I18n;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

/**
 * Vanilla-JEI-style category that scales vertically with the actual table size.
 */
public final class MineralisRecipeCategory implements IRecipeCategory<MineralisRecipeWrapper> {

    public static final String UID = "asmineralisall.mineralis";

    private final IGuiHelper guiHelper;
    private final IDrawable slot;
    private final IDrawableStatic arrowBackground;
    private final IDrawableAnimated arrow;
    /**
     * background and layout are always replaced together in updateLayout, so the background height
     * matches the current layout.
     */
    private IDrawable background;
    private MineralisRecipeLayout layout;

    public MineralisRecipeCategory(IGuiHelper guiHelper, int inputCount, int dropCount) {
        this.guiHelper = guiHelper;
        this.slot = guiHelper.getSlotDrawable();

        ResourceLocation texture = new ResourceLocation("jei", "textures/gui/gui_vanilla.png");
        this.arrowBackground = guiHelper.createDrawable(texture, 24, 132, 24, 17);
        IDrawableStatic arrowForeground = guiHelper.createDrawable(texture, 82, 128, 24, 17);
        // Fills over 200 ticks from its left edge; after the 90-degree turn in drawArrow this
        // becomes top to bottom.
        this.arrow = guiHelper.createAnimatedDrawable(arrowForeground, 200, IDrawableAnimated.StartDirection.LEFT, false);
        updateLayout(inputCount, dropCount);
    }

    void updateLayout(int inputCount, int dropCount) {
        // Rebuilds only when the counts change, so repeated setRecipe calls for the same table
        // keep the existing objects.
        if (layout != null && layout.inputCount == inputCount && layout.dropCount == dropCount) {
            return;
        }

        layout = new MineralisRecipeLayout(inputCount, dropCount);
        background = guiHelper.createBlankDrawable(MineralisRecipeLayout.WIDTH, layout.height);
    }

    @Override
    public String getUid() {
        return UID;
    }

    @Override
    public String getTitle() {
        return I18n.func_135052_a("jei.asmineralisall.category.mineralis");
    }

    @Override
    public String getModName() {
        return I18n.func_135052_a("jei.asmineralisall.mod_name");
    }

    @Override
    public IDrawable getBackground() {
        return background;
    }

    @Override
    public void drawExtras(Minecraft minecraft) {
        for (int index = 0; index < layout.inputCount; index++) {
            slot.draw(minecraft, layout.inputX(index), layout.inputY(index));
        }
        // Frames are drawn for the whole page, even past the last drop, so a short final page
        // shows empty frames; e.g. 12 drops give 18 frames.
        for (int index = 0; index < layout.pageSize; index++) {
            slot.draw(minecraft, layout.outputX(index), layout.outputY(index));
        }
        // With no inputs, outputY is 0 and there is no gap above the outputs, so the arrow is
        // skipped.
        if (layout.inputCount > 0) {
            drawArrow(minecraft);
        }
    }

    private void drawArrow(Minecraft minecraft) {
        // The arrow is rotated by 90 degrees, so its width and height swap on screen.
        int rotatedWidth = arrowBackground.getHeight();
        int rotatedHeight = arrowBackground.getWidth();
        // After rotation, the arrow extends leftward from its origin, so adding its width centres
        // it. With WIDTH 162 and a rotated width of 17, x = 89.5, and the arrow spans 72.5 to 89.5
        // around the centre at 81. The y value places its 24 rotated pixels in the middle of the
        // 32-pixel gap above outputY.
        float arrowX = (MineralisRecipeLayout.WIDTH + rotatedWidth) / 2.0F;
        float arrowY = layout.outputY - (MineralisRecipeLayout.INPUT_OUTPUT_GAP + rotatedHeight) / 2.0F;

        GlStateManager.func_179094_E();
        // The call before try is paired with the one in finally, so the translation and rotation
        // applied inside are undone even if drawing throws.
        try {
            GlStateManager.func_179109_b(arrowX, arrowY, 0.0F);
            GlStateManager.func_179114_b(90.0F, 0.0F, 0.0F, 1.0F);
            arrowBackground.draw(minecraft, 0, 0);
            arrow.draw(minecraft, 0, 0);
        } finally {
            GlStateManager.func_179121_F();
        }
    }

    @Override
    public void setRecipe(
            IRecipeLayout recipeLayout,
            MineralisRecipeWrapper recipeWrapper,
            IIngredients ingredients) {
        IGuiItemStackGroup itemStacks = recipeLayout.getItemStacks();
        // Refits the layout to this recipe's counts before binding, because the wrapper positions
        // every slot with exactly this layout object.
        updateLayout(recipeWrapper.getInputs().size(), recipeWrapper.getDrops().size());
        recipeWrapper.bindLayout(itemStacks, layout);

        List<MineralisDrop> drops = recipeWrapper.getDrops();
        // Drop slots are numbered after all input slots, so subtracting the input count gives the
        // drop index; e.g. with 3 inputs, slot 5 is drop 2.
        int outputOffset = recipeWrapper.getInputs().size();
        itemStacks.addTooltipCallback((slotIndex, input, ingredient, tooltip) -> {
            int dropIndex = slotIndex - outputOffset;
            // Input slots and indexes outside the drop list get no chance line.
            if (input || dropIndex < 0 || dropIndex >= drops.size()) {
                return;
            }
            double probability = drops.get(dropIndex).getProbability();
            tooltip.add(I18n.func_135052_a(
                    "jei.asmineralisall.chance",
                    formatPercentage(probability)));
        });
    }

    /**
     * Gives a percentage with one decimal, e.g. 0.256 becomes "25.6". Values above 0 but below 0.1
     * percent use two significant digits instead, so they do not collapse to 0.0. For example,
     * 0.000123 becomes 0.0123 and rounds to "0.012".
     */
    static String formatPercentage(double probability) {
        double percentage = probability * 100.0D;
        if (percentage > 0.0D && percentage < 0.1D) {
            return BigDecimal.valueOf(probability)
                    .movePointRight(2)
                    .round(new MathContext(2, RoundingMode.HALF_UP))
                    .stripTrailingZeros()
                    .toPlainString();
        }
        // Locale.ROOT keeps a dot as the decimal separator whatever the system locale; zero and
        // negative probabilities also end up here.
        return String.format(Locale.ROOT, "%.1f", percentage);
    }
}
