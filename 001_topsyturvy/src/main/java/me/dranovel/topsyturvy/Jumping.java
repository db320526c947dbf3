/*
 * Declares an event listener type that currently handles no events.
 */
package me.dranovel.topsyturvy;

import org.bukkit.event.Listener;

public class Jumping implements Listener {
}
