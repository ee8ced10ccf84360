package com.belbetix.marvelousmaterials.util;

import net.minecraft.util.Mth;
import net.minecraft.util.StringRepresentable;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.level.material.MapColor;

import org.joml.Vector3f;

/**
 * Each constant ties a serialized name to an opaque ARGB tint, a fog colour vector, a map colour
 * and the vanilla dye. In fromARGB, declaration order breaks ties.
 */
public enum DyeColorProperties implements StringRepresentable {

    // ARGB tint colors
    RED("red",        0xFFEB4031, new Vector3f(0.92156863f, 0.2509804f, 0.19215687f), MapColor.COLOR_RED,        DyeColor.RED),
    ORANGE("orange",     0xFFF98F34, new Vector3f(0.9764706f, 0.56078434f, 0.20392157f), MapColor.COLOR_ORANGE,     DyeColor.ORANGE),
    YELLOW("yellow",     0xFFFEF200, new Vector3f(0.99607843f, 0.9490196f, 0.0f), MapColor.COLOR_YELLOW,     DyeColor.YELLOW),
    LIME("lime",       0xFF81C71B, new Vector3f(0.5058824f, 0.78039217f, 0.105882354f), MapColor.PLANT, DyeColor.LIME),
    GREEN("green",      0xFF358310, new Vector3f(0.3647059f, 0.49803922f, 0.16470589f), MapColor.COLOR_GREEN,      DyeColor.GREEN),
    CYAN("cyan",       0xFF2A92B8, new Vector3f(0.16470589f, 0.57254905f, 0.72156864f), MapColor.COLOR_CYAN,       DyeColor.CYAN),
    LIGHT_BLUE("light_blue", 0xFF65ACEE, new Vector3f(0.39607844f, 0.6745098f, 0.93333334f), MapColor.COLOR_LIGHT_BLUE, DyeColor.LIGHT_BLUE),
    BLUE("blue",       0xFF4A4EC3, new Vector3f(0.2901961f, 0.30588236f, 0.7647059f), MapColor.COLOR_BLUE,       DyeColor.BLUE),
    PURPLE("purple",     0xFF8A3FB9, new Vector3f(0.5411765f, 0.24705882f, 0.7254902f), MapColor.COLOR_PURPLE,     DyeColor.PURPLE),
    MAGENTA("magenta",    0xFFEC62CC, new Vector3f(0.9254902f, 0.38431373f, 0.8f), MapColor.COLOR_MAGENTA,    DyeColor.MAGENTA),
    PINK("pink",       0xFFF79FAD, new Vector3f(0.96862745f, 0.62352943f, 0.6784314f), MapColor.COLOR_PINK,       DyeColor.PINK),
    WHITE("white",      0xFFFFFFFF, new Vector3f(1f, 1f, 1f), MapColor.SNOW,             DyeColor.WHITE),
    LIGHT_GRAY("light_gray", 0xFFC2C2C2, new Vector3f(0.7607843f, 0.7607843f, 0.7607843f), MapColor.COLOR_LIGHT_GRAY, DyeColor.LIGHT_GRAY),
    GRAY("gray",       0xFF474C4F, new Vector3f(0.2784314f, 0.29803923f, 0.30980393f), MapColor.COLOR_GRAY,       DyeColor.GRAY),
    BLACK("black",      0xFF222222, new Vector3f(0.1f, 0.1f, 0.1f), MapColor.COLOR_BLACK,      DyeColor.BLACK),
    BROWN("brown",      0xFF7A4F2C, new Vector3f(0.47843137f, 0.30980393f, 0.17254902f), MapColor.COLOR_BROWN,      DyeColor.BROWN);

    /** Serialized identifier */
    private final String lowerName;
    /** Vanilla-style tint colour (opaque ARGB) */
    private final int     tintColor;
    /**
     * Stored apart from tintColor, so changing one constant's tint does not update its fog colour.
     * The getter returns this same mutable Vector3f, so writes to it reach every caller.
     */
    private final Vector3f fogColor;
    /** Matching vanilla map colour */
    private final MapColor  mapColor;
    /** Matching DyeColor for vanilla items */
    private final DyeColor vanillaDyeColor;


    DyeColorProperties(String lowerName,
                       int    tintColor,
                       Vector3f fogColor,
                       MapColor mapColor,
                       DyeColor vanillaDyeColor)
    {
        this.lowerName  = lowerName;
        this.tintColor  = tintColor;
        this.fogColor             = fogColor;
        this.mapColor             = mapColor;
        this.vanillaDyeColor         = vanillaDyeColor;
    }

    // ──────────────────────────────────────────────────────────────────────────
    // StringRepresentable / Accessors
    // ──────────────────────────────────────────────────────────────────────────

    @Override
    public String getSerializedName() {
        return lowerName;
    }

    public String getLowerName() {
        return lowerName;
    }

    public int getTintColor() {
        return tintColor;
    }

    public Vector3f getFogColor() {
        return fogColor;
    }

    public MapColor getMapColor() {
        return mapColor;
    }

    public DyeColor getVanillaDyeColor() {
        return vanillaDyeColor;
    }

