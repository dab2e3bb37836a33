// Stand-in for JEI 4.15's IModPlugin: the registration steps, called in this order; each does nothing by default.
package mezz.jei.api;

import mezz.jei.api.recipe.IRecipeCategoryRegistration;

public interface IModPlugin {

    default void registerItemSubtypes(ISubtypeRegistry subtypeRegistry) {
    }

    default void registerCategories(IRecipeCategoryRegistration registry) {
    }

    default void register(IModRegistry registry) {
    }
}
