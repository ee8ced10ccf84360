// Stand-in for Minecraft's Level: block states, block entities, entities and scheduled ticks kept in maps.
// Setting a block runs the old state's onRemove and the new one's onPlace, keeps the block entity of an EntityBlock,
// and updates the neighbours' shapes; sounds, game events and (on this side) particles are no-ops.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public abstract class Level implements LevelAccessor {
    public final boolean isClientSide;
    public final RandomSource random = RandomSource.create();
    protected final Map<BlockPos, BlockState> blocks = new HashMap<>();
    protected final Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();
    protected final Map<Integer, Entity> entities = new LinkedHashMap<>();
    protected final List<ScheduledTick> scheduledTicks = new ArrayList<>();
    private final Map<Long, LevelChunk> chunks = new HashMap<>();
    private final RecipeManager recipeManager = new RecipeManager();
    private final HolderLookup.Provider registryAccess = HolderLookup.Provider.builtIn();
    protected long gameTime;

    protected Level(boolean isClientSide) { this.isClientSide = isClientSide; }

    public record ScheduledTick(BlockPos pos, Block block, long dueTime) {}

    @Override public boolean isClientSide() { return isClientSide; }
    @Override public RandomSource getRandom() { return random; }
    public RecipeManager getRecipeManager() { return recipeManager; }
    public HolderLookup.Provider registryAccess() { return registryAccess; }

    /**
     * Unset positions read as plain air at any height, where Minecraft gives void air outside the
     * build height.
     */
    @Override public BlockState getBlockState(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState()); }
    @Override public FluidState getFluidState(BlockPos pos) { return getBlockState(pos).getFluidState(); }
    @Override @Nullable public BlockEntity getBlockEntity(BlockPos pos) { return blockEntities.get(pos); }

    public LevelChunk getChunkAt(BlockPos pos) {
        int cx = pos.getX() >> 4, cz = pos.getZ() >> 4;
        return chunks.computeIfAbsent(((long) cx << 32) ^ (cz & 0xFFFFFFFFL), k -> new LevelChunk());
    }

    public boolean setBlockAndUpdate(BlockPos pos, BlockState state) { return setBlock(pos, state, Block.UPDATE_ALL); }

    @Override
    public boolean setBlock(BlockPos pos, BlockState state, int flags, int recursionLeft) {
        pos = pos.immutable();
        BlockState old = getBlockState(pos);
        if (old == state) return false;
        if (state.isAir()) blocks.remove(pos);
        else blocks.put(pos, state);
        boolean sameBlock = old.is(state.getBlock());
        if (!isClientSide) old.onRemove(this, pos, state, false);
        else if (!sameBlock && old.hasBlockEntity()) removeBlockEntity(pos);
        if (!isClientSide) state.onPlace(this, pos, old, false);
        if (state.hasBlockEntity() && state.getBlock() instanceof EntityBlock entityBlock) {
            BlockEntity be = blockEntities.get(pos);
            if (be != null && be.getType().isValid(state)) be.setBlockState(state);
            else {
                BlockEntity created = entityBlock.newBlockEntity(pos, state);
                if (created != null) setBlockEntity(created);
            }
        }
        if ((flags & Block.UPDATE_CLIENTS) != 0 && !isClientSide) sendBlockUpdated(pos, old, state, flags);
        // Only neighbour shapes are updated; UPDATE_NEIGHBORS never triggers neighborChanged here,
        // unlike Minecraft's setBlock.
        if ((flags & Block.UPDATE_KNOWN_SHAPE) == 0 && recursionLeft > 0) {
            for (Direction dir : Direction.values()) {
                BlockPos neighborPos = pos.relative(dir);
                BlockState neighbor = getBlockState(neighborPos);
                BlockState updated = neighbor.updateShape(dir.getOpposite(), state, this, neighborPos, pos);
                if (updated == neighbor) continue;
                if (updated.isAir()) destroyBlock(neighborPos, (flags & 32) == 0, null, recursionLeft - 1);
                else setBlock(neighborPos, updated, flags & ~(Block.UPDATE_NEIGHBORS | 32), recursionLeft - 1);
            }
        }
        return true;
    }

    // Breaks the block; with dropBlock it drops what the block's loot table gives, broken with no tool
    @Override
    public boolean destroyBlock(BlockPos pos, boolean dropBlock, @Nullable Entity entity, int recursionLeft) {
        BlockState state = getBlockState(pos);
        if (state.isAir()) return false;
        // The entity argument and any block entity never reach the drops, unlike Minecraft's
        // destroyBlock, which passes both.
        if (dropBlock) Block.dropResources(state, this, pos, ItemStack.EMPTY);
        return setBlock(pos, getFluidState(pos).createLegacyBlock(), Block.UPDATE_ALL, recursionLeft);
    }

    public void setBlockEntity(BlockEntity be) {
        be.setLevel(this);
        BlockEntity old = blockEntities.put(be.getBlockPos().immutable(), be);
        if (old != null && old != be) old.setRemoved();
    }

    public void removeBlockEntity(BlockPos pos) {
        BlockEntity be = blockEntities.remove(pos);
        if (be != null) be.setRemoved();
    }

    public List<BlockEntity> getBlockEntities() { return new ArrayList<>(blockEntities.values()); }

    // The block's new state goes to the clients (see ServerLevel); rendering is not notified
    public void sendBlockUpdated(BlockPos pos, BlockState oldState, BlockState newState, int flags) {}
    public void setBlocksDirty(BlockPos pos, BlockState oldState, BlockState newState) {}

    @Override
    public void scheduleTick(BlockPos pos, Block block, int delay) { scheduledTicks.add(new ScheduledTick(pos.immutable(), block, gameTime + delay)); }

    @Override
    public boolean addFreshEntity(Entity entity) {
        if (entity.isRemoved()) return false;
        entities.put(entity.getId(), entity);
        return true;
    }

    public List<Entity> getEntities() { return new ArrayList<>(entities.values()); }

    @Nullable public Entity getEntity(int id) { return entities.get(id); }

    @Nullable
    public Player getPlayerByUUID(UUID uuid) {
        for (Entity e : entities.values()) if (e instanceof Player p && p.getUUID().equals(uuid)) return p;
        return null;
    }

    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box) {
        List<T> found = new ArrayList<>();
        // Spectators are included, unlike Minecraft, which leaves them out by default.
        for (Entity e : entities.values()) if (type.isInstance(e) && !e.isRemoved() && e.getBoundingBox().intersects(box)) found.add(type.cast(e));
        return found;
    }

    // True when no entity's box overlaps the state's collision shape at pos
    public boolean isUnobstructed(BlockState state, BlockPos pos, CollisionContext context) {
        VoxelShape shape = state.getCollisionShape(this, pos, context);
        if (shape.isEmpty()) return true;
        for (Entity e : entities.values()) {
            if (e.isRemoved()) continue;
            // Every entity that is not removed blocks, item entities included; Minecraft ignores
            // entities that do not block building, and the context's own entity.
            for (AABB box : shape.toAabbs()) if (box.move(pos).intersects(e.getBoundingBox())) return false;
        }
        return true;
    }

    // Walks the ray block by block and returns the first block outline (or fluid, as the context asks) it enters
    public BlockHitResult clip(ClipContext ctx) {
        Vec3 from = ctx.getFrom(), to = ctx.getTo(), d = to.subtract(from);
        // Sampling at sixteenths of a block can miss a block the ray only grazes at a corner;
        // Minecraft visits every block the ray crosses.
        int steps = (int) Math.ceil(d.length() * 16) + 1;
        BlockPos last = null;
        for (int i = 0; i <= steps; i++) {
            BlockPos pos = BlockPos.containing(from.x + d.x * i / steps, from.y + d.y * i / steps, from.z + d.z * i / steps);
            if (pos.equals(last)) continue;
            last = pos;
            BlockState state = getBlockState(pos);
            List<AABB> boxes = state.isAir() ? new ArrayList<>() : new ArrayList<>(state.getShape(this, pos).toAabbs());
            FluidState fluid = getFluidState(pos);
            boolean fluidStops = switch (ctx.fluid()) {
                case NONE -> false;
                case SOURCE_ONLY -> fluid.isSource();
                case ANY -> !fluid.isEmpty();
            };
            // The fluid box is amount/9 high even under the same fluid, where Minecraft's fluid
            // shape is then a full block.
            if (fluidStops) boxes.add(new AABB(0, 0, 0, 1, fluid.getAmount() / 9.0, 1));
            double best = Double.MAX_VALUE;
            Direction face = null;
            for (AABB box : boxes) {
                AABB b = box.move(pos);
                double[] hit = enter(from, d, b);
                if (hit != null && hit[0] < best) { best = hit[0]; face = Direction.values()[(int) hit[1]]; }
            }
            if (face != null) return new BlockHitResult(from.add(d.scale(best)), face, pos, false);
        }
        Vec3 back = d.scale(-1);
        return BlockHitResult.miss(to, Direction.getNearest(back.x, back.y, back.z), BlockPos.containing(to.x, to.y, to.z));
    }

    // Slab test of the ray from + t*d (0 <= t <= 1) against the box: {t, 3D index of the face entered}, or null
    private static double[] enter(Vec3 from, Vec3 d, AABB b) {
        double tMin = 0, tMax = 1;
        int face = -1;
        double[] o = {from.x, from.y, from.z}, v = {d.x, d.y, d.z}, lo = {b.minX, b.minY, b.minZ}, hi = {b.maxX, b.maxY, b.maxZ};
        int[][] faces = {{4, 5}, {0, 1}, {2, 3}}; // {WEST, EAST}, {DOWN, UP}, {NORTH, SOUTH}
        for (int a = 0; a < 3; a++) {
            if (Math.abs(v[a]) < 1.0E-9) {
                if (o[a] < lo[a] || o[a] > hi[a]) return null;
                continue;
            }
            double t1 = (lo[a] - o[a]) / v[a], t2 = (hi[a] - o[a]) / v[a];
            int f = v[a] > 0 ? faces[a][0] : faces[a][1];
            if (t1 > t2) { double t = t1; t1 = t2; t2 = t; }
            if (t1 > tMin) { tMin = t1; face = f; }
            tMax = Math.min(tMax, t2);
            if (tMin > tMax) return null;
        }
        // A ray starting inside a box hits at t 0 facing UP, not marked inside; Minecraft's
        // VoxelShape clip reports inside, with the face against the ray.
        return new double[] {tMin, face < 0 ? Direction.UP.ordinal() : face};
    }

    // Sounds and game events are not kept; particles go to the client's particle engine on the client level
    @Override public void playSound(@Nullable Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {}
    public void playSound(@Nullable Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {}
    public void playLocalSound(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean distanceDelay) {}
    public void addParticle(ParticleOptions particle, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {}
}
