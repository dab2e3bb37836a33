// Stand-in for Minecraft 1.12.2's I18n: translations from the assets/<mod id>/lang/en_us.lang files on the class path.
package net.minecraft.client.resources;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Properties;

public class I18n {

    private static final Properties TRANSLATIONS = new Properties();

    /** Loads a mod's translations, as the game does for each mod it loads. */
    public static void load(String modId) throws IOException {
        for (URL file : Collections.list(I18n.class.getClassLoader().getResources("assets/" + modId + "/lang/en_us.lang"))) {
            try (Reader reader = new InputStreamReader(file.openStream(), StandardCharsets.UTF_8)) {
                TRANSLATIONS.load(reader);
            }
        }
    }

    /** The key itself when it has no translation. */
    public static String func_135052_a(String key, Object... args) {
        String format = TRANSLATIONS.getProperty(key);
        return format == null ? key : String.format(format, args);
    }
}
