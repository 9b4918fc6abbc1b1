// Stand-in for the Bukkit server: only its logger.
package org.bukkit;

import java.util.logging.Logger;

public class Server {
	public Logger getLogger() {
		return Logger.getLogger("Server");
	}
}
