// Stand-in for JEI 4.15's IJeiHelpers: only the gui helper.
package mezz.jei.api;

public interface IJeiHelpers {

    IGuiHelper getGuiHelper();
}
