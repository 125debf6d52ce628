// Stand-in for the forum: /forum.php?mod=viewthread&tid=N answers with thread file N, else 404.
package forum;

import com.sun.net.httpserver.HttpServer;
import java.io.*;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public class ForumServer {

	public static HttpServer start(File threads) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/forum.php", x -> {
			File thread = new File(threads, x.getRequestURI().getQuery().replaceAll(".*tid=", ""));
			x.sendResponseHeaders(thread.isFile() ? 200 : 404, 0);
			if (thread.isFile()) Files.copy(thread.toPath(), x.getResponseBody());
			x.close();
		});
		server.start();
		return server;
	}
}
