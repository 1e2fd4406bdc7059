package example.store;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.net.ssl.SSLContext;

/**
 * Stand-in for the app's servers, store.example and appstore.example, which stubs/hosts points at
 * this machine. It listens on 127.0.0.1:80 and, over TLS with the JVM's default key (the build's
 * stand-in key pair, see pom.xml), on 127.0.0.1:443; it answers the app's API from data.properties
 * beside it and the request, keeps the orders (taken over TLS only) and the feedback sent, and
 * serves the files under www/.
 */
public final class StandInServer {
	public static final File HOME = new File("stubs/example/store");
	
	public final Properties data = new Properties();
	public final List<Map<String, String>> orders = new CopyOnWriteArrayList<Map<String, String>>();
	public final List<Map<String, String>> advices = new CopyOnWriteArrayList<Map<String, String>>();
	
	private HttpServer server;
	private HttpsServer tls;
	
	public StandInServer start() throws IOException {
		Reader reader = new InputStreamReader(new FileInputStream(new File(HOME, "data.properties")), "UTF-8");
		try {
			data.load(reader);
		} finally {
			reader.close();
		}
		server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 80), 0);
		server.createContext("/", this::handle);
		server.start();
		try {
			tls = HttpsServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 443), 0);
			tls.setHttpsConfigurator(new HttpsConfigurator(SSLContext.getDefault()));
		} catch (GeneralSecurityException e) {
			throw new IOException(e);
		}
		tls.createContext("/", this::handle);
		tls.start();
		return this;
	}
	
	public void stop() {
		server.stop(0);
		tls.stop(0);
	}
	
	private void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		Map<String, String> query = parse(exchange.getRequestURI().getRawQuery());
		String site = "http://" + exchange.getRequestHeaders().getFirst("Host");
		String json = null;
		if (path.equals("/app/getLatestversion")) {
			json = "{\"AppID\":" + quote(query.get("appid")) + ",\"AppType\":" + number(query.get("apptype"))
					+ ",\"Version\":" + quote(data.getProperty("version.latest"))
					+ ",\"DownloadUrl\":" + quote(site + data.getProperty("version.apk"))
					+ ",\"IsForceUpgrade\":" + (number(query.get("version")) < number(data.getProperty("version.lowest"))) + "}";
		} else if (path.equals("/yxxhapi/getproducts")) {
			List<String> items = new ArrayList<String>();
			for (int i = 1; data.getProperty("product." + i) != null; i++) {
				String[] p = data.getProperty("product." + i).split(",");
				items.add("{\"ProductID\":" + quote(p[0]) + ",\"ProductName\":" + quote(p[1])
						+ ",\"ParPrice\":" + p[2] + ",\"SalePrice\":" + p[3] + "}");
			}
			json = page(items, query);
		} else if (path.equals("/yxxhapi/getphotos")) {
			List<String> items = new ArrayList<String>();
			String key = "photo." + query.get("category") + ".";
			for (int i = 1; data.getProperty(key + i) != null; i++) {
				String[] p = data.getProperty(key + i).split(",");
				items.add("{\"ImageUrl\":" + quote(site + p[0]) + ",\"ImageWidth\":" + p[1] + ",\"ImageHeight\":" + p[2] + "}");
			}
			json = page(items, query);
		} else if (path.equals("/yxxhapi/submitorder") && exchange instanceof HttpsExchange) {
			json = "{\"ResultCode\":" + (acceptOrder(query) ? 0 : 1) + "}";
		} else if (path.equals("/yxxhapi/submitadvice")) {
			boolean filled = !query.get("content").isEmpty() && !query.get("mail").isEmpty();
			if (filled) {
				advices.add(query);
			}
			json = "{\"ResultCode\":" + (filled ? 0 : 1) + "}";
		}
		File file = new File(HOME, "www" + path);
		byte[] body = json != null ? json.getBytes("UTF-8")
				: file.isFile() && !path.contains("..") ? Files.readAllBytes(file.toPath()) : null;
		exchange.getResponseHeaders().set("Content-Type", json != null ? "application/json; charset=utf-8" : "application/octet-stream");
		exchange.sendResponseHeaders(body != null ? 200 : 404, body != null ? body.length : -1);
		OutputStream out = exchange.getResponseBody();
		if (body != null) {
			out.write(body);
		}
		out.close();
	}
	
	/** The order is kept when its product exists, 1 to 50 are asked, the money fits and no field is empty. */
	private boolean acceptOrder(Map<String, String> order) {
		String[] fields = { "productID", "productName", "quantity", "godate", "linkmanIDCard",
				"linkmanName", "linkmanPhone", "orderID", "money" };
		for (String field : fields) {
			if (order.get(field).isEmpty()) {
				return false;
			}
		}
		int quantity = number(order.get("quantity"));
		for (int i = 1; data.getProperty("product." + i) != null; i++) {
			String[] p = data.getProperty("product." + i).split(",");
			try {
				if (p[0].equals(order.get("productID")) && quantity >= 1 && quantity <= 50
						&& Double.parseDouble(order.get("money")) == quantity * Integer.parseInt(p[3])) {
					orders.add(order);
					return true;
				}
			} catch (NumberFormatException e) {
				return false;
			}
		}
		return false;
	}
	
	private static String page(List<String> items, Map<String, String> query) {
		int size = Math.max(number(query.get("pageSize")), 0);
		int from = Math.min(Math.max(number(query.get("pageIndex")) - 1, 0) * size, items.size());
		return "[" + String.join(",", items.subList(from, Math.min(from + size, items.size()))) + "]";
	}
	
	private static Map<String, String> parse(String query) throws IOException {
		Map<String, String> map = new HashMap<String, String>() {
			@Override
			public String get(Object key) {
				return containsKey(key) ? super.get(key) : "";
			}
		};
		for (String pair : query == null ? new String[0] : query.split("&")) {
			int eq = pair.indexOf('=');
			map.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
					eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
		}
		return map;
	}
	
	private static int number(String text) {
		try {
			return Integer.parseInt(text.trim());
		} catch (NumberFormatException e) {
			return -1;
		}
	}
	
	private static String quote(String text) {
		return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
	}
}
