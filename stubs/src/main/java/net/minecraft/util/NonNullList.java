// Stand-in for Minecraft 1.12.2's NonNullList: a list that refuses null elements.
package net.minecraft.util;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Unlike Minecraft's, set and remove here throw UnsupportedOperationException.
 */
public class NonNullList<E> extends AbstractList<E> {

    private final List<E> elements = new ArrayList<>();

    @Override
    public E get(int index) {
        return elements.get(index);
    }

    @Override
    public int size() {
        return elements.size();
    }

    @Override
    public void add(int index, E element) {
        elements.add(index, Objects.requireNonNull(element));
    }
}
