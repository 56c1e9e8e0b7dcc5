/*
 * Stand-in for the gateway's account side: /app-gateway/auth/... (SMS codes, register, logins,
 * lock/unlock, passwords, Alipay social login and certification, DR token, cancel, balance),
 * /app-gateway/system/revise/{id}/mobile and the e-voucher endpoints /app-gateway/electronic/...
 * with their H5 pages. Works on StubServer's store; passwords are kept as the cipher text received.
 */
package stubserver;

import static stubserver.StubServer.enc;
import static stubserver.StubServer.err;
import static stubserver.StubServer.fail;
import static stubserver.StubServer.html;
import static stubserver.StubServer.id;
import static stubserver.StubServer.now;
import static stubserver.StubServer.obj;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.s;

import com.google.gson.JsonObject;
import java.util.Map;

final class AccountApi {
    private static final String AUTH = "/app-gateway/auth/", EC = "/app-gateway/electronic/", BAD_CODE = "验证码错误或已失效";

    static void register(StubServer s) {
        s.on("POST", AUTH + "sendCode", r -> {
            String mobile = r.b("mobile"), type = r.b("type");
            if (!mobile.matches("1[3-9]\\d{9}")) return fail("手机号格式不正确");
            boolean known = s.userBy("mobile", mobile) != null;
            if (!known && (type.equals("2") || type.equals("3") || type.equals("7"))) return fail("该手机号未注册");
            if (known && type.equals("1")) return fail("该手机号已注册");
            if (known && type.equals("4")) return fail("该手机号已被绑定");
            s.sendSms(mobile, type);
            return ok("发送成功");
        });
        s.on("POST", AUTH + "login", r -> {
            JsonObject u = s.userBy("mobile", r.b("account"));
            if (u == null) u = s.userBy("idCard", r.b("account"));
            // Only emptiness is checked here. The password is never compared with the stored one,
            // so any non-empty password logs in a known mobile number or ID card. A real login
            // rejects a wrong password.
            if (r.b("account").isEmpty() || r.b("password").isEmpty()) return fail("账号或密码不能为空");
            return login(s, u);
        });
        s.on("POST", AUTH + "mobileLogin", r -> {
            if (!s.codeOk(r.b("mobile"), "2", r.b("code"), true)) return fail(BAD_CODE);
            return login(s, s.userBy("mobile", r.b("mobile")));
        });
        s.on("POST", AUTH + "unlock-account", r -> {
            JsonObject u = s.userBy("idCard", r.b("idCard"));
            if (u == null || !s(u, "mobile").equals(r.b("mobile"))) return fail("身份证号与手机号不匹配");
            if (!s.codeOk(r.b("mobile"), "7", r.b("code"), true)) return fail(BAD_CODE);
            u.addProperty("locked", false);
            return ok("解锁成功");
        });
        s.on("POST", AUTH + "checkCode-perfect-info", r ->
                s.codeOk(r.b("mobile"), "5", r.b("code"), false) ? ok("验证通过") : fail(BAD_CODE));
        s.on("POST", AUTH + "userInfo", r -> {
            JsonObject u = s.userBy("mobile", r.b("mobile"));
            if (u == null) return fail("该手机号未注册");
            if (!s.codeOk(r.b("mobile"), "3", r.b("code"), false)) return fail(BAD_CODE);
            return ok(obj("idCord", s(u, "idCard")));
        });
        s.on("POST", AUTH + "updatePwd", r -> {
            JsonObject u = s.userBy("idCard", r.b("idCard"));
            if (u == null || !s(u, "mobile").equals(r.b("mobile"))) return fail("身份证号与手机号不匹配");
            if (r.b("password").isEmpty()) return fail("密码不能为空");
            if (!s.codeOk(r.b("mobile"), "3", r.b("code"), true)) return fail(BAD_CODE);
            u.addProperty("password", r.b("password"));
            return ok("密码修改成功");
        });
        s.on("POST", AUTH + "registerByIdCard", r -> {
            if (!validIdCard(r.b("idCard"))) return fail("身份证号有误");
            if (r.b("realName").isEmpty() || r.b("password").isEmpty()) return fail("姓名和密码不能为空");
            if (s.userBy("idCard", r.b("idCard")) != null) return fail("该身份证号已注册");
            if (s.userBy("mobile", r.b("mobile")) != null) return fail("该手机号已注册");
            if (!s.codeOk(r.b("mobile"), "1", r.b("code"), true)) return fail(BAD_CODE);
            newUser(s, r.b("realName"), r.b("idCard"), r.b("mobile")).addProperty("password", r.b("password"));
            return ok("注册成功");
        });
        // Alipay login: the stand-in cannot exchange the auth code with Alipay, so the code stands for the Alipay user id.
        s.on("POST", AUTH + "social/login", r -> {
            JsonObject u = s.userBy("alipayId", r.b("code"));
            if (u != null) return login(s, u);
            return obj("code", "1", "msg", "该支付宝账号未绑定，请实名注册",
                    "data", obj("identifier", r.b("code"), "identifierType", r.b("identityType"), "nickName", "支付宝用户"));
        });
        s.on("POST", AUTH + "social/register", r -> {
            String identifier = r.b("identifier").isEmpty() ? r.b("userId") : r.b("identifier");
            if (identifier.isEmpty() || !validIdCard(r.b("idCard"))) return fail("注册信息不完整");
            if (!s.codeOk(r.b("mobile"), "5", r.b("code"), true)) return fail(BAD_CODE);
            JsonObject u = s.userBy("idCard", r.b("idCard"));
            if (u == null) {
                if (s.userBy("mobile", r.b("mobile")) != null) return fail("该手机号已注册");
                u = newUser(s, r.b("realName"), r.b("idCard"), r.b("mobile"));
            } else if (!s(u, "realName").equals(r.b("realName"))) return fail("姓名与身份证号不匹配");
            u.addProperty("alipayId", identifier);
            return login(s, u);
        });
        s.on("POST", AUTH + "certifyInit", r -> {
            String cid = certify(s, r);
            return ok(obj("certifyId", cid, "certifyUrl", s.url + "/h5/certify?certifyId=" + cid));
        });
        s.on("POST", AUTH + "certifyQuery", r -> ok(certifyResult(s, r.b("certifyId"), false)));
        s.on("POST", AUTH + "face-init-neusoft", r -> {
            String cid = certify(s, r);
            JsonObject info = obj("certifyId", cid, "url", s.url + "/h5/certify?certifyId=" + cid);
            return ok(obj("certifyInfo", info, "certifyId", cid, "url", s(info, "url")));
        });
        // A passed face check activates the person's e-voucher (its payment password is set next, on the set-password page).
        s.on("POST", AUTH + "face-query-neusoft", r -> ok(certifyResult(s, r.b("certifyId"), true)));
        s.on("GET", AUTH + "loginNeusoft", r -> {
            JsonObject u = s.userBy("idCard", r.q("certNo"));
            if (u == null || !s(u, "realName").equals(r.q("name"))) return fail("未查询到该用户");
            return ok(drResult(s, u));
        });
        s.on("GET", AUTH + "cancelUser", r -> {
            JsonObject u = s.userBy("idCard", r.q("certNo"));
            if (u == null || !s(u, "realName").equals(r.q("name"))
                    || !(r.q("acct").equals(s(u, "mobile")) || r.q("acct").equalsIgnoreCase(s(u, "idCard")))) return fail("账号信息不匹配");
            s.users.remove(u);
            s.tokens.values().removeIf(u::equals);
            s.drTokens.values().removeIf(u::equals);
            return ok("注销成功");
        });
        s.on("GET", AUTH + "medical/get-per-med-treat-info", r -> {
            JsonObject u = s.userBy("idCard", r.q("idCard"));
            return u == null ? fail("未查询到参保信息") : ok(balance(u));
        });
        s.onPrefix("POST", "/app-gateway/system/revise/", r -> {
            String[] p = r.path.split("/");
            JsonObject u = s.userBy("userId", p.length > 4 ? p[4] : "");
            String mobile = r.b("mobile");
            if (u == null || !r.path.endsWith("/mobile")) return fail("用户不存在");
            if (mobile.equals(s(u, "mobile"))) return fail("新手机号不能和原手机号一致");
            if (s.userBy("mobile", mobile) != null) return fail("该手机号已被绑定");
            if (!s.codeOk(mobile, "4", r.b("code"), true)) return fail(BAD_CODE);
            u.addProperty("mobile", mobile);
            return ok("手机号修改成功");
        });

        // ---- e-voucher: state "1" activated ("2"/"3" need activation), flag "1" payment password set
        s.on("GET", EC + "neusoft-electronic/query-ec-status", r -> {
            JsonObject u = s.drTokens.get(r.q("accessToken"));
            if (u == null) return fail("accessToken无效");
            return ok(obj("info", obj("state", s(u, "ecState"), "flag", s(u, "ecFlag"), "type", s(u, "ecState"), "status", s(u, "ecFlag"))));
        });
        s.on("POST", EC + "neusoft-electronic/gen-chnl-ec-url", r -> {
            JsonObject u = current(s, r);
            if (u == null) return fail("登录已失效");
            if (!s(u, "ecState").equals("1")) return fail("电子凭证未激活");
            String url = s.url + "/h5/ec/setpsw?accessToken=" + enc(drToken(s, u)) + "&redirectURL=" + enc(r.b("redirectURL"));
            return ok(obj("info", obj("url", url), "data", obj("redirectUrl", url)));
        });
        s.on("GET", EC + "neusoft-electronic/gen-qr-code-page-url", r -> {
            JsonObject u = s.drTokens.get(r.q("accessToken"));
            if (u == null) u = current(s, r);
            if (u == null) return fail("accessToken无效");
            if (!s(u, "ecState").equals("1") || !s(u, "ecFlag").equals("1")) return fail("电子凭证未激活");
            String url = s.url + "/h5/ec/qrcode?accessToken=" + enc(drToken(s, u));
            return ok(obj("info", obj("url", url), "data", obj("codeUrl", url)));
        });
        s.on("GET", EC + "neusoft-payment/get-payment-h5", r -> {
            JsonObject u = s.userBy("idCard", r.q("idCard"));
            if (u == null) return fail("未查询到参保信息");
            return ok(s.url + "/h5/ec/pay?idCard=" + enc(s(u, "idCard")) + "&location=" + enc(r.header("uldLatlnt")));
        });
        s.on("GET", "/h5/ec/setpsw", r -> html("设置支付密码", "<form method=\"post\" action=\"/h5/ec/setpsw\">"
                + "<input type=\"hidden\" name=\"accessToken\" value=\"" + r.q("accessToken").replace("\"", "&quot;") + "\">"
                + "<input type=\"hidden\" name=\"redirectURL\" value=\"" + r.q("redirectURL").replace("\"", "&quot;") + "\">"
                + "<input type=\"password\" name=\"password\" placeholder=\"6位数字支付密码\"><button type=\"submit\">确定</button></form>"));
        s.on("POST", "/h5/ec/setpsw", r -> {
            Map<String, String> f = StubServer.Req.form(new String(r.body, java.nio.charset.StandardCharsets.UTF_8));
            JsonObject u = s.drTokens.get(f.getOrDefault("accessToken", ""));
            if (u == null || !f.getOrDefault("password", "").matches("\\d{6}")) return html("设置支付密码", "<p>设置失败</p>");
            u.addProperty("ecFlag", "1");
            String back = f.getOrDefault("redirectURL", "");
            return back.isEmpty() ? html("设置支付密码", "<p>设置成功</p>")
                    : new StubServer.Raw(302, "text/html", new byte[0], Map.of("Location", back));
        });
    }

