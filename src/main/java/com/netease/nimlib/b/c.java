/*
 * Loads a JSON word list from a file into static state and checks content against it. a(File)
 * parses each object of the "thesaurus" array into a d. Then a() pools their rules by operate
 * value 1, 2 or 3 and builds one a per pool. a(String, String) waits briefly for a load in
 * progress, asks those a objects in order, and returns the first non-null result.
 */
package com.netease.nimlib.b;

import com.netease.nimlib.sdk.msg.model.LocalAntiSpamResult;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;

public final class c {
    /**
     * Built by a(); the order of this list decides which result a(String, String) returns.
     */
    private static List<a> a = new ArrayList<>();
    private static List<d> b = new ArrayList<>();
    private static long c;
    /**
     * A new latch is made on each load and released only by a(). When the file lacks "thesaurus"
     * or fails to parse, that latch is not released and e stays false.
     */
    private static CountDownLatch d;
    private static boolean e;

    public static void a(File file) {
        d = new CountDownLatch(1);
        a.clear();
        b.clear();
        c = System.currentTimeMillis();

        StringBuffer buffer = new StringBuffer();

        try {
            // A missing or unreadable file is only printed; the empty text then fails to parse
            // below, so nothing is loaded.
            FileReader fileReader = new FileReader(file);
            BufferedReader reader = new BufferedReader(fileReader);
            String line;
            while ((line = reader.readLine()) != null) {
                buffer.append(line);
            }
        } catch (FileNotFoundException ex) {
            ex.printStackTrace();
        } catch (IOException ex) {
            ex.printStackTrace();
        }

        String text = buffer.toString();

        try {
            org.json.JSONObject json = new org.json.JSONObject(text);
            org.json.JSONArray thesaurus = json.optJSONArray("thesaurus");
            if (thesaurus == null) {
                return;
            }

            for (int i = 0; i < thesaurus.length(); ++i) {
                org.json.JSONObject item = thesaurus.optJSONObject(i);
                if (item != null) {
                    d entry = new d(item);
                    b.add(entry);
                }
            }

            a();
        } catch (JSONException ex) {
            ex.printStackTrace();
            return;
        }

    }

    // groups the rules of all entries by their operate type
    private static void a() {
        List<d.a> typeOneRules = new ArrayList<>();
        List<d.a> typeTwoRules = new ArrayList<>();
        List<d.a> typeThreeRules = new ArrayList<>();
        List<Integer> operates = new ArrayList<>();

        d entry;
        // The update clause adds each entry's type-1 rules after the body adds types 2 and 3, so
        // all three lists receive every entry's rules.
        for (Iterator<d> iterator = b.iterator(); iterator.hasNext(); typeOneRules.addAll(entry.b())) {
            entry = iterator.next();
            typeTwoRules.addAll(entry.c());
            typeThreeRules.addAll(entry.d());
            if (!operates.contains(entry.a())) {
                operates.add(entry.a());
            }
        }
        // Operates keep first-seen order, and 1, 2 and 3 are appended only when they have rules
        // and no entry named them; entries with operate 3 then 1, plus some type-2 rules, give [3,
        // 1, 2].
        if (!typeOneRules.isEmpty() && !operates.contains(1)) operates.add(1);
        if (!typeTwoRules.isEmpty() && !operates.contains(2)) operates.add(2);
        if (!typeThreeRules.isEmpty() && !operates.contains(3)) operates.add(3);

        Iterator operateIterator = operates.iterator();

        while (operateIterator.hasNext()) {
            Integer operate = (Integer) operateIterator.next();
            // Operate values other than 1, 2 or 3 produce no checker.
            if (operate == 1) {
                a.add(new a(operate, typeOneRules));
            } else if (operate == 2) {
                a.add(new a(operate, typeTwoRules));
            } else if (operate == 3) {
                a.add(new a(operate, typeThreeRules));
            }
        }

        d.countDown();
        e = true;
        com.netease.nimlib.k.b.A("load thesaurus cost time = " + (System.currentTimeMillis() - c));
    }

    public static LocalAntiSpamResult a(String content, String extra) {
        // Waits at most 100 ms per call. If no load was ever started, d is null and the check runs
        // at once over an empty list.
        if (!e && d != null) {
            try {
                d.await(100L, TimeUnit.MILLISECONDS);
            } catch (InterruptedException ex) {
                ex.printStackTrace();
            }
        }

        Iterator iterator = a.iterator();

        a checker;
        LocalAntiSpamResult result;
        do {
            if (!iterator.hasNext()) {
                // When no checker returns a result, the answer is 0 with the content unchanged.
                return new LocalAntiSpamResult(0, content);
            }

            checker = (a) iterator.next();
            result = checker.a(content, extra);
        } while (result == null);

        return result;
    }
}
