/*
 * Checks the range outline drawn when the client looks at the table: 24 particles along the edges
 * of the box from table - 8 to table + 9 on each axis. A START phase alone draws nothing, and the
 * outline lasts for 120 ticks after the last look and stops on the 121st.
 */
package com.example.smartcrafting.client;

import static example.SmartCraftingExample.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import org.junit.jupiter.api.Test;

class SmartCraftingClientEventsTest {

    @Test
    void lookingAtTheTableOutlinesItsRangeUntil120TicksAfterTheLastLook() throws Exception {
        load();
        newWorld();
        Minecraft minecraft = Minecraft.m_91087_();
        List<double[]> particles = minecraft.f_91073_.particles;
        minecraft.f_91077_ = new BlockHitResult(TABLE);
        tick();
        assertEquals(24, particles.size());
        int[] table = { TABLE.x(), TABLE.y(), TABLE.z() };
        for (double[] particle : particles) {
            int onFaces = 0;
            for (int axis = 0; axis < 3; axis++) {
                assertTrue(particle[axis] >= table[axis] - 8 && particle[axis] <= table[axis] + 9);
                if (particle[axis] == table[axis] - 8 || particle[axis] == table[axis] + 9) onFaces++;
            }
            // A point on an edge of the box lies on a face along at least two axes.
            assertTrue(onFaces >= 2, "on an edge of the box");
        }

        particles.clear();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        assertEquals(0, particles.size());

        minecraft.f_91077_ = new BlockHitResult(TABLE.m_7918_(0, 1, 0));
        // With tick()'s own increment, 119 + 1 = 120 ticks have passed since the look.
        minecraft.f_91073_.gameTime += 119;
        tick();
        assertEquals(24, particles.size(), "120 ticks after the last look");
        particles.clear();
        tick();
        assertEquals(0, particles.size());
    }
}
