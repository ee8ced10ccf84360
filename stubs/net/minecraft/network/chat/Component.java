// Stand-in for Minecraft's Component: text, literal or translated through the en_us.json lang files on the class path.
package net.minecraft.network.chat;

public interface Component {
    // The text as it reads, translations resolved
    String getString();

    static MutableComponent literal(String text) { return new MutableComponent(text, null); }

    static MutableComponent translatable(String key) { return new MutableComponent(null, key); }

    static MutableComponent empty() { return literal(""); }
}
