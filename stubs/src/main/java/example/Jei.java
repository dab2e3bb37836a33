// JEI's side, as the host runs it: the registries a plugin fills, the gui helper and its drawables, and a recipe page
// with its item stack slots, tooltip callbacks and ingredients. Not part of the mod.
package example;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import mezz.jei.api.IGuiHelper;
import mezz.jei.api.IJeiHelpers;
import mezz.jei.api.IModPlugin;
import mezz.jei.api.IModRegistry;
import mezz.jei.api.ISubtypeRegistry;
import mezz.jei.api.gui.IDrawable;
import mezz.jei.api.gui.IDrawableAnimated;
import mezz.jei.api.gui.IDrawableStatic;
import mezz.jei.api.gui.IGuiItemStackGroup;
import mezz.jei.api.gui.IRecipeLayout;
import mezz.jei.api.gui.ITooltipCallback;
import mezz.jei.api.ingredients.IIngredients;
import mezz.jei.api.recipe.IIngredientType;
import mezz.jei.api.recipe.IRecipeCategory;
import mezz.jei.api.recipe.IRecipeCategoryRegistration;
import mezz.jei.api.recipe.IRecipeWrapper;

import net.minecraft.client.Minecraft;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

public final class Jei implements ISubtypeRegistry, IRecipeCategoryRegistration, IJeiHelpers, IGuiHelper, IModRegistry {

    private static final int SLOT_SIZE = 18;

    public final Minecraft minecraft = new Minecraft();
    public final Map<String, IRecipeCategory<?>> categories = new LinkedHashMap<>();
    private final Map<String, List<Object>> recipes = new HashMap<>();
    public final Map<String, List<Object>> catalysts = new HashMap<>();
    /** Where the slot drawable has been drawn, as "x,y". */
    public final List<String> drawnSlots = new ArrayList<>();
    private final Map<Item, ISubtypeInterpreter> interpreters = new HashMap<>();

    /** Creates the registries and runs a plugin's registration through them, in JEI's order. */
    public static Jei load(IModPlugin plugin) {
        Jei jei = new Jei();
        plugin.registerItemSubtypes(jei);
        plugin.registerCategories(jei);
        plugin.register(jei);
        return jei;
    }

    /** The subtype key of a stack: empty when its item has no interpreter. */
    public String subtype(ItemStack stack) {
        ISubtypeInterpreter interpreter = interpreters.get(stack.func_77973_b());
        return interpreter == null ? "" : interpreter.apply(stack);
    }

    public List<Object> recipes(String uid) {
        return recipes.getOrDefault(uid, Collections.emptyList());
    }

    /** Lays out a recipe of a category as JEI shows it: ingredients first, then the category's setRecipe. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Page show(String uid, IRecipeWrapper recipe) {
        Page page = new Page(categories.get(uid), recipe);
        recipe.getIngredients(page);
        ((IRecipeCategory) page.category).setRecipe(page, recipe, page);
        return page;
    }

    @Override
    public void registerSubtypeInterpreter(Item item, ISubtypeInterpreter interpreter) {
        interpreters.put(item, interpreter);
    }

    @Override
    public boolean hasSubtypeInterpreter(ItemStack itemStack) {
        return interpreters.containsKey(itemStack.func_77973_b());
    }

    @Override
    public void addRecipeCategories(IRecipeCategory<?>... recipeCategories) {
        for (IRecipeCategory<?> category : recipeCategories) {
            categories.put(category.getUid(), category);
        }
    }

    @Override
    public IJeiHelpers getJeiHelpers() {
        return this;
    }

    @Override
    public IGuiHelper getGuiHelper() {
        return this;
    }

    @Override
    public void addRecipes(Collection<?> added, String recipeCategoryUid) {
        recipes.computeIfAbsent(recipeCategoryUid, uid -> new ArrayList<>()).addAll(added);
    }

    @Override
    public void addRecipeCatalyst(Object catalystIngredient, String... recipeCategoryUids) {
        for (String uid : recipeCategoryUids) {
            catalysts.computeIfAbsent(uid, key -> new ArrayList<>()).add(catalystIngredient);
        }
    }

    @Override
    public IDrawableStatic getSlotDrawable() {
        return new Drawable(SLOT_SIZE, SLOT_SIZE, drawnSlots);
    }

    @Override
    public IDrawableStatic createDrawable(ResourceLocation resourceLocation, int u, int v, int width, int height) {
        // Only the size is kept: the texture and its u, v offset are ignored, whereas JEI draws
        // that region of the texture.
        return new Drawable(width, height, new ArrayList<>());
    }

    @Override
    public IDrawableAnimated createAnimatedDrawable(IDrawableStatic drawable, int ticksPerCycle,
            IDrawableAnimated.StartDirection startDirection, boolean inverted) {
        // The tick count, start direction and inverted flag are ignored, so nothing animates,
        // unlike JEI, which reveals the drawable over each cycle.
        return new Drawable(drawable.getWidth(), drawable.getHeight(), new ArrayList<>());
    }

    @Override
    public IDrawableStatic createBlankDrawable(int width, int height) {
        return new Drawable(width, height, new ArrayList<>());
    }

    /** Records where it is drawn; nothing is rendered. */
    private static final class Drawable implements IDrawableStatic, IDrawableAnimated {

