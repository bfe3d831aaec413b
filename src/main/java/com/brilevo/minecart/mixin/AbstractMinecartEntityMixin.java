/*
 * Attaches one MinecartController to each class_1688 entity and runs its tick every time the
 * entity's method_5773 returns, so the controller sees the position that method left.
 * getController hands out that same instance through ImprovedMinecart.
 */
package com.brilevo.minecart.mixin;

import com.brilevo.minecart.MinecartController;
import com.brilevo.minecart.dataholders.ImprovedMinecart;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1688;
import net.minecraft.class_1937;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1688.class)
public abstract class AbstractMinecartEntityMixin extends class_1297 implements ImprovedMinecart {
    @Unique
    private final MinecartController controller = new MinecartController(this);

    protected AbstractMinecartEntityMixin(class_1299<?> type, class_1937 world) {
        super(type, world);
    }

    @Override
    public MinecartController getController() {
        return controller;
    }

    /**
     * At RETURN, the controller runs after all of method_5773's own work for the tick.
     */
    @Inject(method = "method_5773", at = @At("RETURN"))
    private void tickController(CallbackInfo ci) {
        controller.tick();
    }
}
