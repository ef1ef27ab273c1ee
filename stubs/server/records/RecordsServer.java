// Stand-in for the records server (http://records.example/files/*.php): answers login.php,
// get_records.php, get_courses.php and change_password.php with JSON computed from records.txt.
// The fields come in the query, or in a POST's form body (login and change_password).
// Alone, from the project's root: java stubs/server/records/RecordsServer.java PORT
// Tests and the start call RecordsServer.start(0) for a free port.
package records;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

public class RecordsServer {
    private final List<String[]> users = new ArrayList<>(), results = new ArrayList<>();
    private final Map<String, String[]> courses = new LinkedHashMap<>();
    public static String lastUri;

    private RecordsServer() throws IOException {
        for (String line : Files.readAllLines(Paths.get("stubs/server/records/records.txt"))) {
            String[] f = line.split("\\|");
            if (f[0].equals("U"))
                users.add(f);
            else if (f[0].equals("C"))
                courses.put(f[1], f);
            else if (f[0].equals("R"))
                results.add(f);
        }
    }

    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", new RecordsServer()::handle);
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        System.out.println("Records server on 127.0.0.1:" + start(Integer.parseInt(args[0])).getAddress().getPort());
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        Map<String, String> q = new HashMap<>();
        String query = exchange.getRequestMethod().equals("POST") ? new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8) : exchange.getRequestURI().getRawQuery();
        lastUri = exchange.getRequestURI().toString();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            String[] kv = pair.split("=", 2);
            q.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
        }
        String body = null;
        switch (exchange.getRequestURI().getPath()) {
            case "/files/login.php": body = json(login(q.get("user_id"), q.get("password"))); break;
            case "/files/get_records.php": body = json(records(q)); break;
            case "/files/get_courses.php": body = json(courses(q.get("dept_code"), q.get("course_level"))); break;
            case "/files/change_password.php": body = changePassword(q.get("user_id"), q.get("current_password"), q.get("new_password"));
        }
        byte[] bytes = (body == null ? "Not found" : body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(body == null ? 404 : 200, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }

    private List<Map<String, Object>> login(String id, String password) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (String[] u : users)
            if (u[1].equals(id) && u[2].equals(password))
                rows.add(row("IDNO", u[1], "Name", u[3], "LoginDate", u[4], "SN", u[5], "Programme", u[6], "UserType", u[7], "Type", u[8], "Faculty", u[9]));
        return rows;
    }

    private String changePassword(String id, String current, String password) {
        for (String[] u : users)
            if (u[1].equals(id) && u[2].equals(current)) {
                u[2] = password;
                return "\"Success\"";
            }
        return "\"Failure\"";
    }

    private List<Map<String, Object>> courses(String dept, String level) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (String[] c : courses.values())
            if (c[7].equals(dept) && c[4].equals(level))
                rows.add(row("Coursecode", c[1], "Coursetitle", c[2], "Unit", c[3], "Semester", c[5], "Coursetype", c[6]));
        return rows;
    }

    // Grade point from the marks: 70+ A 5, 60+ B 4, 50+ C 3, 45+ D 2, 40+ E 1, else F 0.
    private static int gradePoint(String marks) {
        int[] least = {70, 60, 50, 45, 40, 0};
        int g = 0;
        while (Integer.parseInt(marks) < least[g])
            g++;
        return 5 - g;
    }

    private static String grade(int point) {
        return String.valueOf("FEDCBA".charAt(point));
    }

    private List<Map<String, Object>> records(Map<String, String> q) {
        String id = q.get("st_idno"), type = q.get("view_type"), session = q.get("st_session"), semester = q.get("st_semester");
        List<Map<String, Object>> rows = new ArrayList<>();
        if (type.equals("Courses to Register")) {
            for (String[] c : courses.values())
                if (c[7].equals(q.get("st_sn")) && (semester.equals("Session") || c[5].equals(semester))
                        && results.stream().noneMatch(r -> r[1].equals(id) && r[2].equals(c[1]) && gradePoint(r[4]) > 0))
                    rows.add(row("CourseCode", c[1], "Unit", c[3], "Semester", c[5], "Course_Status", c[6]));
            return rows;
        }
        int units = 0, products = 0;
        TreeSet<String> failed = new TreeSet<>();
        for (String[] r : results) {
            String[] c = courses.get(r[2]);
            int point = gradePoint(r[4]), unit = Integer.parseInt(c[3]);
            if (type.equals("Academic Status")) {
                if (r[1].equals(id) && r[3].compareTo(session) <= 0) {
                    units += unit;
                    products += unit * point;
                    if (point == 0)
                        failed.add(c[1]);
                }
            } else if (!r[3].equals(session) || !(semester.equals("Session") || c[5].equals(semester))) {
                continue;
            } else if (type.equals("Course Result")) {
                if (r[2].equalsIgnoreCase(id))
                    rows.add(row("IDNO", r[1], "Marks", r[4], "Grade", grade(point), "Remark", point > 0 ? "Pass" : "Fail"));
            } else if (!r[1].equals(id)) {
                continue;
            } else if (type.equals("Results")) {
                rows.add(row("CourseCode", c[1], "Unit", c[3], "Marks", r[4], "Grade", grade(point), "GradePoint", point, "Product", unit * point));
            } else if (type.equals("Registered Courses")) {
                rows.add(row("CourseCode", c[1], "Unit", c[3], "Semester", c[5], "Course_Status", c[6]));
            } else if (type.equals("Carry Over") && point == 0) {
                rows.add(row("CourseCode", c[1], "Unit", c[3], "Semester", c[5], "Marks", r[4], "Grade", grade(point), "Course_Status", c[6]));
            }
        }
        if (units > 0)
            rows.add(row("Total_Unit", units, "Total_Product", products, "CGPA", String.format((java.util.Locale) null, "%.2f", (double) products / units),
                    "Status", products >= 1.5 * units ? "Good Standing" : "Probation", "CarryOver", failed.isEmpty() ? "None" : String.join(", ", failed)));
        return rows;
    }

    private static Map<String, Object> row(Object... pairs) {
        Map<String, Object> row = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2)
            row.put((String) pairs[i], pairs[i + 1]);
        return row;
    }

    private static String json(List<Map<String, Object>> rows) {
        StringBuilder sb = new StringBuilder();
        for (Map<String, Object> row : rows) {
            sb.append(sb.length() > 0 ? ",{" : "{");
            String sep = "";
            for (Map.Entry<String, Object> e : row.entrySet()) {
                Object v = e.getValue();
                sb.append(sep).append('"').append(e.getKey()).append("\":")
                        .append(v instanceof Integer ? v : "\"" + v.toString().replace("\\", "\\\\").replace("\"", "\\\"") + "\"");
                sep = ",";
            }
            sb.append('}');
        }
        return "[" + sb + "]";
    }
}
