// Stand-in for JEI 4.15's IModRegistry: recipes and catalysts, by recipe category uid.
package mezz.jei.api;

import java.util.Collection;

public interface IModRegistry {

    void addRecipes(Collection<?> recipes, String recipeCategoryUid);

    void addRecipeCatalyst(Object catalystIngredient, String... recipeCategoryUids);
}
