// Stand-in for JEI 4.15's IIngredientType: a kind of ingredient.
package mezz.jei.api.recipe;

public interface IIngredientType<T> {
}
