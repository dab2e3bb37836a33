// Stand-in for JEI 4.15's IDrawable: something of a size that draws at a position.
package mezz.jei.api.gui;

import net.minecraft.client.Minecraft;

public interface IDrawable {

    int getWidth();

    int getHeight();

    void draw(Minecraft minecraft, int xOffset, int yOffset);
}
