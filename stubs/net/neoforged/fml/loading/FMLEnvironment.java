// Stand-in for FML's FMLEnvironment: the dist the loader was started with.
package net.neoforged.fml.loading;

import net.neoforged.api.distmarker.Dist;

public class FMLEnvironment {
    /**
     * Starts as dedicated server here; FML sets it from the running dist.
     */
    public static Dist dist = Dist.DEDICATED_SERVER;
}
