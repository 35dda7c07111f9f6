// Stand-in for the Bukkit API: marks a listener method that receives the event named by its parameter.
package org.bukkit.event;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface EventHandler {
    /** When true, the method is not called with an event that is cancelled. */
    boolean ignoreCancelled() default false;
}
