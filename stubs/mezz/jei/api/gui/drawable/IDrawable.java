// Stand-in for JEI's IDrawable: something of a size JEI draws (the stand-in's drawables are records naming what they show).
package mezz.jei.api.gui.drawable;

public interface IDrawable {
    int getWidth();

    int getHeight();
}
