// Stand-in for PlayPackets
package net.minecraft;

public class class_9094 {
}
