// Stand-in for JEI 4.15's IGuiHelper: the drawables the mod asks JEI for.
package mezz.jei.api;

import mezz.jei.api.gui.IDrawableAnimated;
import mezz.jei.api.gui.IDrawableStatic;

import net.minecraft.util.ResourceLocation;

public interface IGuiHelper {

    IDrawableStatic getSlotDrawable();

    IDrawableStatic createDrawable(ResourceLocation resourceLocation, int u, int v, int width, int height);

    IDrawableAnimated createAnimatedDrawable(IDrawableStatic drawable, int ticksPerCycle,
            IDrawableAnimated.StartDirection startDirection, boolean inverted);

    IDrawableStatic createBlankDrawable(int width, int height);
}
