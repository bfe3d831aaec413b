// Stand-in for BundleSplitterPacket
package net.minecraft;

public abstract class class_8037<T extends class_2547> implements class_2596<T> {
}
