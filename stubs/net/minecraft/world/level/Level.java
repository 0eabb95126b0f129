// Stand-in for the host.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/** A level of either side: the client's or the server's. */
public class Level {
    private static final BlockState AIR = new Block(BlockBehaviour.Properties.m_284310_()).m_49966_();
    public final RandomSource f_46441_ = new RandomSource();
    /** The game time, which the host moves on. */
    public long gameTime;
    /** Each particle spawned, as x, y, z. */
    public final List<double[]> particles = new ArrayList<>();
    private final boolean clientSide;
    private final RecipeManager recipeManager;
    private final RegistryAccess registryAccess = new RegistryAccess();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();

    public Level(boolean clientSide, RecipeManager recipeManager) {
        this.clientSide = clientSide;
        this.recipeManager = recipeManager;
    }

    public boolean m_5776_() {
        return clientSide;
    }

    /**
     * A position never set gives this stub's own air state, a plain Block, not the game's air
     * block.
     */
    public BlockState m_8055_(BlockPos pos) {
        return blocks.getOrDefault(pos, AIR);
    }

    public BlockEntity m_7702_(BlockPos pos) {
        return blockEntities.get(pos);
    }

    public RecipeManager m_7465_() {
        return recipeManager;
    }

    public RegistryAccess m_9598_() {
        return registryAccess;
    }

    public long m_46467_() {
        return gameTime;
    }

    /**
     * Only the position is recorded, on either side, and the particle type and velocity are
     * dropped; in the game only the client level draws particles.
     */
    public void m_7106_(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) {
        particles.add(new double[] { x, y, z });
    }

    /** Sets the block; one that makes a block entity gets a new one. */
    public void setBlock(BlockPos pos, Block block) {
        removeBlock(pos);
        BlockState state = block.m_49966_();
        blocks.put(pos, state);
        if (block instanceof BaseEntityBlock entityBlock) {
            BlockEntity blockEntity = entityBlock.m_142194_(pos, state);
            if (blockEntity != null) setBlockEntity(blockEntity);
        }
    }

    public void removeBlock(BlockPos pos) {
        blocks.remove(pos);
        blockEntities.remove(pos);
    }

    public void setBlockEntity(BlockEntity blockEntity) {
        blockEntity.f_58857_ = this;
        blockEntities.put(blockEntity.f_58858_, blockEntity);
    }
}
