// Stand-in for Astral Sorcery's IWeakConstellation: a constellation, by its name.
package hellfirepvp.astralsorcery.common.constellation;

public interface IWeakConstellation {

    String getUnlocalizedName();
}
