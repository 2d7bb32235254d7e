/* Stand-in for the Baidu AI server (aip.baidubce.com), which cannot be had here. */
package com.baidu.aip.standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadLocalRandom;

import javax.imageio.ImageIO;

/**
 * Stand-in for the Baidu AI open platform (https://aip.baidubce.com/), which cannot be reached
 * from here: a small HTTP server on 127.0.0.1 that serves the five calls of
 * com.fd.scanner.baidu.BdApiService and answers in the JSON the app's response classes read.
 * <ul>
 * <li>POST oauth/2.0/token: grant_type=client_credentials issues a new random token and keeps
 * it. Every other path refuses a missing or unknown access_token with error_code 110. While the
 * system property baidu.refuse is true, it refuses every client as Baidu refuses unknown API keys
 * (so the app's error paths can be run).</li>
 * <li>POST rest/2.0/ocr/v1/general_basic and handwriting: the form field image (base64 JPEG) is
 * read by Debian's tesseract (chi_sim+eng), one words_result entry per recognised line. The
 * page's long dark horizontal and vertical lines (a table's rules) are painted white first, as
 * tesseract reads no words inside a ruled grid.</li>
 * <li>POST rest/2.0/ocr/v1/table: tesseract's TSV words (--psm 6) of the page without its rules
 * become an .xlsx (POI), sent back as base64 excel_file when the form says return_excel=true.
 * Where the page has rules, each word goes into the cell they bound; else words are grouped into
 * rows by line and into cells where the gap between words is wide.</li>
 * <li>POST rpc/2.0/mt/texttrans/v1: no served package translates, so each source line comes back
 * marked with the target language, "[en] line".</li>
 * </ul>
 * The app finds it through the system property baidu.api, which BaiduOcrHelper reads for its
 * base URL: start this first, then set -Dbaidu.api=baseUrl().
 */
public final class BaiduAiServer {
    private static final String OCR = "chi_sim+eng";

    private final Gson gson = new Gson();
    private final Set<String> tokens = ConcurrentHashMap.newKeySet();
    private final HttpServer server;
    private final ExecutorService executor;

