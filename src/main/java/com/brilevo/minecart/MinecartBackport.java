/*
 * Holds the shared packet type that the minecart step packet returns as its type.
 */
package com.brilevo.minecart;

import net.minecraft.class_9145;

public class MinecartBackport {
    public static class_9145 MOVE_MINECART_ALONG_TRACK;
}
