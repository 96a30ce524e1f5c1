package com.daltenex.standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The stand-in server's endpoints for the signin jobs: company login, user login, forgot password
 * and change password, against the seed's companies and users.
 */
class SignInEndpoints {

    static void register(StandInServer server) {
        server.on("CompanyLogin", form -> {
            JsonObject company = server.find("companies", "name", form.get("userName"));
            if (company == null || !company.get("password").getAsString().equals(form.get("password"))) {
                return StandInServer.answer(0, "Invalid company name or password", null);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("CmpId", company.get("id").getAsInt());
            data.put("CompName", company.get("company_name").getAsString());
            return StandInServer.answer(1, "Login successful", Collections.singletonList(data));
        });

        server.on("UserLogin", form -> {
            for (JsonElement e : server.seed.getAsJsonArray("users")) {
                JsonObject user = e.getAsJsonObject();
                if (user.get("company_id").getAsString().equals(form.get("CompId"))
                        && user.get("user_name").getAsString().equals(form.get("userName"))
                        && user.get("password").getAsString().equals(form.get("password"))) {
                    Map<String, Object> data = new LinkedHashMap<>();
                    data.put("UserId", user.get("id").getAsString());
                    data.put("UserName", user.get("user_name").getAsString());
                    data.put("loginid", user.get("login_id").getAsString());
                    data.put("type_id", user.get("type_id").getAsString());
                    data.put("waypoint_id", user.get("waypoint_id").getAsString());
                    return StandInServer.answer(1, "Login successful", data);
                }
            }
            return StandInServer.answer(0, "Invalid user name or password", null);
        });

        server.on("forgot_password", form -> {
            JsonObject user = server.find("users", "email", form.get("email"));
            if (user == null) {
                return StandInServer.answer(0, "No user has this email address", null);
            }
            return StandInServer.answer(1, "A new password has been sent to " + form.get("email"), form.get("email"));
        });

        server.on("change_password", form -> {
            JsonObject user = server.user(form.get("user_id"));
            if (user == null || !user.get("password").getAsString().equals(form.get("old_password"))) {
                return StandInServer.answer(0, "The old password is wrong", null);
            }
            user.addProperty("password", form.get("new_password"));
            return StandInServer.answer(1, "Password changed successfully", null);
        });
    }
}
