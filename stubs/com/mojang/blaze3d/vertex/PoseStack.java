// Stand-in for the host.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

/** The 2D part of a pose: offset x, y and scale x, y. */
public class PoseStack {
    private final Deque<float[]> poses = new ArrayDeque<>();

    public PoseStack() {
        poses.push(new float[] { 0, 0, 1, 1 });
    }

    public void m_85836_() {
        poses.push(poses.peek().clone());
    }

    public void m_252880_(float x, float y, float z) {
        float[] pose = poses.peek();
        pose[0] += x * pose[2];
        pose[1] += y * pose[3];
    }

    public void m_85841_(float x, float y, float z) {
        float[] pose = poses.peek();
        pose[2] *= x;
        pose[3] *= y;
    }

    public void m_85849_() {
        poses.pop();
    }

    /** Where x, y lands under the pose. */
    public float[] apply(float x, float y) {
        float[] pose = poses.peek();
        return new float[] { pose[0] + x * pose[2], pose[1] + y * pose[3] };
    }
}
