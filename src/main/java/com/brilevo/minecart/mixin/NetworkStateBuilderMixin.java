/*
 * After the hooked builder method returns, the move-minecart-along-track packet id and its codec
 * are registered on the returned builder. The network state built from that builder can then
 * encode and decode the packet.
 */
package com.brilevo.minecart.mixin;

import com.brilevo.minecart.MinecartBackport;
import com.brilevo.minecart.MoveMinecartAlongTrackS2CPacket;

import io.netty.buffer.ByteBuf;

import java.util.function.Function;

import net.minecraft.class_2547;
import net.minecraft.class_2596;
import net.minecraft.class_8037;
import net.minecraft.class_8038;
import net.minecraft.class_9145;
import net.minecraft.class_9147;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_9147.class)
public abstract class NetworkStateBuilderMixin<T extends class_2547, B extends ByteBuf> {
    @Inject(method = "method_56453", at = @At("TAIL"))
    private <P extends class_8038<? super T>, D extends class_8037<? super T>> void addMinecartNetCode(class_9145<P> id, Function<Iterable<class_2596<? super T>>, P> bundler, D splitter, CallbackInfoReturnable<class_9147<T, B>> cir) {
        // Every Throwable, errors included, is caught, so a failed registration leaves this
        // builder without the packet instead of aborting construction.
        try {
            cir.getReturnValue().method_56454(MinecartBackport.MOVE_MINECART_ALONG_TRACK, MoveMinecartAlongTrackS2CPacket.PACKET_CODEC);
        } catch (Throwable ignored) {
            // registration failures are ignored
        }
    }
}