    private static JsonObject login(StubServer s, JsonObject u) {
        if (u == null) return fail("账号不存在");
        if (u.get("locked").getAsBoolean()) return err("-100", "账号已锁定，请解锁后登录");
        String token = id();
        s.tokens.put(token, u);
        JsonObject dto = obj("psnNo", s(u, "psnNo"), "psnMgtcode", s(u, "psnNo"), "certno", s(u, "idCard"),
                "psnName", s(u, "realName"), "gend", s(u, "sex"));
        return ok(obj("token", token, "baseIndex", "0", "loginTime", now(0), "expireTime", now(2 * 3600_000),
                "idCard", s(u, "idCard"), "realName", s(u, "realName"), "mobile", s(u, "mobile"), "userId", s(u, "userId"),
                "isInsured", "1", "userName", s(u, "realName"), "sex", s(u, "sex"), "yab139", s(u, "yab139"),
                "psnBasInfo", obj("code", "0", "message", "成功", "psnData", obj("psnInfonDTO", dto)),
                "neusoftResult", drResult(s, u)));
    }

    private static JsonObject drResult(StubServer s, JsonObject u) {
        String t = "dr-" + id();
        s.drTokens.put(t, u);
        return obj("code", "200", "type", "success", "message", "成功", "data", obj("accessToken", t, "refreshToken", "rf-" + id()));
    }

