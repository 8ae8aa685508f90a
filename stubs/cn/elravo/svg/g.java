// Stand-in for the SVG library's registry of configs: a(config) registers one; get(code) asks each
// registered loader, newest first, for the icon of an id.
package cn.elravo.svg;

import cn.elravo.svg.a.b;

import java.util.ArrayList;
import java.util.List;

public final class g {
    private static final List<b> CONFIGS = new ArrayList<>();

    private g() {
    }

    public static synchronized void a(b config) {
        CONFIGS.add(0, config);
    }

    public static synchronized a_2 get(int code) {
        for (b config : CONFIGS) {
            a_2 icon = config.arR.get(code);
            if (icon != null) {
                return icon;
            }
        }
        return null;
    }
}