    private BaiduAiServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "baidu-standin");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        serve("/oauth/2.0/token", false, (query, body) -> token(query));
        serve("/rest/2.0/ocr/v1/general_basic", true, (query, body) -> ocr(body));
        serve("/rest/2.0/ocr/v1/handwriting", true, (query, body) -> ocr(body));
        serve("/rest/2.0/ocr/v1/table", true, (query, body) -> table(body));
        serve("/rpc/2.0/mt/texttrans/v1", true, (query, body) -> translate(body));
        server.start();
    }

    /** On a free loopback port. */
    public static BaiduAiServer start() throws IOException {
        return new BaiduAiServer(0);
    }

    public static BaiduAiServer start(int port) throws IOException {
        return new BaiduAiServer(port);
    }

    /** For example "http://127.0.0.1:8900/". */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** Starts on the port given as the first argument (default 8900) and prints the base URL. */
    public static void main(String[] args) throws IOException {
        BaiduAiServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8900);
        System.out.println(s.baseUrl());
    }

    private interface Handler {
        JsonObject handle(Map<String, String> query, String body) throws IOException;
    }

    /**
     * Answers HTTP 200 with JSON, as Baidu does for errors too. A guarded path first checks the
     * access_token. An undecodable image gives 216201, any other failure 282000.
     */
    private void serve(String path, boolean guarded, Handler handler) {
        server.createContext(path, ex -> {
            JsonObject json;
            try {
                Map<String, String> query = query(ex);
                String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                if (guarded && !tokens.contains(query.getOrDefault("access_token", ""))) {
                    json = error(110, "Access token invalid or no longer valid");
                } else {
                    json = handler.handle(query, body);
                }
            } catch (IllegalArgumentException e) {
                json = error(216201, "image format error");
            } catch (Exception e) {
                json = error(282000, "internal error: " + e.getMessage());
            }
            byte[] bytes = gson.toJson(json).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
            ex.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        });
    }

    private JsonObject token(Map<String, String> query) {
        JsonObject out = new JsonObject();
        if (!"client_credentials".equals(query.get("grant_type"))) {
            out.addProperty("error", "unsupported_grant_type");
            out.addProperty("error_description", "The authorization grant type is not supported");
        } else if (isEmpty(query.get("client_id")) || isEmpty(query.get("client_secret"))
                || Boolean.getBoolean("baidu.refuse")) {
            out.addProperty("error", "invalid_client");
            out.addProperty("error_description", "unknown client id");
        } else {
            String token = "24." + UUID.randomUUID().toString().replace("-", "");
            // Issued tokens stay valid for as long as the server runs, while Baidu's lapse after
            // expires_in seconds.
            tokens.add(token);
            // Baidu's token reply carries more fields, such as refresh_token and scope, but only
            // these two are sent here.
            out.addProperty("access_token", token);
            out.addProperty("expires_in", 2592000);
        }
        return out;
    }

    private JsonObject ocr(String body) throws IOException {
        Page page = page(form(body));
        if (page == null) {
            return error(216200, "empty image");
        }
        JsonArray words = new JsonArray();
        try {
            for (String line : tesseract(page.file).split("\n")) {
                line = joinHan(line.trim());
                if (!line.isEmpty()) {
                    JsonObject w = new JsonObject();
                    w.addProperty("words", line);
                    words.add(w);
                }
            }
        } finally {
            page.file.delete();
        }
        JsonObject out = logged();
        out.addProperty("words_result_num", words.size());
        out.add("words_result", words);
        return out;
    }

    private JsonObject table(String body) throws IOException {
        Map<String, String> form = form(body);
        Page page = page(form);
        if (page == null) {
            return error(216200, "empty image");
        }
        List<List<String>> rows;
        try {
            String tsv = tesseract(page.file, "--psm", "6", "tsv");
            rows = page.ys.size() > 1 && page.xs.size() > 1 ? cells(tsv, page) : rows(tsv);
        } finally {
            page.file.delete();
        }
        if (rows.isEmpty()) {
            return error(282810, "image recognize error");
        }
        JsonObject out = logged();
        // Always one, however many tables the page holds, while Baidu counts the tables it finds.
        out.addProperty("table_num", 1);
        if ("true".equals(form.get("return_excel"))) {
            out.addProperty("excel_file", Base64.getEncoder().encodeToString(xlsx(rows)));
        }
        return out;
    }

    private JsonObject translate(String body) {
        JsonObject in = body.isEmpty() ? null : gson.fromJson(body, JsonObject.class);
        String q = text(in, "q");
        String to = text(in, "to");
        if (isEmpty(q) || isEmpty(to)) {
            JsonObject out = new JsonObject();
            out.addProperty("error_code", "31005");
            out.addProperty("error_msg", "Invalid parameter: q and to are required");
            return out;
        }
        String from = text(in, "from");
        if (isEmpty(from) || "auto".equals(from)) {
            // Only zh or en can result, and it is zh when q holds any Han character, while Baidu's
            // detection also yields its other languages.
            from = q.matches("(?s).*\\p{IsHan}.*") ? "zh" : "en";
        }
        JsonArray trans = new JsonArray();
        for (String line : q.split("\n")) {
            if (!line.trim().isEmpty()) {
                JsonObject t = new JsonObject();
                t.addProperty("src", line);
                t.addProperty("dst", "[" + to + "] " + line);
                trans.add(t);
            }
        }
        JsonObject result = new JsonObject();
        result.addProperty("from", from);
        result.addProperty("to", to);
        result.add("trans_result", trans);
        JsonObject out = logged();
        out.add("result", result);
        return out;
    }

    /**
     * Words of tesseract's TSV (level 5) grouped by block, paragraph and line into rows; page
     * segmentation 6 (one uniform block) keeps a table's columns on one line, where the default
     * splits them into blocks and drops some. Within a row a new cell starts where the gap to the
     * previous word is wider than 1.5 times the row's tallest word.
     */
    private static List<List<String>> rows(String tsv) {
        Map<String, List<String[]>> lines = new LinkedHashMap<>();
        for (String[] f : words(tsv)) {
            lines.computeIfAbsent(f[2] + "/" + f[3] + "/" + f[4], k -> new ArrayList<>()).add(f);
        }
        List<List<String>> rows = new ArrayList<>();
        for (List<String[]> words : lines.values()) {
            int height = 0;
            for (String[] w : words) {
                height = Math.max(height, Integer.parseInt(w[9]));
            }
            List<String> cells = new ArrayList<>();
            StringBuilder cell = new StringBuilder();
            int right = -1;
            for (String[] w : words) {
                int left = Integer.parseInt(w[6]);
                if (right >= 0 && left - right > height * 1.5) {
                    cells.add(joinHan(cell.toString()));
                    cell.setLength(0);
                }
                cell.append(cell.length() > 0 ? " " : "").append(w[11].trim());
                right = left + Integer.parseInt(w[8]);
            }
            cells.add(joinHan(cell.toString()));
            rows.add(cells);
        }
        return rows;
    }

    /**
     * Each word of tesseract's TSV (level 5) in the cell that the page's rules bound around its
     * middle, one row per band between horizontal rules; words outside the ruled grid are left
     * out. Empty when no word is inside it.
     */
    private static List<List<String>> cells(String tsv, Page page) {
        String[][] grid = new String[page.ys.size() - 1][page.xs.size() - 1];
        boolean any = false;
        for (String[] f : words(tsv)) {
            int r = band(page.ys, Integer.parseInt(f[7]) + Integer.parseInt(f[9]) / 2);
            int c = band(page.xs, Integer.parseInt(f[6]) + Integer.parseInt(f[8]) / 2);
            if (r >= 0 && c >= 0) {
                grid[r][c] = grid[r][c] == null ? f[11].trim() : grid[r][c] + " " + f[11].trim();
                any = true;
            }
        }
        List<List<String>> rows = new ArrayList<>();
        for (int r = 0; any && r < grid.length; r++) {
            List<String> cells = new ArrayList<>();
            for (String cell : grid[r]) {
                cells.add(cell == null ? "" : joinHan(cell));
            }
            rows.add(cells);
        }
        return rows;
    }

    /** The word rows (level 5, with text) of tesseract's TSV, as their twelve fields. */
    private static List<String[]> words(String tsv) {
        List<String[]> words = new ArrayList<>();
        for (String line : tsv.split("\n")) {
            String[] f = line.split("\t", -1);
            if (f.length == 12 && "5".equals(f[0]) && !f[11].trim().isEmpty()) {
                words.add(f);
            }
        }
        return words;
    }

    /** The index of the band between two neighbouring rules that holds at, or -1 outside them. */
    private static int band(List<Integer> rules, int at) {
        for (int i = 1; i < rules.size(); i++) {
            if (at < rules.get(i)) {
                return at > rules.get(0) ? i - 1 : -1;
            }
        }
        return -1;
    }

    private static byte[] xlsx(List<List<String>> rows) throws IOException {
        try (XSSFWorkbook book = new XSSFWorkbook()) {
            Sheet sheet = book.createSheet("Sheet1");
            for (int r = 0; r < rows.size(); r++) {
                Row row = sheet.createRow(r);
                for (int c = 0; c < rows.get(r).size(); c++) {
                    row.createCell(c).setCellValue(rows.get(r).get(c));
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            book.write(out);
            return out.toByteArray();
        }
    }

    /** A page for tesseract, without its rules, and where they were. */
    private static final class Page {
        final File file;
        /** Horizontal rules top to bottom, vertical ones left to right. */
        final List<Integer> ys;
        final List<Integer> xs;

        Page(File file, List<Integer> ys, List<Integer> xs) {
            this.file = file;
            this.ys = ys;
            this.xs = xs;
        }
    }

    /**
     * The decoded image field with its rules painted white, in a temp PNG; null when the field is
     * missing or empty. A rule is a dark run at least an eighth of the page's shorter side long.
     */
    private static Page page(Map<String, String> form) throws IOException {
        // Only the image field is read, so a request that gives url instead, which Baidu's OCR
        // also accepts, gets 216200 here. Nor is the image's size checked against Baidu's limits.
        String image = form.get("image");
        if (isEmpty(image)) {
            return null;
        }
        BufferedImage img = ImageIO.read(new ByteArrayInputStream(Base64.getDecoder().decode(image)));
        if (img == null) {
            throw new IllegalArgumentException("not an image");
        }
        int w = img.getWidth();
        int h = img.getHeight();
        boolean[] dark = new boolean[w * h];
        for (int p = 0; p < dark.length; p++) {
            int rgb = img.getRGB(p % w, p / w);
            dark[p] = ((rgb >> 16 & 255) * 299 + (rgb >> 8 & 255) * 587 + (rgb & 255) * 114) / 1000 < 128;
        }
        boolean[] rule = new boolean[w * h];
        int min = Math.min(w, h) / 8;
        List<Integer> ys = rules(dark, rule, w, h, w, 1, min);
        List<Integer> xs = rules(dark, rule, 1, w, h, w, min);
        for (int p = 0; p < rule.length; p++) {
            if (rule[p]) {
                img.setRGB(p % w, p / w, 0xFFFFFFFF);
            }
        }
        File file = File.createTempFile("baidu-standin", ".png");
        ImageIO.write(img, "png", file);
        return new Page(file, ys, xs);
    }

    /**
     * Walks count lines of length pixels (step apart along a line, next apart between lines),
     * marks in rule each dark run of at least min pixels, and returns the middle line of each band
     * of neighbouring lines that hold such a run.
     */
    private static List<Integer> rules(boolean[] dark, boolean[] rule, int next, int count, int length,
            int step, int min) {
        List<Integer> middles = new ArrayList<>();
        int band = -1;
        for (int l = 0; l <= count; l++) {
            boolean found = false;
            for (int i = 0, run = 0; l < count && i <= length; i++) {
                if (i < length && dark[l * next + i * step]) {
                    run++;
                } else {
                    for (int k = i - run; run >= min && k < i; k++) {
                        rule[l * next + k * step] = true;
                        found = true;
                    }
                    run = 0;
                }
            }
            if (found && band < 0) {
                band = l;
            } else if (!found && band >= 0) {
                middles.add((band + l - 1) / 2);
                band = -1;
            }
        }
        return middles;
    }

    private static String tesseract(File image, String... config) throws IOException {
        // Where Baidu recognises text on its own servers, this runs the local tesseract command,
        // which must be on the PATH with chi_sim and eng data. A missing command or a nonzero exit
        // reaches serve as error 282000.
        List<String> cmd = new ArrayList<>(List.of("tesseract", image.getPath(), "stdout", "-l", OCR));
        cmd.addAll(List.of(config));
        Process p = new ProcessBuilder(cmd).redirectError(ProcessBuilder.Redirect.DISCARD).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        try {
            if (p.waitFor() != 0) {
                throw new IOException("tesseract exited with " + p.exitValue());
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IOException(e);
        }
        return out;
    }

    /** tesseract puts a space between Chinese characters; Baidu does not. */
    private static String joinHan(String s) {
        return s.replaceAll("(?<=\\p{IsHan}) (?=\\p{IsHan})", "");
    }

    private static Map<String, String> query(HttpExchange ex) {
        String q = ex.getRequestURI().getRawQuery();
        return form(q == null ? "" : q);
    }

    private static Map<String, String> form(String body) {
        Map<String, String> map = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                map.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return map;
    }

    private static String text(JsonObject o, String key) {
        return o == null || !o.has(key) || o.get(key).isJsonNull() ? null : o.get(key).getAsString();
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    private static JsonObject logged() {
        JsonObject out = new JsonObject();
        out.addProperty("log_id", ThreadLocalRandom.current().nextLong(1L << 40, 1L << 60));
        return out;
    }

    private static JsonObject error(int code, String msg) {
        JsonObject out = new JsonObject();
        out.addProperty("error_code", code);
        out.addProperty("error_msg", msg);
        return out;
    }
}
