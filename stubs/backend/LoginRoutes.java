/*
 * Part of the backend stand-in (see BackendStub): log-in. Checks the credentials (or the WeChat
 * code) against the seeded doctors and hands out a token that later requests carry.
 */
package backend;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.UUID;

public final class LoginRoutes {

    public static void install(BackendStub backend) {
        backend.route("POST", "sxx/uas/UserBasicMS/doctor/login/doLogin", request -> {
            String phone = request.param("phone");
            String loginType = request.param("loginType");
            JsonNode doctor = backend.find("doctors", "phone", phone);
            boolean byCode = "2".equals(loginType);
            String given = request.param(byCode ? "smsCode" : "password");
            if ("3".equals(loginType)) {
                // WeChat: the authorisation code of a WeChat account bound to a doctor
                doctor = backend.find("doctors", "wxCode", request.param("wxCode"));
                if (doctor == null) throw new BackendStub.Failure(20102, "该微信未绑定医生账号");
            } else if (doctor == null || given == null || !given.equals(doctor.path(byCode ? "smsCode" : "password").asText())) {
                throw new BackendStub.Failure(401, "账号或密码错误");
            }
            String token = UUID.randomUUID().toString();
            ((ObjectNode) doctor).put("token", token);
            ObjectNode info = BackendStub.JSON.createObjectNode();
            info.put("doctorId", doctor.path("doctorId").asText());
            info.put("doctorType", doctor.path("doctorType").asText());
            info.put("token", token);
            return info;
        });
    }
}
