// Stand-in for PacketType
package net.minecraft;

public record class_9145<T extends class_2596<?>>(String id) {
}
