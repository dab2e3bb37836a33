// Stand-in for Minecraft 1.12.2's GlStateManager: the matrix calls the mod makes; nothing is rendered here.
package net.minecraft.client.renderer;

public class GlStateManager {

    public static void func_179094_E() {
    }

    public static void func_179109_b(float x, float y, float z) {
    }

    public static void func_179114_b(float angle, float x, float y, float z) {
    }

    public static void func_179121_F() {
    }
}
