package com.jalnerix;

import com.jalnerix.util.json.JsonUtil;

import java.io.File;
import java.io.IOException;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;

/**
 * Starts stubs/StandIn.java once per test run and the service on a random port, pointed at it
 * and loaded with stubs/sample-data.sql.
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
public abstract class StandInTestBase {

	static final File LOG = new File("target/stand-in.log");
	/**
	 * Set during class initialization, which runs before Spring calls standIn, so the URLs below
	 * already hold the port.
	 */
	static final int PORT = startStandIn();

	@Autowired
	protected TestRestTemplate rest;

	@DynamicPropertySource
	static void standIn(DynamicPropertyRegistry registry) {
		String url = "http://localhost:" + PORT;
		registry.add("remote.product-server-url", () -> url);
		registry.add("remote.user-by-u-token", () -> url + "/user/getUserInfoByToken");
		registry.add("third.we-chat-access-token", () -> url + "/sns/oauth2/access_token?");
		registry.add("third.we-chat-user-url", () -> url + "/sns/userinfo?");
		registry.add("spring.sql.init.data-locations", () -> "file:stubs/sample-data.sql");
	}

	private static int startStandIn() {
		try (ServerSocket socket = new ServerSocket(0)) {
			int port = socket.getLocalPort();
			socket.close();
			String java = Paths.get(System.getProperty("java.home"), "bin", "java").toString();
			Process process = new ProcessBuilder(java, "stubs/StandIn.java", String.valueOf(port))
					.redirectErrorStream(true).redirectOutput(LOG).start();
			Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
			// Waits up to 300 polls of 100 ms, about 30 seconds, for the listening line, then
			// returns the port whether or not that line appeared.
			for (int i = 0; i < 300 && standInLog("listening").isEmpty(); i++) {
				Thread.sleep(100);
			}
			return port;
		} catch (IOException | InterruptedException e) {
			throw new IllegalStateException(e);
		}
	}

	/** The stand-in's output lines that contain the text. */
	protected static List<String> standInLog(String text) {
		try {
			return Files.readAllLines(LOG.toPath(), StandardCharsets.UTF_8).stream().filter(l -> l.contains(text))
					.collect(Collectors.toList());
		} catch (IOException e) {
			// A missing or unreadable log counts as no matching lines.
			return List.of();
		}
	}

	/** A proposal from src/test/resources under a proposal uuid of its own. */
	protected static Map<String, Object> proposal(String resource, String proposeUuid) throws IOException {
		Map<String, Object> proposal = JsonUtil.json2Map(new String(
				StandInTestBase.class.getResourceAsStream("/" + resource).readAllBytes(), StandardCharsets.UTF_8));
		proposal.put("propose_uuid", proposeUuid);
		return proposal;
	}

	protected Map<String, Object> illustrate(Map<String, Object> proposal, HttpHeaders headers) {
		// Sets the JSON content type on the caller's own headers object.
		headers.setContentType(MediaType.APPLICATION_JSON);
		String body = rest.postForObject("/cal/calProductBenefit.json", new HttpEntity<>(proposal, headers), String.class);
		return body == null ? null : JsonUtil.json2Map(body);
	}
}
