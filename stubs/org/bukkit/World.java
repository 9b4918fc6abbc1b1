// Stand-in for a Bukkit world: lightning is printed where it strikes.
package org.bukkit;

public class World {
	public void strikeLightning(Location loc) {
		System.out.println("Lightning strikes at " + loc.x() + ", " + loc.y() + ", " + loc.z());
	}
}
