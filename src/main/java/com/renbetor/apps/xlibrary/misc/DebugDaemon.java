package com.renbetor.apps.xlibrary.misc;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Builds fake JSON list data shaped after a class's fields, using reflection. traitJson collects
 * every non-static, non-final declared field through filterRType. It then emits num objects for
 * each depth from 1 to max into one flat Data array, filling each field by its type and by words
 * found in its name. Int id values made at depths 1 and 2 are kept so that parent fields at the
 * next depth point at them, linking up to three tiers.
 */
public class DebugDaemon {

    static final String ABC = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
    static final String abc = "abcdefghijklmnopqrstuvwxyz";

    private static class RType {
        Type mType = null;
        String mName = "";
    }

    /**
     * The modifier text is searched, so a field marked either static or final is skipped and
     * yields null.
     */
    private static RType filterRType(Field f) {
        RType rt = null;

        String mdf = Modifier.toString(f.getModifiers());
        if (mdf.indexOf("static") > -1 || mdf.indexOf("final") > -1) {
            return rt;
        }

        // field names carry a one-character prefix (e.g. "m")
        String name = f.getName().substring(1);

        rt = new RType();
        rt.mType = f.getType();
        rt.mName = name;
        return rt;
    }

    /**
     * Returns len letters drawn at random from the upper- or lower-case alphabet; a zero or
     * negative len gives an empty string.
     */
    private static String traitString(boolean isBig, int len) {
        String name = "";
        if (len <= 0) {
            return name;
        }
        String xyz = isBig ? ABC : abc;
        for (int i = 0; i < len; i++) {
            int mn = new Random().nextInt(xyz.length());
            name = name + xyz.substring(mn, mn + 1);
        }
        return name;
    }

    private static int getRandoInt() {
        return new Random().nextInt(100);
    }

    private static String getUUID() {
        return UUID.randomUUID().toString();
    }

    private static int preId = 12521257;
    private static int getID() {
        // nextInt(preId) yields 0 to 12521256, so ids fall between 12521257 and 25042513
        // inclusive.
        return new Random().nextInt(preId)+preId;
    }

    private static String getTime() {
        return X.DateTimeHelper.getDateTime1();
    }

    public static String traitJson(Class<?> clazz, int max, String action, int num) {
        List<RType> types = new ArrayList<RType>();
        JSONObject rootObj = new JSONObject();
        JSONArray arr = new JSONArray();

        int[] ids1 = new int[num];
        int[] ids2 = new int[num];

        // The depth limit is checked before clamping, so zero or negative max becomes 1, while
        // anything above 3 returns this message instead of JSON.
        if (max > 3) {
            return "only support max depth of three!";
        }

        try {
            if (max < 1)
                max = 1;

            Field[] array1 = clazz.getDeclaredFields();
            for (int i = 0; i < array1.length; ++i) {
                Field field = array1[i];
                RType rt = filterRType(field);
                if (rt != null)
                    types.add(rt);
            }

            /**
             * k - the count of depth;
             * iParent1 - first parent's counter of id
             * iParent2 - second parent's counter of id
             */
            int k = 1, iParent1 = 0, iParent2 = 0;
            while (k <= max) {
                for (int i = 0; i < num; i++) {
                    JSONObject v = new JSONObject();
                    for (RType rt : types) {
                        // Class.toString gives "class java.lang.String" for String fields and
                        // "int" for the primitive, so boxed Integer and every other type fall to
                        // the unsupported branch.
                        if (rt.mType.toString().compareTo("class java.lang.String") == 0) {
                            // Name tests run in order, so a String field whose name contains both
                            // id and time gets a UUID.
                            if (rt.mName.toLowerCase().indexOf("id") > -1) {
                                v.put(rt.mName, getUUID());
                            } else if (rt.mName.toLowerCase().indexOf("time") > -1) {
                                v.put(rt.mName, X.DateTimeHelper.getDateTime3());
                            } else if (k == 1) {
                                v.put(rt.mName, traitString(true, 5));
                            } else {
                                v.put(rt.mName, traitString(false, 8));
                            }
                        } else if (rt.mType.toString().compareTo("int") == 0) {
                            // The parent test comes before the id test, so a field such as
                            // mParentId is filled from the previous depth's ids rather than given
                            // a new id.
                            if (rt.mName.toLowerCase().indexOf("parent") > -1) {
                                if (k == 1) {
                                    v.put(rt.mName, 0);
                                } else if (k == 2) {
                                    int mn = new Random().nextInt(num);
                                    // Picks one of the num ids recorded at depth 1; with num 3, a
                                    // depth-2 parent field gets ids1[0], ids1[1] or ids1[2].
                                    v.put(rt.mName, ids1[mn]);
                                } else if (k == 3) {
                                    int mn = new Random().nextInt(num);
                                    v.put(rt.mName, ids2[mn]);
                                }
                            } else {
                                if (rt.mName.toLowerCase().indexOf("id") > -1) {
                                    int idTmp = getID();
                                    v.put(rt.mName, idTmp);
                                    // Only depths 1 and 2 record ids, since depth 3 has no
                                    // children that refer to them.
                                    if (k == 1) {
                                        ids1[iParent1] = idTmp;
                                        iParent1++;
                                    } else if (k == 2){
                                        ids2[iParent2] = idTmp;
                                        iParent2++;
                                    }
                                } else if (rt.mName.toLowerCase().indexOf("depth") > -1) {
                                    v.put(rt.mName, k);
                                } else {
                                    v.put(rt.mName, getRandoInt());
                                }
                            }
                        } else {
                            X.trace("traitJson", "unsupported reflection type!");
                        }
                    } // end for
                    arr.put(v);
                } // end for

                k += 1;
            } // end while

            // Keys are added after the loops, so if anything in the try throws, the result is just
            // the text of an empty object.
            rootObj.put("Data", arr);
            rootObj.put("Action", action);
            rootObj.put("ErrorCode", "0");
        } catch (Exception e) {

        }
        return rootObj.toString();
    }
}
