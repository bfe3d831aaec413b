// Stand-in for PacketListener
package net.minecraft;

public interface class_2547 {
}
