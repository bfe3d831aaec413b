// Stand-in for Packet
package net.minecraft;

public interface class_2596<T extends class_2547> {
    class_9145<? extends class_2596<T>> method_55846();

    void method_11054(T listener);
}
