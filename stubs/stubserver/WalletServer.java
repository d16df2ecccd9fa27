// Small working replacement for the wallet and user server, which can't be had here: a local HTTP
// server on the JDK's com.sun.net.httpserver doing the server side of the calls that UserApi and
// WalletApi make. It keeps accounts, tokens, balances, transactions and redemptions in memory:
// register/confirm (with the code that verificationCode gives), login, logout, validate-token,
// refresh-token, password changes and resets, and for the account whose access token comes as
// "Authorization: Bearer", balance, sales, cashback and redemptions. Point the wallet base address at url().
package stubserver;

import com.squareup.moshi.Moshi;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Every request runs through one synchronized handle, which shares the in-memory maps under the
 * same instance lock as verificationCode and addSale; a RuntimeException it throws becomes a 500
 * whose JSON message is the exception's message. The path, with leading slashes stripped, and the
 * method are matched as "METHOD path" against the routes that need no token. Any other route needs
 * a bearer access token that maps to an email. Login and refresh add a new token pair and keep the
 * older ones, while logout drops every token of the given email.
 */
public final class WalletServer implements AutoCloseable {
    private static final String CURRENCY = "GBP";

    private static final class Account {
        String password;
        final String code = String.valueOf(100000 + (UUID.randomUUID().hashCode() & 0x7ffff) % 900000);
        boolean confirmed;
        BigDecimal balance = BigDecimal.ZERO;
        final List<Map<String, Object>> sales = new ArrayList<>();
        final List<Map<String, Object>> cashback = new ArrayList<>();
        final List<Map<String, Object>> redemptions = new ArrayList<>();
    }

    private final HttpServer server;
    private final Moshi moshi = new Moshi.Builder().build();
    private final Map<String, Account> accounts = new HashMap<>();
    private final Map<String, String> accessTokens = new HashMap<>();
    private final Map<String, String> refreshTokens = new HashMap<>();

