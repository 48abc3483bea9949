/*
 * Declares an empty class with no fields or methods.
 */
package org.spigotmc.im4ever12c.configuremobs.CustomAttributes;

public class Generic {
}
