// Stand-in for Minecraft 1.12.2's client: only the font renderer that the mod draws text with.
package net.minecraft.client;

import net.minecraft.client.gui.FontRenderer;

public class Minecraft {

    public FontRenderer field_71466_p = new FontRenderer();
}
