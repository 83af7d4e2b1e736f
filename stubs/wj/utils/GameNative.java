// Stand-in for the game's native (C++) side, which is not part of this module: prints each callback and keeps it.
package wj.utils;

import java.util.ArrayList;
import java.util.List;

public class GameNative {
    private static final List<String> sCallbacks = new ArrayList<>();

    static void onCallback(int type, String param, int code) {
        String line = type + "," + param + "," + code;
        System.out.println("game <- " + line);
        sCallbacks.add(line);
    }

    /**
     * Every callback so far, as "type,param,code".
     */
    public static List<String> callbacks() {
        return sCallbacks;
    }
}
