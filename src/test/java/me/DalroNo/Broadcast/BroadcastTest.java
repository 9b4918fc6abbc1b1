/*
 * Runs the plugin end to end through Bukkit.main, feeding "<player> /<command>" lines on standard
 * input and capturing everything printed while run is active. The tests check the printed output
 * for three things: defaults written to config.yml with later edits honoured, a broadcast reaching
 * every player, and refusals sending only the usage message.
 */
package me.DalroNo.Broadcast;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.*;

import org.bukkit.Bukkit;
import org.junit.Test;

// Runs in target/ (see pom.xml).
public class BroadcastTest {
	private final Path config = Path.of("plugins/Broadcast/config.yml");

	private String run(String input, String... players) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream stdout = System.out;
		System.setIn(new ByteArrayInputStream(input.getBytes()));
		System.setOut(new PrintStream(out));
		try {
			Bukkit.main(players);
		} finally {
			System.setOut(stdout);
		}
		return out.toString();
	}

	@Test
	public void startWritesDefaultsAndKeepsEdits() throws Exception {
		Files.deleteIfExists(config);
		run("");
		String yml = Files.readString(config);
		assertTrue(yml, yml.contains("%player% &csays") && yml.contains("Subtitle: '&eAttention"));
		Files.writeString(config, yml.replace("&6&l&oBroadcast", "News"));
		assertTrue(run("Al /broadcast x", "Al=op").contains("[Al] title: News / §eAttention all players"));
	}

	@Test
	public void broadcastReachesEveryPlayer() throws Exception {
		Files.deleteIfExists(config);
		String out = run("Al /broadcast Hi &aall", "Al=op", "Bo");
		// Lightning lands at each player's x position: Al joins first at 0.0 and Bo second at
		// 10.0.
		for(String line : new String[] {"[Bo] §4§lAl §csays to everyone: ", "[Bo] §bHi §aall ", "[Bo] title: §6§l§oBroadcast / §eAttention all players", "at 0.0,", "at 10.0,"}) {
			assertTrue(line, out.contains(line));
		}
		// Al and Bo each get one title, so splitting on "title:" gives three parts.
		assertEquals(3, out.split("title:").length);
	}

	@Test
	public void refusalsSendNothingElse() throws Exception {
		String out = run("Al /broadcast\nBo /broadcast x\nconsole /broadcast x", "Al=op", "Bo");
		assertEquals("[Al] §8[§6Broadcast§8] §7You must specify a message.\n", out);
	}
}
