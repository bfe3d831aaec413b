/*
 * Takes over the per-tick tracker update for ImprovedMinecart entities whose method_5765() is
 * false. It packs the angles, sends a MoveMinecartAlongTrackS2CPacket built from the controller's
 * staged steps or from the current state, and then cancels the rest of the original tick. The
 * shadowed counter, last-sent angles and position baseline are updated here so later ticks compare
 * against what this path sent.
 */
package com.brilevo.minecart.mixin;

import com.brilevo.minecart.MinecartController;
import com.brilevo.minecart.MoveMinecartAlongTrackS2CPacket;
import com.brilevo.minecart.dataholders.ImprovedMinecart;

import java.util.List;
import java.util.function.Consumer;

import net.minecraft.class_1297;
import net.minecraft.class_243;
import net.minecraft.class_2596;
import net.minecraft.class_2743;
import net.minecraft.class_3231;
import net.minecraft.class_3532;
import net.minecraft.class_7422;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_3231.class)
public abstract class EntityTrackerEntryMixin {
    @Shadow @Final private class_1297 field_14049;
    @Shadow @Final private class_7422 field_39019;
    @Shadow private int field_14040;
    @Shadow @Final private Consumer<class_2596<?>> field_18259;
    @Shadow private class_243 field_18278;
    @Shadow private int field_14060;
    @Shadow private int field_14047;

    @Shadow
    protected abstract void method_14306();

    @Shadow
    protected abstract void method_18758(class_2596<?> packet);

    @Inject(method = "method_18756", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_1297;method_5765()Z"), cancellable = true)
    private void overrideTickForMinecart(CallbackInfo ci) {
        if (field_14049.method_5765() || !(field_14049 instanceof ImprovedMinecart im))
            return;
        // Degrees map to 256 steps per turn: 90 degrees gives 64, and 200 degrees gives 142, which
        // the byte cast below stores as -114.
        int yaw = class_3532.method_15375(field_14049.method_36454() * 256.0F / 360.0F);
        int pitch = class_3532.method_15375(field_14049.method_36455() * 256.0F / 360.0F);
        // The comparison uses the angles stored at the end of the previous
        // tickExperimentalMinecart call, not the angles last sent.
        boolean changedAngles = Math.abs(yaw - field_14060) >= 1 || Math.abs(pitch - field_14047) >= 1;
        tickExperimentalMinecart(im.getController(), (byte)yaw, (byte)pitch, changedAngles);
        // The counter drives the every-60-ticks forced resend and must advance even when nothing
        // is sent.
        field_14040++;
        if (field_14049.field_6037) {
            // The flag is cleared before sending so the class_2743 packet goes out once per raised
            // flag, not every tick.
            field_14049.field_6037 = false;
            method_18758(new class_2743(field_14049));
        }
        // Cancelling skips the rest of the original method, so the normal position and rotation
        // updates are not sent for these entities.
        ci.cancel();
    }

    @Unique
    private void tickExperimentalMinecart(MinecartController controller, byte yaw, byte pitch, boolean changedAngles) {
        method_14306();
        if (controller.stagingLerpSteps.isEmpty()) {
            double velocityChange = field_14049.method_18798().method_1025(field_18278);
            boolean moved = field_39019.method_43493(this.field_14049.method_43390()).method_1027() >= 7.62939453125E-6;
            // With no staged steps, a single weight-1.0 step from the current position, velocity
            // and angles is sent only on movement, angle change, velocity change above 1.0E-7, or
            // every 60th tick.
            if (moved || this.field_14040 % 60 == 0 || changedAngles || velocityChange > 1.0E-7) {
                field_18259.accept(new MoveMinecartAlongTrackS2CPacket(field_14049.method_5628(), List.of(new MinecartController.Step(field_14049.method_19538(), field_14049.method_18798(), field_14049.method_36454(), field_14049.method_36455(), 1.0F))));
            }
        } else {
            // Copying before clear() keeps the packet's step list intact.
            field_18259.accept(new MoveMinecartAlongTrackS2CPacket(field_14049.method_5628(), List.copyOf(controller.stagingLerpSteps)));
            controller.stagingLerpSteps.clear();
        }
        // These baselines are stored every tick, even when no packet went out.
        field_14060 = yaw;
        field_14047 = pitch;
        field_39019.method_43494(field_14049.method_19538());
    }
}
