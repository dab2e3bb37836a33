// Stand-in for Forge's IForgeRegistry: entries kept by registry name, in registration order.
package net.minecraftforge.registries;

import java.util.Collection;

import net.minecraft.util.ResourceLocation;

public interface IForgeRegistry<V extends IForgeRegistryEntry<V>> {

    void register(V value);

    /** Null when nothing is registered under the name. */
    V getValue(ResourceLocation key);

    Collection<V> getValuesCollection();
}
