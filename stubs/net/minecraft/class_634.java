// Stand-in for ClientPlayNetworkHandler
package net.minecraft;

public class class_634 implements class_2602 {
    private final class_638 world;

    public class_634(class_638 world) {
        this.world = world;
    }

    public class_638 method_2890() { return world; }
}
