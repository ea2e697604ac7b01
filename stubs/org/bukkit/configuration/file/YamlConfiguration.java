/** Stand-in for Bukkit's YamlConfiguration: flat keys over defaults, read and written with SnakeYAML. */
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.*;
import org.yaml.snakeyaml.*;

public class YamlConfiguration {
	private final Map<String, Object> values;
	public Map<String, Object> defaults = new LinkedHashMap<>();
	private boolean copyDefaults;

	private YamlConfiguration(Map<String, Object> values) { this.values = values; }

	public static Map<String, Object> read(InputStream in) {
		Map<String, Object> map = new Yaml().load(in);
		return map == null ? new LinkedHashMap<>() : map;
	}

	/**
	 * A missing file throws here; Bukkit returns an empty configuration.
	 */
	public static YamlConfiguration loadConfiguration(File file) {
		try (InputStream in = Files.newInputStream(file.toPath())) {
			return new YamlConfiguration(read(in));
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	private Object get(String key) { return values.containsKey(key) ? values.get(key) : defaults.get(key); }

	public String getString(String key) { return Objects.toString(get(key), null); }

	public boolean getBoolean(String key) { return Boolean.TRUE.equals(get(key)); }

	public YamlConfiguration options() { return this; }

	public void copyDefaults(boolean copy) { copyDefaults = copy; }

	public void save(File file) throws IOException {
		Map<String, Object> out = new LinkedHashMap<>(copyDefaults ? defaults : values);
		out.putAll(values);
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		Files.write(file.toPath(), new Yaml(options).dump(out).getBytes(StandardCharsets.UTF_8));
	}
}
