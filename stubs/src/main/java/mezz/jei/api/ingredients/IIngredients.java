// Stand-in for JEI 4.15's IIngredients: what a recipe takes and gives, for JEI's look-ups.
package mezz.jei.api.ingredients;

import java.util.List;

import mezz.jei.api.recipe.IIngredientType;

public interface IIngredients {

    <T> void setInputLists(IIngredientType<T> ingredientType, List<List<T>> input);

    <T> void setOutputs(IIngredientType<T> ingredientType, List<T> outputs);
}