    private static String drToken(StubServer s, JsonObject u) {
        for (Map.Entry<String, JsonObject> e : s.drTokens.entrySet()) if (e.getValue() == u) return e.getKey();
        return drResult(s, u).getAsJsonObject("data").get("accessToken").getAsString();
    }

    /** The caller, by its accessToken (DR token) header or its Authorization bearer token. */
    private static JsonObject current(StubServer s, StubServer.Req r) {
        JsonObject u = s.drTokens.get(r.header("accessToken"));
        return u != null ? u : s.tokens.get(r.header("Authorization").replaceFirst("^Bearer ", ""));
    }

    private static JsonObject newUser(StubServer s, String name, String idCard, String mobile) {
        int max = 10000;
        for (var e : s.users) max = Math.max(max, StubServer.toInt(s(e.getAsJsonObject(), "userId"), 0));
        JsonObject u = obj("userId", String.valueOf(max + 1), "realName", name,
                "idCard", idCard.toUpperCase(), "mobile", mobile, "sex", (idCard.charAt(16) - '0') % 2 == 1 ? "1" : "2",
                "psnNo", "4508" + idCard.substring(6, 16), "yab139", idCard.substring(0, 6), "balance", "0.00",
                "ecState", "2", "ecFlag", "0", "locked", false);
        s.users.add(u);
        return u;
    }

