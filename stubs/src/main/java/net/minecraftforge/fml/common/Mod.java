// Stand-in for Forge's @Mod: the attributes this mod sets, kept at run time for the loader to read.
package net.minecraftforge.fml.common;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Mod {

    String modid();

    String name();

    String version();

    String acceptedMinecraftVersions();

    String dependencies();

    boolean clientSideOnly();

    String acceptableRemoteVersions();
}
