// Stand-in for BundlePacket
package net.minecraft;

public abstract class class_8038<T extends class_2547> implements class_2596<T> {
}
