// Stand-in for the SVG library's config: it carries the loader of a module's icons.
package cn.elravo.svg.a;

import cn.elravo.svg.ISVGLoader;

public class b {
    public ISVGLoader arR;
}
