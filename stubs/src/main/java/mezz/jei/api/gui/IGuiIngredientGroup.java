// Stand-in for JEI 4.15's IGuiIngredientGroup: slots by index, their contents and tooltip callbacks.
package mezz.jei.api.gui;

import java.util.List;

public interface IGuiIngredientGroup<T> {

    void set(int slotIndex, List<T> ingredients);

    void set(int slotIndex, T ingredient);

    void addTooltipCallback(ITooltipCallback<T> tooltipCallback);
}
