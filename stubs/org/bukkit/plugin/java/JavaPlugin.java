// Stand-in for Bukkit's JavaPlugin: its description and its config.yml in plugins/<name>/.
package org.bukkit.plugin.java;

import java.io.File;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin {
	private PluginDescriptionFile description;
	private FileConfiguration config;

	public void init(PluginDescriptionFile description, File dataFolder) throws Exception {
		this.description = description;
		config = new FileConfiguration(new File(dataFolder, "config.yml").toPath());
	}

	public PluginDescriptionFile getDescription() {
		return description;
	}

	public FileConfiguration getConfig() {
		return config;
	}

	public void saveConfig() {
		// A failed write surfaces as an UncheckedIOException here, whereas Bukkit's saveConfig
		// logs the error and returns.
		config.save();
	}

	public abstract void onEnable();

	public abstract void onDisable();

	public abstract boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
