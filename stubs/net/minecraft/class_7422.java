// Stand-in for TrackedPosition
package net.minecraft;

public class class_7422 {
    private class_243 pos = class_243.field_1353;

    public class_243 method_43493(class_243 vec) {
        return vec.method_1023(pos.field_1352, pos.field_1351, pos.field_1350);
    }

    public void method_43494(class_243 vec) {
        pos = vec;
    }
}
