// Stand-in for Bukkit's PluginDescriptionFile, read from plugin.yml.
package org.bukkit.plugin;

import java.util.Map;

public record PluginDescriptionFile(Map<String, Object> yml) {
	public String getName() {
		return (String) yml.get("name");
	}
}
