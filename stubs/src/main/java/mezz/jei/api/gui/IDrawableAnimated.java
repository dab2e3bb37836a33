// Stand-in for JEI 4.15's IDrawableAnimated: a drawable revealed over time from one side.
package mezz.jei.api.gui;

public interface IDrawableAnimated extends IDrawable {

    enum StartDirection {
        LEFT
    }
}
