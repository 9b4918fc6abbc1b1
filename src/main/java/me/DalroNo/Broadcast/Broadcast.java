/*
 * A Bukkit plugin that lets permitted players send a server-wide announcement. On enable, it
 * writes a default chat format, title and subtitle into the config, but only for keys that are
 * missing. The command joins its arguments and passes them to broadcastMessage, which reads those
 * three config values. It then sends the formatted lines, a title and a lightning strike to every
 * online player.
 */
package me.DalroNo.Broadcast;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Broadcast extends JavaPlugin {
	
	public void onEnable() {
		if(this.getConfig() == null) {
			Bukkit.getServer().getLogger().info("-------------------------");
	        Bukkit.getServer().getLogger().info(getDescription().getName());
	        Bukkit.getServer().getLogger().info("");
	        Bukkit.getServer().getLogger().info("Creating Config file...");
	        Bukkit.getServer().getLogger().info("Creating Messages file...");
	        Bukkit.getServer().getLogger().info("");
	        Bukkit.getServer().getLogger().info("Successfully loaded " + getDescription().getName() + "!");
	        Bukkit.getServer().getLogger().info("-------------------------");
		} else {
			Bukkit.getServer().getLogger().info("-------------------------");
	        Bukkit.getServer().getLogger().info(getDescription().getName());
	        Bukkit.getServer().getLogger().info("");
	        Bukkit.getServer().getLogger().info("Loading Config file...");
	        Bukkit.getServer().getLogger().info("");
	        Bukkit.getServer().getLogger().info("Successfully loaded " + getDescription().getName() + "!");
	        Bukkit.getServer().getLogger().info("-------------------------");
		}
		
		// Each default is written and saved only when its key is absent, so values an admin has
		// edited survive a restart.
		if(!this.getConfig().contains("Broadcast.Format")) {
			ArrayList<String> configList = new ArrayList<String>();
			configList.add("");
			configList.add("");
			configList.add("");
			configList.add("&6&l&m==============================");
			configList.add("&e&lBroadcast:");
			configList.add("");
			configList.add("&4&l%player% &csays to everyone: ");
			configList.add("&b%message%");
			configList.add("");
			configList.add("&6&l&m==============================");
			configList.add("");
			
			this.getConfig().set("Broadcast.Format", configList);
			this.saveConfig();
		}
		
		if(!this.getConfig().contains("Broadcast.Title")) {
			this.getConfig().set("Broadcast.Title", "&6&l&oBroadcast");
			this.saveConfig();
		}
		
		if(!this.getConfig().contains("Broadcast.Subtitle")) {
			this.getConfig().set("Broadcast.Subtitle", "&eAttention all players");
			this.saveConfig();
		}
	}
	
	/**
	 * Always returns true, so Bukkit never shows the usage text. Console senders and players
	 * without broadcast.admin get no reply.
	 */
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if(sender instanceof Player) {
			Player p = (Player) sender;
			
			if(command.getName().equalsIgnoreCase("broadcast") && p.hasPermission("broadcast.admin")) {
				if(args.length == 0) {
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8[&6Broadcast&8] &7You must specify a message."));
					return true;
				} else if(args.length > 0) {
					// Every argument is followed by a space, so the arguments "hi" and "all"
					// become "hi all " with a trailing space.
					StringBuilder stringBuilder = new StringBuilder();
					for(int i = 0; i < args.length; i++) {
						stringBuilder.append(args[i]).append(" ");
					}
					broadcastMessage(stringBuilder.toString(), p);
					return true;
				}
			}
		}
		return true;
	}
	
	public void broadcastMessage(String message, Player p) {
		// If this list is empty, the outer loop never runs, so no chat lines, title or lightning
		// are sent.
		List<String> configList = this.getConfig().getStringList("Broadcast.Format");
		
		for(int i = 0; i < configList.size(); i++) {
			
			for(Player all : Bukkit.getOnlinePlayers()) {
				// %message% is replaced before color translation, so & codes typed in the message
				// are colored. %player% is replaced after it, so a name is inserted as plain text.
				all.sendMessage(ChatColor.translateAlternateColorCodes('&', configList.get(i).replace("%message%", message)).replace("%player%", p.getName()));
				
				// Tying the title and lightning to the first format line sends them once per
				// player rather than once per line.
				if(i == 0) {
					// Here translation runs before both replacements, so & codes inside the
					// message stay uncolored in the title and subtitle.
					String title = ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("Broadcast.Title")).replace("%player%", p.getName()).replace("%message%", message);
					String subtitle = ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("Broadcast.Subtitle")).replace("%player%", p.getName()).replace("%message%", message);
				
					all.sendTitle(title, subtitle);
					// The lightning strikes at each recipient's own location, including the
					// sender's.
					Location loc = all.getLocation();
					loc.getWorld().strikeLightning(loc);
				}
			}
		}
	}
	
	public void onDisable() {
		Bukkit.getServer().getLogger().info("-------------------------");
        Bukkit.getServer().getLogger().info(getDescription().getName());
        Bukkit.getServer().getLogger().info("");
        Bukkit.getServer().getLogger().info("Loading Config file...");
        Bukkit.getServer().getLogger().info("");
        Bukkit.getServer().getLogger().info("Successfully loaded " + getDescription().getName() + "!");
        Bukkit.getServer().getLogger().info("-------------------------");
	}
}
