// Stand-in for Bukkit's FileConfiguration: a YAML file; "Broadcast.Format" is Format in Broadcast.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.*;
import java.util.*;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	private final Path file;
	private Map<String, Object> root;

	public FileConfiguration(Path file) throws IOException {
		this.file = file;
		root = Files.exists(file) ? new Yaml().load(Files.readString(file)) : null;
		root = root == null ? new LinkedHashMap<>() : root;
	}

	private Object get(String path) {
		Object value = root;
		for(String key : path.split("\\.")) {
			value = value instanceof Map<?, ?> map ? map.get(key) : null;
		}
		return value;
	}

	public boolean contains(String path) {
		return get(path) != null;
	}

	public String getString(String path) {
		return Objects.toString(get(path), null);
	}

	public List<String> getStringList(String path) {
		return get(path) instanceof List<?> list ? list.stream().map(String::valueOf).toList() : List.of();
	}

	@SuppressWarnings("unchecked")
	public void set(String path, Object value) {
		String[] keys = path.split("\\.");
		Map<String, Object> map = root;
		for(int i = 0; i < keys.length - 1; i++) {
			map = (Map<String, Object>) map.computeIfAbsent(keys[i], key -> new LinkedHashMap<>());
		}
		// A null value is stored under the key here, whereas Bukkit's set removes the entry when
		// given null.
		map.put(keys[keys.length - 1], value);
	}

	public void save() {
		try {
			Files.createDirectories(file.getParent());
			Files.writeString(file, new Yaml().dump(root));
		} catch(IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