    /**
     * Generates a particle tint colour based on the stored {@code tintColor}.
     *
     * @param lightenFactor How much to lighten the color (0.0 for none, 1.0 for full white, 0.3 for 30% lighter).
     * @return An opaque ARGB value.
     */
    public int getParticleTint(float lightenFactor) {
        // The alpha byte of tintColor is ignored; only RGB is blended.
        int r = (tintColor >> 16) & 0xFF;
        int g = (tintColor >> 8) & 0xFF;
        int b = tintColor & 0xFF;

        // Blend with white
        int newR = Mth.clamp((int)(r + (255 - r) * lightenFactor), 0, 255);
        int newG = Mth.clamp((int)(g + (255 - g) * lightenFactor), 0, 255);
        int newB = Mth.clamp((int)(b + (255 - b) * lightenFactor), 0, 255);

        // Alpha is always forced to 0xFF, whatever the input.
        return 0xFF000000 | (newR << 16) | (newG << 8) | newB; // Return opaque color
    }

    /**
     * Generates a particle tint colour based on the stored {@code tintColor}.
     * Uses a default lighten factor of 0.85 (85% lighter).
     * @return An opaque ARGB value.
     */
    public int getParticleTint() {
        return getParticleTint(0.85f); // Default to a noticeable lightening
    }

    /**
     * Helper to find the DyeColorProperties enum constant that most closely
     * matches a given ARGB color.
     * @param targetARGB The Vanilla-style ARGB tint color.
     * @return The closest matching DyeColorProperties enum constant.
     */
    public static DyeColorProperties fromARGB(int targetARGB) {
        int targetR = (targetARGB >> 16) & 0xFF;
        int targetG = (targetARGB >> 8) & 0xFF;
        int targetB = targetARGB & 0xFF;

        // Never returned for a real input, because every finite distance is below MAX_VALUE and
        // RED, the first constant, replaces it at once.
        DyeColorProperties bestMatch = WHITE; // Default fallback
        double minDistanceSq = Double.MAX_VALUE;

        for (DyeColorProperties dye : values()) {
            int dyeR = (dye.tintColor >> 16) & 0xFF;
            int dyeG = (dye.tintColor >> 8) & 0xFF;
            int dyeB = dye.tintColor & 0xFF;

            // Calculate squared Euclidean distance in RGB space
            double distanceSq = Math.pow(targetR - dyeR, 2) +
                    Math.pow(targetG - dyeG, 2) +
                    Math.pow(targetB - dyeB, 2);

            // Strict less-than keeps the earlier constant on equal distances.
            if (distanceSq < minDistanceSq) {
                minDistanceSq = distanceSq;
                bestMatch = dye;
            }
        }
        return bestMatch;
    }

    /**
     * Lightens toward white first, then scales each channel's distance from the luminance by
     * saturationFactor (0 gives grey, 1 no change, above 1 more vivid). Each step is clamped, so
     * factors outside 0..1 stay in range.
     */
    public int getSplashTint(float lightnessFactor, float saturationFactor) {
        // tintColor
        int r = (tintColor >> 16) & 0xFF;
        int g = (tintColor >> 8) & 0xFF;
        int b = tintColor & 0xFF;

        // normalization
        float r_norm = r / 255.0f;
        float g_norm = g / 255.0f;
        float b_norm = b / 255.0f;

        // colour lightening
        r_norm = r_norm + (1.0f - r_norm) * lightnessFactor;
        g_norm = g_norm + (1.0f - g_norm) * lightnessFactor;
        b_norm = b_norm + (1.0f - b_norm) * lightnessFactor;

        // clamp to valid range
        r_norm = Mth.clamp(r_norm, 0.0f, 1.0f);
        g_norm = Mth.clamp(g_norm, 0.0f, 1.0f);
        b_norm = Mth.clamp(b_norm, 0.0f, 1.0f);

        // colour saturation around the luminance
        float gray = r_norm * 0.299f + g_norm * 0.587f + b_norm * 0.114f;
        r_norm = gray + (r_norm - gray) * saturationFactor;
        g_norm = gray + (g_norm - gray) * saturationFactor;
        b_norm = gray + (b_norm - gray) * saturationFactor;

        // clamp again
        r_norm = Mth.clamp(r_norm, 0.0f, 1.0f);
        g_norm = Mth.clamp(g_norm, 0.0f, 1.0f);
        b_norm = Mth.clamp(b_norm, 0.0f, 1.0f);

        // denormalization
        int newR = (int)(r_norm * 255.0f);
        int newG = (int)(g_norm * 255.0f);
        int newB = (int)(b_norm * 255.0f);

        return 0xFF000000 | (newR << 16) | (newG << 8) | newB; // return opaque colour
    }

    /**
     * Generates and returns a lightened and saturated tint.
     * Convenience method with lightness and saturation factors at 0.0 and 1.5 respectively.
     * @return An ARGB colour value.
     */
    public int getSplashTint() {
        // Lightness 0 leaves the tint unchanged before saturation. For RED this gives 0xFFFF2710:
        // grey 0.445, and R clamps at 1.
        return getSplashTint(0, 1.5f);
    }
}
