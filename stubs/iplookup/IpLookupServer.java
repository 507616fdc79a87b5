// Stand-in for the IP lookup site that IpFragment fetches (http://ip.chacha.cn/<ip>), which no
// machine here reaches. Point the JVM's proxy at it (http.proxyHost=127.0.0.1, http.proxyPort=its
// port) and it answers that request with a page whose class="alert" element tells what its small
// table of address ranges says of the address.
package iplookup;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public class IpLookupServer {

    /** Address block, prefix length, what it is. Special-use ranges first, then IANA /8 blocks. */
    private static final String[][] RANGES = {
            {"0.0.0.0", "8", "本网络（特殊用途）"},
            {"10.0.0.0", "8", "私有地址（局域网）"},
            {"100.64.0.0", "10", "运营商级NAT共享地址"},
            {"127.0.0.0", "8", "本机回环地址"},
            {"169.254.0.0", "16", "链路本地地址"},
            {"172.16.0.0", "12", "私有地址（局域网）"},
            {"192.0.2.0", "24", "文档示例地址"},
            {"192.168.0.0", "16", "私有地址（局域网）"},
            {"198.18.0.0", "15", "网络测试地址"},
            {"198.51.100.0", "24", "文档示例地址"},
            {"203.0.113.0", "24", "文档示例地址"},
            {"224.0.0.0", "4", "组播地址"},
            {"240.0.0.0", "4", "保留地址"},
            {"1.0.0.0", "8", "亚太地区（APNIC）"},
            {"2.0.0.0", "8", "欧洲（RIPE NCC）"},
            {"14.0.0.0", "8", "亚太地区（APNIC）"},
            {"23.0.0.0", "8", "北美（ARIN）"},
            {"41.0.0.0", "8", "非洲（AFRINIC）"},
            {"58.0.0.0", "7", "亚太地区（APNIC）"},
            {"77.0.0.0", "8", "欧洲（RIPE NCC）"},
            {"114.0.0.0", "7", "亚太地区（APNIC）"},
            {"177.0.0.0", "8", "拉丁美洲（LACNIC）"},
            {"200.0.0.0", "7", "拉丁美洲（LACNIC）"},
            {"202.0.0.0", "7", "亚太地区（APNIC）"},
    };

    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", IpLookupServer::answer);
        server.start();
        return server;
    }

    private static void answer(HttpExchange exchange) throws IOException {
        String ip = exchange.getRequestURI().getPath().substring(1);
        String place = lookup(ip);
        int status = place == null ? 404 : 200;
        String html = "<html><body><div class=\"alert\">" + (place == null
                ? "无法识别的地址：" + ip : "IP地址：" + ip + "<br>归属：" + place) + "</div></body></html>";
        byte[] body = html.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** What the table says of the address, "未知" outside it, or null when it is no IPv4 address. */
    static String lookup(String ip) {
        long address = toLong(ip);
        if (address < 0) {
            return null;
        }
        for (String[] range : RANGES) {
            int prefix = Integer.parseInt(range[1]);
            long mask = (0xFFFFFFFFL << (32 - prefix)) & 0xFFFFFFFFL;
            if ((address & mask) == toLong(range[0])) {
                return range[2];
            }
        }
        return "未知";
    }

    private static long toLong(String ip) {
        String[] parts = ip.split("\\.", -1);
        if (parts.length != 4) {
            return -1;
        }
        long address = 0;
        for (String part : parts) {
            if (!part.matches("\\d{1,3}") || Integer.parseInt(part) > 255) {
                return -1;
            }
            address = address << 8 | Integer.parseInt(part);
        }
        return address;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8088;
        start(port);
        System.out.println("IP lookup server on 127.0.0.1:" + port);
    }
}
