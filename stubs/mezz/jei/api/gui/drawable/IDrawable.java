// Stand-in for JEI's IDrawable: something JEI draws (the stand-in's drawables are records naming what they show).
package mezz.jei.api.gui.drawable;

public interface IDrawable {
}
