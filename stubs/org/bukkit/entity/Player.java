// Stand-in for a Bukkit player: what it is sent is printed under its name.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.command.CommandSender;

public record Player(String name, boolean op, Location location) implements CommandSender {
	public String getName() {
		return name;
	}

	public Location getLocation() {
		return location;
	}

	// Undeclared permissions belong to operators.
	public boolean hasPermission(String permission) {
		return op;
	}

	public void sendMessage(String message) {
		System.out.println("[" + name + "] " + message);
	}

	public void sendTitle(String title, String subtitle) {
		sendMessage("title: " + title + " / " + subtitle);
	}
}