        private final int width;
        private final int height;
        private final List<String> drawn;

        Drawable(int width, int height, List<String> drawn) {
            this.width = width;
            this.height = height;
            this.drawn = drawn;
        }

        @Override
        public int getWidth() {
            return width;
        }

        @Override
        public int getHeight() {
            return height;
        }

        @Override
        public void draw(Minecraft minecraft, int xOffset, int yOffset) {
            drawn.add(xOffset + "," + yOffset);
        }
    }

    /** One slot: where it is and what it shows. */
    public static final class Slot {

        public final boolean input;
        public final int x;
        public final int y;
        public List<ItemStack> stacks = Collections.emptyList();

        Slot(boolean input, int x, int y) {
            this.input = input;
            this.x = x;
            this.y = y;
        }
    }

    /** A recipe shown on its category's page, with the mouse over it. */
    public final class Page implements IRecipeLayout, IGuiItemStackGroup, IIngredients {

        public final IRecipeCategory<?> category;
        public final IRecipeWrapper recipe;
        public final Map<Integer, Slot> slots = new TreeMap<>();
        public List<?> inputs = Collections.emptyList();
        public List<?> outputs = Collections.emptyList();
        private final List<ITooltipCallback<ItemStack>> tooltipCallbacks = new ArrayList<>();

        Page(IRecipeCategory<?> category, IRecipeWrapper recipe) {
            this.category = category;
            this.recipe = recipe;
        }

        /** Draws the category's extras, then the recipe's info, over the background. */
        public void draw() {
            // The background itself is never drawn here, so drawnSlots holds only what drawExtras
            // draws; JEI draws the background before the extras.
            IDrawable background = category.getBackground();
            category.drawExtras(minecraft);
            recipe.drawInfo(minecraft, background.getWidth(), background.getHeight(), -1, -1);
        }

        /** A left click. */
        public boolean click(int x, int y) {
            return recipe.handleClick(minecraft, x, y, 0);
        }

        /** Over a slot: its stack's name and the lines the tooltip callbacks add; elsewhere the recipe's own. */
        public List<String> tooltip(int x, int y) {
            for (Map.Entry<Integer, Slot> entry : slots.entrySet()) {
                Slot slot = entry.getValue();
                if (x >= slot.x && x < slot.x + SLOT_SIZE && y >= slot.y && y < slot.y + SLOT_SIZE && !slot.stacks.isEmpty()) {
                    // Only a slot's first stack is named, whereas JEI cycles through all of a
                    // slot's stacks over time.
                    List<String> tooltip = new ArrayList<>(Collections.singletonList(Example.name(slot.stacks.get(0))));
                    for (ITooltipCallback<ItemStack> callback : tooltipCallbacks) {
                        callback.onTooltip(entry.getKey(), slot.input, slot.stacks.get(0), tooltip);
                    }
                    return tooltip;
                }
            }
            return recipe.getTooltipStrings(x, y);
        }

        @Override
        public IGuiItemStackGroup getItemStacks() {
            return this;
        }

        @Override
        public void init(int slotIndex, boolean input, int xPosition, int yPosition) {
            slots.put(slotIndex, new Slot(input, xPosition, yPosition));
        }

        @Override
        public void set(int slotIndex, List<ItemStack> ingredients) {
            slots.get(slotIndex).stacks = new ArrayList<>(ingredients);
        }

        @Override
        public void set(int slotIndex, ItemStack ingredient) {
            set(slotIndex, Collections.singletonList(ingredient));
        }

        @Override
        public void addTooltipCallback(ITooltipCallback<ItemStack> tooltipCallback) {
            tooltipCallbacks.add(tooltipCallback);
        }

        @Override
        public <T> void setInputLists(IIngredientType<T> ingredientType, List<List<T>> input) {
            inputs = input;
        }

        @Override
        public <T> void setOutputs(IIngredientType<T> ingredientType, List<T> outputs) {
            this.outputs = outputs;
        }
    }
}
