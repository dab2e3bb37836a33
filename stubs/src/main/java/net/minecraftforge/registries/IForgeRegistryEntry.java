// Stand-in for Forge's IForgeRegistryEntry: the registry name that blocks and items carry.
package net.minecraftforge.registries;

import net.minecraft.util.ResourceLocation;

/**
 * Renaming works here; Forge throws when a name is already set.
 */
public interface IForgeRegistryEntry<V> {

    ResourceLocation getRegistryName();

    abstract class Impl<T extends IForgeRegistryEntry<T>> implements IForgeRegistryEntry<T> {

        private ResourceLocation registryName;

        @SuppressWarnings("unchecked")
        public final T setRegistryName(String name) {
            registryName = new ResourceLocation(name);
            return (T) this;
        }

        @Override
        public final ResourceLocation getRegistryName() {
            return registryName;
        }
    }
}
