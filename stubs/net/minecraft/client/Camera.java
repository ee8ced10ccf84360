// Stand-in for Minecraft's Camera: the client's point of view, only passed along (the stand-in draws nothing from a view).
package net.minecraft.client;

public class Camera {
}
