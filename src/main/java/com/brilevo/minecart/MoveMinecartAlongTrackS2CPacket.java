/*
 * Carries a minecart's recorded steps from server to client. The codec writes the entity id, the
 * step count, and then for each step its position and movement as three doubles each, followed by
 * yRot, xRot and weight as floats; decode reads them back in the same order. Applying the packet
 * looks the id up in the client handler's world and appends the steps to that cart's controller,
 * which uses them on its next tick.
 */
package com.brilevo.minecart;

import com.brilevo.minecart.MinecartController.Step;
import com.brilevo.minecart.dataholders.ImprovedMinecart;

import io.netty.buffer.ByteBuf;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_243;
import net.minecraft.class_2596;
import net.minecraft.class_2602;
import net.minecraft.class_634;
import net.minecraft.class_9139;
import net.minecraft.class_9145;

public record MoveMinecartAlongTrackS2CPacket(int entityId, List<Step> lerpSteps) implements class_2596<class_2602> {
    public static final class_9139 PACKET_CODEC = new class_9139<ByteBuf, MoveMinecartAlongTrackS2CPacket>() {
        public MoveMinecartAlongTrackS2CPacket decode(ByteBuf buf) {
            int id = buf.readInt();
            List<Step> steps = new ArrayList<>();
            // A count of zero or below leaves the list empty. Java evaluates constructor arguments
            // left to right, so the reads follow the write order: position, movement, yRot, xRot,
            // weight.
            for (int i = buf.readInt(); i > 0; i--)
                steps.add(new Step(read(buf), read(buf), buf.readFloat(), buf.readFloat(), buf.readFloat()));
            return new MoveMinecartAlongTrackS2CPacket(id, steps);
        }

        public void encode(ByteBuf buf, MoveMinecartAlongTrackS2CPacket packet) {
            // Layout per packet: an 8-byte header (id and count), then 60 bytes per step (six
            // doubles and three floats), so two steps take 128 bytes.
            buf.writeInt(packet.entityId).writeInt(packet.lerpSteps.size());
            for (Step step : packet.lerpSteps) {
                write(buf, step.position());
                write(buf, step.movement());
                buf.writeFloat(step.yRot()).writeFloat(step.xRot()).writeFloat(step.weight());
            }
        }

        private class_243 read(ByteBuf buf) {
            return new class_243(buf.readDouble(), buf.readDouble(), buf.readDouble());
        }

        private void write(ByteBuf buf, class_243 vec) {
            buf.writeDouble(vec.field_1352).writeDouble(vec.field_1351).writeDouble(vec.field_1350);
        }
    };

    public class_9145<? extends class_2596<class_2602>> method_55846() {
        return MinecartBackport.MOVE_MINECART_ALONG_TRACK;
    }

    public void method_11054(class_2602 listener) {
        // The cast throws for any listener that is not a class_634. An unknown id or an entity
        // that is not an ImprovedMinecart fails the instanceof, so the packet then does nothing.
        if (((class_634) listener).method_2890().method_8469(entityId) instanceof ImprovedMinecart im)
            im.getController().lerpSteps.addAll(lerpSteps);
    }
}