    private static String certify(StubServer s, StubServer.Req r) {
        String cid = "cid" + id();
        s.certifies.put(cid, r.json());
        return cid;
    }

    /** Alipay's verdict: passed when the certification was issued here for a well-formed ID card (and, for a face check, a known person). */
    private static JsonObject certifyResult(StubServer s, String cid, boolean face) {
        JsonObject c = s.certifies.get(cid);
        JsonObject u = c == null ? null : s.userBy("idCard", s(c, "idCard"));
        boolean passed = c != null && validIdCard(s(c, "idCard"))
                && (!face || u != null && s(u, "realName").equals(s(c, "realName")));
        if (passed && face && !s(u, "ecState").equals("1")) u.addProperty("ecState", "1");
        return obj("code", "10000", "msg", "Success", "subCode", passed ? "AUDIT.PASS" : "AUDIT.NOT_PASS",
                "subMsg", passed ? "审核通过" : "审核不通过", "passed", passed ? "T" : "F", "data", obj("isSuccess", passed));
    }

    static JsonObject balance(JsonObject u) {
        return obj("principal", s(u, "balance"), "balance", s(u, "balance"), "interest", "0.00", "realBalc", s(u, "balance"));
    }

    /** 18-character resident ID number with a valid check character (GB 11643). */
    static boolean validIdCard(String id) {
        if (!id.matches("\\d{17}[\\dXx]")) return false;
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (id.charAt(i) - '0') * w[i];
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(id.charAt(17));
    }
}
