/*
 * Part of the backend stand-in (see BackendStub): log-in. Checks the credentials (or the WeChat
 * code) against the seeded doctors and hands out the token of a session at an organisation, as
 * the multi-organisation log-in (StartRoutes' mLogin) does, that later requests carry.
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
            // a session as the password log-in (mLogin) gives: at the doctor's last organisation, else the first they work at
            String id = doctor.path("doctorId").asText();
            JsonNode profile = backend.find("doctorProfiles", "doctorId", id);
            String last = profile == null ? "" : profile.path("lastOrgCode").asText();
            JsonNode work = worksAt(backend, id, last) ? null : backend.find("doctorOrgs", "doctorId", id);
            String token = session(backend, id, work == null ? last : work.path("organizationCode").asText());
            ObjectNode info = BackendStub.JSON.createObjectNode();
            info.put("doctorId", doctor.path("doctorId").asText());
            info.put("doctorType", doctor.path("doctorType").asText());
            info.put("token", token);
            return info;
        });
    }

    /** A log-in session of the doctor at the organisation (which the profile reads); its token. */
    static String session(BackendStub backend, String doctorId, String orgCode) {
        String token = UUID.randomUUID().toString();
        backend.store.withArray("sessions").addObject().put("token", token).put("doctorId", doctorId).put("organizationCode", orgCode);
        return token;
    }

    /** Whether the doctor works at the organisation (doctorOrgs). */
    static boolean worksAt(BackendStub backend, String doctorId, String orgCode) {
        for (JsonNode work : backend.store.path("doctorOrgs")) {
            if (work.path("doctorId").asText().equals(doctorId) && work.path("organizationCode").asText().equals(orgCode)) return true;
        }
        return false;
    }
}
