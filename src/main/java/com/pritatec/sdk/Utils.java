package com.pritatec.sdk;

import android.content.Context;

public class Utils {
    /**
     * Throws where id names no string resource, unlike the by-name overload.
     */
    public static String GetResString(Context context, int id) {
        return context.getString(id);
    }

    /**
     * The string resource of that name in the app's package, or null where there is none.
     */
    public static String GetResString(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
        // getIdentifier gives 0 for a name with no string resource.
        return id == 0 ? null : context.getString(id);
    }
}
