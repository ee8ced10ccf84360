// Stand-in for TerraBlender's RegionType: the dimension a region adds biomes to.
package terrablender.api;

public enum RegionType {
    /**
     * Only OVERWORLD exists in this stub; TerraBlender's RegionType also has NETHER.
     */
    OVERWORLD
}
