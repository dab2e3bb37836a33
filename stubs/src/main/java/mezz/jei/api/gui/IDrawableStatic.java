// Stand-in for JEI 4.15's IDrawableStatic: a drawable that does not change.
package mezz.jei.api.gui;

public interface IDrawableStatic extends IDrawable {
}
