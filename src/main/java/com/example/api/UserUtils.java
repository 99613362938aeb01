/*
 * Keeps the logged-in user as raw JSON in the "sdk_user" preferences. login stores it, getUser
 * rebuilds a User from its id field, and outLogin removes it.
 */
package com.example.api;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

//保存登录的用户
public class UserUtils {

    public static void login(Context context, JSONObject data) {
        // Stores the whole object as given, though only id is ever read back.
        prefs(context).edit().putString("user", data.toString()).apply();
    }

    public static User getUser(Context context) {
        String user = prefs(context).getString("user", null);
        // No stored user, unreadable JSON and a missing or non-numeric id all yield null, so
        // callers need only a null check.
        if (user == null) return null;
        try {
            return new User(new JSONObject(user).getLong("id"));
        } catch (JSONException e) {
            return null;
        }
    }

    public static void outLogin(Context context) {
        prefs(context).edit().remove("user").apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("sdk_user", Context.MODE_PRIVATE);
    }

    public static class User {
        private final long id;

        User(long id) {
            this.id = id;
        }

        public long getId() {
            return id;
        }
    }
}
