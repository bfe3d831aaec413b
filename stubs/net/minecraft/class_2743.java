// Stand-in for EntityVelocityUpdateS2CPacket
package net.minecraft;

public class class_2743 implements class_2596<class_2602> {
    /**
     * Entity ignored; Minecraft's stores its id and velocity.
     */
    public class_2743(class_1297 entity) {
    }

    public class_9145<class_2743> method_55846() { return null; }
    public void method_11054(class_2602 listener) { }
}
