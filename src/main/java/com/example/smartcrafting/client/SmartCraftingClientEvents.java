/*
 * Draws a particle outline around a SmartCraftingBlock the player has looked at recently. At the
 * end of each client tick it checks the looked-at block, and a table hit stores the tick and
 * position in two static fields. While that look is no more than 120 ticks old, particles are
 * scattered along the twelve edges of a box around the stored position. After that, the position
 * is cleared.
 */
package com.example.smartcrafting.client;

import com.example.smartcrafting.block.SmartCraftingBlock;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "smartcrafting", value = Dist.CLIENT)
public class SmartCraftingClientEvents {

    /**
     * Both fields are static, so one table is tracked for the whole client. A value of -1 with a
     * null position means no table has been seen yet.
     */
    private static long lastLookedTick = -1;
    private static BlockPos activeTablePos = null;

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        // The event fires in two phases, and returning on all but END makes the body run once per
        // client tick.
        if (event.phase != TickEvent.Phase.END) return;

        Minecraft mc = Minecraft.m_91087_();
        // Without f_91073_ and f_91074_ nothing is sampled, and the stored state stays as it was.
        if (mc.f_91073_ == null || mc.f_91074_ == null) return;

        long currentTick = mc.f_91073_.m_46467_();

        // Check what block the player is looking at
        if (mc.f_91077_ != null && mc.f_91077_.m_6662_() == HitResult.Type.BLOCK) {
            BlockHitResult blockHit = (BlockHitResult) mc.f_91077_;
            BlockPos pos = blockHit.m_82425_();
            BlockState state = mc.f_91073_.m_8055_(pos);

            if (state.m_60734_() instanceof SmartCraftingBlock) {
                // Looking at any table moves the outline to it. Looking elsewhere keeps the old
                // table until its window ends.
                lastLookedTick = currentTick;
                activeTablePos = pos.m_7949_();
            }
        }

        // If active within the last 6 seconds (120 ticks), render particles
        if (activeTablePos != null && currentTick >= lastLookedTick && (currentTick - lastLookedTick) <= 120) {
            // The window is inclusive: a look at tick 1000 keeps particles through tick 1120 and
            // clears the position on tick 1121. A current tick below the stored one also clears
            // it.
            spawnRangeWireframeParticles(mc, activeTablePos);
        } else {
            activeTablePos = null;
        }
    }

    private static void spawnRangeWireframeParticles(Minecraft mc, BlockPos center) {
        if (mc.f_91073_ == null) return;

        // Range covers 8 blocks in each direction around the table
        double x1 = center.m_123341_() - 8.0D;
        // The upper bounds use +9 so the box spans whole blocks: for a table at x = 0 it runs from
        // -8 to 9, covering blocks -8 through 8, 17 wide.
        double x2 = center.m_123341_() + 9.0D;
        double y1 = center.m_123342_() - 8.0D;
        double y2 = center.m_123342_() + 9.0D;
        double z1 = center.m_123343_() - 8.0D;
        double z2 = center.m_123343_() + 9.0D;

        // Spawn a few randomized particles along the 12 edges of the bounding box
        int countPerEdge = 2;
        for (int i = 0; i < countPerEdge; i++) {
            // One t is shared by all twelve edges in a round, so each of that round's particles
            // sits the same fraction along its edge from the low corner. Two rounds give 24
            // particles per tick.
            double t = mc.f_91073_.f_46441_.m_188500_();

            // Bottom edges
            spawnParticle(mc, x1 + t * (x2 - x1), y1, z1);
            spawnParticle(mc, x1 + t * (x2 - x1), y1, z2);
            spawnParticle(mc, x1, y1, z1 + t * (z2 - z1));
            spawnParticle(mc, x2, y1, z1 + t * (z2 - z1));

            // Top edges
            spawnParticle(mc, x1 + t * (x2 - x1), y2, z1);
            spawnParticle(mc, x1 + t * (x2 - x1), y2, z2);
            spawnParticle(mc, x1, y2, z1 + t * (z2 - z1));
            spawnParticle(mc, x2, y2, z1 + t * (z2 - z1));

            // Vertical edges
            spawnParticle(mc, x1, y1 + t * (y2 - y1), z1);
            spawnParticle(mc, x2, y1 + t * (y2 - y1), z1);
            spawnParticle(mc, x1, y1 + t * (y2 - y1), z2);
            spawnParticle(mc, x2, y1 + t * (y2 - y1), z2);
        }
    }

    private static void spawnParticle(Minecraft mc, double x, double y, double z) {
        if (mc.f_91073_ == null) return;
        mc.f_91073_.m_7106_(ParticleTypes.f_123810_, x, y, z, 0.0D, 0.0D, 0.0D);
    }
}
