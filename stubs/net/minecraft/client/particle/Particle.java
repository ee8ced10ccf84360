// Stand-in for Minecraft's Particle: position, motion, colour, age and lifetime, and a tick that moves it; no collision with blocks.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.util.RandomSource;

public abstract class Particle {
    protected final ClientLevel level;
    protected final RandomSource random = RandomSource.create();
    protected double xo, yo, zo, x, y, z, xd, yd, zd;
    protected boolean onGround, removed;
    protected int age, lifetime;
    protected float gravity, friction = 0.98F;
    protected float rCol = 1, gCol = 1, bCol = 1, alpha = 1;

    protected Particle(ClientLevel level, double x, double y, double z) {
        this.level = level;
        setPos(x, y, z);
        xo = x; yo = y; zo = z;
        lifetime = (int) (4.0F / (random.nextFloat() * 0.9F + 0.1F));
    }

    /** Takes the motion as given (the real one adds a random spread to it). */
    public Particle(ClientLevel level, double x, double y, double z, double xd, double yd, double zd) {
        this(level, x, y, z);
        this.xd = xd; this.yd = yd; this.zd = zd;
    }

    public void setPos(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }

    public void setColor(float r, float g, float b) { rCol = r; gCol = g; bCol = b; }

    protected void setAlpha(float alpha) { this.alpha = alpha; }

    public void setLifetime(int lifetime) { this.lifetime = lifetime; }

    protected void setSize(float width, float height) { }

    public void tick() {
        xo = x; yo = y; zo = z;
        if (age++ >= lifetime) { remove(); return; }
        yd -= 0.04 * gravity;
        move(xd, yd, zd);
        xd *= friction; yd *= friction; zd *= friction;
    }

    /** Moves freely: the stand-in has no block collision, so onGround is never set by it. */
    public void move(double dx, double dy, double dz) { setPos(x + dx, y + dy, z + dz); }

    public abstract ParticleRenderType getRenderType();

    public void remove() { removed = true; }
}
