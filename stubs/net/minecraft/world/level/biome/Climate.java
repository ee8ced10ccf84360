// Stand-in for Minecraft's Climate: quantized climate parameter ranges, points of six ranges, target points, and
// the fitness (squared distance) of a point to a target.
package net.minecraft.world.level.biome;

public class Climate {
    public static long quantizeCoord(float coord) { return (long) (coord * 10000.0F); }

    public static TargetPoint target(float temperature, float humidity, float continentalness, float erosion, float depth, float weirdness) {
        return new TargetPoint(quantizeCoord(temperature), quantizeCoord(humidity), quantizeCoord(continentalness),
                quantizeCoord(erosion), quantizeCoord(depth), quantizeCoord(weirdness));
    }

    public record Parameter(long min, long max) {
        public static Parameter span(float min, float max) {
            if (min > max) throw new IllegalArgumentException("min > max: " + min + " " + max);
            return new Parameter(quantizeCoord(min), quantizeCoord(max));
        }

        public static Parameter span(Parameter min, Parameter max) {
            if (min.min() > max.max()) throw new IllegalArgumentException("min > max: " + min + " " + max);
            return new Parameter(min.min(), max.max());
        }

        /** How far the value lies outside this range (0 inside). */
        public long distance(long value) {
            long above = value - max, below = min - value;
            return above > 0 ? above : Math.max(below, 0);
        }
    }

    public record ParameterPoint(Parameter temperature, Parameter humidity, Parameter continentalness, Parameter erosion,
                                 Parameter depth, Parameter weirdness, long offset) {
        /** Squared distance to the target (0 when the target lies in every range and the offset is 0). */
        public long fitness(TargetPoint t) {
            return sq(temperature.distance(t.temperature())) + sq(humidity.distance(t.humidity())) + sq(continentalness.distance(t.continentalness()))
                    + sq(erosion.distance(t.erosion())) + sq(depth.distance(t.depth())) + sq(weirdness.distance(t.weirdness())) + sq(offset);
        }

        private static long sq(long v) { return v * v; }
    }

    public record TargetPoint(long temperature, long humidity, long continentalness, long erosion, long depth, long weirdness) {
    }
}
