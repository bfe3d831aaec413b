/*
 * Turns minecart motion into weighted steps and plays them back. On the server, each tick in which
 * the cart moved appends a Step to stagingLerpSteps. On the client, steps placed in lerpSteps are
 * taken over at the next tick, the cart jumps to the last one, and getLerpedPosition walks from
 * the tick's start point through them. tick must run once per entity tick so that lastPosition is
 * the previous tick's position.
 */
package com.brilevo.minecart;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1297;
import net.minecraft.class_243;

public class MinecartController {
    /**
     * Only appended to by this class; nothing here clears it.
     */
    public final List<Step> stagingLerpSteps = new ArrayList<>();
    public final List<Step> lerpSteps = new ArrayList<>();
    private final List<Step> currentLerpSteps = new ArrayList<>();
    private final class_1297 minecart;
    private class_243 lastPosition;

    public MinecartController(class_1297 minecart) {
        this.minecart = minecart;
        this.lastPosition = minecart.method_19538();
    }

    public void tick() {
        class_243 pos = minecart.method_19538();
        if (!minecart.method_37908().field_9236) {
            // This is a squared distance, so any nonzero move records a step with weight 1, and a
            // cart that stood still adds none.
            if (pos.method_1025(lastPosition) > 0)
                stagingLerpSteps.add(new Step(pos, minecart.method_18798(), minecart.method_36454(), minecart.method_36455(), 1.0F));
        } else {
            currentLerpSteps.clear();
            currentLerpSteps.addAll(lerpSteps);
            lerpSteps.clear();
            if (hasCurrentLerpSteps()) {
                class_243 end = currentLerpSteps.get(currentLerpSteps.size() - 1).position();
                minecart.method_5814(end.field_1352, end.field_1351, end.field_1350);
            }
        }
        // pos was read before the client jump, so lastPosition keeps this tick's start point,
        // which getLerpedPosition interpolates from.
        lastPosition = pos;
    }

    public boolean hasCurrentLerpSteps() {
        return !currentLerpSteps.isEmpty();
    }

    public class_243 getLerpedPosition(float tickDelta) {
        // Example: two steps of weight 1 and tickDelta 0.75 give remaining 1.5. The first step is
        // passed, leaving 0.5, and the result lies halfway between the two step positions.
        // tickDelta 1 ends on the last step, and with no steps the sum is 0, so lastPosition is
        // returned.
        double remaining = tickDelta * currentLerpSteps.stream().mapToDouble(Step::weight).sum();
        class_243 from = lastPosition;
        for (Step step : currentLerpSteps) {
            if (remaining < step.weight())
                return from.method_35590(step.position(), remaining / step.weight());
            remaining -= step.weight();
            from = step.position();
        }
        return from;
    }

    public record Step(class_243 position, class_243 movement, float yRot, float xRot, float weight) {
    }
}
