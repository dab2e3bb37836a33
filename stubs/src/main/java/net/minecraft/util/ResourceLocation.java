// Stand-in for Minecraft 1.12.2's ResourceLocation: a namespace and a path, equal by both.
package net.minecraft.util;

import java.util.Objects;

public class ResourceLocation {

    private final String namespace;
    private final String path;

    public ResourceLocation(String namespace, String path) {
        this.namespace = namespace;
        this.path = path;
    }

    /** Parses "namespace:path"; a name without a namespace is in "minecraft". */
    public ResourceLocation(String name) {
        this(name.contains(":") ? name.substring(0, name.indexOf(':')) : "minecraft", name.substring(name.indexOf(':') + 1));
    }

    public String func_110624_b() {
        return namespace;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ResourceLocation
                && namespace.equals(((ResourceLocation) other).namespace)
                && path.equals(((ResourceLocation) other).path);
    }

    @Override
    public int hashCode() {
        return Objects.hash(namespace, path);
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}
