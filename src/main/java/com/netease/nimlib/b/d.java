/*
 * Parses one word-list entry and its keys from JSON. The entry keeps name, operate, match and
 * config. Each element of "keys" becomes a d.a rule that takes the entry's value wherever its own
 * is zero or empty. Rules are sorted into three lists by resolved operate 1, 2 or 3, which c reads
 * through b(), c() and d().
 */
package com.netease.nimlib.b;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public final class d {
    private String a;
    private int c;
    private int b;
    private String d;
    private List<a> e = new ArrayList<>();
    private List<a> f = new ArrayList<>();
    private List<a> g = new ArrayList<>();

    public d(org.json.JSONObject json) {
        if (json == null) {
            return;
        }

        try {
            this.a = json.optString("name");
            this.c = json.optInt("operate");
            this.b = json.optInt("match");
            this.d = json.optString("config");
            // getJSONArray throws when "keys" is missing or not an array; the catch leaves the
            // rule lists empty while name, operate, match and config stay set.
            org.json.JSONArray keys = json.getJSONArray("keys");
            if (keys != null) {
                for (int i = 0; i < keys.length(); ++i) {
                    a rule = new a(keys.optJSONObject(i), this.b, this.c, this.d);
                    // A rule with any other operate is dropped, including 0 from a null or keyless
                    // element.
                    switch (rule.c()) {
                        case 1:
                            this.e.add(rule);
                            break;
                        case 2:
                            this.f.add(rule);
                            break;
                        case 3:
                            this.g.add(rule);
                    }
                }
            }
        } catch (JSONException ex) {
            ex.printStackTrace();
        }

    }

    public final int a() {
        return this.c;
    }

    public final List<a> b() {
        return this.e;
    }

    public final List<a> c() {
        return this.f;
    }

    public final List<a> d() {
        return this.g;
    }

    static final class a {
        private String a;
        private int b = 0;
        private int c = 0;
        private String d = "";

        // values missing in the key fall back to the entry's values
        public a(org.json.JSONObject json, int defaultMatch, int defaultOperate, String defaultConfig) {
            if (json == null) {
                return;
            }

            try {
                // A missing key throws before match and operate are read, so b and c stay 0 and
                // the entry's switch drops the rule.
                this.a = json.getString("key");
                this.b = json.optInt("match");
                this.c = json.optInt("operate");
                this.d = json.optString("config");
                // Zero or empty means inherit: {"key":"x","match":0} under an entry with match 2
                // and operate 1 ends with match 2 and operate 1.
                this.b = this.b != 0 ? this.b : defaultMatch;
                this.c = this.c != 0 ? this.c : defaultOperate;
                this.d = !TextUtils.isEmpty(this.d) ? this.d : defaultConfig;
            } catch (JSONException ex) {
                ex.printStackTrace();
            }

        }

        public final String a() {
            return this.a;
        }

        public final int b() {
            return this.b;
        }

        public final int c() {
            return this.c;
        }
    }
}
