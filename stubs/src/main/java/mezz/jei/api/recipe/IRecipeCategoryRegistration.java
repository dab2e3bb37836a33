// Stand-in for JEI 4.15's IRecipeCategoryRegistration: where plugins add their recipe categories.
package mezz.jei.api.recipe;

import mezz.jei.api.IJeiHelpers;

public interface IRecipeCategoryRegistration {

    void addRecipeCategories(IRecipeCategory<?>... recipeCategories);

    IJeiHelpers getJeiHelpers();
}
