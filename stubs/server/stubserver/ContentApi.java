/*
 * Stand-in for the gateway's content side: /app-gateway/system/... (home carousel, areas and their
 * menus, version, large-print menus, platform notice, zones, help Q&A, guide documents, messages,
 * feedback upload), /app-gateway/reg/... and /app-gateway/digital/... (hospitals and their H5 URLs),
 * the zones' /wechat/... endpoints, the news JSON of the news host, the file host (/profile/...)
 * and the H5 pages. Lists are filtered and paged from StubServer's store by the request's parameters.
 */
package stubserver;

import static stubserver.StubServer.enc;
import static stubserver.StubServer.fail;
import static stubserver.StubServer.html;
import static stubserver.StubServer.list;
import static stubserver.StubServer.now;
import static stubserver.StubServer.obj;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.page;
import static stubserver.StubServer.s;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;

final class ContentApi {
    private static final String SYS = "/app-gateway/system/", COMMON = SYS + "common/", IMG = "/app-gateway/digital/digital-image/",
            REG = "/app-gateway/reg/neusoft-online-reg/", NEWS = "/fzlm_12869/zcxwjson/";
    private static final int NEWS_PAGE = 10;

    static void register(StubServer s) {
        JsonObject seed = s.seed;
        seed.getAsJsonArray("areas").forEach(a -> a.getAsJsonObject().getAsJsonArray("areaMenuList")
                .forEach(m -> m.getAsJsonObject().addProperty("areaId", s(a.getAsJsonObject(), "areaId"))));

        s.on("GET", COMMON + "home", r -> ok(obj("homeCarousel", seed.get("banners"))));
        s.on("GET", COMMON + "areas", r -> ok(obj("imgUrl", s.url, "rows", seed.get("areas"))));
        s.on("GET", COMMON + "version/android", r -> ok(seed.get("version")));
        s.on("GET", COMMON + "large-print-version", r -> ok(seed.get("largePrint")));
        s.on("GET", COMMON + "get-platform-notice", r -> {
            String now = now(0);
            return ok(filter(seed.getAsJsonArray("platformNotices"),
                    n -> s(n, "startTime").compareTo(now) <= 0 && s(n, "endTime").compareTo(now) >= 0));
        });
        s.on("GET", COMMON + "special", r -> {
            JsonArray rows = new JsonArray();
            for (JsonElement e : seed.getAsJsonArray("zones")) {
                JsonObject z = e.getAsJsonObject().deepCopy();
                z.remove("menus");
                z.remove("notices");
                z.addProperty("path", s.url);
                rows.add(z);
            }
            return ok(obj("imgUrl", s.url, "rows", rows));
        });
        s.on("GET", COMMON + "help", r -> ok(page(filter(seed.getAsJsonArray("help"),
                h -> s(h, "ask").contains(r.q("ask")) || s(h, "answer").contains(r.q("ask"))), r.q("pageNo"), r.q("pageSize"))));
        s.on("GET", COMMON + "selectGuide", r -> {
            List<JsonElement> all = list(seed.getAsJsonArray("guides"));
            return ok(obj("guideUrl", s.url + "/", "total", String.valueOf(all.size()), "rows", page(all, r.q("pageNum"), r.q("pageSize"))));
        });
        s.on("GET", SYS + "msg-center/get-pw-wbst", r -> {
            List<JsonElement> all = list(seed.getAsJsonArray("messages"));
            return ok(obj("code", "200", "message", "成功", "type", "success", "data", obj("pageNum", r.q("pageNum"),
                    "pageSize", r.q("pageSize"), "total", String.valueOf(all.size()), "list", page(all, r.q("pageNum"), r.q("pageSize")))));
        });
        s.on("GET", SYS + "msg-center/get-pw-wbst-cont", r -> ok(obj("code", "200", "message", "成功", "type", "success",
                "data", String.valueOf(filter(seed.getAsJsonArray("messages"), m -> s(m, "readStas").equals("0")).size()))));
        s.on("POST", COMMON + "insertUserFeedback", r -> {
            if (r.q("content").isBlank()) return fail("反馈内容不能为空");
            JsonArray files = new JsonArray(), results = new JsonArray();
            for (Object[] p : r.parts()) {
                String name = ((String) p[1]).replaceAll(".*[/\\\\]", "");
                if (name.isEmpty()) continue; // the "nullPic" placeholder part carries no file
                s.uploads.put("profile/upload/" + name, (byte[]) p[2]);
                files.add("/profile/upload/" + name);
                results.add(obj("fileName", "/profile/upload/" + name, "url", s.url + "/profile/upload/" + name,
                        "originalFilename", name, "newFileName", name));
            }
            s.feedback.add(obj("id", String.valueOf(s.feedback.size() + 1), "type", r.q("type"), "content", r.q("content"),
                    "files", files, "createTime", now(0)));
            return ok(results);
        });

        // ---- hospitals: online registration and digital imaging
        s.on("GET", REG + "get-hospital-list", r -> ok(seed.get("regHospitals")));
        for (String[] h5 : new String[][]{{"get-reg-h5", "dept-query"}, {"get-record-h5", "reg-record-query"}})
            s.on("GET", REG + h5[0], r -> {
                List<JsonElement> hs = filter(seed.getAsJsonArray("regHospitals"), h -> s(h, "agencyId").equals(r.q("agencyId")));
                if (hs.isEmpty()) return fail("未查询到该医院");
                return ok(s.url + "/web/schedule/?agency_id=" + enc(r.q("agencyId")) + "&branchNode=" + enc(r.q("branchNode"))
                        + "#/layout/query/his/" + h5[1]);
            });
        s.on("GET", IMG + "get-areas-list", r -> ok(seed.get("szyxAreas")));
        s.on("GET", IMG + "get-hospital-list", r -> {
            String area = r.q("areaCode").matches("|-1|null") ? "" : r.q("areaCode");
            List<JsonElement> hs = filter(seed.getAsJsonArray("szyxHospitals"),
                    h -> (area.isEmpty() || s(h, "areaCode").equals(area)) && s(h, "hosName").contains(r.q("hosName")));
            return ok(obj("imgUrl", s.url, "total", String.valueOf(hs.size()), "hospitalList", page(hs, r.q("pageNo"), r.q("pageSize"))));
        });
        s.on("GET", IMG + "get-patient-url", r -> {
            if (filter(seed.getAsJsonArray("szyxHospitals"), h -> s(h, "hosCode").equals(r.q("hosCode"))).isEmpty())
                return fail("未查询到该医院");
            if (s.userBy("idCard", r.q("idCard")) == null) return fail("未查询到参保人");
            return ok(s.url + "/h5/szyx/patient?hosCode=" + enc(r.q("hosCode")) + "&idCard=" + enc(r.q("idCard"))
                    + "&callBack=" + r.q("callBack") + "&hasList=" + r.q("hasList") + "#/list");
        });

        // ---- zones (each zone's host is this server; the zone is told by areaId / deptId)
        s.on("GET", "/wechat/home", r -> {
            JsonObject z = zone(s, "areaId", r.q("areaId"));
            if (z == null) return fail("专区不存在");
            JsonArray used = new JsonArray(), query = new JsonArray(), handle = new JsonArray();
            for (JsonElement e : z.getAsJsonArray("menus")) {
                JsonObject m = e.getAsJsonObject().deepCopy();
                if (s(m, "parentId").equals("0")) continue;
                m.addProperty("areaId", s(z, "areaId"));
                if (s(m, "used").equals("1")) used.add(m);
                (s(m, "serviceType").equals("2") ? query : handle).add(m); // the app: 办理 "1", 查询 "2"
            }
            return ok(obj("imgUrl", s.url, "usedMenuList", used, "queryMenuList", query, "handelMenuList", handle));
        });
        s.on("GET", "/wechat/select", r -> {
            JsonObject z = zone(s, "areaId", r.q("areaId"));
            if (z == null) return fail("专区不存在");
            JsonArray parents = new JsonArray();
            for (JsonElement p : filter(z.getAsJsonArray("menus"), m -> s(m, "parentId").equals("0")
                    && (r.q("serviceType").isEmpty() || s(m, "serviceType").equals(r.q("serviceType"))))) {
                JsonObject parent = p.getAsJsonObject().deepCopy();
                List<JsonElement> children = filter(z.getAsJsonArray("menus"),
                        m -> s(m, "parentId").equals(s(parent, "menuId")) && s(m, "menuName").contains(r.q("menuName")));
                parent.add("children", StubServer.GSON.toJsonTree(children));
                if (!children.isEmpty() || r.q("menuName").isEmpty()) parents.add(parent);
            }
            return ok(obj("imgUrl", s.url, "allMenu", parents));
        });
        s.on("GET", "/wechat/notice/list", r -> {
            List<JsonElement> all = new ArrayList<>();
            for (JsonElement z : seed.getAsJsonArray("zones"))
                if (r.q("deptId").isEmpty() || s(z.getAsJsonObject(), "deptId").equals(r.q("deptId")))
                    all.addAll(filter(z.getAsJsonObject().getAsJsonArray("notices"),
                            n -> r.q("type").isEmpty() || s(n, "type").equals(r.q("type"))));
            return ok(page(all, r.q("pageNum"), r.q("pageSize")));
        });
        s.on("GET", "/wechat/getPerMedTreatInfo", r -> {
            JsonObject u = s.userBy("idCard", r.q("idCard"));
            if (u == null) u = s.userBy("psnNo", r.q("psnNo"));
            if (u == null) u = s.userBy("mobile", r.q("mobile"));
            if (u == null) return fail("未查询到参保信息");
            return ok(obj("code", "0", "type", "success", "message", "成功", "data", AccountApi.balance(u)));
        });

        // ---- news JSON (<type>.json is page 0, <type>_<n>.json page n) and the news pages they link to
        s.onPrefix("GET", NEWS, r -> {
            Matcher m = Pattern.compile("([a-z]+)(?:_(\\d+))?\\.json").matcher(r.path.substring(NEWS.length()));
            JsonArray items = m.matches() ? seed.getAsJsonObject("news").getAsJsonArray(m.group(1)) : null;
            int n = m.matches() && m.group(2) != null ? Integer.parseInt(m.group(2)) : 0;
            if (items == null || n * NEWS_PAGE >= items.size() && n > 0) return notFound();
            JsonArray lists = new JsonArray();
            int pages = (items.size() + NEWS_PAGE - 1) / NEWS_PAGE;
            for (int i = n * NEWS_PAGE; i < Math.min(items.size(), (n + 1) * NEWS_PAGE); i++) {
                String[] it = items.get(i).getAsString().split(" ", 2); // "date title"
                lists.add(obj("title", it[1], "pic", "", "link", s.url + "/fzlm_12869/" + m.group(1) + "/t" + i + ".shtml",
                        "source", "贵港市医疗保障局", "abstract", it[1], "fileName", "", "file", "", "date", it[0],
                        "PageCount", String.valueOf(pages), "PageIndex", String.valueOf(n), "DataCount", String.valueOf(items.size())));
            }
            return new StubServer.Raw(200, "application/json;charset=UTF-8", StubServer.GSON.toJson(obj("lists", lists)).getBytes(StandardCharsets.UTF_8));
        });
        s.onPrefix("GET", "/fzlm_12869/", r -> {
            Matcher m = Pattern.compile("/fzlm_12869/([a-z]+)/t(\\d+)\\.shtml").matcher(r.path);
            JsonArray items = m.matches() ? seed.getAsJsonObject("news").getAsJsonArray(m.group(1)) : null;
            if (items == null || Integer.parseInt(m.group(2)) >= items.size()) return notFound();
            String[] it = items.get(Integer.parseInt(m.group(2))).getAsString().split(" ", 2);
            return html(it[1], "<p>" + it[0] + " 贵港市医疗保障局</p><p>" + it[1] + "（正文）</p>");
        });

        // ---- files (stored uploads, seeded documents, placeholder images) and H5 pages
        s.onPrefix("GET", "/profile/", r -> {
            String key = r.path.substring(1);
            byte[] b = s.uploads.get(key);
            JsonObject files = seed.getAsJsonObject("files");
            if (b == null && files.has(key)) b = files.get(key).getAsString().getBytes(StandardCharsets.UTF_8);
            // A png or jpg path that was neither uploaded nor seeded still answers with a
            // generated image, where a real file host answers not found. A jpg or jpeg path gets
            // these PNG bytes under the image/jpeg content type chosen below.
            if (b == null && key.matches("(?i).*\\.(png|jpe?g)")) b = png(key);
            if (b == null) return notFound();
            String ext = key.substring(key.lastIndexOf('.') + 1).toLowerCase();
            return new StubServer.Raw(200, Map.of("png", "image/png", "jpg", "image/jpeg", "jpeg", "image/jpeg", "pdf", "application/pdf",
                    "apk", "application/vnd.android.package-archive").getOrDefault(ext, "application/octet-stream"), b);
        });
        StubServer.Route page = r -> {
            StringBuilder body = new StringBuilder("<p>" + r.path.replace("<", "&lt;") + "</p>");
            r.query.forEach((k, v) -> body.append("<p>").append(k).append(": ").append(v.replace("<", "&lt;")).append("</p>"));
            return html(r.path.startsWith("/h5/certify") ? "身份认证" : r.path.startsWith("/h5/ec/") ? "医保电子凭证"
                    : r.path.startsWith("/web/schedule") ? "预约挂号" : r.path.startsWith("/h5/szyx") ? "数字影像" : "智慧医保", body.toString());
        };
        for (String p : new String[]{"/h5/", "/web/", "/privacy/"}) s.onPrefix("GET", p, page);
    }

    private static JsonObject zone(StubServer s, String key, String value) {
        for (JsonElement z : s.seed.getAsJsonArray("zones")) if (s(z.getAsJsonObject(), key).equals(value)) return z.getAsJsonObject();
        return null;
    }

    private static List<JsonElement> filter(JsonArray a, Predicate<JsonObject> p) {
        List<JsonElement> out = new ArrayList<>();
        for (JsonElement e : a) if (p.test(e.getAsJsonObject())) out.add(e);
        return out;
    }

    private static StubServer.Raw notFound() { return new StubServer.Raw(404, "text/plain", "Not Found".getBytes()); }

    /** A 48x48 single-colour PNG, its hue taken from the name (placeholder for icons, banners and logos). */
    private static byte[] png(String name) throws Exception {
        BufferedImage img = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.55f, 0.85f);
        for (int y = 0; y < 48; y++) for (int x = 0; x < 48; x++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}
