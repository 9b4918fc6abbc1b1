// Stand-in for the Bukkit server: main joins the players in its arguments ("Alice=op" as operator),
// loads plugin.yml's plugin and gives it the "<player> /<command> [args]" lines of standard input.
package org.bukkit;

import java.io.File;
import java.util.*;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Bukkit {
	private static Map<String, Player> players;

	public static Server getServer() {
		// Each call builds a new Server here, whereas Bukkit returns the one running server
		// instance.
		return new Server();
	}

	public static Collection<Player> getOnlinePlayers() {
		return players.values();
	}

	public static void main(String[] args) throws Exception {
		World world = new World();
		players = new LinkedHashMap<>();
		for(String arg : args) {
			String name = arg.split("=")[0];
			players.put(name, new Player(name, arg.endsWith("=op"), new Location(world, players.size() * 10, 64, 0)));
		}
		Map<String, Object> yml = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getConstructor().newInstance();
		PluginDescriptionFile description = new PluginDescriptionFile(yml);
		plugin.init(description, new File("plugins", description.getName()));
		plugin.onEnable();
		Scanner in = new Scanner(System.in);
		while(in.hasNextLine()) {
			String[] words = (in.nextLine() + " /").split(" +");
			String name = words[1].substring(1);
			CommandSender sender = words[0].equals("console") ? new CommandSender() {} : players.get(words[0]);
			if(sender != null && ((Map<?, ?>) yml.get("commands")).containsKey(name)) {
				plugin.onCommand(sender, new Command(name), name, Arrays.copyOfRange(words, 2, words.length - 1));
			}
		}
		plugin.onDisable();
	}
}
