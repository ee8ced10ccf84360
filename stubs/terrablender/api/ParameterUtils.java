// Stand-in for TerraBlender's ParameterUtils: vanilla's named climate ranges and a builder of every combination of them.
package terrablender.api;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.world.level.biome.Climate;

public final class ParameterUtils {
    /**
     * These enums hold only a few of the named ranges that TerraBlender's ParameterUtils defines,
     * such as WARM and HOT here out of its fuller list of temperatures; any other name fails to
     * compile against this stub.
     */
    public enum Temperature {
        WARM(0.2F, 0.55F), HOT(0.55F, 1.0F), FULL_RANGE(-1.0F, 1.0F);
        private final Climate.Parameter parameter;
        Temperature(float min, float max) { parameter = Climate.Parameter.span(min, max); }
        public Climate.Parameter parameter() { return parameter; }
        public static Climate.Parameter span(Temperature min, Temperature max) { return Climate.Parameter.span(min.parameter, max.parameter); }
    }

    public enum Humidity {
        NEUTRAL(-0.1F, 0.1F), HUMID(0.3F, 1.0F), FULL_RANGE(-1.0F, 1.0F);
        private final Climate.Parameter parameter;
        Humidity(float min, float max) { parameter = Climate.Parameter.span(min, max); }
        public Climate.Parameter parameter() { return parameter; }
        public static Climate.Parameter span(Humidity min, Humidity max) { return Climate.Parameter.span(min.parameter, max.parameter); }
    }

    public enum Continentalness {
        INLAND(-0.11F, 0.55F), FULL_RANGE(-1.2F, 1.0F);
        private final Climate.Parameter parameter;
        Continentalness(float min, float max) { parameter = Climate.Parameter.span(min, max); }
        public Climate.Parameter parameter() { return parameter; }
    }

    public enum Erosion {
        EROSION_0(-1.0F, -0.78F), EROSION_1(-0.78F, -0.375F), EROSION_2(-0.375F, -0.2225F), EROSION_6(0.55F, 1.0F), FULL_RANGE(-1.0F, 1.0F);
        private final Climate.Parameter parameter;
        Erosion(float min, float max) { parameter = Climate.Parameter.span(min, max); }
        public Climate.Parameter parameter() { return parameter; }
    }

    public enum Depth {
        SURFACE(0.0F, 0.0F), FLOOR(1.0F, 1.0F), FULL_RANGE(0.0F, 1.0F);
        private final Climate.Parameter parameter;
        Depth(float min, float max) { parameter = Climate.Parameter.span(min, max); }
        public Climate.Parameter parameter() { return parameter; }
    }

    public enum Weirdness {
        MID_SLICE_NORMAL_ASCENDING(-1.0F, -0.93333334F), MID_SLICE_NORMAL_DESCENDING(-0.4F, -0.26666668F), VALLEY(-0.05F, 0.05F),
        FULL_RANGE(-1.0F, 1.0F);
        private final Climate.Parameter parameter;
        Weirdness(float min, float max) { parameter = Climate.Parameter.span(min, max); }
        public Climate.Parameter parameter() { return parameter; }
    }

    /** Every combination of the given ranges (a range left unset is its full range; the offset defaults to 0). */
    public static class ParameterPointListBuilder {
        private List<Climate.Parameter> temperatures = List.of(Temperature.FULL_RANGE.parameter), humidities = List.of(Humidity.FULL_RANGE.parameter),
                continentalnesses = List.of(Continentalness.FULL_RANGE.parameter), erosions = List.of(Erosion.FULL_RANGE.parameter),
                depths = List.of(Depth.FULL_RANGE.parameter), weirdnesses = List.of(Weirdness.FULL_RANGE.parameter);

        public ParameterPointListBuilder temperature(Climate.Parameter... values) { temperatures = Arrays.asList(values); return this; }
        public ParameterPointListBuilder humidity(Climate.Parameter... values) { humidities = Arrays.asList(values); return this; }
        public ParameterPointListBuilder continentalness(Continentalness... values) { continentalnesses = Arrays.stream(values).map(Continentalness::parameter).toList(); return this; }
        public ParameterPointListBuilder erosion(Erosion... values) { erosions = Arrays.stream(values).map(Erosion::parameter).toList(); return this; }
        public ParameterPointListBuilder depth(Depth... values) { depths = Arrays.stream(values).map(Depth::parameter).toList(); return this; }
        public ParameterPointListBuilder weirdness(Weirdness... values) { weirdnesses = Arrays.stream(values).map(Weirdness::parameter).toList(); return this; }

        /**
         * Each point is built with offset 0L, whereas TerraBlender's builder also has an offset
         * method that sets offsets for the points it builds; this stub has no such method.
         */
        public List<Climate.ParameterPoint> build() {
            List<Climate.ParameterPoint> points = new ArrayList<>();
            for (Climate.Parameter t : temperatures) for (Climate.Parameter h : humidities) for (Climate.Parameter c : continentalnesses)
                for (Climate.Parameter e : erosions) for (Climate.Parameter d : depths) for (Climate.Parameter w : weirdnesses)
                    points.add(new Climate.ParameterPoint(t, h, c, e, d, w, 0L));
            return points;
        }
    }
}
