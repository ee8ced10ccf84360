// Stand-in for Minecraft's Minecraft: the stand-in client (a level, a player, a font, a particle engine, the current screen)
// holding what the client events registered: model layers, entity / block entity renderer providers, block colours. Its particle
// engine posts the provider registration while it is being built, so particleEngine is still null then; the particle
// descriptions load once the providers are in.
package net.minecraft.client;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.color.block.BlockColors;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.blockentity.ChestRenderer;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterColorHandlersEvent;
import net.neoforged.neoforge.client.event.RegisterParticleProvidersEvent;
import net.neoforged.neoforge.client.extensions.common.RegisterClientExtensionsEvent;

public class Minecraft {
    private static Minecraft instance;
    public final Font font = new Font();
    public ParticleEngine particleEngine;
    public ClientLevel level;
    public LocalPlayer player;
    public Screen screen;
    /** The GUI-scaled window size screens are initialised with (an 854x480 window at GUI scale 2). */
    public int guiWidth = 427, guiHeight = 240;
    public final Map<ModelLayerLocation, LayerDefinition> layerDefinitions = new LinkedHashMap<>();
    public final Map<EntityType<?>, EntityRendererProvider<?>> entityRenderers = new HashMap<>();
    public final Map<BlockEntityType<?>, BlockEntityRendererProvider<?>> blockEntityRenderers = new HashMap<>();
    private final BlockColors blockColors = new BlockColors();
    private final BlockRenderDispatcher blockRenderer = new BlockRenderDispatcher();

    public static Minecraft getInstance() { return instance; }

    /** On the client: makes the stand-in client and posts the client registration events on the mod bus. */
    public static void startClient(IEventBus modBus) {
        if (FMLEnvironment.dist != Dist.CLIENT) return;
        Minecraft mc = instance = new Minecraft();
        mc.level = new ClientLevel();
        mc.player = new LocalPlayer(mc.level);
        mc.layerDefinitions.put(ModelLayers.CHEST, ChestRenderer.createSingleBodyLayer());
        mc.layerDefinitions.put(ModelLayers.DOUBLE_CHEST_LEFT, ChestRenderer.createDoubleBodyLeftLayer());
        mc.layerDefinitions.put(ModelLayers.DOUBLE_CHEST_RIGHT, ChestRenderer.createDoubleBodyRightLayer());
        modBus.post(new RegisterClientExtensionsEvent());
        ParticleEngine particles = new ParticleEngine();
        particles.setLevel(mc.level);
        modBus.post(new RegisterParticleProvidersEvent(particles));
        mc.particleEngine = particles;
        mc.particleEngine.reload(mc.getResourceManager());
        modBus.post(new RegisterColorHandlersEvent.Block(mc.blockColors));
        modBus.post(new EntityRenderersEvent.RegisterLayerDefinitions(mc.layerDefinitions));
        modBus.post(new EntityRenderersEvent.RegisterRenderers(mc.entityRenderers, mc.blockEntityRenderers));
    }

    /**
     * Unlike Minecraft's, the old screen gets no removed() call, and null just clears the screen
     * rather than opening a title or death screen.
     */
    public void setScreen(Screen screen) {
        this.screen = screen;
        if (screen != null) screen.init(this, guiWidth, guiHeight);
    }

    public BlockColors getBlockColors() { return blockColors; }

    public BlockRenderDispatcher getBlockRenderer() { return blockRenderer; }

    public ResourceManager getResourceManager() { return ResourceManager.CLIENT; }

    /** A new renderer from the provider registered for the type, or null if none is. */
    @SuppressWarnings("unchecked")
    public <T extends BlockEntity> BlockEntityRenderer<T> createBlockEntityRenderer(BlockEntityType<? extends T> type) {
        BlockEntityRendererProvider<T> provider = (BlockEntityRendererProvider<T>) blockEntityRenderers.get(type);
        return provider == null ? null : provider.create(new BlockEntityRendererProvider.Context(layerDefinitions));
    }

    @SuppressWarnings("unchecked")
    public <T extends Entity> EntityRenderer<T> createEntityRenderer(EntityType<? extends T> type) {
        EntityRendererProvider<T> provider = (EntityRendererProvider<T>) entityRenderers.get(type);
        return provider == null ? null : provider.create(new EntityRendererProvider.Context(layerDefinitions));
    }
}
