// The example: starts the game from a properties file, has JEI load the mod's plugin and show its recipe page, then
// hands the page the player's mouse (click:X,Y or hover:X,Y) and prints what the player would see. Not part of the mod.
package example;

import com.brimemex.asmineralisall.ASMineralisAllDrops;
import com.brimemex.asmineralisall.jei.MineralisJeiPlugin;
import com.brimemex.asmineralisall.jei.MineralisRecipeCategory;

import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JEIPlugin;
import mezz.jei.api.recipe.IRecipeCategory;
import mezz.jei.api.recipe.IRecipeWrapper;

import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.common.Mod;

public final class Example {

    private Example() {
    }

    public static void main(String[] args) throws Exception {
        Properties properties = new Properties();
        try (Reader reader = Files.newBufferedReader(Paths.get(args[0]))) {
            properties.load(reader);
        }
        Game.start(properties);
        Mod mod = ASMineralisAllDrops.class.getAnnotation(Mod.class);
        System.out.println("mod " + mod.modid() + " '" + mod.name() + "' " + mod.version()
                + ", dependencies " + mod.dependencies());

        if (!MineralisJeiPlugin.class.isAnnotationPresent(JEIPlugin.class)) {
            throw new IllegalStateException("No @JEIPlugin");
        }
        IModPlugin plugin = MineralisJeiPlugin.class.newInstance();
        Jei jei = Jei.load(plugin);
        String uid = MineralisRecipeCategory.UID;
        for (Object catalyst : jei.catalysts.get(uid)) {
            System.out.println("catalyst " + name((ItemStack) catalyst) + ", subtype '" + jei.subtype((ItemStack) catalyst) + "'");
        }
        IRecipeCategory<?> category = jei.categories.get(uid);
        System.out.println("category " + category.getUid() + " '" + category.getTitle() + "' of '" + category.getModName()
                + "', background " + category.getBackground().getWidth() + "x" + category.getBackground().getHeight());
        List<Object> recipes = jei.recipes(uid);
        System.out.println(recipes.size() + " recipe(s) under " + uid);
        if (recipes.isEmpty()) {
            return;
        }

        Jei.Page page = jei.show(uid, (IRecipeWrapper) recipes.get(0));
        System.out.println("look-ups: inputs " + names(page.inputs) + ", outputs " + names(page.outputs));
        print(jei, page);
        for (int index = 1; index < args.length; index++) {
            String[] mouse = args[index].split("[:,]");
            int x = Integer.parseInt(mouse[1]);
            int y = Integer.parseInt(mouse[2]);
            if (mouse[0].equals("click")) {
                System.out.println("click " + x + "," + y + ": " + (page.click(x, y) ? "consumed" : "not handled"));
                print(jei, page);
            } else {
                System.out.println("hover " + x + "," + y + ": " + page.tooltip(x, y));
            }
        }
    }

    /** A stack as modid:name:meta. */
    public static String name(ItemStack stack) {
        return stack.func_77973_b().getRegistryName() + ":" + stack.func_77952_i();
    }

    private static String names(List<?> stacks) {
        List<String> names = new ArrayList<>();
        for (Object stack : stacks) {
            names.add(stack instanceof ItemStack ? name((ItemStack) stack) : names((List<?>) stack));
        }
        return names.toString();
    }

    private static void print(Jei jei, Jei.Page page) {
        System.out.println("page, background " + page.category.getBackground().getWidth() + "x"
                + page.category.getBackground().getHeight() + ":");
        for (Map.Entry<Integer, Jei.Slot> entry : page.slots.entrySet()) {
            Jei.Slot slot = entry.getValue();
            if (slot.x >= 0 && slot.y >= 0) {
                System.out.println("  " + (slot.input ? "input" : "output") + " slot " + entry.getKey() + " at "
                        + slot.x + "," + slot.y + ": " + names(slot.stacks));
            }
        }
        jei.drawnSlots.clear();
        jei.minecraft.field_71466_p.drawn.clear();
        page.draw();
        System.out.println("  drawExtras draws slots at " + jei.drawnSlots);
        for (String text : jei.minecraft.field_71466_p.drawn) {
            System.out.println("  drawInfo draws " + text);
        }
    }
}
