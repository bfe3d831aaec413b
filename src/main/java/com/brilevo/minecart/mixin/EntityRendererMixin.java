/*
 * When the rendered entity's method_5854() is an ImprovedMinecart whose controller has pending
 * lerp steps, the hooked renderer method's return value is replaced with the gap between the
 * track-lerped position and the vehicle's tick-interpolated position; otherwise the original value
 * passes through.
 */
package com.brilevo.minecart.mixin;

import com.llamalad7.mixinextras.injector.ModifyReturnValue;
import com.llamalad7.mixinextras.sugar.Local;
import com.brilevo.minecart.dataholders.ImprovedMinecart;

import net.minecraft.class_1297;
import net.minecraft.class_243;
import net.minecraft.class_3532;
import net.minecraft.class_897;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(class_897.class)
public abstract class EntityRendererMixin {
    @ModifyReturnValue(method = "method_23169", at = @At("TAIL"))
    private class_243 offsetRider(class_243 original, @Local(argsOnly = true) class_1297 entity, @Local(argsOnly = true) float tickDelta) {
        if (!(entity.method_5854() instanceof ImprovedMinecart im))
            return original;
        // offset the rider by the difference between the track-lerped position and the vehicle's interpolated position
        if (im.getController().hasCurrentLerpSteps())
            return im.getController().getLerpedPosition(tickDelta).method_1023(class_3532.method_16436(tickDelta, entity.method_5854().field_6038, entity.method_5854().method_23317()), class_3532.method_16436(tickDelta, entity.method_5854().field_5971, entity.method_5854().method_23318()), class_3532.method_16436(tickDelta, entity.method_5854().field_5989, entity.method_5854().method_23321()));
        return original;
    }
}
