// Stand-in for Entity
package net.minecraft;

public abstract class class_1297 {
    public double field_6038, field_5971, field_5989;
    public boolean field_6037;
    private final class_1937 world;
    private final int id;
    private class_1297 vehicle;
    private class_243 pos = class_243.field_1353, velocity = class_243.field_1353;
    private float yaw, pitch;

    public class_1297(class_1299<?> type, class_1937 world) {
        this.world = world;
        // Ids here are list indexes that restart at 0 in each world; Minecraft takes them from one
        // global counter.
        id = world.entities.size();
        world.entities.add(this);
    }

    public class_1937 method_37908() { return world; }
    public int method_5628() { return id; }
    public class_1297 method_5854() { return vehicle; }
    public boolean method_5765() { return vehicle != null; }
    public boolean method_5804(class_1297 entity) { vehicle = entity; return true; }
    public class_243 method_19538() { return pos; }
    public class_243 method_43390() { return pos; }
    public double method_23317() { return pos.field_1352; }
    public double method_23318() { return pos.field_1351; }
    public double method_23321() { return pos.field_1350; }
    public void method_5814(double x, double y, double z) { pos = new class_243(x, y, z); }
    public class_243 method_18798() { return velocity; }
    public float method_36454() { return yaw; }
    public float method_36455() { return pitch; }
}
