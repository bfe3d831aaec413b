/*
 * A static initializer obtains the move_minecart_along_track packet id from the shadowed
 * method_55956 and stores it in MinecartBackport for the builder registration.
 */
package com.brilevo.minecart.mixin;

import com.brilevo.minecart.MinecartBackport;

import net.minecraft.class_2596;
import net.minecraft.class_2602;
import net.minecraft.class_9094;
import net.minecraft.class_9145;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(class_9094.class)
public abstract class PlayPacketsMixin {
    static {
        MinecartBackport.MOVE_MINECART_ALONG_TRACK = method_55956("move_minecart_along_track");
    }

    @Shadow
    private static <T extends class_2596<class_2602>> class_9145<T> method_55956(String id) {
        // Mixin binds calls to the target's own method, so this body does not run.
        return null;
    }
}
