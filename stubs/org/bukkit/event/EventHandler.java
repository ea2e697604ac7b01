/** Stand-in for Bukkit's EventHandler: marks a listener method the plugin manager calls. */
package org.bukkit.event;

import java.lang.annotation.*;

/**
 * Lacks Bukkit's priority and ignoreCancelled.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface EventHandler {}
