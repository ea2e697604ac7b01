package SkyWars;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Server;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class swTest {
	@Rule
	public TemporaryFolder plugins = new TemporaryFolder();
	/**
	 * Plugin output and the stub server's messages go to System.out, so each test reads them from
	 * this buffer.
	 */
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private final PrintStream stdout = System.out;
	private Server server;

	@After
	public void restoreOutput() {
		System.setOut(stdout);
	}

	/**
	 * Starts the server on first use, then returns only the output of these lines; run() with none
	 * just enables the plugin.
	 */
	private String run(String... lines) throws Exception {
		if (server == null) {
			System.setOut(new PrintStream(out, true, "UTF-8"));
			server = new Server(plugins.getRoot());
		}
		out.reset();
		for (String line : lines) server.console(line);
		return out.toString("UTF-8");
	}

	private Path config() {
		return plugins.getRoot().toPath().resolve("AddonSW/config.yml");
	}

	private void startGame(String... names) throws Exception {
		// Each player joins Lobby and moves to a1, so all share one arena and start alive.
		for (String name : names) run("join " + name + " Lobby", "world " + name + " a1");
	}

	@Test
	public void enableWritesConfigAndKeepsAdminValues() throws Exception {
		run();
		assertTrue(new String(Files.readAllBytes(config()), "UTF-8").contains("displayStatsOnDeath: true"));
		Files.write(config(), "Lobby: hub\n".getBytes("UTF-8"));
		// A second enable over the edited file must keep the admin's value and add the missing
		// defaults.
		new Server(plugins.getRoot());
		String saved = new String(Files.readAllBytes(config()), "UTF-8");
		assertTrue(saved.contains("Lobby: hub") && saved.contains("NameTagInGame: true"));
	}

	@Test
	public void addonswAnswersPlayersAndRefusesConsole() throws Exception {
		assertTrue(run("join Ana Lobby", "Ana /addonsw").endsWith("[Ana] §aAddon de SkyWars programado por§e Fenwick77\n"));
		assertEquals("[CONSOLE] §cTienes que ser un jugador para hacer esto :v\n", run("/addonsw"));
	}

	@Test
	public void micruMovesTheSenderToAnotherGame() throws Exception {
		assertTrue(run("join Ana Lobby", "join Ben Lobby", "Ana /micru").endsWith("[Ana] §c\n"));
		assertTrue(run("Ana /micru Nobody").endsWith("[Ana] \n"));
		assertTrue(run("Ana /micru Ben").endsWith("Ana issued server command: /salir\n"));
		// The rejoin is due 40 ticks after the command: nothing at 39, sw join on the 40th.
		assertEquals("", run("tick 39"));
		assertEquals("Ana issued server command: /sw join\n", run("tick 1"));
		// Quitting before the delay ends must skip the rejoin.
		run("Ana /micru Ben", "quit Ana");
		assertEquals("", run("tick 40"));
	}

	@Test
	public void reloadReadsTheEditedConfig() throws Exception {
		startGame("Ana", "Ben");
		Files.write(config(), "displayStatsMsg: '&7Editado %kills%'\n".getBytes("UTF-8"));
		assertTrue(run("Ana /addonswreload").endsWith("[Ana] §aConfiguracion recargada.\n"));
		assertTrue(run("kill Ben Ana", "tick 20").contains("[Ben] §7Editado 0\n"));
	}

	@Test
	public void worldChangeZeroesTheCountAndLobbyClearsIt() throws Exception {
		assertTrue(run("join Ana Lobby", "world Ana a1").endsWith("[NametagEdit] Ana prefix='§e ' suffix='§e 0'\n"));
		assertTrue(run("world Ana Lobby").startsWith("[NametagEdit] Ana prefix='' suffix=''\n"));
	}

	@Test
	public void killsCountOnlyByAPlayersHand() throws Exception {
		startGame("Ana", "Ben");
		String kill = run("kill Ben Ana");
		assertTrue(kill.contains("[NametagEdit] Ana prefix='§e ' suffix='§e 1'\n"));
		assertTrue(kill.endsWith("[NametagEdit] Ben prefix='§e' suffix='§e'\n"));
		String fall = run("kill Ana");
		assertTrue(!fall.contains("Could not pass") && fall.endsWith("[NametagEdit] Ana prefix='§e' suffix='§e'\n"));
	}

	@Test
	public void deathSendsStatsAndPlayAgainLine() throws Exception {
		startGame("Ana", "Ben", "Cid");
		// The death message waits 20 ticks; name tag lines print at once and are stripped here.
		assertEquals("", run("kill Ben Ana", "tick 19").replaceAll("\\[NametagEdit].*\n", ""));
		String message = run("tick 1");
		assertTrue(message.startsWith("[Ben] §7Jugadores restantes: §e3 §7- Tus kills: §e0\n"));
		assertTrue(message.contains("\"clickEvent\":{\"action\":\"run_command\",\"value\":\"/micru Ben\"}"));
		assertTrue(message.contains("§eClick para entrar a otra partida"));
	}

	@Test
	public void joinGreetsOnlyTheAuthor() throws Exception {
		assertEquals("[Fenwick77] §aEste servidor esta usando tu plugin AddonSW\n", run("join Fenwick77 Lobby"));
		assertEquals("", run("join Ana Lobby"));
	}
}