    public WalletServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            try {
                handle(exchange);
            } catch (RuntimeException e) {
                send(exchange, 500, error(e.getMessage()));
            }
        });
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** The verification code sent to this email at registration. */
    public synchronized String verificationCode(String email) {
        return accounts.get(email).code;
    }

    /** Records a confirmed sale with its cashback, which is added to the balance. */
    public synchronized void addSale(String email, String date, String merchant, String amount, String cashbackAmount) {
        Account account = accounts.get(email);
        account.sales.add(transaction(date, merchant, amount, "confirmed"));
        account.cashback.add(transaction(date, merchant, cashbackAmount, "confirmed"));
        account.balance = account.balance.add(new BigDecimal(cashbackAmount));
    }

    private static Map<String, Object> transaction(String date, String merchant, String amount, String status) {
        Map<String, Object> entry = new LinkedHashMap<>();
        entry.put("date", date);
        entry.put("amount", amount);
        entry.put("currency", CURRENCY);
        entry.put("merchant", merchant);
        entry.put("status", status);
        entry.put("thumbnail", "");
        return entry;
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceAll("^/+", "");
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        @SuppressWarnings("unchecked")
        Map<String, Object> in = body.isEmpty() ? new HashMap<>() : moshi.adapter(Map.class).fromJson(body);
        Account account = in.get("email") == null ? null : accounts.get((String) in.get("email"));
        String email = (String) in.get("email");
        switch (exchange.getRequestMethod() + " " + path) {
            case "POST register":
                if (account != null) { send(exchange, 400, error("Account exists")); return; }
                account = new Account();
                account.password = (String) in.get("password");
                accounts.put(email, account);
                send(exchange, 200, null);
                return;
            case "POST confirm":
                if (account == null || !account.code.equals(in.get("verificationCode"))) { send(exchange, 400, error("Wrong code")); return; }
                account.confirmed = true;
                send(exchange, 200, null);
                return;
            case "POST resend-confirmation":
            case "POST forgot-password":
                send(exchange, account == null ? 404 : 200, account == null ? error("No account") : null);
                return;
            case "POST login":
                if (account == null || !account.confirmed || !account.password.equals(in.get("password"))) {
                    send(exchange, 401, error("Wrong email or password"));
                    return;
                }
                send(exchange, 200, tokens(email));
                return;
            case "POST refresh-token":
                if (email == null || !email.equals(refreshTokens.get((String) in.get("refreshToken")))) { send(exchange, 401, error("Bad refresh token")); return; }
                send(exchange, 200, tokens(email));
                return;
            case "POST validate-token":
                send(exchange, accessTokens.containsKey((String) in.get("token")) ? 200 : 500, null);
                return;
            case "POST logout":
                accessTokens.values().removeIf(e -> e.equals(email));
                refreshTokens.values().removeIf(e -> e.equals(email));
                send(exchange, 200, null);
                return;
            case "POST change-password":
                if (account == null || !account.password.equals(in.get("oldPassword"))) { send(exchange, 400, error("Wrong password")); return; }
                account.password = (String) in.get("newPassword");
                send(exchange, 200, null);
                return;
            case "POST reset-password":
                if (account == null || !account.code.equals(in.get("verificationCode"))) { send(exchange, 400, error("Wrong code")); return; }
                account.password = (String) in.get("newPassword");
                send(exchange, 200, null);
                return;
            default:
                break;
        }
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        String user = auth == null ? null : accessTokens.get(auth.replaceFirst("^Bearer ", ""));
        if (user == null) { send(exchange, 401, error("Not authorized")); return; }
        account = accounts.get(user);
        switch (exchange.getRequestMethod() + " " + path) {
            case "GET balance":
                Map<String, Object> balance = new LinkedHashMap<>();
                balance.put("balance", account.balance.toPlainString());
                balance.put("currency", CURRENCY);
                send(exchange, 200, balance);
                return;
            case "GET sales":
                send(exchange, 200, account.sales);
                return;
            case "GET cashback":
                send(exchange, 200, account.cashback);
                return;
            case "GET redemption":
                send(exchange, 200, account.redemptions);
                return;
            case "POST redemption":
                BigDecimal amount = new BigDecimal(String.valueOf(((Number) in.get("amount")).intValue()));
                if (amount.signum() <= 0 || amount.compareTo(account.balance) > 0) { send(exchange, 400, error("Not enough balance")); return; }
                account.balance = account.balance.subtract(amount);
                Map<String, Object> redemption = new LinkedHashMap<>();
                redemption.put("uid", UUID.randomUUID().toString());
                redemption.put("requested", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.US).format(new java.util.Date()));
                redemption.put("redemption_amount", amount.toPlainString());
                redemption.put("redemption_currency", CURRENCY);
                redemption.put("status", "requested");
                account.redemptions.add(redemption);
                send(exchange, 200, null);
                return;
            default:
                send(exchange, 404, error("Not found"));
        }
    }

    private Map<String, Object> tokens(String email) {
        String payload = "{\"sub\":\"" + UUID.nameUUIDFromBytes(email.getBytes(StandardCharsets.UTF_8)) + "\"}";
        Base64.Encoder encoder = Base64.getUrlEncoder().withoutPadding();
        String access = encoder.encodeToString("{\"alg\":\"none\"}".getBytes(StandardCharsets.UTF_8)) + "."
                + encoder.encodeToString(payload.getBytes(StandardCharsets.UTF_8)) + "." + UUID.randomUUID();
        String refresh = UUID.randomUUID().toString();
        accessTokens.put(access, email);
        refreshTokens.put(refresh, email);
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("access_token", access);
        out.put("id_token", access);
        out.put("refresh_token", refresh);
        return out;
    }

    private static Map<String, Object> error(String message) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("message", message);
        return out;
    }

    private void send(HttpExchange exchange, int code, Object json) throws IOException {
        byte[] body = json == null ? new byte[0] : moshi.adapter(Object.class).toJson(json).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
