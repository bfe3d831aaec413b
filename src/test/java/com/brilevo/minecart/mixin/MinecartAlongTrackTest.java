/*
 * Runs minecart steps end to end without a game. A server-side cart is moved twice and ticked so
 * that its controller records two steps. The tracker mixin's overrideTickForMinecart is then
 * invoked with a consumer that encodes sent packets into one buffer. That buffer is decoded and
 * applied to a client world, the client cart is ticked, and the renderer mixin's offsetRider
 * result is compared with an expected string. Mixin members are reached by reflection through
 * anonymous subclasses.
 */
package com.brilevo.minecart.mixin;

import static org.junit.Assert.assertEquals;

import com.brilevo.minecart.MoveMinecartAlongTrackS2CPacket;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.function.Consumer;

import net.minecraft.class_1297;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_2596;
import net.minecraft.class_634;
import net.minecraft.class_638;
import net.minecraft.class_7422;

import org.junit.Test;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

public class MinecartAlongTrackTest {
    @Test
    public void riderFollowsStepsRoundCorner() throws Exception {
        // class_1937(false) makes a server world, so tick takes the recording branch. The cart
        // starts at the origin, which its controller stores as lastPosition.
        AbstractMinecartEntityMixin cart = new AbstractMinecartEntityMixin(null, new class_1937(false) {}) {};
        cart.method_5814(1, 64, 0);
        // Each move differs from lastPosition, so these two ticks record steps at (1, 64, 0) and
        // (1, 64, 1), each of weight 1.
        call(cart, "tickController", (Object) null);
        cart.method_5814(1, 64, 1);
        call(cart, "tickController", (Object) null);

        ByteBuf buf = Unpooled.buffer();
        EntityTrackerEntryMixin tracker = new EntityTrackerEntryMixin() {
            protected void method_14306() {}
            protected void method_18758(class_2596<?> packet) {}
        };
        set(tracker, "field_14049", cart);
        set(tracker, "field_39019", new class_7422());
        set(tracker, "field_18259", (Consumer<class_2596<?>>) p -> MoveMinecartAlongTrackS2CPacket.PACKET_CODEC.encode(buf, p));
        call(tracker, "overrideTickForMinecart", new CallbackInfo("method_18756", true));

        class_638 world = new class_638();
        // Both carts are the first entity in their worlds and so get id 0 from the stub; an id of
        // 0 written for the server cart therefore resolves to this cart.
        AbstractMinecartEntityMixin clientCart = new AbstractMinecartEntityMixin(null, world) {};
        clientCart.method_5814(0, 64, 0);
        clientCart.field_5971 = 64;
        class_1297 rider = new class_1297(null, world) {};
        rider.method_5804(clientCart);
        ((class_2596) MoveMinecartAlongTrackS2CPacket.PACKET_CODEC.decode(buf)).method_11054(new class_634(world));
        // This tick moves the received steps into currentLerpSteps, places the cart at the last
        // step and keeps (0, 64, 0) as lastPosition.
        call(clientCart, "tickController", (Object) null);

        assertEquals("(0.5, 0.0, -0.5)", call(new EntityRendererMixin() {}, "offsetRider", class_243.field_1353, rider, 0.5F).toString());
    }

    /**
     * The anonymous subclass declares none of these fields, so lookup starts at its direct
     * superclass. A field declared any higher would throw NoSuchFieldException.
     */
    private static void set(Object mixin, String name, Object value) throws Exception {
        Field field = mixin.getClass().getSuperclass().getDeclaredField(name);
        field.setAccessible(true);
        field.set(mixin, value);
    }

    /**
     * Takes the first declared method with that name whatever its parameters, and returns null
     * when none matches, so an unknown name is not reported here.
     */
    private static Object call(Object mixin, String name, Object... args) throws Exception {
        for (Method method : mixin.getClass().getSuperclass().getDeclaredMethods())
            if (method.getName().equals(name)) {
                method.setAccessible(true);
                return method.invoke(mixin, args);
            }
        return null;
    }
}
