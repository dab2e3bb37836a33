// Stand-in for Minecraft 1.12.2's FontRenderer: nothing is rendered; each string drawn is recorded with its
// position and colour, and every character is 6 pixels wide.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

public class FontRenderer {

    public int field_78288_b = 9;

    /** What has been drawn, as "x,y #colour text". */
    public final List<String> drawn = new ArrayList<>();

    public int func_78276_b(String text, int x, int y, int colour) {
        drawn.add(String.format("%d,%d #%06X %s", x, y, colour, text));
        return x + func_78256_a(text);
    }

    public int func_78256_a(String text) {
        return text.length() * 6;
    }
}
