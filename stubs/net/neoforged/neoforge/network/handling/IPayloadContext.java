// Stand-in for NeoForge's IPayloadContext: the context a payload handler gets; enqueued work runs at once on the stand-in's one thread.
package net.neoforged.neoforge.network.handling;

import java.util.concurrent.CompletableFuture;

public interface IPayloadContext {
    CompletableFuture<Void> enqueueWork(Runnable task);
}
