// Stand-in for JEI 4.15's IRecipeLayout: the page a recipe is laid out on.
package mezz.jei.api.gui;

public interface IRecipeLayout {

    IGuiItemStackGroup getItemStacks();
}
