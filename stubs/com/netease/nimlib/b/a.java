/* Stand-in for the NetEase IM SDK's local anti-spam checker com.netease.nimlib.b.a (SDK classes not runnable
   here), as the tree's com.netease.nimlib.b.c uses it: one checker per operate type over that type's keys.
   A key hits when the text contains it (match 2: as a regular expression); operate 1 replaces every hit
   with the replacement text, other operates report the first hit; no hit gives null. */
package com.netease.nimlib.b;

import com.netease.nimlib.sdk.msg.model.LocalAntiSpamResult;

import java.util.List;
import java.util.regex.Pattern;

final class a {
    private final int operate;
    private final List<d.a> rules;

    a(int operate, List<d.a> rules) {
        this.operate = operate;
        this.rules = rules;
    }

    LocalAntiSpamResult a(String content, String replacement) {
        String text = content;
        boolean hit = false;
        for (d.a rule : rules) {
            String key = rule.a();
            boolean regex = rule.b() == 2;
            if (key == null || !(regex ? Pattern.compile(key).matcher(text).find() : text.contains(key))) {
                continue;
            }
            if (operate != 1) {
                return new LocalAntiSpamResult(operate, content);
            }
            hit = true;
            text = regex ? text.replaceAll(key, replacement) : text.replace(key, replacement);
        }
        return hit ? new LocalAntiSpamResult(1, text) : null;
    }
}
