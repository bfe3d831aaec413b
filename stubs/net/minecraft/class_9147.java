// Stand-in for NetworkStateBuilder
package net.minecraft;

import io.netty.buffer.ByteBuf;

public class class_9147<T extends class_2547, B extends ByteBuf> {
    public <P extends class_2596<? super T>> class_9147<T, B> method_56454(class_9145<P> id, class_9139<? super B, P> codec) {
        // Discards both; Minecraft's registers them.
        return this;
    }
}
