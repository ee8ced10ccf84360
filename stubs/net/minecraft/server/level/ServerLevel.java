// Stand-in for Minecraft's ServerLevel: the server side of a level, whose tick() advances game time, runs due scheduled
// block ticks, block-entity tickers, random ticks and entity ticks; a player joins it from the stand-in client.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.network.protocol.game.ClientboundAddEntityPacket;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.network.registration.NetworkRegistry;

public class ServerLevel extends Level {
    // The randomTickSpeed game rule: random positions tried per 16x16x16 section each tick
    public int randomTickSpeed = 3;

    private final ServerChunkCache chunkSource = new ServerChunkCache();

    public ServerLevel() { super(false); }

    public ServerChunkCache getChunkSource() { return chunkSource; }

    // The entity's add-entity packet goes to the clients tracking it: on the client dist the stand-in client adds its copy
    @Override
    public boolean addFreshEntity(Entity entity) {
        if (!super.addFreshEntity(entity)) return false;
        if (FMLEnvironment.dist.isClient() && Minecraft.getInstance() != null
                && entity.getAddEntityPacket(new ServerEntity()) instanceof ClientboundAddEntityPacket packet) packet.handle(Minecraft.getInstance().level);
        return true;
    }

    // The block update packet, with the state the level holds at pos, goes to the clients: on the client dist the stand-in
    // client's level takes that state
    @Override
    public void sendBlockUpdated(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
        if (FMLEnvironment.dist.isClient() && Minecraft.getInstance() != null)
            Minecraft.getInstance().level.setBlock(pos, getBlockState(pos), Block.UPDATE_ALL | Block.UPDATE_KNOWN_SHAPE);
    }

    // A player joining from the stand-in client, which plays as it from then on (its own entity is not sent back to it)
    public void addNewPlayer(Player player) {
        super.addFreshEntity(player);
        NetworkRegistry.connect(player);
    }

    public void tick() {
        gameTime++;
        List<ScheduledTick> due = new ArrayList<>();
        scheduledTicks.removeIf(t -> t.dueTime() <= gameTime && due.add(t));
        for (ScheduledTick t : due) {
            BlockState state = getBlockState(t.pos());
            if (state.is(t.block())) state.tick(this, t.pos(), random);
        }
        // Block entities tick here before random and entity ticks; Minecraft ticks them after
        // entities.
        for (BlockEntity be : getBlockEntities()) tickBlockEntity(be);
        tickRandomly();
        for (Entity entity : getEntities()) {
            if (entity.isRemoved()) entities.remove(entity.getId());
            else entity.tick();
        }
        entities.values().removeIf(Entity::isRemoved);
    }

    @SuppressWarnings("unchecked")
    private <T extends BlockEntity> void tickBlockEntity(T be) {
        if (be.isRemoved() || blockEntities.get(be.getBlockPos()) != be) return;
        BlockState state = getBlockState(be.getBlockPos());
        if (!(state.getBlock() instanceof EntityBlock entityBlock)) return;
        BlockEntityTicker<T> ticker = entityBlock.getTicker(this, state, (net.minecraft.world.level.block.entity.BlockEntityType<T>) be.getType());
        if (ticker != null) ticker.tick(this, be.getBlockPos(), state, be);
    }

    private void tickRandomly() {
        Set<BlockPos> sections = new HashSet<>();
        for (BlockPos pos : blocks.keySet()) sections.add(new BlockPos(pos.getX() >> 4, pos.getY() >> 4, pos.getZ() >> 4));
        for (BlockPos section : sections) {
            for (int i = 0; i < randomTickSpeed; i++) {
                BlockPos pos = new BlockPos((section.getX() << 4) + random.nextInt(16), (section.getY() << 4) + random.nextInt(16), (section.getZ() << 4) + random.nextInt(16));
                BlockState state = getBlockState(pos);
                if (state.isRandomlyTicking()) state.randomTick(this, pos, random);
            }
        }
    }
}
