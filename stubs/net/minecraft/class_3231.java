// Stand-in for EntityTrackerEntry
package net.minecraft;

public class class_3231 {
}
